/*
 * Binds medical institution records to list rows. Type 1 records fill a row with name, market name
 * and grade, while type 0 records show the shared no-data layout with nothing bound. convert
 * dispatches on each record's getItemType and leaves other types unbound.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.MedicalStructureDetailRes;

import java.util.List;

/**
 * 医疗机构
 */
public class MedicalStructureAdapter extends BaseMultiItemQuickAdapter<MedicalStructureDetailRes, BaseViewHolder> {

    public MedicalStructureAdapter(List<MedicalStructureDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_medical_structure);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedicalStructureDetailRes info) {
        int adapterType = info.getItemType();
        switch (adapterType) {
            case 1:
                dealItemViewHolder(baseViewHolder, info);
                break;
            case 0:
                dealItemEmpty();
                break;
            default:
        }
    }

    private void dealItemViewHolder(BaseViewHolder holder, MedicalStructureDetailRes item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvGrade = holder.getView(R.id.tv_grade);
        TextView tvTagOne = holder.getView(R.id.tv_tag_one);
        tvTitle.setText(item.getName());
        // The market name goes into the first tag view and the grade into its own view, both shown
        // as received with no code mapping.
        tvTagOne.setText(item.getMarketName());
        tvGrade.setText(item.getGrade());
    }

    private void dealItemEmpty() {
    }

}
