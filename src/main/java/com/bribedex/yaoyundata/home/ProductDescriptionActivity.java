/*
 * Shows a searchable, paged list of product manual entries loaded from the server, with the
 * running total, page size, current page and page count shown in labels. Searching by keyboard
 * action or icon, pull-to-refresh and the first load all clear the list and ask for page 1;
 * load-more asks for the page after current. The listeners share title, current, isRefresh and the
 * item list with getData, and each sets isRefresh before calling it, because getData picks the
 * page from that flag. When a refresh or search returns nothing, a type-0 placeholder row is
 * added, and tapping a real row opens the detail screen with that entry's fields.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.bribedex.yaoyundata.home.adapter.ProductDescriptionAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDescriptionActivity extends BaseActivity {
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
     * 1-based page number last loaded. It is reset to 1 by search and refresh and incremented when
     * a load-more page arrives.
     */
    private int current = 1;
    /**
     * Sent unchanged as the pageSize parameter of every request.
     */
    private int pageSize = 20;
    private List<CommonDetailRes> commonDetailResListS;
    private ProductDescriptionAdapter productDescriptionAdapter;
    /**
     * Last submitted search text, reused by refresh and load-more; when empty, no name filter is
     * sent.
     */
    private String title = "";
    /**
     * Chooses the page getData asks for: true means current, false means current + 1.
     */
    private boolean isRefresh = true;

    /**
     * Starts the screen with no extras; all state comes from the server.
     */
    public static void openActivity(Context context){
        Intent intent = new Intent(context,ProductDescriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        tvTopTitle.setText("产品说明书");

        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        initRecycleView();
        editSearch();
        initSrl();
        // The first load runs with an empty title and isRefresh true, so it asks for page 1
        // unfiltered; initRecycleView must run before this, since the callback appends to the list
        // it creates.
        getData(title);

        addBrowseRecord("14");
    }

    private void initRecycleView() {
        commonDetailResListS = new ArrayList<>();
        productDescriptionAdapter = new ProductDescriptionAdapter(commonDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(productDescriptionAdapter);
        productDescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }

            // item type 0 is the empty-list placeholder
            if(commonDetailResListS.get(position).getItemType() == 0){
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("id",commonDetailResListS.get(position).getId());
            // The item's PDF path is appended to Env.GLIDE_PREFIX to form the full URL the detail
            // screen receives.
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX+ commonDetailResListS.get(position).getPdfUrl());
            bundle.putString("title",commonDetailResListS.get(position).getName());
            bundle.putString("time",commonDetailResListS.get(position).getCreateTime());
            bundle.putString("source",commonDetailResListS.get(position).getSource());
            bundle.putString("topTitle","产品说明书");
            bundle.putString("exportType","8");
            MedicationGuideDetailActivity.openActivity(this,bundle);

        });
    }


    private void editSearch(){
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 3 == EditorInfo.IME_ACTION_SEARCH
            if(actionId == 3){
                // The list is cleared before the request so new results replace the old ones
                // rather than being appended.
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(title);

                hideInput();
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Re-enables load-more, which the layout may have switched off, before starting from
            // page 1 again.
            refreshLayout.setNoMoreData(false);
            // Closes the refresh header after 1500 ms whether or not the response has arrived.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            commonDetailResListS.clear();
            notifyDataSetChanged(productDescriptionAdapter);
            current = 1 ;
            getData(title);
        });

        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            refreshLayout.finishLoadMore(1500);
            // current itself is not advanced here; getData requests current + 1 and stores it only
            // if that page has items.
            isRefresh = false;
            // No upper bound is checked here. An empty page later replaces current with the page
            // count the server reports.
            getData(title);
        });

    }

    @OnClick({R.id.rl_back, R.id.img_search})
    public void onClickView(View view) {
        if(!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;

            case R.id.img_search:
                // Same reset sequence as the keyboard search action.
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                commonDetailResListS.clear();
                notifyDataSetChanged(productDescriptionAdapter);
                getData(title);

                hideInput();
                break;

            default:
                break;
        }

    }



    private void getData(String name) {
        Map<String, Object> params = new HashMap<>();
        // Example: with current 3, a load-more sends 4 and a refresh sends 1; page is captured so
        // the callback can commit it.
        final int page = isRefresh ? current : current + 1;
        params.put("current", page);
        params.put("pageSize", pageSize);
        if(!TextUtils.isEmpty(name)){
            params.put("name",name);
        }

        // The callback acts only on code 1; any other code leaves the list, labels and current
        // unchanged.
        JlhbHttpMethods.getInstance().productManualList(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                List<CommonDetailRes> clubQuestionList = ((CommonListRes) response.getData()).getData();

                tvTotalNum.setText(String.valueOf(((CommonListRes) response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((CommonListRes) response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((CommonListRes) response.getData()).getPages()));

                // Clamps the label when the server reports a current page past the last, e.g.
                // current 6 with 5 pages shows 5.
                if(((CommonListRes) response.getData()).getCurrent() > ((CommonListRes) response.getData()).getPages()){
                    tvCurrentNumber.setText(String.valueOf(((CommonListRes) response.getData()).getPages()));
                }else{
                    tvCurrentNumber.setText(String.valueOf(((CommonListRes) response.getData()).getCurrent()));
                }

                // Only a non-empty page advances current and is appended to the shown list.
                if (clubQuestionList != null && clubQuestionList.size() > 0) {
                    current = page;
                    commonDetailResListS.addAll(clubQuestionList);
                    notifyDataSetChanged(productDescriptionAdapter);
                } else {
                    // current takes the server's page count, so the next load-more asks for the
                    // page after the last one again.
                    current = ((CommonListRes) response.getData()).getPages();

                    // The placeholder is added only for a refresh or search; an empty load-more
                    // page leaves the existing rows as they are.
                    if (isRefresh) {
                        CommonDetailRes commonDetailRes = new CommonDetailRes();
                        commonDetailRes.setItemType(0);
                        commonDetailResListS.add(commonDetailRes);
                        notifyDataSetChanged(productDescriptionAdapter);
                    }
                }
            }
        }, this, true, false), params);
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // Uses the search field's window token, so the keyboard is hidden for the window holding
        // that field.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
