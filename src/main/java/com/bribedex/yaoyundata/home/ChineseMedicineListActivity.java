/*
 * Shows the first-level list of herbal processing standards in pages of 20, with pull-to-refresh
 * and load-more. Tapping a row opens ChineseMedicineActivity with that row's code and name.
 * onCreate sets the fixed title, wires the list and refresh handlers, then loads the first page.
 * Every load goes through getData, which reads the shared fields current and isRefresh, appends
 * the page to commonDetailResListS and refreshes the page counters. Refresh must clear the list
 * and reset current to 1 before calling getData, because getData only appends rows.
 */
package com.bribedex.yaoyundata.home;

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
import com.bribedex.yaoyundata.home.adapter.ChineseMedicineListAdapter;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.PrepareNormRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表
 */
public class ChineseMedicineListActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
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
    private ChineseMedicineListAdapter productDescriptionAdapter;
    /**
     * Last page number loaded, counted from 1; a load-more asks for current + 1.
     */
    private int current =1;
    private int pageSize=20;
    private String title = "";

    /**
     * True for the first load and for refresh, and false for load-more.
     */
    private boolean isRefresh = true;
    /**
     * Backing list shared with the adapter; item type 0 marks the empty-result placeholder row.
     */
    private List<PrepareNormRes.DataBean> commonDetailResListS;


    /**
     * Starts this screen with no extras.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ChineseMedicineListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_medicine_list);
        ButterKnife.bind(this);
        tvTopTitle.setText("中药炮制规范");
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        initRecycleView();
        initSrl();
        getData();
        addBrowseRecord("16");


    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        productDescriptionAdapter = new ChineseMedicineListAdapter(commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(productDescriptionAdapter);
        // A tap passes the row's code and name to ChineseMedicineActivity, which reads them as
        // "code" and "title".
        productDescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("code", commonDetailResListS.get(position).getCode());
            bundle.putString("title",commonDetailResListS.get(position).getName());
            ChineseMedicineActivity.openActivity(this, bundle);
        });
    }


    private void initSrl() {
        // Refresh re-enables load-more, closes the header after 1500 ms, and reloads page 1 into
        // an emptied list.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.setNoMoreData(false);
            refreshlayout.finishRefresh(1500);
            isRefresh = true;
            commonDetailResListS.clear();
            notifyDataSetChanged(productDescriptionAdapter);
            current = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 1500 ms whatever the reply time.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            // getData requests the next page and advances the counter only when that page arrives.
            // If it comes back empty, getData replaces it with the page count the response reports.
            getData();
        });
    }


    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        // When ClickDelayedUtil.noDoubleClick returns false, the click is ignored.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
        }
    }

    private void getData() {
        Map<String, Object> parameters = new HashMap<>();
        // loadMore is read from isRefresh when the request is made. Example: with current 2, a
        // load-more requests page 3 and sets current to 3 only on a successful reply, while a
        // refresh requests page 1 after the reset.
        final boolean loadMore = !isRefresh;
        final int page = loadMore ? current + 1 : current;
        parameters.put("current",page);
        parameters.put("pageSize",pageSize);
        JlhbHttpMethods.getInstance().drugPrepareNormFirstList(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            // Replies with any code other than 1 change nothing.
            if (response.getCode() == 1) {
                // On refresh current is left alone, because it already equals page.
                if (loadMore) {
                    current = page;
                }
               List< PrepareNormRes.DataBean> dataBeans = ((PrepareNormRes) response.getData()).getData();
                tvTotalNum.setText(String.valueOf(((PrepareNormRes) response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((PrepareNormRes) response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((PrepareNormRes) response.getData()).getPages()));
                // The shown page is capped at the page count; for example, current 4 with pages 2
                // shows 2.
                if (((PrepareNormRes) response.getData()).getCurrent()>((PrepareNormRes) response.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((PrepareNormRes) response.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((PrepareNormRes) response.getData()).getCurrent()));
                }
                // A null or empty page adds no rows.
                if (dataBeans != null && dataBeans.size()>0) {
                    commonDetailResListS.addAll(dataBeans);
                    notifyDataSetChanged(productDescriptionAdapter);
                }else {
                    // After an empty page, current becomes the reported page count, so the next
                    // load-more asks for the page after the last one again; with a page count of 0
                    // it asks for page 1.
                    current = ((PrepareNormRes) response.getData()).getPages();
                    // Only an empty first page gets the item-type-0 placeholder row.
                    if (isRefresh) {
                        PrepareNormRes.DataBean dataBean = new PrepareNormRes.DataBean();
                        dataBean.setItemType(0);
                        commonDetailResListS.add(dataBean);
                        notifyDataSetChanged(productDescriptionAdapter);
                    }
                }
            }
        }, this,true,false), parameters);
    }


}
