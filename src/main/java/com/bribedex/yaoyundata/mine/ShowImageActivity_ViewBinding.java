/*
 * Binds the single img_show view of a ShowImageActivity and routes its clicks to onClickView. The
 * view is found once, cast to ImageView and kept in imgShowView so unbind can remove the listener.
 * A missing or mistyped view throws during binding, and a second unbind throws.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * Binds img_show and wires it to onClickView; unbind clears it.
 */
public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  /**
   * Held only so unbind can detach the listener set on img_show.
   */
  private View imgShowView;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_show, "field 'imgShow' and method 'onClickView'");
    target.imgShow = Utils.castView(view, R.id.img_show, "field 'imgShow'", ImageView.class);
    imgShowView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.imgShow = null;

    // Detaching the listener drops the reference it captured to the activity.
    imgShowView.setOnClickListener(null);
    imgShowView = null;
  }
}
