/*
 * Connects BusinessEnterpriseActivity's view fields and click handling to its layout, and later
 * undoes that wiring. The constructor looks up each view by resource id under the given root,
 * stores it on the activity, and attaches a debouncing listener to the four clickable views, all
 * of which forward to onClickView. unbind clears the activity's fields and detaches those
 * listeners, and works only once per binding.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BusinessEnterpriseActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after target.rlBack
   * has been nulled; the other three view fields serve the same purpose.
   */
  private View rlBackView;

  private View rlProvinceView;

  private View tvExportView;

  private View imgSearchView;

  @UiThread
  public BusinessEnterpriseActivity_ViewBinding(BusinessEnterpriseActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessEnterpriseActivity_ViewBinding(final BusinessEnterpriseActivity target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is absent, with the field name in the message, so a
    // layout missing any bound view fails here rather than later on a null field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat taps. All four clickable views share onClickView,
    // which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    rlProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClickView'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The search field gets no listener; only the image beside it is clickable.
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
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEnterpriseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlProvince = null;
    target.tvProvince = null;
    target.tvExport = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Listeners capture the activity, so they are removed to keep the views from holding it after
    // unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
