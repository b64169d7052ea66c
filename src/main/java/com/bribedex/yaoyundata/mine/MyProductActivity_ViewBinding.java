/*
 * Connects MyProductActivity's eighteen @BindView fields to views found by id. It sends clicks on
 * rl_back, tv_publish, rl_left, rl_right, tv_drugs and img_search to onClickView, the same six ids
 * its @OnClick lists. The two-argument constructor does every lookup and sets every listener, and
 * each clickable view is also kept in a view2131... field here. unbind, which may be called once,
 * sets all eighteen target fields to null and detaches the six listeners.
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

public class MyProductActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null state to reject a second call.
     */
    private MyProductActivity target;

    /**
     * The six view2131... fields exist so unbind can still reach the clickable views and clear
     * their listeners after the target's own fields are set to null.
     */
    private View view2131230991;
    private View view2131231137;
    private View view2131231242;
    private View view2131231259;
    private View view2131231322;
    private View view2131231296;

    /**
     * Searches the whole window decor view, so the content view must be set first;
     * MyProductActivity calls setContentView before ButterKnife.bind.
     */
    public MyProductActivity_ViewBinding(MyProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view class throws here, with the quoted field text in the message,
     * instead of leaving a null field to fail later.
     */
    public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131230991 = view;
        // Debouncing filters quick repeat clicks, and MyProductActivity.onClickView then applies
        // its own ClickDelayedUtil check, so a click must pass both before it acts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickView'");
        // tv_publish is both kept as tvPublish and wired for clicks, so it is fetched once with
        // findRequiredView and then cast.
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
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
        // tv_drugs opens the department picker through onClickView; wiring its listener here is
        // what makes that case in onClickView reachable.
        view = Utils.findRequiredView(source, R.id.tv_drugs, "field 'tvDrugs' and method 'onClickView'");
        target.tvDrugs = Utils.castView(view, R.id.tv_drugs, "field 'tvDrugs'", TextView.class);
        view2131231322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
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
        // Copying target to a local lets its fields be cleared after this.target is already null.
        MyProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.rlBack = null;
        target.tvPublish = null;
        target.rlLeft = null;
        target.tvLeft = null;
        target.viewLeft = null;
        target.rlRight = null;
        target.tvRight = null;
        target.viewRight = null;
        target.tvDrugs = null;
        target.etSearch = null;
        target.imgSearch = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvTotalNum = null;
        target.tvPageSize = null;
        target.tvCurrentNumber = null;
        target.tvPageNumber = null;

        // Each listener is detached before its holder is dropped, so the views no longer reach the
        // activity through the listener.
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
        view2131231137.setOnClickListener(null);
        view2131231137 = null;
        view2131231242.setOnClickListener(null);
        view2131231242 = null;
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
        view2131231322.setOnClickListener(null);
        view2131231322 = null;
        view2131231296.setOnClickListener(null);
        view2131231296 = null;
    }
}
