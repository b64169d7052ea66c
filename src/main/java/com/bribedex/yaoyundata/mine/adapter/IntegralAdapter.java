/*
 * Lists points records, where each item reports its own type and is shown either as a filled
 * record row or as a no-data placeholder. Type 1 items show their content, their creation date and
 * a signed points amount. Type 0 items show the static empty layout with nothing bound.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.IntegralDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

/**
 * 我的积分
 */
public class IntegralAdapter extends BaseMultiItemQuickAdapter<IntegralDetailRes.DataBean, BaseViewHolder> {

    public IntegralAdapter(List<IntegralDetailRes.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_my_integral);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralDetailRes.DataBean item) {
        switch (item.getItemType()) {
            case 1:
                dealItemViewHolder(holder, item);
                break;
            case 0:
                dealItemEmpty();
                break;
            default:
                break;
        }
    }

    private void dealItemViewHolder(BaseViewHolder helper, IntegralDetailRes.DataBean item) {
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvIntegral = (TextView) helper.getView(R.id.tv_integral);

        tvTitle.setText(item.getContent());
        // Slashes become dashes before DateUtil parses the creation time, and DateUtil then
        // formats it for display. A null time fails at replace.
        tvDate.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))));
        // A non-empty value must parse as an integer or this line throws. A positive value gets a
        // plus sign, so "5" shows "+5积分", while "-3" and "0" show unchanged before the suffix.
        if (!TextUtils.isEmpty(item.getIntegral())) {
            if (Integer.parseInt(item.getIntegral()) > 0) {
                tvIntegral.setText("+" + item.getIntegral() + "积分");
            } else {
                tvIntegral.setText(item.getIntegral() + "积分");
            }
        } else {
            // An empty value shows only the suffix.
            tvIntegral.setText(item.getIntegral() + "积分");
        }
    }

    private void dealItemEmpty() {
    }
}
