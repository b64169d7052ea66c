/*
 * Binds cooperative hospital entries into a list that can also hold an empty-data placeholder. For
 * type 1 items, convert fills institution name, product, area, field, market class and a grade
 * label. Type 0 items show the placeholder untouched. Optional text fields are guarded, so a null
 * or empty value shows as blank.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalDetailRes;

import java.util.List;

public class CooperativeHospitalAdapter extends BaseMultiItemQuickAdapter<CooperativeHospitalDetailRes, BaseViewHolder> {

    public CooperativeHospitalAdapter(List<CooperativeHospitalDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_cooperative_hospital);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CooperativeHospitalDetailRes item) {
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

    private void dealItemViewHolder(BaseViewHolder helper, CooperativeHospitalDetailRes item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView grade = helper.getView(R.id.tv_grade);
        TextView product = helper.getView(R.id.tv_product);
        TextView area = helper.getView(R.id.tv_area);
        TextView field = helper.getView(R.id.tv_field);
        TextView marketClassification = helper.getView(R.id.tv_market_classification);

        title.setText(item.getMedicalInstitutionName());
        product.setText(item.getProductName());
        // Each part is checked separately, so a missing city still shows the province. "A" with a
        // null city gives "A", and two empty parts give an empty area.
        area.setText((TextUtils.isEmpty(item.getProvinceName()) ? "" : item.getProvinceName()) + (TextUtils.isEmpty(item.getCityName()) ? "" : item.getCityName()));
        field.setText((TextUtils.isEmpty(item.getFieldName()) ? "" : item.getFieldName()));
        marketClassification.setText((TextUtils.isEmpty(item.getMarketName()) ? "" : item.getMarketName()));

        // The grade is compared by its string form, so a number or a text value behaves the same.
        // Only exactly "1" to "6" map to the six fixed labels; for example, 2 gives the second
        // label. A value of 7, null, or any other form falls to the last else.
        if ("1".equals(String.valueOf(item.getGrade()))) {
            grade.setText("特三甲");
        } else if ("2".equals(String.valueOf(item.getGrade()))) {
            grade.setText("三甲");
        } else if ("3".equals(String.valueOf(item.getGrade()))) {
            grade.setText("三乙");
        } else if ("4".equals(String.valueOf(item.getGrade()))) {
            grade.setText("二甲");
        } else if ("5".equals(String.valueOf(item.getGrade()))) {
            grade.setText("二乙");
        } else if ("6".equals(String.valueOf(item.getGrade()))) {
            grade.setText("基层");
        } else {
            grade.setText("其他");
        }

    }

    /**
     * 空布局
     */
    private void dealItemEmpty() {

    }
}
