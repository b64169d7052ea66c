/*
 * Finds the views of the bidding detail screen in an activity's view tree and stores them in the
 * activity's fields. Clicks on the back button, the import text and the more button all go to one
 * onClickView, which tells them apart by the clicked view. unbind undoes the field and listener
 * setup and may run only once.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Connects the activity_bidding_information_detail views and click handlers to
 * BiddingInformationDetailActivity fields. unbind clears them again.
 */
public class BiddingInformationDetailActivity_ViewBinding implements Unbinder {
  private BiddingInformationDetailActivity target;

  /**
   * These three views carry click listeners and are kept so unbind can detach them after the
   * activity's fields are nulled.
   */
  private View viewRlBack;

  private View viewTvImport;

  private View viewRlMore;

  public BiddingInformationDetailActivity_ViewBinding(BiddingInformationDetailActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BiddingInformationDetailActivity_ViewBinding(final BiddingInformationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so the layout must contain every one of these
    // ids.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    // Follows the back button's pattern: the view is stored, cast into the field, and its clicks
    // are forwarded to onClickView.
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onClickView'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    viewTvImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // castView and findRequiredViewAsType fail with the field name in their message if the view is
    // not of the given type.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickView'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BiddingInformationDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvPublishTime = null;
    target.tvImport = null;
    target.tvLocation = null;
    target.pdfView = null;
    target.tvPosition = null;
    target.rlMore = null;

    // Listeners are removed so the views stop calling into the released activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvImport.setOnClickListener(null);
    viewTvImport = null;
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
  }
}
