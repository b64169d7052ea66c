/*
 * Lists business records, where each item reports its own type and is shown either as a filled row
 * or as a no-data placeholder. A filled row shows the contact name, cities, fields, wanted
 * departments and market classifications. Placeholders get no binding.
 */
package com.bribedex.yaoyundata.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.veldatec.creditmaster.retrofit.response.BusinessDetailRes;

import java.util.List;

/**
 * 我的商务
 */
public class MyBusinessAdapter extends BaseMultiItemQuickAdapter<BusinessDetailRes, BaseViewHolder> {

    public MyBusinessAdapter(List<BusinessDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_find_agent);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessDetailRes item) {
        switch (item.getItemType()) {
            case 1:
                dealItemViewHolder(holder, item);
                break;
            case 0:
                dealItemEmpty();
                break;
            default:
                break;
        }
    }

    private void dealItemViewHolder(BaseViewHolder helper, BusinessDetailRes item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvArea = (TextView) helper.getView(R.id.tv_area);
        TextView tvMarketClassification = (TextView) helper.getView(R.id.tv_market_classification);
        TextView tvField = (TextView) helper.getView(R.id.tv_field);
        TextView tvWantDepartment = (TextView) helper.getView(R.id.tv_want_department);

        // The contact name goes through MyStringUtils.makeContactsStr before display. The other
        // fields below are shown exactly as the response returns them.
        tvName.setText(MyStringUtils.makeContactsStr(item.getContacts()));
        tvArea.setText(item.getCityNames());
        tvField.setText(item.getFieldNames());
        tvWantDepartment.setText(item.getDepartmentNames());
        // The market names go to the market-classification view, which was looked up before the
        // field view but is filled last.
        tvMarketClassification.setText(item.getMarketNames());
    }

    /**
     * The no-data layout is static, so nothing is bound.
     */
    private void dealItemEmpty() {
    }
}
