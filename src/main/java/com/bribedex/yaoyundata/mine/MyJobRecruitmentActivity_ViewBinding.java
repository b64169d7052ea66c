/*
 * Wires MyJobRecruitmentActivity's view fields to views found in a layout and sends clicks on six
 * of those views to the activity's onClickView. The two-argument constructor does all the work. It
 * looks up each required view by id, casts it to the field's type and stores it on the target.
 * Each clickable view is also kept in a view2131... field of this object and given a debouncing
 * listener. unbind undoes this once: it clears the twenty target fields and detaches the six
 * listeners so the activity no longer holds the views.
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

public class MyJobRecruitmentActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private MyJobRecruitmentActivity target;

    /**
     * Each view2131... field keeps one clickable view so unbind can remove the listener set on it;
     * they are non-null only between construction and unbind.
     */
    private View view2131230991;
    private View view2131231137;
    private View view2131231242;
    private View view2131231259;
    private View view2131231279;
    private View view2131231296;

    /**
     * Binds against the activity's window decor view, so every id is searched in the whole window
     * content. This must run after the activity's content view is set, or the required lookups
     * fail.
     */
    public MyJobRecruitmentActivity_ViewBinding(MyJobRecruitmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and the first missing or mistyped view throws, leaving the target only
     * partly bound.
     */
    public MyJobRecruitmentActivity_ViewBinding(final MyJobRecruitmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent; the quoted text
        // names the field in that exception's message.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
        // castView checks the found view against RelativeLayout and throws if it has another
        // class, so a type change in the layout is caught at bind time rather than at first use.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131230991 = view;
        // The debouncing listener drops rapid repeat clicks before calling onClickView. Every
        // clickable view here shares that one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call for views that
        // need no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClickView'");
        target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
        view2131231137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClickView'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        view2131231242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClickView'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        view2131231259 = view;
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
        view2131231279 = view;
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
        view2131231296 = view;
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
    public void unbind() {
        // Copying to a local before clearing the field lets the method keep working with the
        // target while the binding is already marked as released.
        MyJobRecruitmentActivity target = this.target;
        // A second unbind fails here, before it reaches the listener holders below, which the
        // first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvExport = null;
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
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvTotalNum = null;
        target.tvPageSize = null;
        target.tvCurrentNumber = null;
        target.tvPageNumber = null;

        // The listener is removed before the reference is dropped; otherwise the view would keep
        // the anonymous listener, which holds the target activity.
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
        view2131231137.setOnClickListener(null);
        view2131231137 = null;
        view2131231242.setOnClickListener(null);
        view2131231242 = null;
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
        view2131231279.setOnClickListener(null);
        view2131231279 = null;
        view2131231296.setOnClickListener(null);
        view2131231296 = null;
    }
}
