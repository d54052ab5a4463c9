/*
 * Lazily builds one shared Retrofit with Gson conversion and RxJava 1 call adapters, over an
 * OkHttp client that retries failed connections and waits up to 60 seconds to connect and to read.
 */
package com.fenrivan.followup.rxnetwork.http;

import com.fenrivan.library.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One RxJava 1 Retrofit for plain calls that are not gateway operations (file downloads by
 * full URL), bound to the backend's base URL.
 */
public class RetrofitManager {
    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.INSTANCE.getBASE_URL_INTERNET())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and volatile makes the fully built manager visible to other threads.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a new service proxy, but all of them share the one client and base URL.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
