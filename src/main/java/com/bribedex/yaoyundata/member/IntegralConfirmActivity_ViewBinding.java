/*
 * Wires IntegralConfirmActivity's views to its fields and sends clicks on four of them to its
 * onClickView handler. The constructor looks each view up by id under a root view, casts it into
 * the target's field, and keeps a private reference to every clickable view so that unbind can
 * later detach its listener. Construction must come before unbind, and unbind can run only once
 * per binding.
 */
package com.bribedex.yaoyundata.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class IntegralConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private IntegralConfirmActivity target;

  private View rlBackView;

  private View imgChoiceView;

  private View tvXieyiView;

  private View tvSureView;

  public IntegralConfirmActivity_ViewBinding(IntegralConfirmActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralConfirmActivity_ViewBinding(final IntegralConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The description string is used only in the error ButterKnife raises when this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_choice, "field 'imgChoice' and method 'onClickView'");
    target.imgChoice = Utils.castView(view, R.id.img_choice, "field 'imgChoice'", ImageView.class);
    imgChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClickView'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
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
  public void unbind() {
    IntegralConfirmActivity target = this.target;
    // A second unbind call fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvUserName = null;
    target.tvLongTime = null;
    target.tvPrice = null;
    target.imgChoice = null;
    target.tvXieyi = null;
    target.tvSure = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity through the anonymous listener classes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgChoiceView.setOnClickListener(null);
    imgChoiceView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
