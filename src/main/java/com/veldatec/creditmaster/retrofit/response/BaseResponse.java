package com.veldatec.creditmaster.retrofit.response;

/**
 * 接口返回的外层结构 {code, msg, data}
 */
public class BaseResponse<T> {
    /**
     * code : 1 成功，216 未登录
     * msg : 提示信息
     * data : 数据
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
