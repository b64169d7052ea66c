/*
 * Binds MainTwoActivity's view fields for ButterKnife: the constructor finds the pager and the
 * five tab buttons under the given root view and assigns them, and unbind clears them. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.bribedex.yaoyundata;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainTwoActivity_ViewBinding implements Unbinder {
  private MainTwoActivity target;

  public MainTwoActivity_ViewBinding(MainTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainTwoActivity_ViewBinding(MainTwoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has another type, so the
    // layout and the field types must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", RadioButton.class);
    target.rbNews = Utils.findRequiredViewAsType(source, R.id.rb_news, "field 'rbNews'", RadioButton.class);
    target.rbPublish = Utils.findRequiredViewAsType(source, R.id.rb_publish, "field 'rbPublish'", RadioButton.class);
    target.rbBusiness = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rbBusiness'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainTwoActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rbIndex = null;
    target.rbNews = null;
    target.rbPublish = null;
    target.rbBusiness = null;
    target.rbMine = null;
  }
}
