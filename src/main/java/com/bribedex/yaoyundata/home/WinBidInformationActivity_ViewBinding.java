/*
 * Connects the bid-information list screen's views to the activity's fields and forwards taps on
 * seven of them to its onClickView method. The screen includes a back button, an export action,
 * left and right tabs, a province picker, a search box with a button, and a filter entry. It also
 * has a refresh layout, two recycler views and four text views that show totals and paging. The
 * constructor performs every lookup and attaches the listeners. unbind, allowed once, nulls all 22
 * bound fields and then detaches the listeners through the saved click views.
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

public class WinBidInformationActivity_ViewBinding implements Unbinder {
  private WinBidInformationActivity target;

  /**
   * Each field ending in Click keeps a clickable view solely so unbind can remove its listener.
   * Plain views have no such field.
   */
  private View rlBackClick;

  private View tvExportClick;

  private View rlLeftClick;

  private View rlRightClick;

  private View rlProvinceClick;

  private View imgSearchClick;

  private View rlScreenClick;

  /**
   * Uses the decor view as the search root, so this constructor must run after the activity has
   * set its content view.
   */
  public WinBidInformationActivity_ViewBinding(WinBidInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WinBidInformationActivity_ViewBinding(final WinBidInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // statusBar is bound as a plain View with no type check, so any view class with this id works.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // A missing id makes findRequiredView throw IllegalStateException with the description text,
    // so layout changes surface at bind time.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // Debounced, so a rapid double tap triggers one onClickView. All seven clickable views share
    // that handler and pass the tapped view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClickView'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClickView'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The text of each tab and its untyped view_left or view_right companion are bound without
    // listeners. Only the rl_left and rl_right containers react to taps.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClickView'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    rlProvinceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The search text field takes no listener. Searching is started through the click on
    // img_search that follows.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onClickView'");
    target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    rlScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    // The field name differs from its id: refreshLayout is found under R.id.srl and must be a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Two separate RecyclerViews are bound, recyclerView and rv_catalogue. Changing either id in
    // the layout breaks binding here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_catalogue, "field 'rvCatalogue'", RecyclerView.class);
    // These four text views hold the total, page-size, current-number and page-number labels. They
    // take no clicks and are only read or written by the activity.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WinBidInformationActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that runs after unbind and touches a view field will hit
    // a NullPointerException.
    target.statusBar = null;
    target.rlBack = null;
    target.tvExport = null;
    target.rlLeft = null;
    target.tvLeft = null;
    target.viewLeft = null;
    target.rlRight = null;
    target.tvRight = null;
    target.viewRight = null;
    target.rlProvince = null;
    target.tvProvince = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.rlScreen = null;
    target.tvScreen = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rvCatalogue = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Removing each listener stops late taps from calling onClickView after the fields have been
    // cleared, and nulling the saved views drops this object's hold on them.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvExportClick.setOnClickListener(null);
    tvExportClick = null;
    rlLeftClick.setOnClickListener(null);
    rlLeftClick = null;
    rlRightClick.setOnClickListener(null);
    rlRightClick = null;
    rlProvinceClick.setOnClickListener(null);
    rlProvinceClick = null;
    imgSearchClick.setOnClickListener(null);
    imgSearchClick = null;
    rlScreenClick.setOnClickListener(null);
    rlScreenClick = null;
  }
}
