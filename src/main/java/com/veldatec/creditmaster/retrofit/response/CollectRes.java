package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 收藏
 */
public class CollectRes {
}
