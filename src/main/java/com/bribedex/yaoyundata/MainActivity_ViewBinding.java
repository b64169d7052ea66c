/*
 * Sets MainActivity's five radio button fields from its views when ButterKnife.bind handles the
 * @BindView fields, and clears them on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType fails if an id is missing or the view has another type.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.bribedex.yaoyundata;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", RadioButton.class);
    target.rbNews = Utils.findRequiredViewAsType(source, R.id.rb_news, "field 'rbNews'", RadioButton.class);
    target.rbPublish = Utils.findRequiredViewAsType(source, R.id.rb_publish, "field 'rbPublish'", RadioButton.class);
    target.rbBusiness = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rbBusiness'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbIndex = null;
    target.rbNews = null;
    target.rbPublish = null;
    target.rbBusiness = null;
    target.rbMine = null;
  }
}
