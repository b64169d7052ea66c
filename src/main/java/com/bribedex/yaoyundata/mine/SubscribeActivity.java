/*
 * Lets the user pick subscription types and save them. getData fetches all types plus a list of
 * checked values, marks each type whose value is in that list, and refills the list the adapter
 * shows. A tap on an item's child toggles its check flag in that list. tv_sure sends the values of
 * all checked items, joined with commas, under the key types. tv_dynamics opens
 * SubscriptionDynamicsActivity, and code 216 on the fetch closes the screen.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.mine.adapter.EditSubscriptionAdapter;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.SubscribeTypeDetailRes;
import com.veldatec.creditmaster.retrofit.response.SubscribeTypeRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订阅：勾选订阅类型并保存（types 为逗号分隔的 value），可进入订阅动态。
 */
public class SubscribeActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_dynamics)
    TextView tvDynamics;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The list given to the adapter; the check flags on its items are the only record of the
     * user's choices until tv_sure sends them.
     */
    private List<SubscribeTypeDetailRes> subscribeTypeDetailResListS;
    private EditSubscriptionAdapter editSubscriptionAdapter;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // The list and adapter must exist before getData's callback fills them.
        initRecycleView();
        getData();
    }

    private void initRecycleView() {
        subscribeTypeDetailResListS = new ArrayList<>();
        editSubscriptionAdapter = new EditSubscriptionAdapter(subscribeTypeDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(editSubscriptionAdapter);
        // rl_item is the adapter's child click target: a tap toggles that type.
        editSubscriptionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position is used directly as an index into this list.
            SubscribeTypeDetailRes item = subscribeTypeDetailResListS.get(position);
            item.setCheck(!item.isCheck());
            // The whole list is redrawn after each toggle.
            notifyDataSetChanged(editSubscriptionAdapter);
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_dynamics, R.id.tv_sure})
    public void onClickView(View view) {
        // The click is ignored when ClickDelayedUtil.noDoubleClick returns false.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_dynamics:
                SubscriptionDynamicsActivity.openActivity(this);
                break;
            case R.id.tv_sure:
                updateSubscribeType();
                break;
        }
    }

    /**
     * All types, each checked when its value is in the answer's checked list.
     */
    private void getData() {
        JlhbHttpMethods.getInstance().subscribeType(new ProgressObserver<>(response -> {
            if (response.getCode() == 1 && response.getData() != null) {
                SubscribeTypeRes subscribeTypeRes = response.getData();
                // Clearing first makes a repeated fetch replace the items instead of adding them
                // again.
                subscribeTypeDetailResListS.clear();
                // A null types list leaves the screen empty but is still handled as a success.
                if (subscribeTypeRes.getTypes() != null) {
                    for (SubscribeTypeDetailRes res : subscribeTypeRes.getTypes()) {
                        // A null checked list leaves every type unchecked; otherwise a type with
                        // value a is ticked only when checked contains a.
                        res.setCheck(subscribeTypeRes.getChecked() != null && subscribeTypeRes.getChecked().contains(res.getValue()));
                        subscribeTypeDetailResListS.add(res);
                    }
                }
                // The adapter is notified even when no types came back, so any old rows disappear.
                notifyDataSetChanged(editSubscriptionAdapter);
            } else if (response.getCode() == 216) {
                // Code 216 closes the screen; other failure codes leave the list as it was.
                finish();
            }
        }, this, true, false));
    }

    /**
     * Sends the current check flags, not the state last received from the server.
     */
    private void updateSubscribeType() {
        List<String> values = new ArrayList<>();
        for (SubscribeTypeDetailRes res : subscribeTypeDetailResListS) {
            if (res.isCheck()) {
                values.add(res.getValue());
            }
        }
        Map<String, String> map = new HashMap<>();
        // Values are joined in list order, so checked types a and c give a,c.
        map.put("types", TextUtils.join(",", values));
        // Only the server's message is shown; the screen stays open whatever the code.
        JlhbHttpMethods.getInstance().updateSubscribeType(new ProgressObserver<>(response ->
                ToastUtils.getInstance().show(SubscribeActivity.this, response.getMsg()), this, true, false), map);
    }
}
