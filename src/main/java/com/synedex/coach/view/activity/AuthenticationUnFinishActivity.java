/*
 * Photographs a document with the camera and sends it to the server for OCR recognition. The
 * shutter button disables itself and asks CameraHelper for a picture, and the result comes back
 * through onCapture. A failed capture restarts the preview. A successful one is decoded,
 * compressed, Base64-encoded and posted as JSON. A recognised result opens the confirmation route
 * with the returned bean, while a null or unsuccessful reply shows a one-button dialog whose
 * button restarts the preview. The button's clickable flag is the state that keeps captures from
 * overlapping, and each capture or server outcome sets it back to true.
 */
package com.synedex.coach.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.synedex.coach.R;
import com.synedex.coach.bean.AuthenticationBean;
import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.EcarCallBack;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.network.NetConst;
import com.synedex.coach.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.log.L;
import com.sylatia.utils.photo.PhotoFileUtils;
import com.sylatia.utils.photo.camera.CameraHelper;
import com.sylatia.utils.photo.camera.MaskSurfaceView;
import com.sylatia.utils.photo.camera.OnCaptureCallback;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

@Route(path = Const.ACTIVITY_AUTHENTICATION_UNFINISH, extras = Const.IS_SHOULD_LOGIN)
public class AuthenticationUnFinishActivity extends BaseActivity implements OnCaptureCallback{
    /**
     * Log tag for the before and after compression size lines in onCapture.
     */
    private String TAG = AuthenticationUnFinishActivity.class.getSimpleName();

    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.surface_view)
    MaskSurfaceView mSurfaceView;

    @BindView(R.id.iv_btn_take_photo)
    ImageButton mBtnTakePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_unfinish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        super.setListener();
        // The toolbar's left image button just closes this screen.
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_btn_take_photo)
    public void onViewClicked() {
        mobclickAgentEvent("Ch12121");
        // Disabled before the capture request. A failed picture and the upload callbacks below make
        // it clickable again, so a second capture cannot start while a photo is being processed.
        mBtnTakePhoto.setClickable(false);
        // The activity itself is the capture callback, so the outcome arrives in onCapture.
        CameraHelper.getInstance().tackPicture(this);

    }

    /**
     * 拍照完成回调
     * @param isSuccess 拍照是否成功
     * @param picPath 拍照图片保存的路径
     */
    @Override
    public void onCapture(boolean isSuccess, String picPath) {
        // On a failed capture the preview restarts, the surface is shown again and the shutter
        // works again, so the user can retry.
        if (!isSuccess) {
            CameraHelper.getInstance().startPreview();
            mSurfaceView.setVisibility(View.VISIBLE);
            mBtnTakePhoto.setClickable(true);
        } else {
            // Decoded only to log the uncompressed size, and the integer division truncates, so
            // 12,000,000 bytes logs as 11 M.
            Bitmap templateBitmap = BitmapFactory.decodeFile(picPath);
            L.t(TAG).i("压缩前 ： === " + (templateBitmap.getByteCount()/1024/1024) + "M");
            // This compressed bitmap, not the one decoded above, is the one that is encoded and
            // uploaded.
            Bitmap bitmap = PhotoFileUtils.compressSourceBitmap(picPath);
            L.t(TAG).i("压缩后 ： === " + (bitmap.getByteCount()/1024/1024) + "M");
            String stringByBase64 = Bitmap2StrByBase64(bitmap);
            uploadToService(stringByBase64);
        }
    }

    /**
     * 质量压缩，生成base64格式的字符串
     */
    public String Bitmap2StrByBase64(Bitmap bit){
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        // Base64.DEFAULT breaks the output into lines, and replaceBlank strips those breaks so the
        // JSON value is one unbroken string.
        bit.compress(Bitmap.CompressFormat.PNG, 40, bos);
        return replaceBlank(Base64.encodeToString(bos.toByteArray(),Base64.DEFAULT));
    }

    //去除空格，换行等字符
    public  String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            // \s covers tabs, carriage returns and newlines, so the extra alternatives add
            // nothing. The empty matches allowed by \s* are replaced with empty text, so "ab\ncd"
            // becomes "abcd". A null input returns an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    //将string类型的数据上传到后台
    private void uploadToService(String base64Image) {
        // The loading indicator stays up until one of the two callbacks below hides it.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // A single key is sent, and GsonUtil turns the map into the JSON body of the OCR request.
        params.put("base64Image", base64Image);
        EcarCallBack<BaseBean,AuthenticationBean> ecarCallBack = new EcarCallBack<BaseBean,AuthenticationBean>(){
            @Override
            protected void onSucess(AuthenticationBean data) {
                hideLoading();
                // Re-enabled before the branches, so every server reply lets the user take another
                // photo.
                mBtnTakePhoto.setClickable(true);
                if (data == null){
                    showErrorDialog("身份证信息识别错误");
                }else if (data.isSuccess()){
                    // On success the whole bean is passed under the key "authentication" to the
                    // confirmation screen, which this screen does not close.
                    ARouter.getInstance().build(Const.ACTIVITY_AUTHENTICATION_SURE)
                            .withObject("authentication",data)
                            .navigation();
                }else {
                    // The server's message is shown twice, as a toast and in the error dialog.
                    ToastUtil.showToast(mActivity,data.getMessage());
                    showErrorDialog(data.getMessage());
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                // On a network or server failure no dialog appears and the preview is not
                // restarted here; only the loading indicator and the shutter button are restored.
                hideLoading();
                mBtnTakePhoto.setClickable(true);
            }

        };
        HttpUtils.getInstance()
                .getCall(NetConst.SYS_OCR_INFO, GsonUtil.Map2Json(params), ecarCallBack);

    }

    /**
     * One confirm button dismisses the dialog and restarts the camera preview, so the user can
     * photograph the document again after a recognition error.
     */
    private void showErrorDialog(String message) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setContentText(message);
        builder.setSingleButtonText("确认");
        builder.setSingleButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showOneBtnDialog(builder, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                CameraHelper.getInstance().startPreview();
            }
        });
    }

}
