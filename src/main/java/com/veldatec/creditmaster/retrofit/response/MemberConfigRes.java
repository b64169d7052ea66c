/*
 * Holds the list of membership packages, each with an id, a name, a price and a duration. The
 * nested DataBean adds a checked flag with a setter, so a screen can mark the chosen package.
 * Nothing in the class limits how many packages are checked at once.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 会员套餐
 */
public class MemberConfigRes {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String price;
        private String duration;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDuration() {
            return duration;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
