/*
 * Fills the home screen category grid from the shared item_index_category layout. Each cell gets a
 * title and an icon chosen by the item's position.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.model.IndexCategoryModel;
import com.bribedex.yaoyundata.utils.ResourceUtils;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<IndexCategoryModel, BaseViewHolder> {

    public HomeCategoryAdapter(List<IndexCategoryModel> data) {
        super(R.layout.item_index_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexCategoryModel item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        // The icon's resource name is "c" followed by the position. For example, position 3 gives
        // "c3", which ResourceUtils.getResource resolves before it is set as the background.
        imgIcon.setBackgroundResource(ResourceUtils.getResource(mContext, "c" + item.getPosition()));
    }

}
