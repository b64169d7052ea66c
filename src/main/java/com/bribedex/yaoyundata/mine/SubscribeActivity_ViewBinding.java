/*
 * Fills the five view fields of a SubscribeActivity from a layout tree and sends clicks on
 * rl_back, tv_dynamics and tv_sure to its onClickView, which tells them apart by id. Each
 * clickable view is looked up once as a View, cast to its field type and kept so unbind can detach
 * its listener. The one-argument constructor searches the decor view, so setContentView must
 * already have run, and a missing or mistyped view throws. unbind clears everything and throws
 * when called a second time.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * Binds the subscription views and wires rl_back, tv_dynamics and tv_sure to onClickView; unbind clears them.
 */
public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  /**
   * rlBackView, tvDynamicsView and tvSureView are held only for unbind.
   */
  private View rlBackView;

  private View tvDynamicsView;

  private View tvSureView;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamics, "field 'tvDynamics' and method 'onClickView'");
    target.tvDynamics = Utils.castView(view, R.id.tv_dynamics, "field 'tvDynamics'", TextView.class);
    tvDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // recyclerView has no click handler, so findRequiredViewAsType does the lookup and cast in one
    // step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvDynamics = null;
    target.recyclerView = null;
    target.tvSure = null;

    // Each listener captures target, so removing all three lets the activity be released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvDynamicsView.setOnClickListener(null);
    tvDynamicsView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
