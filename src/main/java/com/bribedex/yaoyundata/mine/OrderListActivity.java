/*
 * Shows the user's orders as a paged list with total, page size, current page and page count read
 * from the server. onCreate binds the views, builds the list and its adapter, wires
 * pull-to-refresh and load-more, then loads the first page. Refresh empties the list and asks for
 * page 1, while load-more asks for the page after current. getData's callback fills the four
 * counters and either appends the page's orders or, on an empty refresh, adds a single placeholder
 * item. The adapter shows the same list object this activity edits, so every change is followed by
 * notifyDataSetChanged.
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
import com.bribedex.yaoyundata.mine.adapter.OrderListAdapter;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.OrderDetailRes;
import com.veldatec.creditmaster.retrofit.response.OrderListRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity {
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
     * Handed by reference to the adapter, so clearing or adding here changes what the RecyclerView
     * shows once it is notified.
     */
    private List<OrderDetailRes> orderDetailResListS;
    private OrderListAdapter orderListAdapter;
    /**
     * One-based page index sent as "current". Refresh resets it to 1 and load-more requests the page
     * after it, advancing it only once that page arrives.
     */
    private int current = 1;
    /**
     * Sent as "pageSize" with every request and never changed.
     */
    private int pageSize = 20;
    /**
     * Chooses the page getData asks for and whether an empty reply adds the placeholder; it starts
     * true so the first load asks for page 1.
     */
    private boolean isRefresh = true;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must come before the next lines, which use statusBar, recyclerView and refreshLayout and
        // would fail on unbound null fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        
        // The list and adapter have to exist before getData's callback adds to them.
        initRecycleView();
        initSrl();
        getData();
    }

    private void initRecycleView() {
        orderDetailResListS = new ArrayList<>();
        orderListAdapter = new OrderListAdapter(orderDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(orderListAdapter);
    }
    
    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears any earlier no-more-data state; finishRefresh(1500) ends the animation after
            // a delay whatever the request returns.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            // Emptied before the request so page 1 replaces the old rows rather than being
            // appended to them.
            orderDetailResListS.clear();
            notifyDataSetChanged(orderListAdapter);
            current = 1;
            getData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            // Makes getData ask for current + 1 instead of current.
            isRefresh = false;
            getData();
        });
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        // Returns at once when noDoubleClick rejects a repeated tap.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void getData() {
        Map<String, Integer> params = new HashMap<>();
        // With current = 3, a refresh asks for page 1 (current was reset first) and a load-more
        // asks for page 4; page is final so the callback records the page that was actually
        // requested.
        final int page = isRefresh ? current : current + 1;
        params.put("current", page);
        params.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().orderList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<OrderListRes>>() {
            @Override
            public void onNext(BaseResponse<OrderListRes> orderListRes) {
                // Replies with any other code leave the list, counters and current unchanged.
                if (orderListRes.getCode() == 1) {
                    List<OrderDetailRes> tempDataList = orderListRes.getData().getData();
                    tvTotalNum.setText(String.valueOf(orderListRes.getData().getTotal()));
                    tvPageSize.setText(String.valueOf(orderListRes.getData().getPageSize()));
                    tvPageNumber.setText(String.valueOf(orderListRes.getData().getPages()));
                    // The shown current page is capped at the page count, so a server current of 5
                    // with 4 pages displays 4.
                    if (orderListRes.getData().getCurrent() > orderListRes.getData().getPages()) {
                        tvCurrentNumber.setText(String.valueOf(orderListRes.getData().getPages()));
                    } else {
                        tvCurrentNumber.setText(String.valueOf(orderListRes.getData().getCurrent()));
                    }
                    if (tempDataList != null && tempDataList.size() > 0) {
                        // current moves only when the page had rows, so a load-more that returns
                        // nothing does not skip ahead.
                        current = page;
                        orderDetailResListS.addAll(tempDataList);
                        notifyDataSetChanged(orderListAdapter);
                    } else {
                        // On an empty page, current takes the page count the server reports, so
                        // the next load-more asks for the page after the last one again.
                        current = orderListRes.getData().getPages();
                        // An empty load-more adds nothing, so only an empty first page shows the
                        // placeholder.
                        if (isRefresh) {
                            // placeholder item shown when the list is empty
                            OrderDetailRes orderDetailRes = new OrderDetailRes();
                            orderDetailRes.setItemType(0);
                            orderDetailResListS.add(orderDetailRes);
                            notifyDataSetChanged(orderListAdapter);
                        }
                    }
                }
            }
        }, OrderListActivity.this, true, false), params);
    }
}
