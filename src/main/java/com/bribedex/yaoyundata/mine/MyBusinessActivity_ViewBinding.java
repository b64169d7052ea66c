/*
 * Binds the business-list screen's views into the activity's fields and wires its clickable rows
 * to one click handler, in the Butterknife style. The constructor looks up every view by resource
 * id, casts it to its field's type and stores it on the target. It also attaches a debouncing
 * listener to eight clickable views, each forwarding to the target's onClickView. unbind reverses
 * this: it nulls every field, detaches the eight listeners, and can run only once per binding.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as its
   * "already cleared" marker.
   */
  private MyBusinessActivity target;

  /**
   * Each of the eight *ClickView fields keeps the view that got a listener, so unbind can detach
   * exactly those listeners later.
   */
  private View rlBackClickView;

  private View rlLeftClickView;

  private View rlRightClickView;

  private View tvPublishClickView;

  private View rlProvinceClickView;

  private View rlMarketClickView;

  private View rlCityClickView;

  private View rlDepartmentClickView;

  /**
   * Searches the whole window by using the decor view as the root, so the activity's content view
   * must already be set when this runs.
   */
  public MyBusinessActivity_ViewBinding(MyBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws if the id is missing from the layout or the view has the wrong
   * type, with an error naming the field. A layout change that drops or retypes a view therefore
   * fails here at bind time, not later at first use.
   */
  public MyBusinessActivity_ViewBinding(final MyBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // Clickable views follow one pattern: find once, cast to the field type, remember the view for
    // unbind, then attach a listener. All eight listeners call the same onClickView and pass the
    // clicked view, so that one handler serves every clickable row.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener drops clicks that come in quick succession after one was just
    // handled, so a double tap does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClickView'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClickView'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickView'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    rlProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // rlField is bound only as a field and gets no listener, unlike the other RelativeLayout rows,
    // so taps on it never reach onClickView.
    target.rlField = Utils.findRequiredViewAsType(source, R.id.rl_field, "field 'rlField'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_market, "field 'rlMarket' and method 'onClickView'");
    target.rlMarket = Utils.castView(view, R.id.rl_market, "field 'rlMarket'", RelativeLayout.class);
    rlMarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    // Binding order does not matter here, because each lookup is independent of the others; rlCity
    // is bound after tvCity and rlMarket without effect.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClickView'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onClickView'");
    target.rlDepartment = Utils.castView(view, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    rlDepartmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.viewCategory = Utils.findRequiredView(source, R.id.view_category, "field 'viewCategory'");
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerCategory'", RecyclerView.class);
    // The field name does not follow the id here: the view with id srl fills refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the null check and the clearing
    // see the same reference.
    MyBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree once
    // bindings are released.
    target.statusBar = null;
    target.rlBack = null;
    target.rlLeft = null;
    target.tvLeft = null;
    target.viewLeft = null;
    target.rlRight = null;
    target.tvRight = null;
    target.viewRight = null;
    target.tvTopTitle = null;
    target.tvPublish = null;
    target.rlProvince = null;
    target.tvProvince = null;
    target.rlCity = null;
    target.tvCity = null;
    target.rlMarket = null;
    target.tvMarket = null;
    target.rlField = null;
    target.tvField = null;
    target.rlDepartment = null;
    target.tvDepartment = null;
    target.viewCategory = null;
    target.recyclerCategory = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Each anonymous listener holds the target, so clearing it breaks the path from the views back
    // to the activity. These fields are non-null here because the constructor sets all eight
    // before it can return.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    tvPublishClickView.setOnClickListener(null);
    tvPublishClickView = null;
    rlProvinceClickView.setOnClickListener(null);
    rlProvinceClickView = null;
    rlMarketClickView.setOnClickListener(null);
    rlMarketClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
    rlDepartmentClickView.setOnClickListener(null);
    rlDepartmentClickView = null;
  }
}
