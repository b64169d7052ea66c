/*
 * Shows the paged list of areas from medicalCommunityFirstList, and tapping one opens
 * MedicalCommunityActivity for that area. It pages like that screen: refresh resets to page 1, and
 * load-more sets isRefresh to false so the next page is requested. The callback appends rows and
 * advances current only when a page has rows, and a refresh that returns no rows adds one type-0
 * placeholder. There is no search, so every request sends only "current" and "pageSize".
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
 * 医共体地区
 */
public class MedicalCommunityListActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;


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

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page last loaded. Refresh sets it to 1, and the callback sets it to the page
     * received or, on an empty page, to the server's page count.
     */
    private int current = 1;
    private int pageSize = 20;
    private ChineseMedicineListAdapter productDescriptionAdapter;
    /**
     * Rows shown by the adapter, which was built with this list; handlers change it in place and
     * then notify.
     */
    private List<PrepareNormRes.DataBean> commonDetailResListS;
    /**
     * true asks getData for page current, false asks for current + 1.
     */
    private boolean isRefresh = true;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Passes no extras; this screen needs none.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MedicalCommunityListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_medicine_list);
        ButterKnife.bind(this);
        tvTopTitle.setText("医共体目录");
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // The list must exist before the refresh listeners and the first getData use it.
        initRecycleView();
        initSrl();
        getData();
        // Records the visit with the same "20" that the area screen passes.
        addBrowseRecord("20");
    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        productDescriptionAdapter = new ChineseMedicineListAdapter(commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(productDescriptionAdapter);
        productDescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The keys "code" and "title" are the ones MedicalCommunityActivity reads in onCreate.
            // A type-0 placeholder row is forwarded like any other row.
            bundle.putString("code",commonDetailResListS.get(position).getCode());
            bundle.putString("title",commonDetailResListS.get(position).getName());
            MedicalCommunityActivity.openActivity(this,bundle);
        });
    }


    private void initSrl() {

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Allows load-more again after an earlier load reached the end.
            refreshLayout.setNoMoreData(false);
            // Closes the header after 1.5 s whatever the request returns.
            refreshLayout.finishRefresh(1500);
            //刷新
            isRefresh = true;
            commonDetailResListS.clear();
            notifyDataSetChanged(productDescriptionAdapter);
            // Reset before getData so that, with isRefresh true, page 1 is requested.
            current = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Keeps the existing rows; only the callback moves current forward, and only when the
            // next page has rows.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            getData();
        });
    }

    @OnClick({
            R.id.rl_back,
    })
    public void onClickView(View view) {
        // A tap that follows too soon after the last one is ignored.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 查询
     *
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Example: with current 2, load-more requests page 3 and refresh requests page 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().medicalCommunityFirstList(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) baseResponse -> {
            // Any code other than 1 leaves the rows, the counters and current unchanged.
            if (baseResponse.getCode() == 1) {
                List<PrepareNormRes.DataBean> commonDetailResList = ((PrepareNormRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((PrepareNormRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((PrepareNormRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((PrepareNormRes) baseResponse.getData()).getPages()));
                // Caps the shown page number at the page count. Example: current 3 with 2 pages
                // shows 2.
                if (((PrepareNormRes) baseResponse.getData()).getCurrent() > ((PrepareNormRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((PrepareNormRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((PrepareNormRes) baseResponse.getData()).getCurrent()));
                }
                // Example: load-more from current 2 gets rows for page 3, so current becomes 3 and
                // the rows are appended.
                if (commonDetailResList != null && commonDetailResList.size() > 0) {
                    current = page;
                    commonDetailResListS.addAll(commonDetailResList);
                    notifyDataSetChanged(productDescriptionAdapter);
                } else {
                    // On an empty page, the server's page count is adopted, so the next load-more
                    // asks for the page after the last one again.
                    current = ((PrepareNormRes) baseResponse.getData()).getPages();
                    // Only a refresh adds the placeholder, so load-more past the end leaves the
                    // rows as they are.
                    if (isRefresh) {
                        PrepareNormRes.DataBean commonDetailRes = new PrepareNormRes.DataBean();
                        commonDetailRes.setItemType(0);
                        commonDetailResListS.add(commonDetailRes);
                        notifyDataSetChanged(productDescriptionAdapter);
                    }

                }
            }
        }, MedicalCommunityListActivity.this
                , true, false

        ), map);
    }

}
