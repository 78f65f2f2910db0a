package com.synedex.coach.view.inter;

import com.synedex.coach.bean.ScanCodeBean;

/**
 * 扫一扫
 *
 */

public interface ICaptureView extends IMvpView {

    /** 扫描成功,返回扫描结果数据 */
    void getScanResultSucceed(ScanCodeBean mScanCodeBean);
    /** 扫描失败, 失败结果错误码和错误信息 */
    void getScanResultFailed(int errorCode, String msg);

}
