/*
 * Binds the settings screen. It finds twelve views by id and writes them into SettingActivity's
 * fields. It gives ten of those views a listener that forwards the click to the activity's
 * onClickView, which branches on the view id. statusBar and tvPwd are bound as fields only. Each
 * clickable view is also kept in a private field, so unbind can null the activity's twelve fields
 * and then still reach the ten views to remove their listeners. unbind works once, and calling it
 * again throws.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One private reference per clickable view. unbind uses these after the activity's own fields
   * are nulled.
   */
  private View rlBackView;

  private View rlMineUpdateView;

  private View rlMineAboutView;

  private View rlMineOpinionView;

  private View tvLoginOutView;

  private View rlVipXyView;

  private View rlPrivateXyView;

  private View rlUserXyView;

  private View rlPwdView;

  private View rlLoginCancelView;

  /**
   * Uses the window's decor view as the search root, so it assumes setContentView has already run.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The status bar is found only as a field for ImmersionBar and gets no click listener.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Every listener calls the same onClickView, which applies its own repeat-click check before
    // acting on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_update, "field 'rlMineUpdate' and method 'onClickView'");
    target.rlMineUpdate = Utils.castView(view, R.id.rl_mine_update, "field 'rlMineUpdate'", RelativeLayout.class);
    rlMineUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_about, "field 'rlMineAbout' and method 'onClickView'");
    target.rlMineAbout = Utils.castView(view, R.id.rl_mine_about, "field 'rlMineAbout'", RelativeLayout.class);
    rlMineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_opinion, "field 'rlMineOpinion' and method 'onClickView'");
    target.rlMineOpinion = Utils.castView(view, R.id.rl_mine_opinion, "field 'rlMineOpinion'", RelativeLayout.class);
    rlMineOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onClickView'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_xy, "field 'rlVipXy' and method 'onClickView'");
    target.rlVipXy = Utils.castView(view, R.id.rl_vip_xy, "field 'rlVipXy'", RelativeLayout.class);
    rlVipXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_xy, "field 'rlPrivateXy' and method 'onClickView'");
    target.rlPrivateXy = Utils.castView(view, R.id.rl_private_xy, "field 'rlPrivateXy'", RelativeLayout.class);
    rlPrivateXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_xy, "field 'rlUserXy' and method 'onClickView'");
    target.rlUserXy = Utils.castView(view, R.id.rl_user_xy, "field 'rlUserXy'", RelativeLayout.class);
    rlUserXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onClickView'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The id rl_login_cancel is stored in the activity field rlLoginOut. That field is the
    // cancel-account row, not the tv_login_out text held in tvLoginOut.
    view = Utils.findRequiredView(source, R.id.rl_login_cancel, "field 'rlLoginOut' and method 'onClickView'");
    target.rlLoginOut = Utils.castView(view, R.id.rl_login_cancel, "field 'rlLoginOut'", RelativeLayout.class);
    rlLoginCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tvPwd is bound last, as a field only. SettingActivity reads and writes its text but never
    // listens for clicks on it.
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // this.target is cleared next, so calling unbind again reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.rlMineUpdate = null;
    target.rlMineAbout = null;
    target.rlMineOpinion = null;
    target.tvLoginOut = null;
    target.rlVipXy = null;
    target.rlPrivateXy = null;
    target.rlUserXy = null;
    target.rlPwd = null;
    target.rlLoginOut = null;
    target.tvPwd = null;

    // The ten listeners are removed through the saved View references, because the activity's
    // fields were set to null above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlMineUpdateView.setOnClickListener(null);
    rlMineUpdateView = null;
    rlMineAboutView.setOnClickListener(null);
    rlMineAboutView = null;
    rlMineOpinionView.setOnClickListener(null);
    rlMineOpinionView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    rlVipXyView.setOnClickListener(null);
    rlVipXyView = null;
    rlPrivateXyView.setOnClickListener(null);
    rlPrivateXyView = null;
    rlUserXyView.setOnClickListener(null);
    rlUserXyView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlLoginCancelView.setOnClickListener(null);
    rlLoginCancelView = null;
  }
}
