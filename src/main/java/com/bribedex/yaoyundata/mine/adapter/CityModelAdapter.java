/*
 * Binds each city entry to the shared single-choice dialog row layout and shows only the city's
 * name in the title text view.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;

import java.util.List;

public class CityModelAdapter extends BaseQuickAdapter<CityModelRes, BaseViewHolder> {

    public CityModelAdapter(List<CityModelRes> data) {
        super(R.layout.item_dialog_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityModelRes item) {
        // Province rows use this same row layout, so both lists depend on the tv_title id inside
        // it.
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(item.getName());

    }
}
