/*
 * Turns an RxJava Subscriber into success, finish and no-network callbacks for API requests, and
 * shows network failures to the user through T.show. onNext forwards each item to onSuccess. Both
 * onCompleted and onError end in onFinish, so a subclass gets onFinish when a request ends,
 * whether it succeeds or fails.
 */
package com.zaldelor.pad.retrofit;

import com.zaldelor.pad.utils.T;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 网址请求抽象类
 */
public abstract class ApiCallback<M> extends Subscriber<M> {
    //网络异常提示语
    private static final String UNKNOWNHOSTEXCEPTION = "网络异常，请检查您的网络状态";
    private static final String SOCKETTIMEOUTEXCEPTION = "网络连接超时，请检查您的网络状态，稍后重试";
    private static final String CONNECTEXCEPTION = "网络连接异常，请检查您的网络状态";

    /**
     * 网络请求结束
     */
    public abstract void onFinish();

    /**
     * 在没有新网络前的动作
     */
    public abstract void onNoNewWork();

    public abstract void onSuccess(M model);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        //http请求错误处理
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            //获取错误码
            int code = httpException.code();
            String errorMessage = httpException.getMessage();

            // onFinish runs for every HTTP error, but only codes 502 and 404 show a message, so a
            // 500, for example, ends without one.
            onFinish();
            if (code == 502 || code == 404) {
                T.show("服务器异常，请稍后再试");
            }
        } else {//其他错误的处理
            // Timeouts, refused connections and unresolved hosts call onNoNewWork before their
            // message; any other error skips both and only reaches onFinish below.
            if (e instanceof SocketTimeoutException) {
                //连接超时
                onNoNewWork();
                T.show(SOCKETTIMEOUTEXCEPTION);
            } else if (e instanceof ConnectException) {
                //无网络连接
                onNoNewWork();
                T.show(CONNECTEXCEPTION);
            } else if (e instanceof UnknownHostException) {
                // 无网络连接
                onNoNewWork();
                T.show(UNKNOWNHOSTEXCEPTION);
            }
            onFinish();
        }
    }

    @Override
    public void onNext(M m) {
        onSuccess(m);
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
