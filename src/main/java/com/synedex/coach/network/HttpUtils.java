package com.synedex.coach.network;

import android.os.Handler;
import android.os.Looper;

import com.synedex.coach.bean.BaseBean;
import com.synedex.coach.network.interfaces.EcarErrorHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Sends every request as a POST of JSON to the server and keeps each call that is under way with
 * its callback, so that a call can be sent again after the device has registered.
 */
public class HttpUtils {

    /**
     * The Java system property that points the app at another server (scheme, host and port, as
     * http://127.0.0.1:8080); without it the app uses NetConst's server.
     */
    public static final String SERVER_PROPERTY = "coach.server";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpUtils instance;
    private static final Map<Call, Callback> callMap = new ConcurrentHashMap<>();

    private final List<Interceptor> interceptors = new ArrayList<>();
    private EcarErrorHandler ecarErrorHandler;
    private ApiService apiService;

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public static Map<Call, Callback> getCallMap() {
        return callMap;
    }

    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            return server;
        }
        return NetConst.RELEASE_SERVER ? NetConst.NEW_SERVER_NAME : NetConst.NEW_TEST_SERVER_NAME;
    }

    public synchronized void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        apiService = null;
    }

    public void setEcarErrorHandler(EcarErrorHandler handler) {
        ecarErrorHandler = handler;
    }

    public EcarErrorHandler getEcarErrorHandler() {
        return ecarErrorHandler;
    }

    private synchronized ApiService service() {
        if (apiService == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(getServer() + "/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * POSTs the JSON to the server's path, which may start with "/" or not.
     */
    @SuppressWarnings("unchecked")
    public void getCall(String path, String json, EcarCallBack callback) {
        enqueue(service().post(path, RequestBody.create(JSON, json)), callback);
    }

    /**
     * Uploads the file as the form part of the given name; the reply's data is the file's URL.
     */
    @SuppressWarnings("unchecked")
    public void uploadImage(String partName, File file, EcarCallBack callback) {
        MultipartBody.Part part = MultipartBody.Part.createFormData(partName, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        enqueue(service().upload(NetConst.SYS_UPLOAD_IMAGE, part), callback);
    }

    @SuppressWarnings("unchecked")
    private void enqueue(Call<BaseBean> call, EcarCallBack callback) {
        callMap.put(call, callback);
        call.enqueue(callback);
    }

    public void removeCall(Call call) {
        callMap.remove(call);
    }

    interface ApiService {
        @POST
        Call<BaseBean> post(@Url String path, @Body RequestBody body);

        @Multipart
        @POST
        Call<BaseBean> upload(@Url String path, @Part MultipartBody.Part file);
    }
}
