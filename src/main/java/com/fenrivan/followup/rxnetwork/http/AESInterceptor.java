/*
 * OkHttp interceptor that first checks connectivity and then rewrites outgoing calls that lack an
 * mhealthkey header. For those calls the URL goes through AES.replaceUrl, fixed headers are added,
 * JSON POST bodies are encrypted, and any 200 response body is decrypted. Calls that already carry
 * mhealthkey only get the fixed headers; their URL and body go out unchanged and their responses
 * are not decrypted, so nothing is encrypted twice. The language tag chosen once in the
 * constructor is sent as the lan header on every rewritten call.
 */
package com.fenrivan.followup.rxnetwork.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.library.network.AES;
import cn.com.dorlatec.base.exception.DorlatecException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import rx.Observable;

public class AESInterceptor implements Interceptor {
    private String language;
    public AESInterceptor() {
        // Locale.toString gives forms like en_US or zh_CN, so en_US yields "en" and zh_CN yields
        // "cn". The choice stays fixed for the life of this instance.
        if(Locale.getDefault().toString().contains("en")){
            language = "en";
        }else{
            language = "cn";
        }
    }

    /**
     * 对请求的url和参数进行加密，并解密返回内容
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Fails before any request is built. The IOException wraps a DorlatecException with code
        // -1, so callers can read the cause.
        if (!NetworkUtils.isConnected()) {
            DorlatecException noNetwork = new DorlatecException("-1", "\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
            throw new IOException(noNetwork.getMessage(), noNetwork);
        }
        Request originRequest = chain.request();
        Request newRequest;
        String method = originRequest.method();
        String oldUrl = originRequest.url().toString();
        // An empty or missing header selects the encrypt path below; a non-empty value is passed
        // through as given.
        String oldMedicalKey = originRequest.header("mhealthkey");

        // 1. 判断是否已经赋值了token，赋值了就不需要加密，设为token，return；（再传参加密一次就会出问题）
        if (TextUtils.isEmpty(oldMedicalKey)) {
            // 2. 判断url有没有空格字符，有空格就换成加号
            oldUrl = oldUrl.replace(" ", "+");

            // 3. 对url做加密，字符串替换的
            String newUrl = AES.INSTANCE.replaceUrl(oldUrl);
            // Upper-casing the method before comparing lets lowercase method names match too.
            if ("GET".equals(method.toUpperCase())) {
                // 4. 如果是get请求，就更新一下request
                 newRequest = originRequest.newBuilder()
                        .header("mhealthkey", "4")
                        .header("Content-Type", "application/json; charset=UTF-8")
                        .header("source", "csmAppAndroid")
                        .header("appVersion", PhoneUtil.getVersionName(MyApplication.getInstance()))
                        .header("lan",language)
                        .url(newUrl)
                        .build();

            } else if ("POST".equals(method.toUpperCase())) {
                // 5. 如果是post请求，对参数值加密
                Buffer buffer = new Buffer();
                // The whole body is copied into memory so its length can be checked and its text
                // encrypted.
                originRequest.body().writeTo(buffer);
                if (buffer.size() != 0) {
                    // 只对json格式的请求体加密，其他格式（如form-data）原样发送
                    if ("application/json; charset=UTF-8".equals(originRequest.body().contentType().toString())) {
                        // 对参数值加密并封装
                        String body = AES.INSTANCE.encrypt(buffer.readUtf8());
                        RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body);

                        newRequest = originRequest.newBuilder()
                                .header("mhealthkey", "4")
                                .header("Content-Type", "application/json; charset=UTF-8")
                                .header("source", "csmAppAndroid")
                                .header("appVersion", PhoneUtil.getVersionName(MyApplication.getInstance()))
                                .header("lan",language)
                                .url(newUrl)
                                .method(method, postBody)
                                .build();

                        // The encrypted POST returns from here. string() consumes the original
                        // body, so a new body holding the decrypted text replaces it; non-200
                        // responses come back as received.
                        Response proceed = chain.proceed(newRequest);
                        if (proceed.code() == HttpURLConnection.HTTP_OK) {
                            String s = proceed.body().string();
                            ResponseBody responseBody = ResponseBody.create
                                    (MediaType.parse("application/json; charset=UTF-8"), AES.INSTANCE.decrypt(s));
                            return proceed.newBuilder().body(responseBody).build();
                        }
                        return proceed;
                    } else {
                        // Sent untouched: no rewritten URL and none of the fixed headers.
                        return chain.proceed(originRequest);
                    }
                } else {
                    // An empty POST keeps its original empty body, because newBuilder copies
                    // method and body, but it still gets the rewritten URL and headers.
                    newRequest = originRequest.newBuilder()
                            .header("mhealthkey", "4")
                            .header("Content-Type", "application/json; charset=UTF-8")
                            .header("source", "csmAppAndroid")
                            .header("appVersion", PhoneUtil.getVersionName(MyApplication.getInstance()))
                            .header("lan",language)
                            .url(newUrl)
                            .build();
                }
            } else {
                // Methods other than GET and POST go out unchanged, yet a 200 response is still
                // decrypted below.
                newRequest = originRequest;
            }
            // Shared tail for GET, empty POST and other methods: a 200 body is read fully,
            // decrypted and rebuilt as JSON, and other codes pass through.
            Response proceed = chain.proceed(newRequest);
            if (proceed.code() == HttpURLConnection.HTTP_OK) {
                String s = proceed.body().string();

                ResponseBody responseBody = ResponseBody.create
                        (MediaType.parse("application/json; charset=UTF-8"), AES.INSTANCE.decrypt(s));
                return proceed.newBuilder().body(responseBody).build();
            }
            return proceed;
        } else {
            // 6. 如果赋值过token，直接设置请求头
            newRequest = originRequest.newBuilder()
                    .header("mhealthkey", oldMedicalKey)
                    .header("Content-Type", "application/json; charset=UTF-8")
                    .header("source", "csmAppAndroid")
                    .header("appVersion", PhoneUtil.getVersionName(MyApplication.getInstance()))
                    .header("lan",language)
                    .build();

            return chain.proceed(newRequest);
        }
    }
}
