package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 注册
 */
public class RegisterRes {
}
