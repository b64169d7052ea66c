/*
 * Binds each membership option to an item_buy_card row with its name, its price with trailing
 * zeros dropped, and a background that shows whether the option is checked.
 */
package com.bribedex.yaoyundata.member;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.MemberConfigRes;

import java.math.BigDecimal;
import java.util.List;

public class MemberConfigAdapter extends BaseQuickAdapter<MemberConfigRes.DataBean, BaseViewHolder> {

    public MemberConfigAdapter(List<MemberConfigRes.DataBean> data) {
        super(R.layout.item_buy_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberConfigRes.DataBean bean) {
        LinearLayout llItem = holder.getView(R.id.ll_item);
        TextView tvCardTitle = holder.getView(R.id.tv_card_title);
        TextView tvPrice = holder.getView(R.id.tv_price);

        tvCardTitle.setText(bean.getName());
        // The price string is parsed as a double and shown without trailing zeros or an exponent.
        // "100.00" becomes 100.0, stripTrailingZeros gives 1E+2, and toPlainString prints "100";
        // "12.50" prints "12.5". A non-numeric string throws NumberFormatException, and an empty
        // or null one leaves tvPrice's text unchanged.
        if (!TextUtils.isEmpty(bean.getPrice())){
            String valueAsString = BigDecimal.valueOf(Double.parseDouble(bean.getPrice())).stripTrailingZeros().toPlainString();
            tvPrice.setText(valueAsString);
        }

        // isChecked is read on every bind, so a change of selection shows only after the affected
        // rows are bound again.
        if (bean.isChecked()) {
            llItem.setBackgroundResource(R.drawable.shape_selected_buy_bg);
        } else {
            llItem.setBackgroundResource(R.drawable.shape_default_bug_bg);
        }
    }
}
