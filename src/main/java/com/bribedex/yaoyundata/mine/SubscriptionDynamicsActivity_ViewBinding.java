/*
 * Fills ten view fields of a SubscriptionDynamicsActivity. They cover a category list, a
 * refreshable list with its layout, four counter labels and an ll_none_data layout. As in the
 * other bindings, a view missing from the tree or of the wrong type throws while binding, and a
 * second unbind throws.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects the activity_subscription_dynamics views and click handlers to
 * SubscriptionDynamicsActivity fields. unbind clears them again.
 */
public class SubscriptionDynamicsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind treats null here as a sign that the bindings are already gone.
   */
  private SubscriptionDynamicsActivity target;

  /**
   * Held only so unbind can detach the click listener from rl_back.
   */
  private View viewRlBack;

  public SubscriptionDynamicsActivity_ViewBinding(SubscriptionDynamicsActivity target) {
    // The decor view covers the whole window, so this form works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionDynamicsActivity_ViewBinding(final SubscriptionDynamicsActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // rl_back is fetched as a View first so the same instance receives both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The remaining views have no handlers, so each is found and cast in one call.
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerCategory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    // ll_none_data is bound as a LinearLayout; a different view type under that id would throw
    // here.
    target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionDynamicsActivity target = this.target;
    // Nulling target before the fields makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.recyclerCategory = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvCurrentNumber = null;
    target.tvPageSize = null;
    target.tvPageNumber = null;
    target.tvTotalNum = null;
    target.llNoneData = null;

    // The listener captured target, so it is removed to let the activity be released.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
