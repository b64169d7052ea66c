/*
 * Connects NewsFragment's layout to its fields and click handler. The constructor looks up each
 * bound view in the inflated source view and stores it in the fragment's field. For the five
 * clickable views it also installs a debouncing listener that forwards to onClickView. unbind
 * reverses this by nulling every field and removing those listeners, and it may run only once per
 * binding.
 */
package com.bribedex.yaoyundata.news;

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
import com.xw.banner.Banner;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind clears it, so a second unbind fails.
   */
  private NewsFragment target;

  /**
   * The five clickable views are kept here so that unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View viewRlNewest;

  private View viewRlInformation;

  private View viewRlStatute;

  private View viewRlProvince;

  private View viewImgSearch;

  /**
   * Must run on the UI thread after the layout is inflated. Each lookup throws if the id is
   * missing or the view has the wrong type, and names the field in the message.
   */
  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // One lookup serves both the field and the click listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.rl_newest, "field 'rlNewest' and method 'onClickView'");
    target.rlNewest = Utils.castView(view, R.id.rl_newest, "field 'rlNewest'", RelativeLayout.class);
    viewRlNewest = view;
    // Drops clicks that come too soon after a previous one, then calls onClickView with the
    // clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    target.viewNewest = Utils.findRequiredView(source, R.id.view_newest, "field 'viewNewest'");
    view = Utils.findRequiredView(source, R.id.rl_information, "field 'rlInformation' and method 'onClickView'");
    target.rlInformation = Utils.castView(view, R.id.rl_information, "field 'rlInformation'", RelativeLayout.class);
    viewRlInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.viewInformation = Utils.findRequiredView(source, R.id.view_information, "field 'viewInformation'");
    view = Utils.findRequiredView(source, R.id.rl_statute, "field 'rlStatute' and method 'onClickView'");
    target.rlStatute = Utils.castView(view, R.id.rl_statute, "field 'rlStatute'", RelativeLayout.class);
    viewRlStatute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvStatute = Utils.findRequiredViewAsType(source, R.id.tv_statute, "field 'tvStatute'", TextView.class);
    target.viewStatute = Utils.findRequiredView(source, R.id.view_statute, "field 'viewStatute'");
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    viewRlProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  /**
   * Releases the view references so the fragment no longer holds the view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.banner = null;
    target.rlNewest = null;
    target.tvNewest = null;
    target.viewNewest = null;
    target.rlInformation = null;
    target.tvInformation = null;
    target.viewInformation = null;
    target.rlStatute = null;
    target.tvStatute = null;
    target.viewStatute = null;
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

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null by this point.
    viewRlNewest.setOnClickListener(null);
    viewRlNewest = null;
    viewRlInformation.setOnClickListener(null);
    viewRlInformation = null;
    viewRlStatute.setOnClickListener(null);
    viewRlStatute = null;
    viewRlProvince.setOnClickListener(null);
    viewRlProvince = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
