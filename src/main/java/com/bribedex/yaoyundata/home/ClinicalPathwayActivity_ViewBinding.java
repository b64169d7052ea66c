/*
 * Connects ClinicalPathwayActivity to its layout for ButterKnife. The constructor looks up each
 * view in the given root and assigns it to the matching activity field. It also gives the back and
 * search views click listeners that call onClickView. unbind reverses this by setting the fields
 * to null and removing both listeners. The ids and field names here must match the activity's
 * @BindView and @OnClick declarations, otherwise the lookups fail.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClinicalPathwayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private ClinicalPathwayActivity target;

  /**
   * Kept so that unbind can remove the listeners attached to these two views.
   */
  private View rlBackView;
  private View imgSearchView;

  public ClinicalPathwayActivity_ViewBinding(ClinicalPathwayActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClinicalPathwayActivity_ViewBinding(final ClinicalPathwayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, before
    // onClickView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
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
  public void unbind() {
    ClinicalPathwayActivity target = this.target;
    // Calling unbind a second time fails here, because target is already null.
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

    // Removing the listeners stops these views from keeping references back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
