/*
 * Serializes and parses JSON with Gson for ARouter's SerializationService. Each conversion method
 * calls checkJson first, which creates the Gson instance if init has not run.
 */
package com.veldatec.creditmaster.retrofit.entity;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {

    private Gson mGson;

    @Override
    public void init(Context context) {
        this.mGson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object object) {
        checkJson();
        return mGson.toJson(object);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        // Taking a Type rather than a Class lets callers parse generic targets such as a
        // parameterized List.
        return mGson.fromJson(input, clazz);
    }

    public void checkJson() {
        if (mGson == null) {
            this.mGson = new Gson();
        }
    }
}
