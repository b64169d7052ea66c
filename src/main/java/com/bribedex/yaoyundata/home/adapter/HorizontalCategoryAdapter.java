/*
 * Fills a horizontal category strip. Each tab shows its title, and a selected tab also shows an
 * underline and a darker text color. The last tab gets a trailing spacer. Taps on a tab are
 * reported as child clicks on rl_item, for the host to handle.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.model.HorizontalCategoryModel;

import java.util.List;

public class HorizontalCategoryAdapter extends BaseQuickAdapter<HorizontalCategoryModel, BaseViewHolder> {

    public HorizontalCategoryAdapter(List<HorizontalCategoryModel> data) {
        super(R.layout.item_horizontal_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HorizontalCategoryModel item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewLine = helper.getView(R.id.view_line);
        View viewSpace = helper.getView(R.id.view_space);

        tvTitle.setText(item.getTitle());
        // Both branches set the line and the color, so that a recycled holder does not keep an
        // earlier tab's selected look.
        if (item.isSelected()) {
            viewLine.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_313F51));
        } else {
            viewLine.setVisibility(View.GONE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_A6AEC7));
        }

        if (item.isLast()) {
            viewSpace.setVisibility(View.VISIBLE);
        } else {
            viewSpace.setVisibility(View.GONE);
        }

        // This registers rl_item with the library's child click mechanism. A tap is then delivered
        // to the adapter's item child click listener with the row position, and the host uses that
        // position to change the selection.
        helper.addOnClickListener(R.id.rl_item);
    }
}
