/*
 * Fills the statusBar, rlBack and tvInfo fields of an InviteExplainActivity from a layout tree and
 * routes rl_back clicks to onClickView. The decor-view constructor needs setContentView to have
 * run, and any missing or mistyped view throws while binding. unbind nulls the fields, detaches
 * the listener and rejects a second call.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * Binds the invite explanation views and wires rl_back to onClickView; unbind clears them.
 */
public class InviteExplainActivity_ViewBinding implements Unbinder {
  private InviteExplainActivity target;

  /**
   * Held only so unbind can detach the listener set on rl_back.
   */
  private View rlBackView;

  @UiThread
  public InviteExplainActivity_ViewBinding(InviteExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteExplainActivity_ViewBinding(final InviteExplainActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // rl_back is fetched as a View first so the same instance receives both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The listener captures target, so unbind must remove it to let the activity be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteExplainActivity target = this.target;
    // Nulling target before the fields makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvInfo = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
