/*
 * Connects MyInviteActivity's fields to the views of its layout and sends clicks on seven of those
 * views to the activity's onClickView. The constructor looks up every view once, checks its type
 * and attaches a debounced click listener where one is needed. It keeps its own reference to each
 * clickable view so that unbind can later detach those listeners. The order is to construct once
 * and then call unbind once: a second unbind throws, because the cleared target is how the class
 * detects that unbinding has already happened.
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

public class MyInviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which reads that null as "already unbound", so it must stay non-null
   * until then.
   */
  private MyInviteActivity target;

  /**
   * Each clickable view is held here as well as in the activity field, because unbind clears the
   * activity fields before it removes the listeners.
   */
  private View rlBackView;

  private View tvInfoView;

  private View tvCopyNumberView;

  private View tvShareView;

  private View tvRankListView;

  private View tvInviteListView;

  private View tvCopyShareView;

  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // Searches the window's decor view, so it only finds the views after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, using the quoted description in
    // its message, so a layout missing any of these ids fails here at bind time rather than later
    // with a null field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    // castView throws when the view found under rl_back is not a RelativeLayout.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Every clickable view forwards itself to the same onClickView, which has to tell them apart
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClickView'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The invite-number text is bound with a type check but gets no click listener.
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_number, "field 'tvCopyNumber' and method 'onClickView'");
    target.tvCopyNumber = Utils.castView(view, R.id.tv_copy_number, "field 'tvCopyNumber'", TextView.class);
    tvCopyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_picture, "field 'tvShare' and method 'onClickView'");
    target.tvShare = Utils.castView(view, R.id.tv_share_picture, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank_list, "field 'tvRankList' and method 'onClickView'");
    target.tvRankList = Utils.castView(view, R.id.tv_rank_list, "field 'tvRankList'", TextView.class);
    tvRankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_list, "field 'tvInviteList' and method 'onClickView'");
    target.tvInviteList = Utils.castView(view, R.id.tv_invite_list, "field 'tvInviteList'", TextView.class);
    tvInviteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvCopyShare' and method 'onClickView'");
    target.tvCopyShare = Utils.castView(view, R.id.tv_share, "field 'tvCopyShare'", TextView.class);
    tvCopyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The refresh layout and both lists are bound with type checks only; no listeners are attached
    // to them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView_record, "field 'recyclerViewRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInviteActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, including the ones without
    // listeners.
    target.statusBar = null;
    target.rlBack = null;
    target.tvInfo = null;
    target.tvInviteNumber = null;
    target.tvCopyNumber = null;
    target.tvShare = null;
    target.tvRankList = null;
    target.tvInviteList = null;
    target.tvCopyShare = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recyclerViewRecord = null;

    // Removing the listeners matters because each anonymous listener captures the activity through
    // its final target parameter.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvCopyNumberView.setOnClickListener(null);
    tvCopyNumberView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvRankListView.setOnClickListener(null);
    tvRankListView = null;
    tvInviteListView.setOnClickListener(null);
    tvInviteListView = null;
    tvCopyShareView.setOnClickListener(null);
    tvCopyShareView = null;
  }
}
