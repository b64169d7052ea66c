/*
 * Lists the user's own invitation records, where each item is shown either as a numbered row or as
 * the invite-specific empty layout. A filled row shows a one-based sequence number from its
 * position, the invitee's phone and the invitation date with slash separators.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.InviteRecordRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

/**
 * 我的邀请
 */
public class MyInviteAdapter extends BaseMultiItemQuickAdapter<InviteRecordRes.DataBean, BaseViewHolder> {

    public MyInviteAdapter(List<InviteRecordRes.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_my_invite);
        addItemType(0, R.layout.layout_invite_none);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteRecordRes.DataBean item) {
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

    private void dealItemViewHolder(BaseViewHolder helper, InviteRecordRes.DataBean item) {
        TextView tvOrder = (TextView) helper.getView(R.id.tv_order);
        TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
        TextView tvDesc = (TextView) helper.getView(R.id.tv_desc);
        // The number comes from the adapter position, not from the item, so position 0 shows "1".
        tvOrder.setText(String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
        tvPhone.setText(item.getInviteeUserPhone());
        // A missing creation time sets an empty string, which also clears text left over from a
        // recycled row.
        if (item.getCreateTime() != null) {
            // Slashes become dashes for DateUtil to parse. After formatting, dashes are turned
            // back into slashes, so the date shows with slash separators.
            tvDesc.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))).replace("-","/"));
        } else {
            tvDesc.setText("");
        }
    }

    /**
     * The empty layout is static, so nothing is bound.
     */
    private void dealItemEmpty() {
    }
}
