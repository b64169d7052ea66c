/*
 * Holds one page of the user's invite records: the current page number and the rows, with no page
 * count or total. Each row gives an invitee phone and a creation time, and implements
 * MultiItemEntity for the list adapter.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * @desc 我的邀请记录（分页）
 */
public class InviteRecordRes {
    /**
     * There is no pages or total field here, so a caller must judge the end of the list another
     * way, for example from a short or empty data list.
     */
    private int current;
    private List<DataBean> data;

    public int getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private String inviteeUserPhone;
        private String createTime;
        /**
         * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
         */
        private int itemType = 1;

        public String getInviteeUserPhone() {
            return inviteeUserPhone;
        }

        public String getCreateTime() {
            return createTime;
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
