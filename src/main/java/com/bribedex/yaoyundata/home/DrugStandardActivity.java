/*
 * Shows a paged, searchable list of drug standards from the server and opens a detail screen for a
 * tapped entry. Search, pull-to-refresh and load-more all go through getData and share the fields
 * current, isRefresh and title. Refresh-type actions clear the list and reset current to 1, while
 * load-more asks for current + 1 and appends. Each successful response updates the four paging
 * labels and appends rows. On an empty refresh it adds one placeholder row of item type 0, which
 * taps ignore.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.home.adapter.DrugStandardAdapter;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CommonDetailRes;
import com.veldatec.creditmaster.retrofit.response.CommonListRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 药品标准
 */
public class DrugStandardActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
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
     * Rows shown by the adapter; the list is handed to it at construction and then changed only in
     * place here, each change followed by notifyDataSetChanged.
     */
    private List<CommonDetailRes> commonDetailResListS;
    private DrugStandardAdapter productDescriptionAdapter;

    /**
     * The page that last returned rows, starting at 1, or the server's page count after an empty
     * page.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Text of the last submitted search; an empty string means no name filter is sent.
     */
    private String title = "";

    /**
     * Chooses between requesting page current and page current + 1, and whether an empty result
     * adds the placeholder row.
     */
    private boolean isRefresh = true;

    public static void openActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, DrugStandardActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);

        tvTopTitle.setText("药品标准");

        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        // Order matters: the list and adapter must exist before getData, whose callback appends to
        // them, and the views must already be bound by ButterKnife.
        initRecycleView();
        editSearch();
        initSrl();
        getData(title);

        addBrowseRecord("15");
    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        productDescriptionAdapter = new DrugStandardAdapter(this.commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(productDescriptionAdapter);

        productDescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Item type 0 marks the placeholder row added for an empty refresh; it carries no
            // data, so there is nothing to open.
            if (commonDetailResListS.get(position).getItemType() == 0) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("id",commonDetailResListS.get(position).getId());
            // The address handed to the detail screen is the stored PDF path prefixed with
            // Env.GLIDE_PREFIX.
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX+commonDetailResListS.get(position).getPdfUrl());
            bundle.putString("title",commonDetailResListS.get(position).getName());
            bundle.putString("time",commonDetailResListS.get(position).getCreateTime());
            bundle.putString("source",commonDetailResListS.get(position).getSource());
            bundle.putString("topTitle","药品标准");
            bundle.putString("exportType","11");

            MedicationGuideDetailActivity.openActivity(this,bundle);
        });
    }

    /**
     * 搜索
     */
    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action starts a search; returning false leaves the event
            // unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                // Clearing the list before the request stops a new search from appending to the
                // old results.
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(title);
                hideInput();
            }
            return false;
        });
    }

    /**
     * 下拉刷新，上拉加载更多
     */
    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.setNoMoreData(false);//恢复上拉状态
            // finishRefresh(1500) closes the spinner after 1.5 seconds, whenever the response
            // actually arrives.
            refreshlayout.finishRefresh(1500);
            isRefresh = true;
            commonDetailResListS.clear();
            notifyDataSetChanged(productDescriptionAdapter);
            current = 1;
            getData(title);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The load-more indicator is likewise closed after a fixed 1.5 seconds.
            refreshlayout.finishLoadMore(1500);
            isRefresh = false;
            // Load-more keeps the existing rows and appends the next page. current advances
            // only once that page has arrived.
            getData(title);
        });
    }

    /**
     * Both ids are also wired by the view binding's debouncing listeners; the noDoubleClick check
     * here adds a second guard against repeated taps.
     */
    @OnClick({R.id.rl_back, R.id.img_search})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:

                finish();
                break;
            // Same reset as the keyboard search action: first page, refresh mode, empty list, then
            // a request with the new text.
            case R.id.img_search:
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(title);
                hideInput();
        }
    }

    /**
     * 获取药品标准列表数据
     */
    private void getData(String name) {
        Map<String, Object> params = new HashMap<>();
        // Example: after pages 1 and 2 have loaded, current is 2 and load-more requests page 3.
        // Refresh and search set current to 1 before calling, so they request page 1.
        final int page = isRefresh ? current : current + 1;
        params.put("current",page);
        params.put("pageSize",pageSize);
        // An empty search sends no name key at all rather than an empty name.
        if(!TextUtils.isEmpty(name)){
            params.put("name",name);
        }
        JlhbHttpMethods.getInstance().drugStandardList(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<CommonListRes>>) response -> {
            // Only code 1 counts as success. Any other code leaves the list, the labels and
            // current unchanged, so the next load-more asks for the same page again.
            if (response.getCode() == 1){
                List<CommonDetailRes> dataList = (response.getData()).getData();
                tvTotalNum.setText(String.valueOf((response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf((response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf((response.getData()).getPages()));
                // The displayed page is capped at the page count. Example: a response for page 6
                // that reports 5 pages shows 5.
                if ((response.getData()).getCurrent() > (response.getData()).getPages()){
                    tvCurrentNumber.setText(String.valueOf((response.getData()).getPages()));
                }else {
                    tvCurrentNumber.setText(String.valueOf((response.getData()).getCurrent()));
                }


                if (dataList!=null && dataList.size() > 0){
                    // current advances to the requested page only here, once rows have actually
                    // arrived.
                    current = page;
                    commonDetailResListS.addAll(dataList);
                    notifyDataSetChanged(productDescriptionAdapter);
                } else {
                    // On an empty page, current takes the page count the server reports, so the
                    // next load-more asks for the page after the last one again.
                    current = (response.getData()).getPages();

                    // The placeholder is added only for refresh-type loads, so an empty load-more
                    // page leaves an already filled list as it is.
                    if (isRefresh){
                        CommonDetailRes commonDetailRes = new CommonDetailRes();
                        commonDetailRes.setItemType(0);
                        commonDetailResListS.add(commonDetailRes);
                        notifyDataSetChanged(productDescriptionAdapter);
                    }
                }
            }
        }, this,true,false), params);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case the keyboard is simply left open.
        if (inputManager == null) return;
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
