/*
 * Shows Chinese-medicine preparation entries by name only, in a list that can also hold an
 * empty-data placeholder. Type 1 items use the name row and type 0 items use the placeholder,
 * selected in convert.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.PrepareNormRes;

import java.util.List;

public class ChineseMedicineListAdapter extends BaseMultiItemQuickAdapter<PrepareNormRes.DataBean, BaseViewHolder> {

    public ChineseMedicineListAdapter(List<PrepareNormRes.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_chinese_medicine_list);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepareNormRes.DataBean item) {
        // Any type other than 0 or 1 matches no case, so nothing is bound for it.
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

    private void dealItemViewHolder(BaseViewHolder helper, PrepareNormRes.DataBean item) {
        TextView title = helper.getView(R.id.tv_title);
        // Only the name is set, so any other views in the row layout keep their inflated content.
        title.setText(item.getName());
    }

    /**
     * 空布局
     */
    private void dealItemEmpty() {

    }
}
