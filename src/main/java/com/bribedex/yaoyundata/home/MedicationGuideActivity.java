/*
 * Lists medication guides page by page from the server, with a search box that filters by name,
 * pull-to-refresh and load-more. Searches and refreshes clear the list, reset paging and fetch
 * page 1; load-more fetches the page after current. getData fills the list and the paging counters
 * shown at the bottom. When a fresh query returns nothing, it adds one placeholder item of type 0,
 * which the click handler ignores. Tapping a real item opens MedicationGuideDetailActivity with
 * that item's fields in a Bundle. Every path sets the shared title, current and isRefresh fields
 * before calling getData.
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
import com.bribedex.yaoyundata.home.adapter.MedicationGuideAdapter;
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

public class MedicationGuideActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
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
    private MedicationGuideAdapter medicationGuideAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<CommonDetailRes> commonDetailResListS;
    /**
     * current is the 1-based page last loaded; load-more requests the one after it. pageSize is
     * fixed at 20 per request.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Last search text, reused by refresh and load-more so they stay within the same query; an
     * empty value means no name filter.
     */
    private String title = "";
    /**
     * True when the next getData should request current itself and may add a placeholder; false
     * when it should request current + 1.
     */
    private boolean isRefresh = true;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MedicationGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_guide);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        initRecycleView();
        editSearch();
        initSrl();
        // The first load runs with an empty title, so no name filter is applied.
        getData(title);
        addBrowseRecord("13");
    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        medicationGuideAdapter = new MedicationGuideAdapter(commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(medicationGuideAdapter);
        medicationGuideAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            // Placeholder rows from an empty result have item type 0 and carry no data, so tapping
            // one opens nothing.
            if (commonDetailResListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", commonDetailResListS.get(position).getId());
            // Env.GLIDE_PREFIX is prepended to the item's pdfUrl before it is passed to the detail
            // screen.
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX + commonDetailResListS.get(position).getPdfUrl());
            bundle.putString("title", commonDetailResListS.get(position).getName());
            bundle.putString("time", commonDetailResListS.get(position).getCreateTime());
            bundle.putString("source", commonDetailResListS.get(position).getSource());
            bundle.putString("topTitle", "用药指南");
            bundle.putString("exportType", "10");
            MedicationGuideDetailActivity.openActivity(MedicationGuideActivity.this, bundle);
        });
    }

    private void editSearch() {
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action starts a new query; returning false lets the keyboard's
            // default handling continue.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                // Clearing before the request means a failed call leaves the list empty rather
                // than showing old results under a new query.
                commonDetailResListS.clear();
                notifyDataSetChanged(medicationGuideAdapter);
                getData(title);
                hideInput();
            }
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            refreshLayout.setNoMoreData(false);
            // The refresh spinner closes after 1500 ms whether or not the request has returned by
            // then.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            commonDetailResListS.clear();
            notifyDataSetChanged(medicationGuideAdapter);
            current = 1;
            getData(title);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            refreshLayout.finishLoadMore(1500);
            // Load-more keeps the existing rows and appends the next page to them.
            isRefresh = false;
            // getData requests the next page and advances current only when that page arrives. If
            // it comes back empty, getData resets current to the server's page count.
            getData(title);

        });
    }

    @OnClick({R.id.rl_back, R.id.img_search})
    public void onClickView(View view) {
        // The double-click guard applies to both buttons before the id is checked.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_search:
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(medicationGuideAdapter);
                getData(title);
                hideInput();
                break;
            default:
                break;
        }
    }

    private void getData(String title) {
        Map<String, Object> map = new HashMap<>();
        // Example: with current at 2, load-more requests page 3; a search or refresh first resets
        // current to 1 and then requests page 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        // An empty search leaves out the name key entirely rather than sending an empty string.
        if (!TextUtils.isEmpty(title)) map.put("name", title);
        JlhbHttpMethods.getInstance().medicationGuideList(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>)
                response -> {
                    // Only code 1 is handled; any other code leaves the list and the counters
                    // unchanged.
                    if (response.getCode() == 1) {
                        List<CommonDetailRes> list = ((CommonListRes) response.getData()).getData();
                        tvTotalNum.setText(String.valueOf(((CommonListRes) response.getData()).getTotal()));
                        tvPageSize.setText(String.valueOf(((CommonListRes) response.getData()).getPageSize()));
                        tvPageNumber.setText(String.valueOf(((CommonListRes) response.getData()).getPages()));
                        // The current page shown is capped at the page count; for example, a reply
                        // for page 6 of 5 pages shows 5.
                        if (((CommonListRes) response.getData()).getCurrent() > ((CommonListRes) response.getData()).getPages()) {
                            tvCurrentNumber.setText(String.valueOf(((CommonListRes) response.getData()).getPages()));
                        } else {
                            tvCurrentNumber.setText(String.valueOf(((CommonListRes) response.getData()).getCurrent()));
                        }
                        if (list != null && list.size() > 0) {
                            // current advances only after a non-empty page, so a load-more that
                            // fails outright asks for the same page next time.
                            current = page;
                            commonDetailResListS.addAll(list);
                            notifyDataSetChanged(medicationGuideAdapter);
                        } else {
                            // Example: with 5 pages, an empty reply to page 6 sets current to 5,
                            // so the next load-more asks for 6 again; with 0 pages it becomes 0
                            // and the next asks for page 1.
                            current = ((CommonListRes) response.getData()).getPages();
                            // The placeholder row is added only for a fresh query, so an empty
                            // load-more leaves the list as it was.
                            if (isRefresh) {
                                CommonDetailRes commonDetailRes = new CommonDetailRes();
                                commonDetailRes.setItemType(0);
                                commonDetailResListS.add(commonDetailRes);
                                notifyDataSetChanged(medicationGuideAdapter);
                            }
                        }
                    }
                },
                MedicationGuideActivity.this, true, false), map);
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then the keyboard is left as it is.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
