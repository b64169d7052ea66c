/*
 * Pages through a server list of bidding notices, filtered by an optional title and a province
 * code, and opens a detail screen for a tapped row. onCreate sets up the list, the search box and
 * pull-to-refresh, makes the first request and records a browse entry. Searches, province changes
 * and pull-to-refresh each clear the list, reset the page to 1 and set isRefresh before calling
 * getData; load-more only clears isRefresh. getData picks the page from current and isRefresh and
 * updates the counters on screen. It then appends the returned rows or, when a refresh comes back
 * empty, adds one placeholder row.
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
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.BiddingInformationAdapter;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationDetailRes;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationListRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiddingInformationActivity extends BaseActivity {
    /**
     * current is the 1-based page last loaded; load-more asks for the one after it. Every request
     * asks for 20 rows.
     */
    private int current = 1, pageSize = 20;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    /**
     * title is empty until a search and is then left out of the request; provinceCode "0" matches
     * the extra first entry that initProvince adds to the dialog.
     */
    private String title = "", provinceCode = "0";
    /**
     * Picks the page getData asks for: true reloads current, false asks for current plus one. It
     * also decides whether an empty result adds a placeholder row.
     */
    private boolean isRefresh = true;
    private ListDataSave listDataSave;
    private BiddingInformationAdapter biddingInformationAdapter;
    /**
     * Backs the adapter directly, so every change here is followed by notifyDataSetChanged.
     */
    private List<BiddingInformationDetailRes> biddingInfoAdapterLists;
    private String token;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, BiddingInformationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_information);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        // Opens the store from which initProvince reads the cached province list.
        listDataSave=new ListDataSave(getApplicationContext(), "mc_yun_city");
        token = SpEditor.getInstance(this).loadStringInfo("token");

        initRecycleView();
        editSearch();
        initSrl();
        // First load: isRefresh starts true and current starts at 1, so this asks for page 1.
        getData(title, provinceCode);

        addBrowseRecord("2");
    }

    private void initRecycleView() {
        biddingInfoAdapterLists = new ArrayList<>();
        biddingInformationAdapter = new BiddingInformationAdapter(biddingInfoAdapterLists);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(biddingInformationAdapter);

        biddingInformationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)){
                return;
            }
            // Type 0 is the placeholder added for an empty refresh; taps on it do nothing.
            int type = biddingInfoAdapterLists.get(position).getItemType();
            if (type==0){
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putString("id",biddingInfoAdapterLists.get(position).getId());
            // The row's PDF path is prefixed with Env.GLIDE_PREFIX and handed to the detail screen
            // along with the row id.
            bundle.putString("pdfUrl",Env.GLIDE_PREFIX+biddingInfoAdapterLists.get(position).getPdfUrl());
            BiddingInformationDetailActivity.openActivity(BiddingInformationActivity.this,bundle);
        });
    }

    private void editSearch() {
        // Only the search action runs a query; returning false lets the editor's default handling
        // continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Same reset as the search icon: page 1, refresh mode and an empty list, so the
                // new results replace the old ones.
                title=etSearch.getText().toString();
                current=1;
                isRefresh=true;
                biddingInfoAdapterLists.clear();
                notifyDataSetChanged(biddingInformationAdapter);
                getData(title,provinceCode);
                hideInput();
            }
            return false;
        });
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was explicitly forced open.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Re-enables load-more in case an earlier state marked the list as having no more
            // data.
            refreshlayout.setNoMoreData(false);
            // The refresh indicator closes after a fixed 1500 ms delay, not when the request
            // finishes; the load-more footer below works the same way.
            refreshlayout.finishRefresh(1500);
            isRefresh = true;

            biddingInfoAdapterLists.clear();
            notifyDataSetChanged(biddingInformationAdapter);
            current = 1;
            getData(title, provinceCode);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(1500);
            isRefresh = false;

            // The page number advances once the next page arrives. Load-more appends to the
            // current list without clearing it.
            getData(title, provinceCode);
        });
    }

    @OnClick({R.id.rl_back,R.id.rl_province,R.id.img_search})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)){
            return;
        }
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_search:
                title=etSearch.getText().toString();
                current=1;
                isRefresh=true;
                biddingInfoAdapterLists.clear();
                notifyDataSetChanged(biddingInformationAdapter);
                getData(title,provinceCode);
                hideInput();
                break;
            case R.id.rl_province:
                // Picking a province replaces the filter and reloads from page 1, keeping the
                // current title.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份",
                        initProvince(), o -> {
                            SelectionModel model = (SelectionModel) o;
                            provinceCode = model.getCode();
                            tvProvince.setText(model.getTitle());

                            current = 1;
                            isRefresh = true;
                            biddingInfoAdapterLists.clear();
                            notifyDataSetChanged(biddingInformationAdapter);
                            getData(title, provinceCode);
                        }, false);
                break;
        }
    }

    /**
     * Builds the dialog options: an extra first entry with code "0", then each province from the
     * JSON saved under "city_list_json", in stored order.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> list = new ArrayList<>();
        String provinceJson=listDataSave.getDataJson("city_list_json");
        Type listType = new TypeToken<List<ProvinceModelRes>>(){}.getType();
        Gson gson = new Gson();
        List<ProvinceModelRes> provinceModelResList=gson.fromJson(provinceJson, listType);

        list.add(new SelectionModel("全国", "0"));
        for (ProvinceModelRes provinceModelRes : provinceModelResList) {
            list.add(new SelectionModel(provinceModelRes.getName(), provinceModelRes.getCode()));
        }
        return list;
    }

    private void getData(String title, String provinceCode) {
        Map<String, Object> map = new HashMap<>();
        // Example: with current at 3, load-more asks for page 4, and current becomes 4 only if
        // rows come back. A refresh asks for current, which its callers have reset to 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("provinceCode", provinceCode);
        if (!TextUtils.isEmpty(title)){
            map.put("title",title);
        }

        JlhbHttpMethods.getInstance().biddingInfoList(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<BiddingInformationListRes>>) listRes -> {
            // A response with any other code changes nothing on screen and leaves current as it
            // was.
            if (listRes.getCode() == 1) {
                // The rows sit one level down, in the data of the response's data.
                List<BiddingInformationDetailRes> biddingInfoList = listRes.getData().getData();

                //更新全部数据以及当前页数
                tvTotalNum.setText(String.valueOf(listRes.getData().getTotal()));
                tvPageSize.setText(String.valueOf(listRes.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(listRes.getData().getPages()));
                // The page shown is capped at the page count: a server page of 5 with 3 pages
                // shows 3.
                if (listRes.getData().getCurrent()>listRes.getData().getPages()){
                    tvCurrentNumber.setText(String.valueOf(listRes.getData().getPages()));
                }else {
                    tvCurrentNumber.setText(String.valueOf(listRes.getData().getCurrent()));
                }

                // A non-empty page is recorded as current and appended; during a refresh the
                // caller has already cleared the list, so the new rows replace the old ones.
                if (biddingInfoList != null && biddingInfoList.size() > 0) {
                    current = page;
                    biddingInfoAdapterLists.addAll(biddingInfoList);
                    notifyDataSetChanged(biddingInformationAdapter);
                } else {
                    // On an empty page, the local page is aligned with the server's page count,
                    // so the next load-more asks from there rather than running further ahead.
                    current = listRes.getData().getPages();
                    // Only a refresh adds the placeholder (item type 0), so an empty load-more
                    // leaves the list unchanged.
                    if (isRefresh){
                        BiddingInformationDetailRes biddingInformationDetailRes=new BiddingInformationDetailRes();
                        biddingInformationDetailRes.setItemType(0);
                        biddingInfoAdapterLists.add(biddingInformationDetailRes);
                        notifyDataSetChanged(biddingInformationAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }
}
