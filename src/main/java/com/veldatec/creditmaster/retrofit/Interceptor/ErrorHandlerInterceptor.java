package com.veldatec.creditmaster.retrofit.Interceptor;

import com.veldatec.creditmaster.retrofit.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 返回码216（未登录/token失效）时发送LoginEvent，响应原样交给调用方
 */
public class ErrorHandlerInterceptor implements Interceptor {

    private static final int CODE_NOT_LOGIN = 216;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // peekBody copies the body, so the converter can still read the original.
        String body = response.peekBody(Long.MAX_VALUE).string();
        try {
            if (new JSONObject(body).optInt("code") == CODE_NOT_LOGIN) {
                EventBus.getDefault().post(new LoginEvent());
            }
        } catch (JSONException e) {
            // Not a JSON object: nothing to check.
        }
        return response;
    }
}
