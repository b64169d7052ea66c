/*
 * Binds bid-win catalogue entries into a list that can also hold an empty-data placeholder row.
 * The constructor maps item type 1 to the catalogue row layout and type 0 to the placeholder.
 * convert dispatches each bound item on that same type, so only type 1 rows get text and click
 * targets.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

public class BidWinCatalogueAdapter extends BaseMultiItemQuickAdapter<BidCatalogueDetailRes, BaseViewHolder> {

    public BidWinCatalogueAdapter(List<BidCatalogueDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_bid_win_catalogue);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidCatalogueDetailRes item) {
        int itemType = item.getItemType();
        switch (itemType){
            case 1:
                dealItemViewHolder(helper,item);
                break;
            case 0:
                dealItemEmpty();
                break;
        }
    }

    /**
     * 数据显示
     */
    private void dealItemViewHolder(BaseViewHolder helper, BidCatalogueDetailRes item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView publishTime = helper.getView(R.id.tv_publish_time);
        TextView location = helper.getView(R.id.tv_location);
        location.setText(item.getProvinceName());
        // Slashes become dashes before parsing, so a yyyy/MM/dd value reaches DateUtil as
        // yyyy-MM-dd. A null create time throws here.
        publishTime.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))));
        title.setText(item.getTitle());
        // Registering both the export button and the whole row sends both taps to the adapter's
        // child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tv_export);
        helper.addOnClickListener(R.id.ll_item);
    }

    /**
     * 空布局
     */
    private void dealItemEmpty() {

    }
}
