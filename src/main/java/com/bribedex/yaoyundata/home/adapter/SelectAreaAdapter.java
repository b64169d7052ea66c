/*
 * Shows area choices in a single-layout list and highlights the entries whose record is marked
 * selected. The flag is read from each AreaModelRes at bind time, so the colour changes only when
 * a row is rebound after its record's flag changes.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.AreaModelRes;

import java.util.List;

public class SelectAreaAdapter extends BaseQuickAdapter<AreaModelRes, BaseViewHolder> {

    public SelectAreaAdapter(List<AreaModelRes> data) {
        super(R.layout.item_select_city, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AreaModelRes item) {
        Context context = baseViewHolder.itemView.getContext();
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        // Selected rows take color_378CFE and others color_313F51; both branches set a colour, so
        // a recycled row never keeps a stale one.
        if (item.isSelected()) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_378CFE));
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_313F51));
        }
    }

}
