/*
 * Connects SelectRoleActivity's fields and click handling for ButterKnife. The constructor finds
 * the status bar and the three role views, casts the role views to TextView, and gives each a
 * DebouncingOnClickListener that calls onClickView. Those three views are also held in
 * view7f080375, view7f0802f4 and view7f0802fd so unbind can remove the listeners before dropping
 * the references.
 */
package com.bribedex.yaoyundata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  private View view7f080375;

  private View view7f0802f4;

  private View view7f0802fd;

  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    // Found with findRequiredView only, with no cast, because the field is a plain View.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onClickView'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    view7f080375 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, which keeps a fast double tap from starting LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tvAgent' and method 'onClickView'");
    target.tvAgent = Utils.castView(view, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClickView'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view7f0802fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRoleActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvPersonal = null;
    target.tvAgent = null;
    target.tvBusiness = null;

    // Listeners are removed before the references are cleared, so the views keep no callbacks into
    // the released activity.
    view7f080375.setOnClickListener(null);
    view7f080375 = null;
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
  }
}
