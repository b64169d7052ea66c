/*
 * Lists enterprise records. Type 1 rows show the enterprise name and its location, and type 0 rows
 * show the no-data layout with nothing bound. convert chooses the handler from the item type
 * registered in the constructor.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.EnterpriseDetailRes;

import java.util.List;

public class EnterpriseListAdapter extends BaseMultiItemQuickAdapter<EnterpriseDetailRes, BaseViewHolder> {

    public EnterpriseListAdapter(List<EnterpriseDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_business_enterprise);
        addItemType(0, R.layout.layout_none_data);
    }



    @Override
    protected void convert(BaseViewHolder helper, EnterpriseDetailRes item) {
        switch (item.getItemType()) {

            case 0:
                dealItemEmpty();
                break;
            case 1:
                dealItemViewHolder(helper, item);
                break;

        }
    }

    private void dealItemViewHolder(BaseViewHolder helper, EnterpriseDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContacts = helper.getView(R.id.tv_province);

        tvTitle.setText(item.getEnterpriseName());
        // The province and city names are joined with no separator, and the result goes into the
        // view with ID tv_province.
        tvContacts.setText(item.getProvinceName() + item.getCityName());
    }

    private void dealItemEmpty() {

    }


}
