/*
 * Binds a list of drug catalogue records to a RecyclerView, using a different row layout for each
 * catalogue kind. The constructor maps each item type to a layout, and the library then calls
 * convert once per visible row. convert switches on the item's type and hands the recycled holder
 * to one handler per kind. Each handler looks up its views by ID and copies fields from the record
 * into them. Type 0 is the no-data placeholder, and its handler binds nothing.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.response.DrugCatalogueDetailRes;

import java.util.List;

public class DrugCatalogueAdapter extends BaseMultiItemQuickAdapter<DrugCatalogueDetailRes, BaseViewHolder> {


    /**
     * Registers one layout per item type. Types 8 and 9 share the same layout, so one handler can
     * serve both. Type 0 maps to the shared no-data layout. A record whose item type is not
     * registered here has no layout to inflate.
     */
    public DrugCatalogueAdapter(List<DrugCatalogueDetailRes> data) {
        super(data);
        addItemType(0, R.layout.layout_none_data);
        addItemType(1, R.layout.item_catalogue_medical_insurance);
        addItemType(2, R.layout.item_catalogue_base_drag);
        addItemType(3, R.layout.item_catalogue_low);
        addItemType(4, R.layout.item_catalogue_vloume);
        addItemType(5, R.layout.item_catalogue_lack);
        addItemType(6, R.layout.item_catalogue_national_talks);
        addItemType(7, R.layout.item_catalogue_aid);
        addItemType(8, R.layout.item_catalogue_spirit);
        addItemType(9, R.layout.item_catalogue_spirit);
    }



    @Override
    protected void convert(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        // Dispatches on getItemType, the same value the layout registration uses. An item type
        // outside 0 to 9 matches no case, and its row is left unbound.
        switch (item.getItemType()) {
            case 0:
                dealItemEmpty();
                break;
            case 1:
                dealMedicalInsuranceViewHolder(helper, item);
                break;
            case 2:
                dealBaseDragViewHolder(helper, item);
                break;
            case 3:
                dealLowViewHolder(helper, item);
                break;
            case 4:
                dealItemViewHolder(helper, item);
                break;
            case 5:
                dealLackViewHolder(helper, item);
                break;
            case 6:
                dealNationalTalksViewHolder(helper, item);
                break;
            case 7:
                dealAidViewHolder(helper, item);
                break;
            case 8:
            case 9:
                dealSpiritViewHolder(helper, item);
                break;
        }
    }

    /**
     * Fills the type 4 layout's eleven text views. Unlike the type 6 handler, it writes the price
     * behind the ¥ sign with no check for an empty value.
     */
    private void dealItemViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvDosage = helper.getView(R.id.tv_dosage);
        TextView dwjzsl = helper.getView(R.id.tv_package);
        TextView dwzxjlsl = helper.getView(R.id.tv_piece);
        TextView tvSpecs = helper.getView(R.id.tv_specs);
        TextView tvProductionEnterprises = helper.getView(R.id.tv_production_enterprises);
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        TextView tvProvideProvince = helper.getView(R.id.tv_provide_province);
        TextView tvExecutionStatus = helper.getView(R.id.tv_execution_status);
        TextView tvRemark = helper.getView(R.id.tv_remark);

        // Every handler uses the same title rule: the code, two spaces, then the name when a code
        // exists, otherwise the name alone. For example, code "A01" and name "X" give "A01  X".
        // TextUtils.isEmpty treats a null code the same as an empty one.
        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode() + "  " + item.getName());
        }

        tvPrice.setText("¥"+item.getPrice());
        tvDosage.setText(item.getDosage());
        // The view with ID tv_package gets getPack and the view with ID tv_piece gets getUnit; the
        // local variable names are kept as they stand.
        dwjzsl.setText(item.getPack());
        dwzxjlsl.setText(item.getUnit());
        tvSpecs.setText(item.getNorms());
        tvProductionEnterprises.setText(item.getEnterpriseName());
        tvProvideProvince.setText(item.getSupplyProvinceNames());
        tvOrigin.setText(item.getSource());
        tvExecutionStatus.setText(item.getExecutionStatus());
        tvRemark.setText(item.getRemarks());

    }

    /**
     * Fills the type 6 layout. Several view IDs here carry other fields than their names suggest,
     * so the mapping is set out below.
     */
    private void dealNationalTalksViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvDosage = helper.getView(R.id.tv_dosage);
        TextView tvSpecs = helper.getView(R.id.tv_specs);
        TextView tv_piece = helper.getView(R.id.tv_piece);
        TextView tvProductionEnterprises = helper.getView(R.id.tv_production_enterprises);
        TextView tvProvideProvince = helper.getView(R.id.tv_provide_province);
        TextView tvMedicalClassify = helper.getView(R.id.tv_medical_classify);
        TextView tvExecutionStatus = helper.getView(R.id.tv_execution_status);
        TextView tvRemark = helper.getView(R.id.tv_remark);

        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode() + "  " + item.getName());
        }

        // A null or empty price falls back to the literal "¥0.0". Otherwise the raw string follows
        // the sign, so "12.5" shows as "¥12.5".
        if (!TextUtils.isEmpty(item.getPrice())){
            tvPrice.setText("¥"+item.getPrice());
        }else {
            tvPrice.setText("¥0.0");
        }

        tvDosage.setText(item.getDosage());
        tvSpecs.setText(item.getNorms());

        tv_piece.setText(item.getUnit());
        // In this layout the enterprise view shows the agreement time and the province view shows
        // getDrugRigin.
        tvProductionEnterprises.setText(item.getAgreementTime());
        tvProvideProvince.setText(item.getDrugRigin());
        tvMedicalClassify.setText(item.getCategoryName());
        tvExecutionStatus.setText(item.getExecutionStatus());
        tvRemark.setText(item.getRemarks());
    }

    /**
     * Fills the type 1 layout, which has no price view.
     */
    private void dealMedicalInsuranceViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDosage = helper.getView(R.id.tv_dosage);
        TextView tvSpecs = helper.getView(R.id.tv_specs);
        TextView tvPiece = helper.getView(R.id.tv_piece);
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        TextView tvProvideProvince = helper.getView(R.id.tv_provide_province);
        TextView tvRemark = helper.getView(R.id.tv_remark);


        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode()+ "  "+item.getName());
        }

        tvDosage.setText(item.getDosage());
        // The specs view shows the category name, the piece view shows getYbCategorize, and the
        // province view shows the execution status.
        tvSpecs.setText(item.getCategoryName());
        tvPiece.setText(item.getYbCategorize());
        tvOrigin.setText(item.getSource());
        tvProvideProvince.setText(item.getExecutionStatus());
        tvRemark.setText(item.getRemarks());
    }

    /**
     * 基药目录
     * @param helper
     * @param item
     */
    private void dealBaseDragViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        // The type 2 layout has no province view. Its piece view shows the category name instead
        // of a unit.
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDosage = helper.getView(R.id.tv_dosage);
        TextView tvSpecs = helper.getView(R.id.tv_specs);
        TextView tvPiece = helper.getView(R.id.tv_piece);
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        TextView tvExecutionStatus = helper.getView(R.id.tv_execution_status);
        TextView tvRemark = helper.getView(R.id.tv_remark);


        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode()+ "  "+item.getName());
        }

        tvDosage.setText(item.getDosage());
        tvSpecs.setText(item.getNorms());

        tvPiece.setText(item.getCategoryName());
        tvRemark.setText(item.getRemarks());
        tvOrigin.setText(item.getSource());
        tvExecutionStatus.setText(item.getExecutionStatus());
    }

    /**
     * Fills the type 3 layout. This handler, the type 5 handler and the type 7 handler look up the
     * same eight view IDs and write the same eight fields. They differ only in the order of the
     * setText calls, which has no effect because each call targets its own view.
     */
    private void dealLowViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_dosage = helper.getView(R.id.tv_dosage);
        TextView tv_specs = helper.getView(R.id.tv_specs);
        TextView tv_origin = helper.getView(R.id.tv_origin);
        TextView tv_classify = helper.getView(R.id.tv_classify);
        TextView tv_provide_province = helper.getView(R.id.tv_provide_province);
        TextView tv_execution_status = helper.getView(R.id.tv_execution_status);
        TextView tv_remark = helper.getView(R.id.tv_remark);

        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode()+ "  "+item.getName());
        }

        tv_dosage.setText(item.getDosage());
        tv_specs.setText(item.getNorms());
        tv_origin.setText(item.getSource());

        tv_classify.setText(item.getCategoryName());
        tv_provide_province.setText(item.getProvinceName());
        tv_remark.setText(item.getRemarks());
        tv_execution_status.setText(item.getExecutionStatus());
    }

    /**
     * Fills the type 7 layout with the same field-to-view mapping as the type 3 handler.
     */
    private void dealAidViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_dosage = helper.getView(R.id.tv_dosage);
        TextView tv_specs = helper.getView(R.id.tv_specs);
        TextView tv_origin = helper.getView(R.id.tv_origin);
        TextView tv_classify = helper.getView(R.id.tv_classify);
        TextView tv_provide_province = helper.getView(R.id.tv_provide_province);
        TextView tv_execution_status = helper.getView(R.id.tv_execution_status);
        TextView tv_remark = helper.getView(R.id.tv_remark);

        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode()+ "  "+item.getName());
        }
        tv_dosage.setText(item.getDosage());
        tv_specs.setText(item.getNorms());
        tv_origin.setText(item.getSource());

        tv_classify.setText(item.getCategoryName());
        tv_provide_province.setText(item.getProvinceName());
        tv_execution_status.setText(item.getExecutionStatus());
        tv_remark.setText(item.getRemarks());
    }

    /**
     * Fills the type 5 layout with the same field-to-view mapping as the type 3 handler.
     */
    private void dealLackViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_dosage = helper.getView(R.id.tv_dosage);
        TextView tv_specs = helper.getView(R.id.tv_specs);
        TextView tv_origin = helper.getView(R.id.tv_origin);
        TextView tv_classify = helper.getView(R.id.tv_classify);
        TextView tv_provide_province = helper.getView(R.id.tv_provide_province);
        TextView tv_execution_status = helper.getView(R.id.tv_execution_status);
        TextView tv_remark = helper.getView(R.id.tv_remark);

        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode()+ "  "+item.getName());
        }
        tv_dosage.setText(item.getDosage());
        tv_remark.setText(item.getRemarks());
        tv_specs.setText(item.getNorms());
        tv_origin.setText(item.getSource());

        tv_classify.setText(item.getCategoryName());
        tv_execution_status.setText(item.getExecutionStatus());
        tv_provide_province.setText(item.getProvinceName());
    }


    /**
     * Serves both type 8 and type 9 rows on one shared layout. The two types differ only in
     * whether the rl_ten row shows. That check reads getType, a separate field from the
     * getItemType that convert switched on. String.valueOf lets the comparison with "8" work
     * whatever type getType returns.
     */
    private void dealSpiritViewHolder(BaseViewHolder helper, DrugCatalogueDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_origin = helper.getView(R.id.tv_origin);
        RelativeLayout rl_ten = helper.getView(R.id.rl_ten);
        TextView tv_fenlei = helper.getView(R.id.tv_fenlei);
        TextView tv_execution_status = helper.getView(R.id.tv_execution_status);
        TextView tv_remark = helper.getView(R.id.tv_remark);

        if (TextUtils.isEmpty(item.getCode())){
            tvTitle.setText(item.getName());
        }else {
            tvTitle.setText(item.getCode()+ "  "+item.getName());
        }

        // the extra row is shown only for type 8
        if ("8".equals(String.valueOf(item.getType()))){
            // Both branches set visibility because holders are recycled. A type 9 row drawn into a
            // holder last used for type 8 would otherwise keep the extra row visible.
            rl_ten.setVisibility(View.VISIBLE);
        }else {
            rl_ten.setVisibility(View.GONE);
        }

        tv_fenlei.setText(item.getCategoryName());
        tv_origin.setText(item.getSource());
        tv_remark.setText(item.getRemarks());
        tv_execution_status.setText(item.getExecutionStatus());


    }
    /**
     * The placeholder layout for type 0 is shown as inflated, so there is nothing to bind.
     */
    private void dealItemEmpty() {

    }


}
