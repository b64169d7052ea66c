package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 版本信息
 */
public class AppVersionRes {
}
