/*
 * Connects a MineFragment to the views of an already-inflated layout and routes taps on nine of
 * those views to the fragment's single click handler. The constructor looks up each id under
 * source, assigns the result to a field of the fragment, and for clickable views also keeps its
 * own reference and attaches a debouncing listener. unbind reverses all of this once: it clears
 * the fragment's view fields, detaches every listener and drops its own references. The
 * constructor must run before unbind, and unbind may run only one time per instance.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is how unbind detects that the bindings were already
   * cleared.
   */
  private MineFragment target;

  /**
   * Clickable views are remembered here, apart from the fragment's fields, so unbind can still
   * reach them to remove listeners after the fragment's fields are set to null.
   */
  private View imgEditView;
  private View tvOpenVipView;
  private View imgXView;
  private View tvGoAuthView;
  private View rlMineDataView;
  private View rlMineInviteView;
  private View rlMineCustomerView;
  private View rlMineSetView;
  private View imgJumpView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs both a field assignment and a click listener.
    View view;
    // Butter Knife's required lookups throw rather than return null when the id is missing, and
    // the quoted description goes into that error message, so after construction every bound field
    // is non-null.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    // Pattern for each clickable view: find it, cast it to the field's type (a mismatched type
    // throws), remember it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onClickView'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    // The debouncing listener passes the click to doClick only when it is not a rapid repeat, so
    // quick double taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onClickView, so that method must tell the source apart
        // by the id of v.
        target.onClickView(v);
      }
    });
    // Bound for display only; no listener is attached, so nothing is stored for these in unbind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onClickView'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlGoAuth = Utils.findRequiredViewAsType(source, R.id.rl_go_auth, "field 'rlGoAuth'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onClickView'");
    target.imgX = Utils.castView(view, R.id.img_x, "field 'imgX'", ImageView.class);
    imgXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.viewAuth = Utils.findRequiredView(source, R.id.view_auth, "field 'viewAuth'");
    view = Utils.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'onClickView'");
    target.tvGoAuth = Utils.castView(view, R.id.tv_go_auth, "field 'tvGoAuth'", TextView.class);
    tvGoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Only the view reference is bound here; adapter and layout manager setup is left to the
    // fragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_data, "field 'rlMineData' and method 'onClickView'");
    target.rlMineData = Utils.castView(view, R.id.rl_mine_data, "field 'rlMineData'", RelativeLayout.class);
    rlMineDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_invite, "field 'rlMineInvite' and method 'onClickView'");
    target.rlMineInvite = Utils.castView(view, R.id.rl_mine_invite, "field 'rlMineInvite'", RelativeLayout.class);
    rlMineInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_customer, "field 'rlMineCustomer' and method 'onClickView'");
    target.rlMineCustomer = Utils.castView(view, R.id.rl_mine_customer, "field 'rlMineCustomer'", RelativeLayout.class);
    rlMineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_set, "field 'rlMineSet' and method 'onClickView'");
    target.rlMineSet = Utils.castView(view, R.id.rl_mine_set, "field 'rlMineSet'", RelativeLayout.class);
    rlMineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Plain View lookup with no cast, so any view type under this id is accepted.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    view = Utils.findRequiredView(source, R.id.img_jump, "field 'imgJump' and method 'onClickView'");
    target.imgJump = Utils.castView(view, R.id.img_jump, "field 'imgJump'", ImageView.class);
    imgJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the remaining lines can still write to the
    // fragment.
    MineFragment target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null stops the fragment from holding views after its view hierarchy is
    // gone.
    target.statusBar = null;
    target.tvRole = null;
    target.imgHead = null;
    target.imgEdit = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlVip = null;
    target.tvOpenVip = null;
    target.rlGoAuth = null;
    target.imgX = null;
    target.viewAuth = null;
    target.tvGoAuth = null;
    target.recyclerView = null;
    target.rlMineData = null;
    target.rlMineInvite = null;
    target.rlMineCustomer = null;
    target.rlMineSet = null;
    target.viewSpace = null;
    target.imgJump = null;

    // Each anonymous listener captures target, so a listener left in place would keep the fragment
    // reachable from its view.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    imgXView.setOnClickListener(null);
    imgXView = null;
    tvGoAuthView.setOnClickListener(null);
    tvGoAuthView = null;
    rlMineDataView.setOnClickListener(null);
    rlMineDataView = null;
    rlMineInviteView.setOnClickListener(null);
    rlMineInviteView = null;
    rlMineCustomerView.setOnClickListener(null);
    rlMineCustomerView = null;
    rlMineSetView.setOnClickListener(null);
    rlMineSetView = null;
    imgJumpView.setOnClickListener(null);
    imgJumpView = null;
  }
}
