/*
 * Binds the hot-keyword grid: each cell shows its 1-based rank and the keyword, with the first
 * three ranks in a highlight color. Clicks on the cell container are reported as child clicks,
 * which SearchActivity handles.
 */
package com.bribedex.yaoyundata.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.SearchLogRes;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<SearchLogRes.DataBean, BaseViewHolder> {

    public SearchHotAdapter(List<SearchLogRes.DataBean> data) {
        super(R.layout.item_hot_search_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLogRes.DataBean item) {
        TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
        TextView tvTitle = helper.getView(R.id.tv_title);

        // The rank is the binding position plus one, so position 4 shows 5 and falls outside the
        // highlighted positions 0 to 2; both color branches run so recycled cells lose old
        // highlighting.
        tvOrderNumber.setText(String.valueOf(helper.getBindingAdapterPosition() + 1));

        //前三名高亮
        if (helper.getBindingAdapterPosition() == 0
                || helper.getBindingAdapterPosition() == 1
                || helper.getBindingAdapterPosition() == 2) {
            tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.color_378CFE));
        } else {
            tvOrderNumber.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

        tvTitle.setText(item.getSearchKeyWord());

        helper.addOnClickListener(R.id.ll_item);
    }
}
