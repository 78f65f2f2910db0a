/*
 * Checks a remote list of app versions against the installed version name. When a newer one
 * exists, it leads the user through an update prompt, a network check, a storage-permission check,
 * a download with a progress dialog, an MD5 check and the install. A single lazily created
 * instance keeps the activity, the chosen update entry, the force-update flag and a loading flag
 * across these steps, so getUpdateInfo must run first to set the activity. When the force-update
 * preference is set, refusing or cancelling the update exits the app.
 */
package com.synedex.coach.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.synedex.coach.bean.AppUpdateBean;
import com.synedex.coach.global.Const;
import com.synedex.coach.network.HttpUtils;
import com.synedex.coach.view.activity.BaseActivity;
import com.sylatia.retrofit.DownLoadManager;
import com.sylatia.retrofit.ProgressListener;
import com.sylatia.utils.MD5Util;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.SDCardUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.DownLoadingDialog;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * app更新下载类
 */

public class AppUpdateUtil {
    /**
     * Lazily created single instance shared by every caller.
     */
    private static AppUpdateUtil instance;
    /**
     * Set by getUpdateInfo and used by every later dialog, permission check and install. The
     * activity passed in must be a BaseActivity, or the cast throws ClassCastException.
     */
    private BaseActivity mActivity;
    /**
     * True while a download runs. startDownLoadApp returns at once while it is set, so repeated
     * confirms start only one download.
     */
    private boolean isLoading=false;
    /**
     * Read from preferences each time the update prompt is shown. When true, declining, cancelling
     * the download or refusing a mobile-data download exits the app.
     */
    private boolean isForceUpdate;
    /**
     * The newest entry chosen by dealResponseData; the prompt's confirm button downloads this
     * entry.
     */
    private AppUpdateBean appUpdateBean;

    public static AppUpdateUtil getInstance(){
        // The outer null test avoids locking once the instance exists. The inner test stops two
        // threads that both saw null from creating two instances.
        if(instance==null){
            synchronized (AppUpdateUtil.class){
                if(instance==null){
                    instance=new AppUpdateUtil();
                }
            }
        }
        return instance;
    }

    //从服务器读取app版本信息：版本号
    public void getUpdateInfo(Activity activity) {
        mActivity = (BaseActivity) activity;
        //版本号：例1.0.0
        String versionName=PackageUtils.getVersionName(new SoftReference<Context>(mActivity));
        // The setting that points the app at another server points the update check there too.
        String server = System.getProperty(HttpUtils.SERVER_PROPERTY);
        // Both bases end in a slash, which Retrofit requires of a base URL. The scalars converter
        // is added before Gson, and Retrofit tries converters in the order they were added.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server == null ? "https://upgrader.updates.example/v/coach_android/android/" : server + "/v/coach_android/android/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UpdateRequestServes updateRequestServes = retrofit.create(UpdateRequestServes.class);
        // The installed version name becomes the relative path, so the request goes to the base
        // followed by, for example, 1.0.0.
        final Call<List<AppUpdateBean>> updateInfo = updateRequestServes.getUpdateInfo(versionName);
        updateInfo.enqueue(new Callback<List<AppUpdateBean>>() {
            @Override
            public void onResponse(Call<List<AppUpdateBean>> call, Response<List<AppUpdateBean>> response) {
                 // Retrofit's body() is null for a non-2xx response, and dealResponseData treats
                 // null like an empty list.
                 List<AppUpdateBean> data= response.body();
                dealResponseData(data);
            }
            @Override
            public void onFailure(Call<List<AppUpdateBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Picks the highest listed version above the installed one and offers it. The scan keeps the
     * first of several equal highest codes. For example, installed 1.2.0 with codes 1.3.0, 1.10.0,
     * 1.10.0 ends at index 1, and the prompt names V1.10.0. If no code is higher,
     * currentVersioncode stays the installed string and no dialog appears.
     */
    private void dealResponseData(List<AppUpdateBean> listData){
        if(listData==null||listData.size()==0){
            return;
        }
        String oldVersioncode=PackageUtils.getVersionName(new SoftReference<Context>(mActivity));
        String currentVersioncode=oldVersioncode;
        int index=0;
        for (int i=0;i<listData.size();i++){
            String newVersioncode=listData.get(i).getCode();
            if(compareVersion(currentVersioncode,newVersioncode)<0){
                currentVersioncode=newVersioncode;
                index=i;
            }
        }
        if(!currentVersioncode.equals(oldVersioncode)){
            //提示更新
            appUpdateBean=listData.get(index);
            String msg="新版本 V"+appUpdateBean.getCode()+" 已更新！";
            showUpdateDialog(msg);
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so 1.10.0 is newer than 1.9.0.
     */
    private static int compareVersion(String a, String b){
        // Missing parts count as 0, so 1.2 equals 1.2.0. The result is the first nonzero
        // difference: 1.10.0 against 1.9.0 gives 10 - 9 = 1.
        String[] x=a.split("\\."), y=b.split("\\.");
        for (int i=0;i<Math.max(x.length,y.length);i++){
            int diff=(i<x.length?Integer.parseInt(x[i]):0)-(i<y.length?Integer.parseInt(y[i]):0);
            if(diff!=0){
                return diff;
            }
        }
        return 0;
    }

    /**
     * 更新提示
     */
    private void showUpdateDialog(String msg){
        // The flag is reread on every prompt, including the retry prompts after a failed download
        // or no network, so the stored preference decides each time whether declining exits.
        isForceUpdate= PreferenceManager.getBoolean(mActivity,Const.IS_FORCE_UPDATE,false);
        DialogManager.getInstance().showAlertDialog(mActivity,msg,!isForceUpdate, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View v) {
                DialogManager.getInstance().dismissDialog();
                // Declining a forced update closes the app; declining a normal update only
                // dismisses the dialog.
                if(isForceUpdate){
                    AppManager.getAppManager().AppExit(mActivity, true);
                }
            }

            @Override
            public void clickRightButton(View v) {
                DialogManager.getInstance().dismissDialog();
                downLoadByNetType(appUpdateBean);
            }
        });
    }

    /**
     * 根据网络状态下载
     */
    private void downLoadByNetType(AppUpdateBean appUpdateBean){
        // Only two network types lead anywhere: Wi-Fi downloads at once, mobile asks first, and
        // any other type does nothing.
        int networkType = NetworkUtil.getNetworkType(mActivity);
        if (!NetworkUtil.isNetworkAvaliable(mActivity)) {
            // When offline, the update prompt is shown again with a no-network message, so
            // confirming it runs this check again.
            showUpdateDialog("网络不可用，请检查网络是否连接");//没网络
        } else {
            //有网络
            switch (networkType) {
                case NetworkUtil.TYPE_WIFI:
                    startDownLoadApp(appUpdateBean);
                    break;
                case NetworkUtil.TYPE_MOBILE://移动网络
                    showTips(appUpdateBean);
                    break;
            }
        }
    }

    public void startDownLoadApp(final AppUpdateBean appUpdateBean){
        if(isLoading){
            return;
        }
        final String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        // Without storage permission, the permission is requested and the method ends without
        // downloading. The user has to confirm again after granting it.
        if (!mActivity.hasPermission(permission)) {//检查申请权限
            mActivity.applyPermission(0, 0, "SDCard", permission);
        }else{
            isLoading=true;
            final DownLoadingDialog dialog=new DownLoadingDialog(mActivity);
            dialog.setOnProgressDialogBtnClickListener(new DownLoadingDialog.OnProgressDialogBtnClickListener() {
                @Override
                public void onProgressClick(Dialog dialog, View btnView, DownLoadingDialog.Status status) {
                    // Cancelling stops the download manager and clears the loading flag so that a
                    // later attempt can start.
                    dialog.dismiss();
                    DownLoadManager.cancle();
                    isLoading=false;
                    if(isForceUpdate){
                        AppManager.getAppManager().AppExit(mActivity, true);
                    }
                }
            });
            dialog.show();
            String fileUrl=appUpdateBean.getUrl();
            // The file name is the URL's last path segment, so a/b/coach.apk saves as coach.apk in
            // the app file directory. With no slash, lastIndexOf returns -1 and the whole string
            // is used.
            String fileName=fileUrl.substring(fileUrl.lastIndexOf("/")+1);
            File file;
            File dirs = new File(SDCardUtil.getAppFileDir());
            if (!dirs.exists())
                dirs.mkdirs();
            file=new File(dirs, fileName);
            DownLoadManager downLoadManager=DownLoadManager.getInstance(null);
            downLoadManager.setProgressListener(new ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done) {
                    // The percent comes from byte counts: 512 of 2048 gives 0.25, times 100, cast
                    // to 25. The float cast keeps the division from becoming integer division,
                    // which would give 0 until the download is done.
                    int number=(int)(((float)progress/total)*100);
                    dialog.setProgress(number);
                    dialog.setTvLoadingPercent(number);
                }
                @Override
                public void onSucess(File file) {
                    dialog.setStatus(DownLoadingDialog.Status.SUCESS);
                    isLoading=false;
                    //校验MD5
                    String md5=MD5Util.getFileMD5String(file);
                    // The install runs only when the download is a regular file and its MD5 string
                    // equals the entry's. String equals is case-sensitive, so both hashes must use
                    // the same hex case.
                    if(file.isFile()&&  md5.equals(appUpdateBean.getMd5())){
                        VerifyUtil.installApk(mActivity,file);
                    }else{
                        ToastUtil.showCenterToast(mActivity,"安装包下载错误");
                    }
                }
                @Override
                public void onFaile(Throwable t) {
                    // A failed download closes the progress dialog and reopens the update prompt
                    // with a retry message. Confirming that prompt starts the network check again.
                    dialog.setStatus(DownLoadingDialog.Status.FAILE);
                    isLoading=false;
                    dialog.dismiss();
                    String msg="下载失败，请重新下载";
                    showUpdateDialog(msg);
                }
            });
            downLoadManager.downloadFile(fileUrl,file);
        }
    }

    private void showTips(final AppUpdateBean appUpdateBean){
        String msg="当前处于移动网络，确定下载？";
        DialogManager.getInstance().showAlertDialog(mActivity,msg, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View v) {
                DialogManager.getInstance().dismissDialog();
                // Refusing a mobile-data download clears the loading flag, and it exits the app
                // when the update is forced.
                isLoading=false;
                if(isForceUpdate){
                    AppManager.getAppManager().AppExit(mActivity, true);
                }
            }

            @Override
            public void clickRightButton(View v) {
                DialogManager.getInstance().dismissDialog();
                startDownLoadApp(appUpdateBean);
            }
        });
    }

    /**
     * The single path placeholder takes the whole relative URL, which getUpdateInfo fills with the
     * version name.
     */
    public interface UpdateRequestServes{
        @GET("{updateUrl}")
        Call<List<AppUpdateBean>> getUpdateInfo(@Path("updateUrl")  String updateUrl);
    }
}
