/*
 * Connects IntegralBuyActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id, casts it where the field needs a specific type, and
 * gives the four clickable views (back, WeChat, Alipay, confirm) a DebouncingOnClickListener that
 * forwards to onClickView. It keeps its own references to those four so unbind can detach their
 * listeners. unbind clears the target's fields and these listeners and may run only once.
 */
package com.bribedex.yaoyundata.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class IntegralBuyActivity_ViewBinding implements Unbinder {
  private IntegralBuyActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View rlBackView;

  private View rlWechatView;

  private View rlAlipayView;

  private View tvSureView;

  /**
   * Searches from the window's decor view, so the layout must already be set; onCreate calls
   * setContentView before ButterKnife.bind.
   */
  public IntegralBuyActivity_ViewBinding(IntegralBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralBuyActivity_ViewBinding(final IntegralBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field in the message, so a layout
    // without any of these ids fails here.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    // castView throws if the view found is not a RelativeLayout.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat clicks; onClickView then applies its own
    // ClickDelayedUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClickView'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.imgWechatChoice = Utils.findRequiredViewAsType(source, R.id.img_wechat_choice, "field 'imgWechatChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClickView'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.imgAlipayChoice = Utils.findRequiredViewAsType(source, R.id.img_alipay_choice, "field 'imgAlipayChoice'", ImageView.class);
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
    IntegralBuyActivity target = this.target;
    // target is cleared first, so a second call throws instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.rlWechat = null;
    target.imgWechatChoice = null;
    target.rlAlipay = null;
    target.imgAlipayChoice = null;
    target.tvSure = null;

    // Removing the listeners stops them from holding the activity through the anonymous classes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
