/*
 * Shows each publish tab as a title whose background and text color follow its selected flag; the
 * selection lives in the models, so changing it and refreshing the adapter restyles the tabs.
 */
package com.bribedex.yaoyundata.publish;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.model.PublishTabModel;

import java.util.List;

public class PublishSelectionAdapter extends BaseQuickAdapter<PublishTabModel, BaseViewHolder> {

    public PublishSelectionAdapter(List<PublishTabModel> data) {
        super(R.layout.item_publish_selection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishTabModel item) {
        TextView tvTitle = helper.getView(R.id.tv_title);

        tvTitle.setText(item.getTitle());

        // Both states set background and color, because a recycled view may still carry another
        // tab's styling.
        if (item.isSelected()){
            tvTitle.setBackgroundResource(R.drawable.shape_publish_tab_select_bg);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tvTitle.setBackgroundResource(R.drawable.shape_publish_tab_defualt_bg);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }
    }
}
