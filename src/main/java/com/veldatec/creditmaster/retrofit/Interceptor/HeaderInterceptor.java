/*
 * Puts the stored login token on each outgoing request as a "token" header, reading storage on
 * every call so a newly saved token applies at once.
 */
package com.veldatec.creditmaster.retrofit.Interceptor;

import com.veldatec.creditmaster.retrofit.BaseApplication;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上登录token请求头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SpEditor.getInstance(BaseApplication.getContext()).loadStringInfo("token");
        // header() replaces any "token" header already present, so exactly one is sent.
        Request request = chain.request().newBuilder()
                .header("token", token)
                .build();
        return chain.proceed(request);
    }
}
