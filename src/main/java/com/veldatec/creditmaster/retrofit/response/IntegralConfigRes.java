/*
 * Holds the list of point top-up packages, each with an id, a name, a price and a points amount.
 * The nested DataBean adds a select flag with a setter, so a screen can mark the package the user
 * picked. Nothing in the class stops several packages from being marked at once.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 积分充值套餐
 */
public class IntegralConfigRes {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String price;
        private String integral;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
