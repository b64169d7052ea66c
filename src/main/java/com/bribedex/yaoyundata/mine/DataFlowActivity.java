/*
 * Shows a paged data flow list. onCreate binds the views, builds the adapter over a list this
 * activity owns, wires pull-to-refresh and load-more, then fetches the first page. Every fetch
 * goes through getData, which picks the page from the isRefresh flag and current, appends any
 * returned rows to the shared list and updates the four counter labels from the response. A
 * refresh empties the list and resets current to 1 before fetching. A load-more asks for current +
 * 1 and advances current only when rows come back, and a response code of 216 closes the activity.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.mine.adapter.DataFlowAdapter;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.DataFlowDetailRes;
import com.veldatec.creditmaster.retrofit.response.DataFlowListRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据流向：分页列表，下拉刷新从第 1 页重新加载，上拉加载下一页。
 */
public class DataFlowActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;

    /**
     * Passed to DataFlowAdapter in initRecycleView; every change to it here is followed by
     * notifyDataSetChanged so the list redraws.
     */
    private List<DataFlowDetailRes> dataFlowDetailResListS;
    private DataFlowAdapter dataFlowAdapter;
    /**
     * Last page that returned rows, counted from 1. getData requests current on a refresh and
     * current + 1 on a load-more; after pages 1 and 2 have loaded, current is 2 and the next
     * load-more asks for 3.
     */
    private int current = 1;
    /**
     * Rows requested per page, sent as pageSize on every fetch.
     */
    private int pageSize = 20;
    /**
     * True for a refresh and false for a load-more. Only a refresh may insert the empty-list
     * placeholder.
     */
    private boolean isRefresh = true;

    public static void open(Context context) {
        context.startActivity(new Intent(context, DataFlowActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_flow);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        // Order matters: the list and adapter must exist before the listeners and the first
        // getData touch them.
        initRecycleView();
        initSrl();
        getData();
    }

    private void initRecycleView() {
        dataFlowDetailResListS = new ArrayList<>();
        dataFlowAdapter = new DataFlowAdapter(dataFlowDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(dataFlowAdapter);
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh re-enables load-more, clears the rows at once and refetches page 1.
            refreshLayout.setNoMoreData(false);
            // The spinner closes after 1500 ms whether or not the request has answered by then.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            // Clearing before the fetch keeps the fresh page from being appended after the old
            // rows.
            dataFlowDetailResListS.clear();
            notifyDataSetChanged(dataFlowAdapter);
            current = 1;
            getData();
        });

        // A load-more keeps the rows and current as they are; getData then asks for current + 1.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            getData();
        });
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        // The click is ignored when ClickDelayedUtil.noDoubleClick returns false.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // A load-more targets the page after the last one that returned rows; current itself
        // changes only once the answer arrives.
        final int page = isRefresh ? current : current + 1;
        params.put("current", page);
        params.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().dataFlowList(new ProgressObserver<>(response -> {
            // Only code 1 counts as success, and the counters are updated from every successful
            // answer, even one with no rows.
            if (response.getCode() == 1) {
                DataFlowListRes dataFlowListRes = response.getData();
                List<DataFlowDetailRes> tempDataList = dataFlowListRes.getData();
                tvTotalNum.setText(String.valueOf(dataFlowListRes.getTotal()));
                tvPageSize.setText(String.valueOf(dataFlowListRes.getPageSize()));
                tvPageNumber.setText(String.valueOf(dataFlowListRes.getPages()));
                // The current-page label is clamped to the page count, so an answer reporting
                // current 4 of 3 pages shows 3.
                if (dataFlowListRes.getCurrent() > dataFlowListRes.getPages()) {
                    tvCurrentNumber.setText(String.valueOf(dataFlowListRes.getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(dataFlowListRes.getCurrent()));
                }
                // Rows came back: the requested page becomes current and the rows are appended.
                if (tempDataList != null && tempDataList.size() > 0) {
                    current = page;
                    dataFlowDetailResListS.addAll(tempDataList);
                    notifyDataSetChanged(dataFlowAdapter);
                } else {
                    // No rows: current jumps to the reported page count, so the next load-more
                    // asks for pages + 1.
                    current = dataFlowListRes.getPages();
                    // Only a refresh, which has just cleared the list, adds the placeholder; an
                    // empty load-more leaves the existing rows alone.
                    if (isRefresh) {
                        // placeholder item shown when the list is empty
                        DataFlowDetailRes dataFlowDetailRes = new DataFlowDetailRes();
                        // The placeholder carries only item type 0 and no data fields.
                        dataFlowDetailRes.setItemType(0);
                        dataFlowDetailResListS.add(dataFlowDetailRes);
                        notifyDataSetChanged(dataFlowAdapter);
                    }
                }
            } else if (response.getCode() == 216) {
                // Code 216 closes the screen; any other code leaves the list unchanged.
                finish();
            }
        }, DataFlowActivity.this, true, false), params);
    }
}
