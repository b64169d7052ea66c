/*
 * Lists orders, where each item reports its own type and is shown either as an order row or as a
 * no-data placeholder. An order row shows the content and remark, the price, the creation time and
 * a payment status. The status label and colour come from a string code.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.OrderDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderDetailRes, BaseViewHolder> {

    public OrderListAdapter(List<OrderDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_order_list);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailRes item) {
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

    private void dealItemViewHolder(BaseViewHolder helper, OrderDetailRes item) {
        // The row's context is used for the colour resources below.
        Context context = helper.itemView.getContext();
        TextView tvOrderNumber = (TextView) helper.getView(R.id.tv_order_number);
        TextView tvOrderPrice = (TextView) helper.getView(R.id.tv_order_price);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        // Content and remark are joined with a line break, so they show on two lines of the same
        // text view.
        tvOrderNumber.setText(item.getContent() + "\n" + item.getRemark());

        tvOrderPrice.setText("¥" + item.getPrice());
        // Slashes become dashes for DateUtil to parse the creation time. A null time fails at
        // replace.
        tvTime.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))));
        // Status codes are compared as strings with the literal first, so a null status matches no
        // branch. Code "2" shows color_378CFE and codes "0", "1" and "3" show color_FD251A. Any
        // other value leaves the text and colour the view already had.
        if ("0".equals(item.getPayStatus())) {
            tvStatus.setText("待支付");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_FD251A));
        } else if ("1".equals(item.getPayStatus())) {
            tvStatus.setText("支付中");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_FD251A));
        } else if ("2".equals(item.getPayStatus())) {
            tvStatus.setText("支付成功");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_378CFE));
        } else if ("3".equals(item.getPayStatus())) {
            tvStatus.setText("支付失败");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_FD251A));
        }
    }

    /**
     * The no-data layout is static, so nothing is bound.
     */
    private void dealItemEmpty() {
    }
}
