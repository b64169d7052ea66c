/*
 * Binds each province to the shared dialog row layout and shows its name, coloured by its selected
 * flag.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;

import java.util.List;

public class ProvinceModelAdapter extends BaseQuickAdapter<ProvinceModelRes, BaseViewHolder> {

    public ProvinceModelAdapter(List<ProvinceModelRes> data) {
        super(R.layout.item_dialog_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProvinceModelRes item) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        // Both branches set a colour, so a recycled row never keeps the selected colour of another
        // province.
        if (item.isSelected()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_378CFE));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_313F51));
        }
    }
}
