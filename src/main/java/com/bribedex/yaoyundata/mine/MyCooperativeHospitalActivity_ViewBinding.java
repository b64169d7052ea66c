/*
 * Binds the views of the cooperative hospital screen's layout to the activity's fields and sends
 * taps on eight of them to the activity's onClickView method, then undoes both on unbind. The
 * constructor looks up each view by id under the source view, casts it where a concrete type is
 * needed, and keeps its own reference to each clickable view so that its listener can be removed
 * later. unbind works only once. It clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.bribedex.yaoyundata.mine;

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

public class MyCooperativeHospitalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there uses it to detect a binding that was already
   * released.
   */
  private MyCooperativeHospitalActivity target;

  /**
   * This and the other *View fields point at the same objects as the clickable target fields.
   * unbind needs them because it nulls the target fields before it detaches the listeners.
   */
  private View rlBackView;

  private View tvPublishView;

  private View rlLeftView;

  private View rlRightView;

  private View rlProvinceView;

  private View imgSearchView;

  private View rlScreenView;

  private View rlCityView;

  public MyCooperativeHospitalActivity_ViewBinding(MyCooperativeHospitalActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyCooperativeHospitalActivity_ViewBinding(final MyCooperativeHospitalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception instead of returning null when the id is not under
    // source. The quoted text names the field for that error message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The message names both the field and the method because this view fills the field and also
    // receives the click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view calls the same
    // onClickView with itself, so that method must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickView'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClickView'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tvLeft gets no listener. Only the enclosing rlLeft takes taps, which holds for the other
    // tv/view pairs too.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClickView'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    rlProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClickView'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onClickView'");
    target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    rlScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClickView'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The refreshLayout field is bound to the view whose id is srl.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvPageSize = Utils.findRequiredViewAsType(source, R.id.tv_page_size, "field 'tvPageSize'", TextView.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentNumber'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCooperativeHospitalActivity target = this.target;
    // Reads the target into a local and then clears the field, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every target field so that the activity no longer holds views after unbinding. The
    // order matches the lookups in the constructor.
    target.statusBar = null;
    target.rlBack = null;
    target.tvPublish = null;
    target.rlLeft = null;
    target.tvLeft = null;
    target.viewLeft = null;
    target.rlRight = null;
    target.tvRight = null;
    target.viewRight = null;
    target.rlProvince = null;
    target.tvProvince = null;
    target.etSearch = null;
    target.imgSearch = null;
    target.rlScreen = null;
    target.tvScreen = null;
    target.rlCity = null;
    target.tvCity = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvPageSize = null;
    target.tvCurrentNumber = null;
    target.tvPageNumber = null;

    // Each listener is removed through the saved reference because the matching target field has
    // already been cleared above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
  }
}
