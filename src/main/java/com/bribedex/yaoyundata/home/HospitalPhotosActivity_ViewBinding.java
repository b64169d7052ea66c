/*
 * Connects HospitalPhotosActivity's annotated fields to views in its layout by id, and sends
 * clicks on the back, upload, search icon and filter views to its onClickView. The constructor
 * fills every field and fails if a required view is missing or has another type. unbind reverses
 * this by nulling the fields and removing the four click listeners. It can run once only: a second
 * call finds target null and throws.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HospitalPhotosActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where setting it to null marks the bindings as cleared.
   */
  private HospitalPhotosActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View rlBackView;

  private View tvUploadView;

  private View imgSearchView;

  private View rlScreenView;

  public HospitalPhotosActivity_ViewBinding(HospitalPhotosActivity target) {
    // With only an activity given, views are looked up from its window's decor view, so the layout
    // must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalPhotosActivity_ViewBinding(final HospitalPhotosActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame after an
    // accepted one. onClickView then applies its own ClickDelayedUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The view with id tv_upload is stored in the field tvExport.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvExport' and method 'onClickView'");
    target.tvExport = Utils.castView(view, R.id.tv_upload, "field 'tvExport'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onClickView'");
    target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    rlScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalPhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvExport = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.rlScreen = null;
    target.tvScreen = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Listeners are removed so the views no longer call back into the released activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
  }
}
