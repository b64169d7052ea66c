/*
 * Binds business enterprise entries, shown as a name plus a location, into a list that can also
 * hold an empty-data placeholder. Type 1 items get the enterprise row and type 0 items get the
 * placeholder, chosen in convert by each item's type.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.BusinessCatalogueDetailRes;

import java.util.List;

public class BusinessEnterpriseAdapter extends BaseMultiItemQuickAdapter<BusinessCatalogueDetailRes, BaseViewHolder> {

    public BusinessEnterpriseAdapter(List<BusinessCatalogueDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_business_enterprise);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCatalogueDetailRes item) {
        // The type comes from the item itself, so whoever builds the list decides which rows are
        // placeholders.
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

    private void dealItemViewHolder(BaseViewHolder helper, BusinessCatalogueDetailRes item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView province = helper.getView(R.id.tv_province);

        title.setText(item.getName());
        // Province and city are joined with no separator or empty check, so "A" and "B" show as
        // "AB".
        province.setText(item.getProvinceName()+item.getCityName());


    }

    /**
     * 空布局
     */
    private void dealItemEmpty() {

    }
}
