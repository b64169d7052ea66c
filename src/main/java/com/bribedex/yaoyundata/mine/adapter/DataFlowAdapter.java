/*
 * Lists data-flow detail records, where each item reports its own type and is shown either as a
 * filled record row or as a no-data placeholder. The constructor maps type 1 to the record layout
 * and type 0 to the empty layout. convert sends type 1 items to the binder, which fills the name,
 * date, price, norms, unit, quantity, hospital and enterprise texts. Placeholder items get no
 * binding.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.DataFlowDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.List;

/**
 * 我的数据流向
 */
public class DataFlowAdapter extends BaseMultiItemQuickAdapter<DataFlowDetailRes, BaseViewHolder> {

    public DataFlowAdapter(List<DataFlowDetailRes> data) {
        super(data);
        // The items decide which of these two layouts they get through the value their getItemType
        // returns.
        addItemType(1, R.layout.item_data_flow);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataFlowDetailRes item) {
        switch (item.getItemType()) {
            case 1:
                dealItemViewHolder(holder, item);
                break;
            case 0:
                dealItemEmpty();
                break;
            // An item with any other type gets nothing bound.
            default:
                break;
        }
    }

    private void dealItemViewHolder(BaseViewHolder helper, DataFlowDetailRes item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvStandards = (TextView) helper.getView(R.id.tv_standards);
        TextView tvUnit = (TextView) helper.getView(R.id.tv_unit);
        TextView tvNumber = (TextView) helper.getView(R.id.tv_number);
        TextView tvHospital = (TextView) helper.getView(R.id.tv_hospital);
        TextView tvSource = (TextView) helper.getView(R.id.tv_source);

        tvTitle.setText(item.getName());
        // Slashes in the raw date become dashes before DateUtil parses it, and DateUtil then
        // formats the parsed date for display. A null date fails at the replace call.
        tvDate.setText(DateUtil.getDateString(DateUtil.getDate(item.getDate().replace("/", "-"))));
        // The price is shown as returned, after a yuan sign, with no rounding or number
        // formatting.
        tvPrice.setText("¥" + item.getPrice());
        tvStandards.setText(item.getNorms());
        tvUnit.setText(item.getUnit());
        tvNumber.setText(item.getQuantity());
        tvHospital.setText(item.getHospitalName());
        tvSource.setText(item.getEnterpriseName());
    }

    /**
     * The placeholder layout is static, so there is nothing to fill in.
     */
    private void dealItemEmpty() {
    }
}
