/*
 * Binds bidding announcements into a list that can also hold an empty-data placeholder. Item type
 * 1 uses the announcement row, which shows title, province and publish time, and type 0 uses the
 * placeholder. convert picks the branch from each item's own type, and a type with no case is left
 * unbound.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

public class BiddingInformationAdapter extends BaseMultiItemQuickAdapter<BiddingInformationDetailRes, BaseViewHolder> {

    public BiddingInformationAdapter(List<BiddingInformationDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_bidding_information);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingInformationDetailRes item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                dealItemViewHolder(helper, item);
                break;
            case 0:
                dealItemEmpty();
                break;
        }
    }

    /**
     * 数据显示
     */
    private void dealItemViewHolder(BaseViewHolder helper, BiddingInformationDetailRes item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView publishTime = helper.getView(R.id.tv_publish_time);
        TextView location = helper.getView(R.id.tv_location);
        location.setText(item.getProvinceName());
        title.setText(item.getTitle());
        // Slashes in the create time become dashes before DateUtil parses it and formats it back
        // to a display string. The time must be non-null, or replace throws.
        publishTime.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))));
    }

    /**
     * 空布局
     */
    private void dealItemEmpty() {

    }
}
