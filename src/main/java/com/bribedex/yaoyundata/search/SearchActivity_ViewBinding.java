/*
 * Wires SearchActivity to its layout: the constructor finds each bound view under the given root,
 * casts it, stores it in the activity's field, and gives three of them click listeners that
 * forward to onClickView. unbind reverses this by nulling the fields and removing those listeners,
 * and a second call throws IllegalStateException because target is already null.
 */
package com.bribedex.yaoyundata.search;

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
import com.bribedex.yaoyundata.flowlayout.TBFoldLayout;

/**
 * Provides unbinding from the view in {@link SearchActivity}.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View tvCancelView;
  private View rlScreenView;
  private View tvClearView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only an activity, lookups start from its window's decor view, so every bound id must
    // already be in the content view when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing, which
    // is what the description strings are for.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Clicks go through a debouncing listener that passes the clicked view to onClickView, whose
    // id then picks the branch.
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
    target.tvDrugs = Utils.findRequiredViewAsType(source, R.id.tv_drugs, "field 'tvDrugs'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.flowListView = Utils.findRequiredViewAsType(source, R.id.flow_list, "field 'flowListView'", TBFoldLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClickView'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the view fields can still be nulled
    // afterwards.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvCancel = null;
    target.rlScreen = null;
    target.tvDrugs = null;
    target.etSearch = null;
    target.imgArrow = null;
    target.flowListView = null;
    target.tvClear = null;
    target.recyclerView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
