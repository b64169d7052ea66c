/*
 * Read-only answer of an order object and a params String, both null unless filled reflectively.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.io.Serializable;

/**
 * @desc 支付宝下单：order 订单，params 支付参数（订单串）
 */
public class AliPayRes {
    private DataBean order;
    private String params;

    public DataBean getOrder() {
        return order;
    }

    public String getParams() {
        return params;
    }

    /**
     * Only this nested part implements Serializable, so the order, not the whole answer, can go
     * through Java serialization.
     */
    public static class DataBean implements Serializable {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
