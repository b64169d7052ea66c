/*
 * Shows drug standard records in a list, with one content layout for item type 1 and the no-data
 * layout for type 0. convert dispatches on the item type. The content handler writes the name, the
 * source and a formatted creation time.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.CommonDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

public class DrugStandardAdapter extends BaseMultiItemQuickAdapter<CommonDetailRes, BaseViewHolder> {

    public DrugStandardAdapter(List<CommonDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_cinical_pathway);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonDetailRes item) {
        switch (item.getItemType()) {

            case 0:
                dealItemEmpty();
                break;
            case 1:
                dealItemViewHolder(helper, item);
                break;

        }
    }

    private void dealItemViewHolder(BaseViewHolder helper, CommonDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvStandardSource = helper.getView(R.id.tv_standard_source);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvTitle.setText(item.getName());
        tvStandardSource.setText(item.getSource());
        // The creation time must not be null, because replace is called on it directly. Its
        // slashes become dashes before DateUtil.getDate parses it, and DateUtil.getDateString
        // formats the parsed result for display.
        tvTime.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))));
    }

    private void dealItemEmpty() {
    }
}
