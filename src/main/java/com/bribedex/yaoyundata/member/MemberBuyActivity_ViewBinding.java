/*
 * Wires MemberBuyActivity's views to its fields and sends clicks on five of them to its
 * onClickView method. The two-argument constructor looks up each view under a root view, casts it
 * to its field's type and stores it on the target. The one-argument form uses the activity
 * window's decor view as that root. The five clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. Binding needs the layout to be in place
 * already, and unbind may run only once.
 */
package com.bribedex.yaoyundata.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private MemberBuyActivity target;

  /**
   * Clickable views are held here as well as on the target, because unbind clears the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View rlBackClick;

  private View tvInfoClick;

  private View rlWechatClick;

  private View rlAlipayClick;

  private View tvSureClick;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set or
   * the required-view lookups fail.
   */
  public MemberBuyActivity_ViewBinding(MemberBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberBuyActivity_ViewBinding(final MemberBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source. A layout missing any of these ids therefore fails here rather than later with a
    // null field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // Each clickable view is looked up once as a plain View, then cast for the field and kept for
    // unbind, and that same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // The debouncing listener ignores clicks that follow an accepted one until the main thread
    // re-enables it. It forwards the clicked view so onClickView can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and a view of the wrong
    // class throws rather than being stored.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RoundedImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llVipTag = Utils.findRequiredViewAsType(source, R.id.ll_vip_tag, "field 'llVipTag'", LinearLayout.class);
    target.imgVipTag = Utils.findRequiredViewAsType(source, R.id.img_vip_tag, "field 'imgVipTag'", ImageView.class);
    target.tvVipTag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tvVipTag'", TextView.class);
    target.tvDueTime = Utils.findRequiredViewAsType(source, R.id.tv_dueTime, "field 'tvDueTime'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHigh = Utils.findRequiredViewAsType(source, R.id.recyclerView_high, "field 'recyclerViewHigh'", RecyclerView.class);
    // tvInfo, rlWechat, rlAlipay and tvSure repeat the rlBack pattern, and all of them forward to
    // the same onClickView.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClickView'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClickView'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgWechatChoice = Utils.findRequiredViewAsType(source, R.id.img_wechat_choice, "field 'imgWechatChoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClickView'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgAlipayChoice = Utils.findRequiredViewAsType(source, R.id.img_alipay_choice, "field 'imgAlipayChoice'", ImageView.class);
    target.tvVipExplain = Utils.findRequiredViewAsType(source, R.id.tv_vip_explain, "field 'tvVipExplain'", TextView.class);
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
    // Copying and then clearing this.target before anything else makes a repeat call hit the null
    // check and throw.
    MemberBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them once
    // unbind has run.
    target.statusBar = null;
    target.rlBack = null;
    target.imgBack = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llVipTag = null;
    target.imgVipTag = null;
    target.tvVipTag = null;
    target.tvDueTime = null;
    target.tvTips = null;
    target.recyclerView = null;
    target.recyclerViewHigh = null;
    target.tvInfo = null;
    target.tvPrice = null;
    target.rlWechat = null;
    target.imgWechatChoice = null;
    target.rlAlipay = null;
    target.imgAlipayChoice = null;
    target.tvVipExplain = null;
    target.tvSure = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture the
    // target. Then the stored views are released.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvInfoClick.setOnClickListener(null);
    tvInfoClick = null;
    rlWechatClick.setOnClickListener(null);
    rlWechatClick = null;
    rlAlipayClick.setOnClickListener(null);
    rlAlipayClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
