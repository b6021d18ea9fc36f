/*
 * Builds one shared APIService on first use: a singleton holder creates it lazily with an OkHttp
 * client whose interceptor puts the saved token on every request and sends requests whose urlname
 * header is wj to the upload server instead. The base addresses are static and read from system
 * properties when the class loads, so those properties must be set before the class is first
 * touched.
 */
package com.example.yld.net;

import com.example.yld.util.SpManager;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端。服务器地址来自设置（系统属性 yld.server，上传地址 yld.upload），
 * 登录后的 token 随每个请求发送；带 "urlname: wj" 头的请求发往上传地址。
 */
public class RetrofitClient {
    /**
     * 服务器地址（以 / 结尾），也是 H5 页面的地址
     */
    public static String Apiurl = System.getProperty("yld.server", "http://localhost:8080/");
    /**
     * 图片地址前缀
     */
    public static String ApiImgurl = Apiurl + "upload/";
    /**
     * 图形验证码地址
     */
    public static String ApiYzmurl = Apiurl + "api/LoginRegister/GetImgVerifyCode";
    /**
     * 文件上传地址
     */
    private static String ApiUploadurl = System.getProperty("yld.upload", Apiurl + "File/");

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile RetrofitClient instance;
    private APIService apiService;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        // Built once and cached; the token is read inside the interceptor on every request, so a
        // later login or logout takes effect without rebuilding the client.
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // header replaces any token header already on the request rather than
                        // adding a second one.
                        Request.Builder builder = request.newBuilder().header("token", SpManager.getToken());
                        // 上传文件的请求换成上传地址
                        if ("wj".equals(request.header("urlname"))) {
                            // Only the last path segment of the original URL is kept and appended
                            // to the upload path, e.g. request path api/x/UpImg with upload path
                            // /File/ becomes /File/UpImg on the upload host and port, with the
                            // query string kept; the upload path therefore needs its trailing
                            // slash.
                            HttpUrl upload = HttpUrl.get(ApiUploadurl);
                            HttpUrl url = request.url().newBuilder().scheme(upload.scheme()).host(upload.host())
                                    .port(upload.port()).encodedPath(upload.encodedPath() + request.url().pathSegments().get(request.url().pathSize() - 1))
                                    .build();
                            // The marker header is removed so it only steers routing and is never
                            // sent to the server.
                            builder.removeHeader("urlname").url(url);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Retrofit requires a base URL with a path to end in /, and endpoint paths resolve
            // against it.
            apiService = new Retrofit.Builder()
                    .baseUrl(Apiurl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }
}
