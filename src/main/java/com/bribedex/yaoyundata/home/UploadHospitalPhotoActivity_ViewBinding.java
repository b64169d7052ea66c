/*
 * Wires the hospital-photo upload screen's layout views into the activity's fields and routes taps
 * on seven of them to the activity's single onClickView handler. The constructor looks up each
 * view by id, checks its type and stores it on the target. For clickable views, it also keeps the
 * view in a local field. unbind reverses this: it clears the target's fields, detaches every click
 * listener and marks the binding spent. It may run only once.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UploadHospitalPhotoActivity_ViewBinding implements Unbinder {
  private UploadHospitalPhotoActivity target;

  /**
   * Each field ending in Click keeps a clickable view so unbind can detach its listener. These
   * fields are set only in the two-argument constructor.
   */
  private View rlBackClick;

  private View llRequireAreaClick;

  private View llPhotoTypeClick;

  private View llDepartmentClassificationClick;

  private View tvUploadClick;

  private View imgDeleteClick;

  private View tvSureClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Every id below must then be found in that hierarchy.
   */
  public UploadHospitalPhotoActivity_ViewBinding(UploadHospitalPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadHospitalPhotoActivity_ViewBinding(final UploadHospitalPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description text when the id is
    // missing. A layout that drops one of these views fails here at bind time rather than later
    // with a null field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    // castView throws if the found view is not a RelativeLayout, for example if the layout turns
    // rl_back into a LinearLayout.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // A DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onClickView once. Every clickable view here passes the tapped view to that same
    // handler, so it is the handler that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_require_area, "field 'llRequireArea' and method 'onClickView'");
    target.llRequireArea = Utils.castView(view, R.id.ll_require_area, "field 'llRequireArea'", LinearLayout.class);
    llRequireAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two-step pattern, with a lookup followed by a cast and a listener, is used only for
    // views that take clicks. Plain views such as this one are found and typed in one call.
    target.etRequireArea = Utils.findRequiredViewAsType(source, R.id.et_require_area, "field 'etRequireArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_photo_type, "field 'llPhotoType' and method 'onClickView'");
    target.llPhotoType = Utils.castView(view, R.id.ll_photo_type, "field 'llPhotoType'", LinearLayout.class);
    llPhotoTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvPhotoType = Utils.findRequiredViewAsType(source, R.id.tv_photo_type, "field 'tvPhotoType'", TextView.class);
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_department_classification, "field 'llDepartmentClassification' and method 'onClickView'");
    target.llDepartmentClassification = Utils.castView(view, R.id.ll_department_classification, "field 'llDepartmentClassification'", LinearLayout.class);
    llDepartmentClassificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvDepartmentClassification = Utils.findRequiredViewAsType(source, R.id.tv_department_classification, "field 'tvDepartmentClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClickView'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClickView'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The field is typed RoundedImageView, so img_product must use that class in the layout or
    // binding fails.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", RoundedImageView.class);
    target.etPhotoDesc = Utils.findRequiredViewAsType(source, R.id.et_photo_desc, "field 'etPhotoDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadHospitalPhotoActivity target = this.target;
    // A second unbind fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on every later call.
    this.target = null;

    // After this, any activity code that touches these fields sees null, so it must not run once
    // unbinding has happened.
    target.statusBar = null;
    target.rlBack = null;
    target.tvReason = null;
    target.llRequireArea = null;
    target.etRequireArea = null;
    target.llPhotoType = null;
    target.tvPhotoType = null;
    target.etHospitalName = null;
    target.llDepartmentClassification = null;
    target.tvDepartmentClassification = null;
    target.tvUpload = null;
    target.imgDelete = null;
    target.imgProduct = null;
    target.etPhotoDesc = null;
    target.tvSure = null;

    // Detaching the listeners means taps after unbind no longer reach onClickView on an activity
    // whose view fields are now null.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    llRequireAreaClick.setOnClickListener(null);
    llRequireAreaClick = null;
    llPhotoTypeClick.setOnClickListener(null);
    llPhotoTypeClick = null;
    llDepartmentClassificationClick.setOnClickListener(null);
    llDepartmentClassificationClick = null;
    tvUploadClick.setOnClickListener(null);
    tvUploadClick = null;
    imgDeleteClick.setOnClickListener(null);
    imgDeleteClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
