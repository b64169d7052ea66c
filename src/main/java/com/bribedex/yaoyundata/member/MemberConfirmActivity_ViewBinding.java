/*
 * Binds MemberConfirmActivity's layout views to its @BindView fields and sends clicks on rl_back,
 * img_choice, tv_xieyi and tv_sure to its onClickView, which switches on those same ids. The
 * constructor finds each view under a root, the decor view by default, casts it and stores it. It
 * also keeps the four clickable views here so unbind can later clear the activity's fields and
 * detach their listeners.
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

public class MemberConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so a second unbind throws.
   */
  private MemberConfirmActivity target;

  private View rlBackClick;

  private View imgChoiceClick;

  private View tvXieyiClick;

  private View tvSureClick;

  public MemberConfirmActivity_ViewBinding(MemberConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. An id missing from source throws IllegalStateException with the
   * quoted field name, so the layout must contain all eight ids.
   */
  public MemberConfirmActivity_ViewBinding(final MemberConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // Each debounced listener passes the clicked view on so onClickView can switch on its id. All
    // four clickable views share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_choice, "field 'imgChoice' and method 'onClickView'");
    target.imgChoice = Utils.castView(view, R.id.img_choice, "field 'imgChoice'", ImageView.class);
    imgChoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClickView'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then clearing target first makes any later unbind fail fast at the null check.
    MemberConfirmActivity target = this.target;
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

    // Listeners are detached using the views saved in this object, because the activity's fields
    // were just cleared.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    imgChoiceClick.setOnClickListener(null);
    imgChoiceClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
