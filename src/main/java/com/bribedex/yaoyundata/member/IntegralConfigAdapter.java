/*
 * Renders each integral package as a card in the buy grid: name, price with trailing zeros
 * removed, and a background that follows the item's select flag, which the activity sets.
 */
package com.bribedex.yaoyundata.member;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.IntegralConfigRes;

import java.math.BigDecimal;
import java.util.List;

public class IntegralConfigAdapter  extends BaseQuickAdapter<IntegralConfigRes.DataBean, BaseViewHolder> {
    public IntegralConfigAdapter(List<IntegralConfigRes.DataBean> dataBeans) {
        super(R.layout.item_buy_card,dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralConfigRes.DataBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        TextView tvCardTitle = helper.getView(R.id.tv_card_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvCardTitle.setText(item.getName());

        // For example "30.00" gives 30.0 and prints "30", and "12.50" prints "12.5"; an empty
        // price skips setText, and a non-numeric one throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getPrice())){
            tvPrice.setText(BigDecimal.valueOf(Double.parseDouble(item.getPrice())).stripTrailingZeros().toPlainString());
        }
        // Both branches set a background so a reused card never keeps an old highlight.
        if (item.isSelect()){
            llItem.setBackgroundResource(R.drawable.shape_selected_buy_bg);
        }else {
            llItem.setBackgroundResource(R.drawable.shape_default_bug_bg);
        }
    }
}
