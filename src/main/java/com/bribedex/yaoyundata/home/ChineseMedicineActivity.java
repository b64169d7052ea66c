/*
 * Shows one area's list of herbal processing standards in pages of 20, with an optional name
 * filter, pull-to-refresh, load-more and a search box. The opening bundle supplies the area code
 * and the title. onCreate wires the list, search and refresh handlers, then loads the first page.
 * Every load goes through getData, which reads the shared fields current, isRefresh and title to
 * choose the page and filter, appends the page to commonDetailResListS and updates the page
 * counters. Search and refresh must clear the list and set current to 1 and isRefresh to true
 * before calling getData, because getData only appends rows.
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
 * 列表
 */
public class ChineseMedicineActivity extends BaseActivity {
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
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.tv_info_tips)
    TextView tvInfoTips;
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
     * Adapter over commonDetailResListS; the list is changed in place, so each change is followed
     * by notifyDataSetChanged.
     */
    private DrugStandardAdapter productDescriptionAdapter;
    private String topTitle;
    private String areaCode;
    /**
     * Last page number loaded, counted from 1; a load-more asks for current + 1, while a refresh
     * or search asks for current itself.
     */
    private int current =1;
    private int pageSize=20;
    /**
     * Name filter sent with each request; it starts empty, so the first load lists the whole area.
     */
    private String title = "";

    /**
     * True for the first load, refresh and search, and false for load-more; getData uses it to
     * pick the page and to decide whether an empty result adds the placeholder row.
     */
    private boolean isRefresh = true;
    /**
     * Backing list shared with the adapter; a row with item type 0 is the empty-result
     * placeholder, not a real entry.
     */
    private List<CommonDetailRes> commonDetailResListS;


    /**
     * The bundle should carry "code" and "title", which onCreate reads as the area code and the
     * screen title.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChineseMedicineActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        rlTip.setVisibility(View.VISIBLE);
        initRecycleView();
        editSearch();
        initSrl();
        // With no extras no request is made here, and a later refresh or search sends no areaCode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaCode = bundle.getString("code");
            topTitle = bundle.getString("title");
            tvTopTitle.setText(topTitle);
            getData(areaCode,title);
            addBrowseRecord("16");
            tvInfoTips.setText("说明/温馨提示：国家目录已有的炮制规范按照国家执行，国家目录没有的炮制规范按照地方执行。");

        }

    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        productDescriptionAdapter = new DrugStandardAdapter(commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(productDescriptionAdapter);
        // A tap opens the detail screen for the tapped row, passing its fields plus a fixed top
        // title and export type.
        productDescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Item type 0 marks the placeholder row that getData adds for an empty result, so
            // tapping it does nothing.
            if (commonDetailResListS.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", commonDetailResListS.get(position).getId());
            // The detail screen receives Env.GLIDE_PREFIX followed by the row's pdfUrl.
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX+commonDetailResListS.get(position).getPdfUrl());
            bundle.putString("title", commonDetailResListS.get(position).getName());
            bundle.putString("time", commonDetailResListS.get(position).getCreateTime());
            bundle.putString("source", commonDetailResListS.get(position).getSource());
            bundle.putString("topTitle","中药炮制规范");
            bundle.putString("exportType", "12");
            MedicationGuideDetailActivity.openActivity(this,bundle);
        });
    }

    /**
     * The keyboard's search key runs the same reset-and-load steps as the search icon in
     * onClickView.
     */
    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(areaCode,title);
                hideInput();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    private void initSrl() {
        // Refresh re-enables load-more, closes the header after 1500 ms whatever the reply time,
        // and reloads page 1 into an emptied list.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.setNoMoreData(false);
            refreshlayout.finishRefresh(1500);
            isRefresh = true;
            commonDetailResListS.clear();
            notifyDataSetChanged(productDescriptionAdapter);
            current = 1;
            getData(areaCode,title);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 1500 ms; setting isRefresh to false makes getData ask for
            // current + 1.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            // getData asks for the next page and advances the page number only when that page
            // arrives. If that page comes back empty, getData replaces it with the page count the
            // response reports.
            getData(areaCode,title);
        });
    }


    @OnClick({R.id.rl_back, R.id.img_search})
    public void onClickView(View view) {
        // When ClickDelayedUtil.noDoubleClick returns false, the click is ignored.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_search:
                // Search takes the box text as the new filter and starts again from page 1 with an
                // empty list.
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(areaCode,title);
                hideInput();
                break;
            default:
        }
    }

    /**
     * key is the area code and value is the name filter; each is sent only when TextUtils.isEmpty
     * finds it neither null nor empty.
     */
    private void getData(String key,String value) {
        Map<String, Object> parameters = new HashMap<>();
        // page is fixed here and captured by the callback, so current moves only after a
        // successful reply. Example: with current 3, a load-more asks for page 4 and sets current
        // to 4 on success, while a refresh or search, having reset current to 1, asks for page 1.
        final int page = isRefresh ? current : current + 1;
        parameters.put("current",page);
        parameters.put("pageSize",pageSize);
        if (!TextUtils.isEmpty(key)) {
            parameters.put("areaCode",key);
        }
        if (!TextUtils.isEmpty(value)) {
            parameters.put("name",value);
        }
        JlhbHttpMethods.getInstance().drugPrepareNormList(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            // Only code 1 is handled; any other reply leaves the list, the counters and current
            // unchanged.
            if (response.getCode() == 1) {
                current = page;
                List<CommonDetailRes> dataBeans = ((CommonListRes) response.getData()).getData();
                // The counters show the total, page size and page count from the response body.
                tvTotalNum.setText(String.valueOf(((CommonListRes) response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((CommonListRes) response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((CommonListRes) response.getData()).getPages()));
                // The shown page never exceeds the page count: a reply with current 5 and pages 3
                // shows 3.
                if (((CommonListRes) response.getData()).getCurrent()>((CommonListRes) response.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((CommonListRes) response.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((CommonListRes) response.getData()).getCurrent()));
                }
                // A null or empty page adds no rows.
                if (dataBeans != null && dataBeans.size()>0) {
                    commonDetailResListS.addAll(dataBeans);
                    notifyDataSetChanged(productDescriptionAdapter);
                }else {
                    // For an empty page, current takes the page count from the response so the
                    // next load-more asks for the page after the last one again.
                    current = ((CommonListRes) response.getData()).getPages();
                    // Only an empty first page gets the item-type-0 placeholder; an empty
                    // load-more page adds nothing, so the placeholder appears at most once after
                    // each reset.
                    if (isRefresh) {
                        CommonDetailRes dataBean = new CommonDetailRes();
                        dataBean.setItemType(0);
                        commonDetailResListS.add(dataBean);
                        notifyDataSetChanged(productDescriptionAdapter);
                    }
                }
            }
        }, this,true,false), parameters);
    }

    /**
     * 隐藏输入框
     */
    protected void hideInput() {
        // The keyboard is closed using etSearch's window token; this step is skipped if the
        // service is unavailable.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputManager) inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
