/*
 * Holds a WeChat pay order answer in two parts: the order with its number, and the parameter set
 * the payment request is built from.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.io.Serializable;

/**
 * @desc 微信支付下单：order 订单，params 支付参数
 */
public class WXPayParamRes {
    private OrderParamData order;
    private DataBean params;

    public OrderParamData getOrder() {
        return order;
    }

    public DataBean getParams() {
        return params;
    }

    /**
     * Serializable, so the order can be put into an Intent or Bundle; the params object below is
     * not.
     */
    public static class OrderParamData implements Serializable {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        /**
         * Kept as a string, like the other pay parameters. Don't convert it to a number.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
