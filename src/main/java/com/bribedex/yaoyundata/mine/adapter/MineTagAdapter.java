/*
 * Shows the profile-page tags, each with a title and an icon whose drawable is looked up by name
 * each time a row is bound.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.model.MineTagModel;
import com.bribedex.yaoyundata.utils.ResourceUtils;

import java.util.List;

/**
 * 我的页面标签
 */
public class MineTagAdapter extends BaseQuickAdapter<MineTagModel, BaseViewHolder> {

    public MineTagAdapter(List<MineTagModel> data) {
        super(R.layout.item_mine_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTagModel item) {
        ImageView imgIcon = (ImageView) helper.getView(R.id.img_icon);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        // The drawable name is "m" followed by the item's position, so position 3 looks up "m3"
        // through ResourceUtils with the adapter's context. Every position used needs a matching
        // drawable.
        imgIcon.setBackgroundResource(ResourceUtils.getResource(mContext, "m" + item.getPosition()));
    }
}
