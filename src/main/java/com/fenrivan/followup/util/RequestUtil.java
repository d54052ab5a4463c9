package com.fenrivan.followup.util;

import cn.com.dorlatec.base.network.InternetPlatform;
import cn.com.dorlatec.base.network.interceptor.AESInterceptor;
import cn.com.dorlatec.base.network.interceptor.WrapParamsInterceptor;

import com.fenrivan.library.Constant;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.TokenInterceptor;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import com.fenrivan.followup.entity.FormFile;
import com.fenrivan.library.network.AES;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestUtil {

    /**
     * Built once on class load, so every request shares one connection pool and interceptor chain.
     */
    private static final OkHttpClient okHttpClient = getOkHttpClient();
    public static OkHttpClient getOkHttpClient() {
        //配置超时和拦截器
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each allow 60 seconds separately.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        InternetPlatform platform = new InternetPlatform(
                Constant.INSTANCE.getAPP_ID(),
                Constant.INSTANCE.getAPP_KEY(),
                Constant.INSTANCE.getAES_KEY(),
                Constant.INSTANCE.getSIGN_KEY(),
                Constant.INSTANCE.getBASE_URL_INTERNET());

        // Interceptors run in the order added on the way out (token, wrap, AES) and in reverse on
        // the response.
        builder.addInterceptor(new TokenInterceptor(platform));
        builder.addInterceptor(new WrapParamsInterceptor(platform));
        builder.addInterceptor(new AESInterceptor(platform));
        return builder.build();
    }

    /**
     * Runs synchronously on the caller's thread, so it must not be called on the Android main
     * thread. I/O failures are thrown.
     */
    public static String request(String method, BizContent content) throws Exception {

        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        RequestBody requestBody = RequestBody.create(new Gson().toJson(content), JSON);

        ////创建Request
        Request request = new Request.Builder()
                .post(requestBody)
                .addHeader("api-method", method)
                .addHeader("api-data-type", "json")
                .addHeader("api-version", "v1.0")
                .url(Constant.INSTANCE.getBASE_URL_INTERNET() + "gateway/index")
                .build();

        //获取response
        Response response = okHttpClient.newCall(request).execute();
        // The HTTP status is not checked, so error responses are returned like successful ones.
        // Reading the body with string() consumes it and closes it.
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }


    /**
     * Sends files as a multipart form to a REST path of the server (relative to the base URL):
     * each entry of params as a form field, each file under its parameter name. Runs on the
     * caller's thread; returns the reply's text, or null without a body.
     */
    public static String postFile(String url, Map<String, String> params, FormFile[] formFiles) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        if (formFiles != null) {
            for (FormFile file : formFiles) {
                byte[] data = file.data == null ? new byte[0] : file.data;
                body.addFormDataPart(file.parameterName, file.fileName,
                        RequestBody.create(data, MediaType.parse(file.contentType)));
            }
        }
        Request request = new Request.Builder()
                .post(body.build())
                .url(Constant.INSTANCE.getBASE_URL_INTERNET() + url)
                .build();
        return text(request);
    }

    /**
     * GET on a REST path of the server (relative to the base URL). Encrypted, the part of the
     * address after "rest/" or "dhccApi/" goes AES-encrypted with header mhealthkey 4 and the
     * answer comes back encrypted; otherwise all is in clear (mhealthkey 1). Runs on the caller's
     * thread; returns the answer's text, or null without a body.
     */
    public static String getRequest(String url, boolean encrypt) throws Exception {
        String address = Constant.INSTANCE.getBASE_URL_INTERNET() + url;
        Request request = new Request.Builder()
                .get()
                .url(encrypt ? AES.INSTANCE.replaceUrl(address) : address)
                .header("mhealthkey", encrypt ? "4" : "1")
                .header("source", "csmAppAndroid")
                .build();
        String text = text(request);
        return encrypt && text != null ? AES.INSTANCE.decrypt(text) : text;
    }

    /**
     * POST of a JSON text to a REST path of the server, in clear (mhealthkey 1). Runs on the
     * caller's thread; returns the answer's text, or null without a body.
     */
    public static String postJson(String url, String json) throws Exception {
        Request request = new Request.Builder()
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8")))
                .url(Constant.INSTANCE.getBASE_URL_INTERNET() + url)
                .header("mhealthkey", "1")
                .header("source", "csmAppAndroid")
                .build();
        return text(request);
    }

    /** Sends the request on the caller's thread; the answer's text, or null without a body. */
    private static String text(Request request) throws Exception {
        Response response = okHttpClient.newCall(request).execute();
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }

}
