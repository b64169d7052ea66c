/*
 * Binds BidWinProductDetailActivity's annotated fields to views in its layout and wires the back
 * and more buttons to onClickView through debouncing listeners. The constructor looks up every
 * view and assigns it into the target. unbind reverses this by nulling each field and detaching
 * both listeners, and it may be called only once.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class BidWinProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private BidWinProductDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View rlBackView;

  private View rlMoreView;

  @UiThread
  public BidWinProductDetailActivity_ViewBinding(BidWinProductDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidWinProductDetailActivity_ViewBinding(final BidWinProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The description string names the field and the method for the error raised if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, on top of the activity's own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickView'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The remaining text views are looked up and cast in one step; a view of another type fails
    // here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvDosage = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'tvDosage'", TextView.class);
    target.tvPackagingConversion = Utils.findRequiredViewAsType(source, R.id.tv_packaging_conversion, "field 'tvPackagingConversion'", TextView.class);
    target.tvProductionEnterprises = Utils.findRequiredViewAsType(source, R.id.tv_production_enterprises, "field 'tvProductionEnterprises'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidWinProductDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.rlMore = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSize = null;
    target.tvDosage = null;
    target.tvPackagingConversion = null;
    target.tvProductionEnterprises = null;
    target.tvPublishTime = null;
    target.tvLocation = null;

    // Detaching the listeners releases the references that the anonymous listeners hold to the
    // target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
