/*
 * Shows the invitation ranking, where each item reports its own type and is shown either as a
 * ranked row or as the invite-specific empty layout. A ranked row takes its rank from the holder's
 * adapter position, not from any field of the item, so the list must already be sorted by rank.
 * The row then shows the user's phone and how many invitees they have.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.InviteRankRes;

import java.util.List;

/**
 * 邀请排行
 */
public class InviteRankAdapter extends BaseMultiItemQuickAdapter<InviteRankRes.DataBean, BaseViewHolder> {

    public InviteRankAdapter(List<InviteRankRes.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_invite_recorder);
        addItemType(0, R.layout.layout_invite_none);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteRankRes.DataBean item) {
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

    private void dealItemViewHolder(BaseViewHolder helper, InviteRankRes.DataBean item) {
        ImageView imgIcon = (ImageView) helper.getView(R.id.img_icon);
        TextView tvOrder = (TextView) helper.getView(R.id.tv_order);
        TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
        TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);
        // Positions 0, 1 and 2 show a rank icon and hide the number text. Each branch sets both
        // views' visibility so that recycled rows switch cleanly between the icon form and the
        // number form.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            imgIcon.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.GONE);
            imgIcon.setBackgroundResource(R.drawable.icon_invite_first);
        } else if (helper.getAbsoluteAdapterPosition() == 1) {
            imgIcon.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.GONE);
            imgIcon.setBackgroundResource(R.drawable.icon_invite_second);
        } else if (helper.getAbsoluteAdapterPosition() == 2) {
            imgIcon.setVisibility(View.VISIBLE);
            tvOrder.setVisibility(View.GONE);
            imgIcon.setBackgroundResource(R.drawable.icon_invite_third);
        } else {
            imgIcon.setVisibility(View.GONE);
            tvOrder.setVisibility(View.VISIBLE);
            tvOrder.setText(String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
        }
        tvPhone.setText(item.getUserPhone());
        // The invitee count is placed inside the sentence as returned, so 7 shows "成功邀请7人".
        tvDesc.setText("成功邀请" + item.getInviteeSum() + "人");
    }

    /**
     * The empty layout is static, so nothing is bound.
     */
    private void dealItemEmpty() {
    }
}
