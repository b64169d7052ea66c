package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * @desc 邀请排行
 */
public class InviteRankRes {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private String userPhone;
        private String inviteeSum;
        /**
         * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
         */
        private int itemType = 1;

        public String getUserPhone() {
            return userPhone;
        }

        public String getInviteeSum() {
            return inviteeSum;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
