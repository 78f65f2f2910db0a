package com.sylatia.utils.photo.camera;

/**
 * A single callback carries both the success flag and the resulting file path.
 */
public interface OnCaptureCallback {

    /**
     * 返回最终加工的图片，图片地址
     * @param success 是否成功
     * @param filePath 文件路径
     */
    void onCapture(boolean success, String filePath);
}
