/*
 * Fills the four view fields of a FeedBackActivity from a layout tree and sends clicks on rl_back
 * and tv_sure to its onClickView. The one-argument constructor searches the decor view, so
 * setContentView must already have run. A missing id or a view of the wrong type throws while
 * binding. unbind clears the fields and both listeners, and it throws if called a second time.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * Binds the feedback views and wires rl_back and tv_sure to onClickView; unbind clears them.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * rlBackView and tvSureView are held only so unbind can detach the listeners set on them.
   */
  private View rlBackView;

  private View tvSureView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each button gets its own listener, but both call the same onClickView, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // et_content has no handler, so it is found and cast in a single call.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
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
    FeedBackActivity target = this.target;
    // target is nulled before the fields, so a repeat unbind fails at this check instead of
    // clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.etContent = null;
    target.tvSure = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    // The listeners capture target, so removing both lets the activity be released.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
