/*
 * Binds hospital photo records to RecyclerView rows, showing either a photo row or a no-data
 * placeholder depending on each record's item type. The constructor maps type 1 to the photo
 * layout and type 0 to the placeholder layout. convert then dispatches on getItemType. For a photo
 * row it fills the name, department, shooting date, download count, type label and thumbnail. For
 * the placeholder it binds nothing. Taps on the row and on its upload view are reported through
 * the base adapter's child-click listener rather than handled here.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoDetailRes;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * 医院照片
 */
public class HospitalPhotosAdapter extends BaseMultiItemQuickAdapter<HospitalPhotoDetailRes, BaseViewHolder> {

    public HospitalPhotosAdapter(List<HospitalPhotoDetailRes> data) {
        super(data);
        // Type 1 rows use the photo layout and type 0 rows the shared no-data layout; these keys
        // are the values convert switches on.
        addItemType(1, R.layout.item_hospital_photos);
        addItemType(0, R.layout.layout_none_data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HospitalPhotoDetailRes info) {
        int adapterType = info.getItemType();
        // Types other than 1 and 0 fall to the empty default branch and leave the row unbound.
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

    private void dealItemViewHolder(BaseViewHolder holder, HospitalPhotoDetailRes item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        RoundedImageView imgIcon = holder.getView(R.id.img_icon);
        TextView tvPhotoType = holder.getView(R.id.tv_photo_type);
        TextView tvDepartmentClassification = holder.getView(R.id.tv_department_classification);
        TextView tvPhotoDate = holder.getView(R.id.tv_photo_date);
        TextView tvDownloadNumber = holder.getView(R.id.tv_download_number);
        tvTitle.setText(item.getName());
        tvDepartmentClassification.setText(item.getDepartmentName());
        // A missing shooting time shows a dash. Otherwise slashes are turned into dashes before
        // parsing, so a yyyy/MM/dd value is read as yyyy-MM-dd and then reformatted by
        // DateUtil.getDateString.
        if (!TextUtils.isEmpty(item.getShootingTime())) {
            Date date = DateUtil.getDate(item.getShootingTime().replace("/", "-"));
            String dateString = DateUtil.getDateString(date);
            tvPhotoDate.setText(dateString);
        } else {
            tvPhotoDate.setText("-");
        }
        // Appends the 次 (times) suffix, so a download count of 12 shows as 12次.
        tvDownloadNumber.setText(item.getDownloadNum() + "次");
        // Photo type codes 1 to 5 map to the hospital entrance, department entrance, pharmacy
        // entrance, academic and other photo labels; any other code leaves the view's text as it
        // was.
        if ("1".equals(item.getPhotoType())) {
            tvPhotoType.setText("医院门头");
        } else if ("2".equals(item.getPhotoType())) {
            tvPhotoType.setText("科室门头");
        } else if ("3".equals(item.getPhotoType())) {
            tvPhotoType.setText("药店门头");
        } else if ("4".equals(item.getPhotoType())) {
            tvPhotoType.setText("学术照片");
        } else if ("5".equals(item.getPhotoType())) {
            tvPhotoType.setText("其他照片");
        }
        if (!TextUtils.isEmpty(item.getPhotoUrl())) {
            // photoUrl is appended to Env.GLIDE_PREFIX. An empty URL clears the image view.
            Glide.with(mContext).load(Env.GLIDE_PREFIX + item.getPhotoUrl()).into(imgIcon);
        } else {
            // The cast selects Glide's String overload for the null load.
            Glide.with(mContext).load((String) null).into(imgIcon);
        }
        // Registering these ids lets the owner's child-click listener tell a tap on the whole row
        // from a tap on the upload view.
        holder.addOnClickListener(R.id.rl_item);
        holder.addOnClickListener(R.id.tv_upload);
    }

    /**
     * The placeholder layout has no fields, so nothing is bound.
     */
    private void dealItemEmpty() {
    }

}
