/*
 * Looks up the product-list screen's views from a root view and stores them in the activity's
 * fields. It also routes clicks on five of those views to the activity's single onClickView
 * handler. The constructor does all of the lookup and listener wiring at once. A later unbind()
 * reverses it by nulling the activity's fields and detaching each listener. That reverse step can
 * run only once per binding, because the first call clears the stored target.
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

public class FindProductActivity_ViewBinding implements Unbinder {
  private FindProductActivity target;

  /**
   * Only views that carry a click listener are kept here, so that unbind() can detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View rlBackView;
  private View tvPublishView;
  private View rlDrugsView;
  private View imgSearchView;
  private View rlScreenView;

  public FindProductActivity_ViewBinding(FindProductActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindProductActivity_ViewBinding(final FindProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the quoted description
    // names the field in that error. The status bar is stored as a plain View, so any view type is
    // accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    // The lookup and the cast are split because the same view object must also fill rlBackView and
    // receive a listener. castView fails if the view is not a RelativeLayout.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The listener captures the final target parameter and hands the clicked view to onClickView.
    // All five clickable views share that one handler, so it must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickView'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call and are not kept
    // in a private field.
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_drugs, "field 'rlDrugs' and method 'onClickView'");
    target.rlDrugs = Utils.castView(view, R.id.rl_drugs, "field 'rlDrugs'", RelativeLayout.class);
    rlDrugsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvDrugs = Utils.findRequiredViewAsType(source, R.id.tv_drugs, "field 'tvDrugs'", TextView.class);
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
    // The refresh layout comes from the srl id, and this call fails if that view is not a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    FindProductActivity target = this.target;
    // A second unbind() fails here because target was already cleared by the first call, and that
    // happens before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvPublish = null;
    target.recyclerCategory = null;
    target.rlDrugs = null;
    target.tvDrugs = null;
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

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // from the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlDrugsView.setOnClickListener(null);
    rlDrugsView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
  }
}
