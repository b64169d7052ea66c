package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 选择支付方式
 */
public class PayRequestRes {
}
