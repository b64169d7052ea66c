/*
 * Connects a MyIntegralActivity to its layout. The constructor finds each required view, stores it
 * in the activity's fields, and routes clicks on rl_back, ll_integral_info, tv_open_vip and
 * tv_open_shop to onClickView, matching the ids in the activity's OnClick annotation. The four
 * clickable views are also held here so unbind can detach their listeners after clearing the
 * activity's fields. unbind may run once, and a second call throws.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value marks the bindings as already cleared.
   */
  private MyIntegralActivity target;

  /**
   * These four fields are kept only for unbind, since the matching activity fields are nulled
   * before the listeners are removed.
   */
  private View rlBackView;

  private View llIntegralInfoView;

  private View tvOpenVipView;

  private View tvOpenShopView;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw with the quoted field name, stopping binding at
    // the first absent view.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each of the four listeners passes the tapped view to the same onClickView, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_info, "field 'llIntegralInfo' and method 'onClickView'");
    // castView throws if ll_integral_info is not a LinearLayout, the field type declared in the
    // activity.
    target.llIntegralInfo = Utils.castView(view, R.id.ll_integral_info, "field 'llIntegralInfo'", LinearLayout.class);
    llIntegralInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onClickView'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_shop, "field 'tvOpenShop' and method 'onClickView'");
    target.tvOpenShop = Utils.castView(view, R.id.tv_open_shop, "field 'tvOpenShop'", TextView.class);
    tvOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The view with id srl goes into refreshLayout, the field initSrl later uses for both of its
    // listeners.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Takes target into a local and nulls the field first, so the rest of unbind works on the
    // local and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 13 view fields the constructor set.
    target.statusBar = null;
    target.rlBack = null;
    target.llIntegralInfo = null;
    target.tvIntegral = null;
    target.tvOpenVip = null;
    target.tvOpenShop = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Detaching each listener drops the reference from the view back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llIntegralInfoView.setOnClickListener(null);
    llIntegralInfoView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    tvOpenShopView.setOnClickListener(null);
    tvOpenShopView = null;
  }
}
