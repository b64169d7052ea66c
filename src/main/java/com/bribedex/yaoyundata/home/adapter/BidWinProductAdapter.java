/*
 * Binds winning-product entries into a list that can also hold an empty-data placeholder. Each
 * product row shows name, price, specs, dosage, pack ratio, maker, province and publish time. Type
 * 0 maps to the placeholder and type 1 to the product row. convert switches on each item's own
 * type and only fills type 1 rows.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.BidProductDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

public class BidWinProductAdapter extends BaseMultiItemQuickAdapter<BidProductDetailRes, BaseViewHolder> {

    public BidWinProductAdapter(List<BidProductDetailRes> data) {
        super(data);
        addItemType(0, R.layout.layout_none_data);
        addItemType(1, R.layout.item_bid_winning_products);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidProductDetailRes item) {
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

    private void dealItemViewHolder(BaseViewHolder helper, BidProductDetailRes item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView price = helper.getView(R.id.tv_price);
        TextView specs = helper.getView(R.id.tv_specs);
        TextView dosage = helper.getView(R.id.tv_dosage);
        TextView packageConv = helper.getView(R.id.tv_packaging_conversion);
        TextView enterprise = helper.getView(R.id.tv_production_enterprises);
        TextView publishTime = helper.getView(R.id.tv_publish_time);
        TextView location = helper.getView(R.id.tv_location);

        title.setText(item.getName());
        // The price is shown as given after a yuan sign, with no formatting or rounding.
        price.setText("¥" + item.getPrice());
        specs.setText(item.getNorms());
        dosage.setText(item.getDosage());
        // The ratio arrives as text. "12.0" parses and the int cast shows 12, while "2.9" shows 2
        // because the cast truncates. Null or empty shows 0, and non-numeric text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getPackConversionRatio())) {
            packageConv.setText(String.valueOf((int) Double.parseDouble(item.getPackConversionRatio())));
        } else {
            packageConv.setText("0");
        }
        enterprise.setText(item.getEnterpriseName());
        location.setText(item.getProvinceName());
        // Slashes are turned into dashes before DateUtil parses the create time and formats it
        // back, so the create time must be non-null.
        publishTime.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))));
    }

    /**
     * 空布局
     */
    private void dealItemEmpty() {

    }
}
