/*
 * Connects the activity's annotated fields to views found under a source view and routes clicks on
 * the back area, the image and the confirm button to onClickView. The one-argument constructor
 * uses the window's decor view as that source. unbind undoes this once: it clears the target,
 * nulls each field and detaches the three listeners, and a second call throws.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HospitalPhotosDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared by unbind, which uses the null to detect a repeated call.
     */
    private HospitalPhotosDetailActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners after the target's fields
     * are nulled.
     */
    private View rlBackView;

    private View imgIconView;

    private View tvSureView;

    public HospitalPhotosDetailActivity_ViewBinding(HospitalPhotosDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HospitalPhotosDetailActivity_ViewBinding(final HospitalPhotosDetailActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so
        // every bound id must exist in the layout.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on one it just
        // handled; the activity applies its own ClickDelayedUtil check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onClickView'");
        target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", RoundedImageView.class);
        imgIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Views without click handlers are found and cast in a single step.
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.tvPhotoTime = Utils.findRequiredViewAsType(source, R.id.tv_photo_time, "field 'tvPhotoTime'", TextView.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhotoType = Utils.findRequiredViewAsType(source, R.id.tv_photo_type, "field 'tvPhotoType'", TextView.class);
        target.tvDepartmentClassification = Utils.findRequiredViewAsType(source, R.id.tv_department_classification, "field 'tvDepartmentClassification'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HospitalPhotosDetailActivity target = this.target;
        // target is cleared before anything else, so a second unbind finds null and throws instead
        // of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.rlBack = null;
        target.imgIcon = null;
        target.tvDetailTitle = null;
        target.tvPhotoTime = null;
        target.tvHospitalName = null;
        target.tvAddress = null;
        target.tvPhotoType = null;
        target.tvDepartmentClassification = null;
        target.tvDesc = null;
        target.tvSure = null;

        // Listeners are removed through the stored views, because the matching target fields were
        // already set to null above.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        imgIconView.setOnClickListener(null);
        imgIconView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
