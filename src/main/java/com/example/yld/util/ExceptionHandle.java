/*
 * Wraps any request Throwable in a ResponeThrowable and sets its public message field to
 * user-facing text chosen by the exception's type. The original exception stays attached as the
 * cause.
 */
package com.example.yld.util;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转成给用户看的提示
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = new ResponeThrowable(e);
        if (e instanceof HttpException) {
            // Every HTTP error status shows its code; for example, a 404 gives "网络错误（404）".
            ex.message = "网络错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof JsonParseException) {
            ex.message = "数据解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.message = "连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            ex.message = "连接超时";
        } else {
            // Every type not matched above gets this same generic text.
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        /**
         * Callers must read this field; getMessage() still returns the text that the Exception
         * constructor built from the cause.
         */
        public String message;

        public ResponeThrowable(Throwable throwable) {
            super(throwable);
        }
    }
}
