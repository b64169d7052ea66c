/*
 * Connects LoginActivity's annotated fields to the views of its layout and routes taps on thirteen
 * of those views to the activity's single onClickView method. The constructor looks up each view
 * under a root view and casts it to the field's widget type where needed. It stores each view on
 * the activity; for clickable ones it also keeps a private reference and attaches a debouncing
 * listener. unbind reverses this by nulling the activity's fields, detaching each listener and
 * dropping the private references, and it may succeed only once per instance.
 */
package com.bribedex.yaoyundata.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * 登录页面
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null and uses that null to detect a
   * second call.
   */
  private LoginActivity target;

  /**
   * Views that received click listeners, held here so unbind can remove the listener from exactly
   * those views after the activity's fields are cleared.
   */
  private View tvPersonalView;
  private View tvAgentView;
  private View tvEnterpriseView;
  private View tvForgetPwdView;
  private View tvRegisterView;
  private View tvSendView;
  private View rlChoiceView;
  private View tvLoginView;
  private View tvSetPwdView;
  private View tvLoginTypeView;
  private View imgWechatView;
  private View tvPolicyView;
  private View tvPrivateView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be inflated
   * into the activity, which means setContentView has to run first.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup throws when an id is missing or, in castView, when the view has a different type. The
   * exception message names the field, and also the method for clickable views. So a layout change
   * that drops or retypes one of these ids fails at bind time rather than later.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // statusBar is kept as a plain View, so it needs no cast and gets no listener.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    // The description string appears only in the error message if this lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onClickView'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    tvPersonalView = view;
    // Every clickable view shares target.onClickView, which must tell them apart by v.getId(). The
    // debouncing base class ignores further clicks on any debounced view until the main thread has
    // run again after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tvAgent' and method 'onClickView'");
    target.tvAgent = Utils.castView(view, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise, "field 'tvEnterprise' and method 'onClickView'");
    target.tvEnterprise = Utils.castView(view, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    tvEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClickView'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClickView'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These four views get no listener, so taps on them never reach onClickView.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.rlSms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClickView'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // rlChoice is cast to RelativeLayout rather than TextView; a tap anywhere on that row reaches
    // onClickView with the row's id.
    view = Utils.findRequiredView(source, R.id.rl_choice, "field 'rlChoice' and method 'onClickView'");
    target.rlChoice = Utils.castView(view, R.id.rl_choice, "field 'rlChoice'", RelativeLayout.class);
    rlChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // imgChoice gets no listener of its own.
    target.imgChoice = Utils.findRequiredViewAsType(source, R.id.img_choice, "field 'imgChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClickView'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_pwd, "field 'tvSetPwd' and method 'onClickView'");
    target.tvSetPwd = Utils.castView(view, R.id.tv_set_pwd, "field 'tvSetPwd'", TextView.class);
    tvSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onClickView'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // imgWechat is an ImageView and, unlike imgChoice, is clickable.
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onClickView'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    imgWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onClickView'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClickView'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target once and nulling the field before clearing makes a repeated unbind throw
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's view references. Fields bound without
    // listeners, such as statusBar, etPhone, etPwd, rlSms, etCode and imgChoice, need only this
    // step.
    target.statusBar = null;
    target.tvPersonal = null;
    target.tvAgent = null;
    target.tvEnterprise = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.etPhone = null;
    target.etPwd = null;
    target.rlSms = null;
    target.etCode = null;
    target.tvSend = null;
    target.rlChoice = null;
    target.imgChoice = null;
    target.tvLogin = null;
    target.tvSetPwd = null;
    target.tvLoginType = null;
    target.imgWechat = null;
    target.tvPolicy = null;
    target.tvPrivate = null;

    // Each anonymous listener captures target, so removing it stops the view tree from keeping the
    // activity reachable.
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvEnterpriseView.setOnClickListener(null);
    tvEnterpriseView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    rlChoiceView.setOnClickListener(null);
    rlChoiceView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSetPwdView.setOnClickListener(null);
    tvSetPwdView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
  }
}
