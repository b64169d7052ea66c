/*
 * Lists product records. Type 1 rows show the name, an optional price, the specs, the dosage, the
 * maker, the approval number and a photo loaded with Glide. Type 0 rows show the no-data layout.
 * convert picks the handler by the item type registered in the constructor. The price view and the
 * image are both reset on every bind, because the library reuses holders between products.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;

import java.util.List;

public class FindProductAdapter extends BaseMultiItemQuickAdapter<ProductDetailRes, BaseViewHolder> {

    public FindProductAdapter(List<ProductDetailRes> data) {
        super(data);
        addItemType(1, R.layout.item_find_product);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailRes item) {
        switch (item.getItemType()) {

            case 0:
                dealItemEmpty();
                break;
            case 1:
                dealItemViewHolder(helper, item);
                break;

        }
    }

    /**
     * Binds one product row, so each optional part must be set in both its present and its absent
     * case.
     */
    private void dealItemViewHolder(BaseViewHolder helper, ProductDetailRes item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView imgBack = helper.getView(R.id.img_back);
        TextView tvSpecs = helper.getView(R.id.tv_specs);
        TextView tvDosage = helper.getView(R.id.tv_dosage);
        TextView tvProductionEnterprises = helper.getView(R.id.tv_production_enterprises);
        TextView tv_approval_number = helper.getView(R.id.tv_approval_number);

        tvTitle.setText(item.getProductName());

        // An empty or null price hides the price view entirely, rather than showing a bare ¥. The
        // visible branch sets VISIBLE again so that a holder hidden for an earlier product shows
        // the price once more.
        if (TextUtils.isEmpty(item.getPrice())){
            tvPrice.setVisibility(View.GONE);
        }else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("¥"+item.getPrice());
        }
        tvSpecs.setText(item.getNorms());
        tvDosage.setText(item.getDosage());
        tvProductionEnterprises.setText(item.getEnterpriseName());
        tv_approval_number.setText(item.getApprovalNo());
        // An image is loaded only for a non-empty photo path, which is appended to
        // Env.GLIDE_PREFIX to form the load address. Otherwise the view is cleared,
        // because holders are reused across items.
        if (!TextUtils.isEmpty(item.getProductPhoto())){
            Glide.with(mContext).load(Env.GLIDE_PREFIX+item.getProductPhoto()).into(imgBack);
        }else {
            Glide.with(mContext).load((String) null).into(imgBack);
        }
    }


    private void dealItemEmpty() {

    }

}
