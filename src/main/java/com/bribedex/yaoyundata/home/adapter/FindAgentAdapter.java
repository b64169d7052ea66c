/*
 * Lists agent records. Type 1 rows show contacts, cities, fields, departments and markets, and
 * type 0 rows show the no-data layout. convert picks the handler by item type. The contacts value
 * is formatted by MyStringUtils.makeContactsStr, and the other fields are copied to their views as
 * plain strings.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.veldatec.creditmaster.retrofit.response.AgentDetailRes;

import java.util.List;

public class FindAgentAdapter extends BaseMultiItemQuickAdapter<AgentDetailRes, BaseViewHolder> {

    public FindAgentAdapter(List<AgentDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_find_agent);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentDetailRes item) {
        switch (item.getItemType()) {

            case 0:
                dealItemEmpty();
                break;
            case 1:
                dealItemViewHolder(helper, item);
                break;

        }
    }

    private void dealItemViewHolder(BaseViewHolder helper, AgentDetailRes item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvArea = helper.getView(R.id.tv_area);
        TextView tv_market_classification = helper.getView(R.id.tv_market_classification);
        TextView tv_field = helper.getView(R.id.tv_field);
        TextView tv_want_department = helper.getView(R.id.tv_want_department);

        // The name view gets the result of MyStringUtils.makeContactsStr rather than a single
        // field.
        tvName.setText(MyStringUtils.makeContactsStr(item.getContacts()));
        // The area, field, department and market views take their server strings unchanged.
        tvArea.setText(item.getCityNames());
        tv_field.setText(item.getFieldNames());
        tv_want_department.setText(item.getDepartmentNames());
        tv_market_classification.setText(item.getMarketNames());
    }

    private void dealItemEmpty() {

    }

}
