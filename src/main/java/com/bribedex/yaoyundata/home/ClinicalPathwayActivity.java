/*
 * Shows a paged, searchable list of clinical pathway records and opens a detail screen when a
 * record is tapped. onCreate binds the views and sets up the list, the keyboard search action and
 * the pull-to-refresh and load-more listeners before the first getData call, so they are all in
 * place when the first response arrives. Every entry point sets the shared title, current and
 * isRefresh fields and then calls getData. The response appends rows to the list the adapter holds
 * and fills the four paging labels. Refresh and new searches empty the list first, while load-more
 * keeps it and appends.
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
import com.bribedex.yaoyundata.home.adapter.ClinicalPathwayAdapter;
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
 * Activity: 临床路径
 */
public class ClinicalPathwayActivity extends BaseActivity {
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
    TextView tvTotalNum;//总条数
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;//一页多少条
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;//第几页
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;//一共多少页

    /**
     * The adapter wraps commonDetailResListS itself, so every change to that list must be followed
     * by notifyDataSetChanged to appear on screen.
     */
    private ClinicalPathwayAdapter clinicalPathwayAdapter;
    private List<CommonDetailRes> commonDetailResListS;
    /**
     * 1-based page index last loaded; load-more sends the next one as "current". Reset to 1 for
     * every refresh or new search.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Search text last submitted. Refresh and load-more reuse it instead of rereading the edit
     * box, and when it is empty getData sends no "name" filter.
     */
    private String title = "";
    /**
     * Tells getData whether to request current itself (true) or current + 1 (false), and whether
     * an empty result adds the placeholder row.
     */
    private boolean isRefresh = true;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ClinicalPathwayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinical_pathway);
        ButterKnife.bind(this);
        ImmersionBar
                .with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        initRecycleView();
        editSearch();
        initSrl();
        // The first load uses the field defaults: page 1, 20 rows and no name filter.
        getData(title);
        addBrowseRecord("12");
    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        clinicalPathwayAdapter = new ClinicalPathwayAdapter(commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(clinicalPathwayAdapter);

        clinicalPathwayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps that ClickDelayedUtil rejects as repeats.
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            // Rows of item type 0 are the placeholder that getData adds for an empty result, and
            // they have no record to open.
            if (commonDetailResListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", commonDetailResListS.get(position).getId());
            // The stored pdf path is appended to Env.GLIDE_PREFIX to form the value handed to the
            // detail screen.
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX + commonDetailResListS.get(position).getPdfUrl());
            bundle.putString("title", commonDetailResListS.get(position).getName());
            bundle.putString("time", commonDetailResListS.get(position).getCreateTime());
            bundle.putString("source", commonDetailResListS.get(position).getSource());
            bundle.putString("topTitle", "临床路径");
            // topTitle and exportType are fixed values for this screen and are sent along with the
            // record's fields to MedicationGuideDetailActivity.
            bundle.putString("exportType", "9");
            MedicationGuideDetailActivity.openActivity(this,bundle);
        });
    }

    /**点击软键盘搜索事件*/
    private void editSearch() {
        // Runs the same steps as the search icon in onClickView: read the typed text, go back to
        // page 1, empty the list, reload and hide the keyboard.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;

                commonDetailResListS.clear();
                notifyDataSetChanged(clinicalPathwayAdapter);

                getData(title);
                hideInput();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing the no-more-data state lets load-more fire again after a refresh.
            refreshLayout.setNoMoreData(false);
            // The refresh indicator closes on a 1500 ms timer, whether or not the request has
            // returned.
            refreshLayout.finishRefresh(500 * 3);
            isRefresh = true;
            // The list is emptied before the request so the returned rows replace the old ones
            // instead of being added to them.
            commonDetailResListS.clear();
            notifyDataSetChanged(clinicalPathwayAdapter);
            current = 1;
            getData(title);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500 * 3);
            // current is left unchanged here, because getData asks for current + 1 and advances
            // current only when that page has rows.
            isRefresh = false;
            getData(title);
        });
    }

    @OnClick({R.id.rl_back, R.id.img_search})
    public void onClickView(View view) {
        // Both clicks pass this check on top of the debouncing listener set in the binding class.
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
                notifyDataSetChanged(clinicalPathwayAdapter);

                getData(title);
                hideInput();
                break;
        }
    }


    /**
     * 获取临床路径list
     */
    private void getData(String name) {
        Map<String, Object> map = new HashMap<>();
        // For example, with pages 1 and 2 loaded, current is 2, so load-more sends 3. Refresh and
        // search send 1 because they reset current first.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        // Empty or null search text leaves out the "name" key, so the server receives no filter.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        JlhbHttpMethods.getInstance().clinicPathList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Any response code other than 1 changes neither the list nor the labels.
                if (response.getCode() == 1) {
                    List<CommonDetailRes> commonDetailRes = ((CommonListRes) response.getData()).getData();
                    tvTotalNum.setText(((CommonListRes) response.getData()).getTotal() + "");
                    tvPageSize.setText(((CommonListRes) response.getData()).getPageSize() + "");
                    tvPageNumber.setText(((CommonListRes) response.getData()).getPages() + "");
                    //当前页大于总页数
                    if (((CommonListRes) response.getData()).getCurrent() > ((CommonListRes) response.getData()).getPages()) {
                        // The shown page is capped at the page count, so a response with current 5
                        // and pages 4 displays 4.
                        tvCurrentNumber.setText(((CommonListRes) response.getData()).getPages() + "");
                    } else {
                        tvCurrentNumber.setText(((CommonListRes) response.getData()).getCurrent() + "");
                    }
                    if (commonDetailRes != null && commonDetailRes.size() > 0) {
                        // current moves forward only after a page returns rows, so a request that
                        // fails leaves it where it was.
                        current = page;
                        commonDetailResListS.addAll(commonDetailRes);
                        notifyDataSetChanged(clinicalPathwayAdapter);
                    } else {
                        // On an empty page the counter is taken from the server's page count, so
                        // the next load-more asks for the page after the last one again.
                        current = ((CommonListRes) response.getData()).getPages();
                        // Only a refresh or search adds the placeholder row (item type 0). An
                        // empty load-more adds nothing and keeps the rows already shown.
                        if (isRefresh) {
                            CommonDetailRes commonDetailRes1 = new CommonDetailRes();
                            commonDetailRes1.setItemType(0);
                            commonDetailResListS.add(commonDetailRes1);
                            notifyDataSetChanged(clinicalPathwayAdapter);
                        }
                    }
                }
            }
        }, this, true, false), map);
    }

    /**隐藏键盘*/
    protected void hideInput() {
        // getSystemService can return null, so the hide call is guarded. HIDE_NOT_ALWAYS leaves
        // the keyboard up if the user opened it explicitly.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
