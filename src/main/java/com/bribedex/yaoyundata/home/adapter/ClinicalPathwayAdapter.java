/*
 * Binds clinical pathway entries into a list that can also hold an empty-data placeholder. For
 * type 1 items, convert fills the name, standard source and creation time. Type 0 items get the
 * placeholder layout with nothing bound.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.CommonDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

public class ClinicalPathwayAdapter extends BaseMultiItemQuickAdapter<CommonDetailRes, BaseViewHolder> {

    public ClinicalPathwayAdapter(List<CommonDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_cinical_pathway);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonDetailRes item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                dealItemViewHolder(helper, item);
                break;
            case 0:
                dealItemEmpty();
                break;
        }
    }

    /**
     * 数据显示
     */
    private void dealItemViewHolder(BaseViewHolder helper, CommonDetailRes item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView standardSource = helper.getView(R.id.tv_standard_source);
        TextView time = helper.getView(R.id.tv_time);

        title.setText(item.getName());
        standardSource.setText(item.getSource());
        // The create time has its slashes turned into dashes, for example yyyy/MM/dd into
        // yyyy-MM-dd, before DateUtil parses and reformats it. A null value throws.
        time.setText(DateUtil.getDateString(DateUtil.getDate(item.getCreateTime().replace("/", "-"))));

    }

    /**
     * 空布局
     */
    private void dealItemEmpty() {

    }
}
