package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 资讯详情
 */
public class NewsRulesDetailRes {
}
