/*
 * Sends a scanned code's key, param and type string to CaptureModel and reports the outcome to an
 * ICaptureView. Both success and failure, with its error code and message, are forwarded only
 * while the view is attached.
 */
package com.synedex.coach.presenter;

import com.synedex.coach.bean.ScanCodeBean;
import com.synedex.coach.model.CaptureModel;
import com.synedex.coach.model.interfaces.GetDatasResponseCallBack;
import com.synedex.coach.view.inter.ICaptureView;

import retrofit2.Call;

public class CapturePresenter extends BasePresenter<ICaptureView> {
    private CaptureModel mCaptureModel;

    public CapturePresenter() {
        mCaptureModel = new CaptureModel();
    }

    /**
     * 获取扫码结果
     *
     * @param key
     * @param param
     * @param typeStr
     */
    public void getScanResult(final String key, final String param, final String typeStr) {
        // An attached offline view is skipped silently. A detached presenter still sends the
        // request, and the callbacks then drop its result.
        if (!isViewAttached() || mvpView.isNetWorkAvailable()) {
            mCaptureModel.getScanResult(key, param, typeStr, "", new GetDatasResponseCallBack<ScanCodeBean>() {
                @Override
                public void successed(ScanCodeBean content) {
                    if (isViewAttached())
                        mvpView.getScanResultSucceed(content);
                }

                @Override
                public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                    if (isViewAttached())
                        mvpView.getScanResultFailed(errorCode, errorMsg);
                }
            });
        }
    }
}
