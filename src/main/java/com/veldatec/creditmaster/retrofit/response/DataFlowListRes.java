package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 数据流向列表
 */
public class DataFlowListRes {
}
