/*
 * Looks up the views of BiddingInformationActivity inside a root view, stores them in the
 * activity's fields, and sends clicks on the back, province and search views to the activity's
 * onClickView through one debounced listener each. The three clickable views are also kept in
 * viewSource fields so that unbind can detach their listeners. unbind clears every field it set
 * and marks the binding as spent, so it may run only once after the constructor.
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

public class BiddingInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind is detected.
   */
  private BiddingInformationActivity target;

  /**
   * Back view, held only so unbind can remove its click listener; viewSource1 and viewSource2 do
   * the same for the province and search views.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public BiddingInformationActivity_ViewBinding(BiddingInformationActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingInformationActivity_ViewBinding(final BiddingInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // findRequiredView throws when the id is missing, and its message names both the field and the
    // click method tied to this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewSource = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick, so onClickView gets one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, so a wrong view type for an
    // id fails here with the field name in the message.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewSource2 = view;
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
    BiddingInformationActivity target = this.target;
    // Throws on a second call because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.rlProvince = null;
    target.tvProvince = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
