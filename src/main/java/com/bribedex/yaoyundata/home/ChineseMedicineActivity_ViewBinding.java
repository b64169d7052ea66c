/*
 * Connects ChineseMedicineActivity's @BindView fields and its @OnClick handler to views in the
 * activity's layout, and undoes that on unbind. The one-argument constructor searches from the
 * window's decor view, so it must run after setContentView; ButterKnife.bind(this) in onCreate is
 * where the activity reaches this binding. The back button and the search icon both send clicks to
 * onClickView, which tells them apart by view id.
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

public class ChineseMedicineActivity_ViewBinding implements Unbinder {
  private ChineseMedicineActivity target;

  /**
   * Back button view, kept so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view7f080230;

  /**
   * Search icon view, kept for the same reason.
   */
  private View view7f080138;

  public ChineseMedicineActivity_ViewBinding(ChineseMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChineseMedicineActivity_ViewBinding(final ChineseMedicineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing from the layout,
    // so every listed view must exist.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f080230 = view;
    // ButterKnife's debouncing listener passes the click to onClickView, which also applies its
    // own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view7f080138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.tvInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_info_tips, "field 'tvInfoTips'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ChineseMedicineActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvTopTitle = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.rlTip = null;
    target.tvInfoTips = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
