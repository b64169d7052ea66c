/*
 * Connects a MedicationGuideActivity to its layout. The constructor looks up each required view in
 * the source hierarchy and stores it in the activity's fields. It also attaches debounced click
 * listeners to the back and search views, and both forward to onClickView. unbind reverses this by
 * nulling the activity's fields and detaching both listeners, and it may run only once per
 * instance.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicationGuideActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared, which is what
   * makes a second unbind throw.
   */
  private MedicationGuideActivity target;

  /**
   * Kept apart from the activity's rlBack field so unbind can still remove the click listener
   * after that field has been nulled.
   */
  private View rlBackView;

  private View imgSearchView;

  @UiThread
  public MedicationGuideActivity_ViewBinding(MedicationGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicationGuideActivity_ViewBinding(final MedicationGuideActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // Looked up once as a plain View so the same reference both fills the typed field and receives
    // the listener; a missing id fails at once with the quoted description.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // Both clickable views share one handler, and onClickView tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first so the activity's fields can still be cleared after
    // this.target is nulled.
    MedicationGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
