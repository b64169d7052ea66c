/*
 * Shows one area's paged list of entries, which the user can search by name, using the area passed
 * in the intent extras "code" and "title". The paging state is shared by the refresh, load-more
 * and search handlers and by the response callback. It consists of current, isRefresh and the list
 * commonDetailResListS that backs the adapter. Refresh and search clear the list and ask for page
 * 1. Load-more sets isRefresh to false, so getData asks for the next page, and the callback
 * appends rows and advances current only when rows arrive. A tap on a real row opens
 * MedicationGuideDetailActivity with that row's fields.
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
 * 医共体目录
 */
public class MedicalCommunityActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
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

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    /**
     * current is the 1-based page last loaded. Load-more asks for the next one and increments it
     * when that page arrives; refresh and search reset it to 1.
     */
    private int current = 1;
    /**
     * Sent as "pageSize" on every request, so each page asks for 20 rows.
     */
    private int pageSize = 20;
    private DrugStandardAdapter productDescriptionAdapter;
    /**
     * Rows shown by the adapter, which was built with this list. Every handler changes it in place
     * and then calls notifyDataSetChanged; none replaces it.
     */
    private List<CommonDetailRes> commonDetailResListS;
    /**
     * Read from the "code" extra. It stays null when there are no extras, and getData then sends
     * no "areaCode".
     */
    private String areaCode;
    /**
     * Search text, empty until the first search, so the first load sends no "name" filter.
     */
    private String title = "";
    private String topTitle;
    /**
     * Picks the page getData requests: true asks for current, false asks for current + 1.
     */
    private boolean isRefresh = true;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_info_tips)
    TextView tvInfoTips;

    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MedicalCommunityActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        rlTip.setVisibility(View.VISIBLE);
        // Must run before initSrl, editSearch and getData, because all of them use
        // commonDetailResListS, which is created here.
        initRecycleView();
        editSearch();
        initSrl();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, and the top title and tip text keep their layout
        // defaults.
        if (bundle != null) {
            areaCode = bundle.getString("code");
            topTitle = bundle.getString("title");
            tvTopTitle.setText(topTitle);
            // First load: isRefresh is true, current is 1 and title is empty, so this requests
            // page 1 of the area with no name filter.
            getData(areaCode, title);
            // "20" is the same value this screen passes as "exportType" to the detail page.
            addBrowseRecord("20");
            tvInfoTips.setText("说明/温馨提示：根据各个地区医疗环境的差异以及医疗资源的变动，每个地区的医共体的目录可能会有所调整。");
        }
    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        productDescriptionAdapter = new DrugStandardAdapter(commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(productDescriptionAdapter);
        productDescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // noDoubleClick returns false for a tap that follows too soon after the last one, and
            // that tap is ignored.
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Item type 0 is the placeholder row added when a refresh or search returns no rows,
            // so tapping it opens nothing.
            if (commonDetailResListS.get(position).getItemType() == 0)
                return;
            Bundle bundle = new Bundle();
            bundle.putString("id", commonDetailResListS.get(position).getId());
            // The stored path is prefixed with Env.GLIDE_PREFIX to form the address the detail
            // page loads.
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX + commonDetailResListS.get(position).getPdfUrl());
            bundle.putString("title", commonDetailResListS.get(position).getName());
            bundle.putString("time", commonDetailResListS.get(position).getCreateTime());
            bundle.putString("source", commonDetailResListS.get(position).getSource());
            bundle.putString("topTitle", "医共体目录");

            bundle.putString("exportType", "20");


            MedicationGuideDetailActivity.openActivity(this, bundle);
        });
    }

    private void editSearch() {

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //搜索功能在此实现
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Same reset as the search icon in onClickView: set page 1 and refresh mode, empty
                // the list, then request the new text.
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(areaCode, title);
                // 收起键盘
                hideInput();
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the search.
            return false;
        });
    }

    private void initSrl() {

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Allows load-more again after an earlier load reached the end.
            refreshLayout.setNoMoreData(false);
            // Closes the header after 1.5 s whatever the request returns; the list fills when the
            // callback runs.
            refreshLayout.finishRefresh(1500);
            //刷新
            isRefresh = true;
            commonDetailResListS.clear();
            notifyDataSetChanged(productDescriptionAdapter);
            // current is reset before getData, so with isRefresh true the request is for page 1.
            current = 1;
            getData(areaCode, title);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Keeps the current rows and does not change current; getData asks for current + 1,
            // and the callback advances current only if that page has rows.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            getData(areaCode, title);
        });
    }

    @OnClick({
            R.id.rl_back,
            R.id.img_search,
    })
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_search:
                // A tap on the search icon does the same as the keyboard search action, so both
                // paths start from page 1 with the field's text.
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(areaCode, title);
                // 收起键盘
                hideInput();
                break;
        }
    }

    /**
     * 查询
     *
     * @param areaCode
     * @param name
     */
    private void getData(String areaCode, String name) {
        Map<String, Object> map = new HashMap<>();
        // Example: after pages 1 to 3 have loaded, current is 3. Load-more requests page 4, while
        // refresh or search first reset current to 1 and request page 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        // Tests the parameter but puts the field; every call shown passes the field itself, so
        // both hold the same value.
        if (!TextUtils.isEmpty(areaCode))
            map.put("areaCode", this.areaCode);
        // Clearing the search box and searching again sends no "name", which lists the whole area.
        if (!TextUtils.isEmpty(name))
            map.put("name", name);
        JlhbHttpMethods.getInstance().medicalCommunityList(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) baseResponse -> {
            // Only code 1 is handled, so any other code leaves the rows, the counters and current
            // as they were.
            if (baseResponse.getCode() == 1) {
                List<CommonDetailRes> commonDetailResList = ((CommonListRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((CommonListRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((CommonListRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((CommonListRes) baseResponse.getData()).getPages()));
                // The shown page number is capped at the page count. Example: current 5 with 4
                // pages shows 4.
                if (((CommonListRes) baseResponse.getData()).getCurrent() > ((CommonListRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((CommonListRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((CommonListRes) baseResponse.getData()).getCurrent()));
                }
                // Only a page that has rows advances current. Example: load-more from current 3
                // gets rows for page 4, so current becomes 4.
                if (commonDetailResList != null && commonDetailResList.size() > 0) {
                    current = page;
                    commonDetailResListS.addAll(commonDetailResList);
                    notifyDataSetChanged(productDescriptionAdapter);
                } else {
                    // On an empty page, the server's page count is adopted. The next load-more then
                    // asks for the page after the last one again.
                    current = ((CommonListRes) baseResponse.getData()).getPages();
                    // Only a refresh or search adds the placeholder, so a load-more past the end
                    // leaves the existing rows alone.
                    if (isRefresh) {
                        CommonDetailRes commonDetailRes = new CommonDetailRes();
                        commonDetailRes.setItemType(0);
                        commonDetailResListS.add(commonDetailRes);
                        notifyDataSetChanged(productDescriptionAdapter);
                    }

                }
            }
        }, MedicalCommunityActivity.this
                , true, false

        ), map);
    }

    /**
     * Uses the search field's window token to close the soft keyboard; if there is no input
     * service, nothing happens.
     */
    protected void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = etSearch;
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
