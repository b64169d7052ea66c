/*
 * Connects LoginCancelActivity's four annotated fields to its layout and routes taps on the back
 * row and the confirm button to onClickView. The constructor finds each view under the given root,
 * casting where the field type demands. It attaches a debouncing listener to the two clickable
 * views and keeps them in private fields. unbind clears the activity's fields and those listeners,
 * and throws if called a second time.
 */
package com.bribedex.yaoyundata.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * 注销说明页面
 */
public class LoginCancelActivity_ViewBinding implements Unbinder {
  private LoginCancelActivity target;

  private View rlBackView;
  private View tvSureView;

  /**
   * Searches the decor view, so the layout must already be set on the window.
   */
  public LoginCancelActivity_ViewBinding(LoginCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginCancelActivity_ViewBinding(final LoginCancelActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCancelActivity target = this.target;
    // target is nulled before the clearing, so this check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvInfo = null;
    target.tvSure = null;

    // Detaching the listeners drops their captured reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
