/*
 * Binds medication guide records, typed as the shared CommonDetailRes, to list rows. Type 1 shows
 * name, source and creation date, and type 0 shows the no-data placeholder. convert dispatches on
 * getItemType and leaves other types unbound.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.CommonDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class MedicationGuideAdapter extends BaseMultiItemQuickAdapter<CommonDetailRes, BaseViewHolder> {

    public MedicationGuideAdapter(List<CommonDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_medication_guide);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonDetailRes info) {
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

    private void dealItemViewHolder(BaseViewHolder holder, CommonDetailRes item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvStandardSource = holder.getView(R.id.tv_standard_source);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTitle.setText(item.getName());
        tvStandardSource.setText(item.getSource());
        // Slashes in createTime become dashes before DateUtil parses it, so a yyyy/MM/dd value is
        // read as yyyy-MM-dd. getDateString then reformats it, and that string replaces the raw
        // value on screen.
        Date date = DateUtil.getDate(item.getCreateTime().replace("/", "-"));
        String dateString = DateUtil.getDateString(date);
        tvTime.setText(dateString);
    }

    /**
     * Placeholder rows have nothing to bind.
     */
    private void dealItemEmpty() {
    }

}
