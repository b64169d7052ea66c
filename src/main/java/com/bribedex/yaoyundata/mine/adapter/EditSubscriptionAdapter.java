/*
 * Lists subscription types as toggleable rows, each showing the item's label and a selected or
 * default icon chosen from its check flag. A tap on the whole row is reported as a child click.
 * The code that owns the adapter must flip the flag and refresh the row before the icon changes.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.SubscribeTypeDetailRes;

import java.util.List;

/**
 * 编辑订阅
 */
public class EditSubscriptionAdapter extends BaseQuickAdapter<SubscribeTypeDetailRes, BaseViewHolder> {

    public EditSubscriptionAdapter(List<SubscribeTypeDetailRes> data) {
        super(R.layout.item_edit_subscription, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeTypeDetailRes item) {
        ImageView imgChoice = (ImageView) helper.getView(R.id.img_choice);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getLabel());
        // Both branches set the background, so a recycled view never keeps the icon of its
        // previous item.
        if (item.isCheck()) {
            imgChoice.setBackgroundResource(R.drawable.icon_subcribe_selected);
        } else {
            imgChoice.setBackgroundResource(R.drawable.icon_subcribe_default);

        }

        // Registers rl_item as a child-click target, so the adapter's child-click listener gets
        // taps on the row together with its position.
        helper.addOnClickListener(R.id.rl_item);
    }
}
