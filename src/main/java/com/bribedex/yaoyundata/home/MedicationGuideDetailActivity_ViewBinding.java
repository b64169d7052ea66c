/*
 * Connects a MedicationGuideDetailActivity to its layout. The constructor finds every required
 * view in the source hierarchy and assigns it to the matching activity field. It gives the back,
 * share and import views debounced click listeners, and all three call onClickView. unbind nulls
 * those fields and detaches the three listeners, and it throws if called again after the first
 * call.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.github.barteksc.pdfviewer.PDFView;

public class MedicationGuideDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private MedicationGuideDetailActivity target;

  private View rlBackView;

  /**
   * Holds the rl_share view, which the activity keeps in its rlMore field.
   */
  private View rlShareView;

  private View tvImportView;

  @UiThread
  public MedicationGuideDetailActivity_ViewBinding(MedicationGuideDetailActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicationGuideDetailActivity_ViewBinding(final MedicationGuideDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // A missing id, or a view of the wrong class in castView, fails at once with the quoted field
    // description.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlMore' and method 'onClickView'");
    target.rlMore = Utils.castView(view, R.id.rl_share, "field 'rlMore'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStandardSource = Utils.findRequiredViewAsType(source, R.id.tv_standard_source, "field 'tvStandardSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onClickView'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    tvImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    MedicationGuideDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvTopTitle = null;
    target.rlMore = null;
    target.tvTitle = null;
    target.tvStandardSource = null;
    target.tvTime = null;
    target.tvImport = null;
    target.pdfView = null;
    target.tvPosition = null;

    // The listeners are removed through these separate references because the activity's fields
    // were already nulled above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    tvImportView.setOnClickListener(null);
    tvImportView = null;
  }
}
