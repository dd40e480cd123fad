package com.zaldelor.pad.retrofit;

import com.zaldelor.pad.utils.SpUtils;
import com.zaldelor.pad.utils.Utils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Retrofit client. Its base URL is the "serverUrl" setting (default ApiStores.API_SERVER_URL),
 * read on each call; the client is rebuilt when the setting changes.
 */
public class AppClient {
    private static Retrofit mRetrofit;
    private static String mBaseUrl;

    public static synchronized Retrofit retrofit() {
        String baseUrl = SpUtils.get(Utils.getContext(), "serverUrl", ApiStores.API_SERVER_URL).toString();
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(new OkHttpClient())
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit;
    }

    /**
     * Runs the request on the io thread and hands its reply to the main thread. Raw types: some
     * callers pair a reply type with a callback of another bean type.
     */
    @SuppressWarnings("unchecked")
    public static Subscription subscribe(Observable observable, Subscriber subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
