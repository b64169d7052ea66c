/*
 * Shows two paged, searchable lists of tender results, a product list and a catalogue list, and
 * can export the product list to a spreadsheet. dataType picks the active tab, and every query
 * path (keyboard search, search icon, province dialog, screen dialog, tab switch, pull to refresh)
 * first sets current and isRefresh, clears the backing list, and then calls getProduct or
 * getCatalogue. Those requests append each returned page to the list that the adapter holds, and
 * they update the pager labels. Product pages also feed the dosage and norms options that the
 * screen dialog offers. An export runs getPermission, then validateCurrentExport, then
 * downCurrentLoad, then writeResponseToDisk on a new thread, and finally addCurrentExport, with
 * one progress dialog shown from the first step until the write ends or a step fails.
 */
package com.bribedex.yaoyundata.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.BidWinCatalogueAdapter;
import com.bribedex.yaoyundata.home.adapter.BidWinProductAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.Interceptor.HeaderInterceptor;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueListRes;
import com.veldatec.creditmaster.retrofit.response.BidProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidProductListRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.service.ExportExcelService;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * PermissionsDispatcher generates WinBidInformationActivityPermissionsDispatcher from this
 * annotation and the annotated methods below; the export button and onRequestPermissionsResult
 * reach getPermission only through that class.
 */
@RuntimePermissions
public class WinBidInformationActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until bind has run.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rv_catalogue)
    RecyclerView rvCatalogue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * The four pager labels below are overwritten from the server's paging fields after each
     * successful list response, on both tabs.
     */
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.tv_export)
    TextView tvExport;

    /**
     * The adapter keeps a reference to bidProductDetailResListS, so the code changes that list in
     * place and then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private BidWinProductAdapter bidWinProductAdapter;
    /**
     * Holds every product row loaded so far, or one placeholder row with itemType 0 when a refresh
     * comes back empty.
     */
    private List<BidProductDetailRes> bidProductDetailResListS;
    /**
     * "1" means the product tab and "2" means the catalogue tab; refresh, load more, search and
     * province selection use it to pick getProduct or getCatalogue.
     */
    private String dataType = "1";
    /**
     * This is the 1-based page last loaded by the list requests. Every new query resets it to 1,
     * load more increments it when the next page arrives, and an empty page resets it to the page
     * count the server returns.
     */
    private int current = 1;
    /**
     * Sent as the page size by both list requests and by the export, so the export asks for the
     * same slice that is on screen.
     */
    private int pageSize = 20;
    /**
     * The search text: it starts from the "history" extra, is replaced from etSearch on search,
     * and clearData empties it when the tab changes.
     */
    private String title = "";
    /**
     * "0" is the code that initProvince gives the nationwide entry and that clearData restores.
     */
    private String provinceCode = "0";
    private String enterpriseName = "";
    /**
     * norms and dosage are set only by the screen dialog and reset only by clearData; getProduct
     * and the export leave out an empty value or the literal string "null".
     */
    private String norms = "";
    private String dosage = "";
    /**
     * When true, the request asks for the page in current and the caller has already cleared the
     * list; when false it asks for current + 1 and appends, and an empty reply adds no
     * placeholder.
     */
    private boolean isRefresh = true;
    /**
     * Reads the province list cached as JSON; initProvince uses the key "city_list_json" in this
     * store.
     */
    private ListDataSave listDataSave;
    /**
     * Read once in onCreate; an empty token sends the export buttons and the catalogue row click
     * to LoginActivity instead.
     */
    private String token;
    private List<BidCatalogueDetailRes> bidCatalogueDetailResListS;
    private BidWinCatalogueAdapter bidWinCatalogueAdapter;
    /**
     * Set when a product refresh returns no rows and cleared when a product page has rows; while
     * set, the export button shows a toast instead of exporting.
     */
    private boolean isNoneData = false;
    /**
     * Becomes true once the type "4" browse record succeeds, after which switching to the
     * catalogue tab stops sending it again.
     */
    private boolean isAddSuccess = false;
    /**
     * scanDosagesList and scanNormsList are the option lists that the screen dialog receives;
     * initDosages and initNorms fill them from loaded product rows.
     */
    private List<PublishTabModel> scanDosagesList;
    private List<PublishTabModel> scanNormsList;
    //是否点击了筛选
    private boolean isClickScreen = false;
    //本地用药类型数据来判断是否重复添加
    private List<String> dosagesLocalList = new ArrayList<>();
    //本地规格数据来判断是否重复添加
    private List<String> normsLocalList = new ArrayList<>();

    /**
     * Any "history" string in the bundle becomes the first search text and the text of the search
     * box.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WinBidInformationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before ImmersionBar because statusBar is a bound view, and
        // initRecycleView must run before getProduct because the response callback appends to the
        // lists created there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_bid_information);

        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // The store, the token and both option lists are ready before the first request, so the
        // first response can call initDosages and initNorms.
        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");
        token = SpEditor.getInstance(this).loadStringInfo("token");
        scanDosagesList = new ArrayList<>();
        scanNormsList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "history" key gives "", so the first getProduct sends no searchName.
            String history = bundle.getString("history", "");
            title = history;
            etSearch.setText(history);
        }
        initRecycleView();
        editSearch();
        initSrl();
        // The first load uses the defaults: page 1, isRefresh true, nationwide province, and no
        // norms or dosage filter.
        getProduct(title, provinceCode, enterpriseName, norms, dosage);
        // Called with type "3" when the screen opens; the catalogue tab sends type "4" through
        // addCurrentBrowseRecord.
        addBrowseRecord("3");
    }

    /**
     * Makes the keyboard's search action behave like the search icon: it resets paging and the
     * screen options and reloads page 1 of the active tab with the new text.
     */
    private void editSearch() {
        //软键盘搜索
        etSearch.setOnEditorActionListener((viewd, actionId, key) -> {
            switch (actionId) {
                // Only IME_ACTION_SEARCH is handled; for any other action the listener does
                // nothing and returns false, so the event is not consumed.
                case EditorInfo.IME_ACTION_SEARCH:
                    current = 1;
                    isRefresh = true;
                    //隐藏软件盘
                    hideInput();
                    // The option lists and their dedup lists are cleared so that the next page 1
                    // rebuilds the dosage and norms choices from the new results; the dosage and
                    // norms fields themselves keep their values.
                    isClickScreen = false;
                    scanDosagesList.clear();
                    scanNormsList.clear();
                    normsLocalList.clear();
                    dosagesLocalList.clear();
                    DialogFragmentHelper.clearData();
                    title = etSearch.getText().toString();
                    if ("1".equals(dataType)) {
                        // The list is cleared before the request because the response callback
                        // only appends.
                        bidProductDetailResListS.clear();
                        notifyDataSetChanged(bidWinProductAdapter);
                        getProduct(title, provinceCode, enterpriseName, norms, dosage);
                    } else if ("2".equals(dataType)) {
                        bidCatalogueDetailResListS.clear();
                        notifyDataSetChanged(bidWinCatalogueAdapter);
                        getCatalogue(provinceCode, title);
                    }
                    break;
            }
            return false;
        });

    }


    /**
     * Pull to refresh reloads page 1 of the active tab into an emptied list; load more asks for
     * the page after current and appends it.
     */
    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            // The refresh indicator is closed after 1500 ms, however long the request takes.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            current = 1;
            if ("1".equals(dataType)) {
                bidProductDetailResListS.clear();
                notifyDataSetChanged(bidWinProductAdapter);
                getProduct(title, provinceCode, enterpriseName, norms, dosage);
            } else if ("2".equals(dataType)) {
                bidCatalogueDetailResListS.clear();
                notifyDataSetChanged(bidWinCatalogueAdapter);
                getCatalogue(provinceCode, title);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            // The list is not cleared here, so getProduct or getCatalogue asks for current + 1 and
            // adds the rows after the existing ones.
            isRefresh = false;
            if ("1".equals(dataType)) {
                getProduct(title, provinceCode, enterpriseName, norms, dosage);
            } else if ("2".equals(dataType)) {
                getCatalogue(provinceCode, title);
            }
        });
    }

    /**
     * Handles the back, tab, search, export, province and screen buttons; each new query resets
     * current to 1 and isRefresh to true before it reloads.
     */
    @OnClick({R.id.rl_back, R.id.rl_left, R.id.rl_right, R.id.img_search, R.id.tv_export, R.id.rl_province, R.id.rl_screen})
    public void onClickView(View view) {
        // A tap that ClickDelayedUtil.noDoubleClick rejects is ignored, so one quick double tap
        // cannot start two requests or open two dialogs.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.rl_back://返回
                DialogFragmentHelper.clearData();
                finish();
                break;
            case R.id.rl_left://中标产品目录
                // Switching to the product tab shows the export and screen buttons and resets
                // every query field through clearData, so the new tab starts nationwide with no
                // search or filters.
                dataType = "1";
                tvExport.setVisibility(View.VISIBLE);
                tvLeft.setTextColor(getResources().getColor(R.color.color_313F51));
                viewLeft.setVisibility(View.VISIBLE);

                tvRight.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewRight.setVisibility(View.GONE);
                rlScreen.setVisibility(View.VISIBLE);

                isRefresh = true;
                current = 1;

                // clearData empties title, but the text that etSearch shows is left as it was.
                clearData();
                isClickScreen = false;
                scanDosagesList.clear();
                scanNormsList.clear();
                normsLocalList.clear();
                dosagesLocalList.clear();
                bidProductDetailResListS.clear();
                notifyDataSetChanged(bidWinProductAdapter);
                DialogFragmentHelper.clearData();
                getProduct(title, provinceCode, enterpriseName, norms, dosage);
                break;
            case R.id.rl_right://采购目录
                // The catalogue tab hides the screen and export buttons, because only getProduct
                // uses norms and dosage and only the product list is exported.
                dataType = "2";
                rlScreen.setVisibility(View.GONE);
                tvExport.setVisibility(View.GONE);

                tvLeft.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewLeft.setVisibility(View.GONE);

                tvRight.setTextColor(getResources().getColor(R.color.color_313F51));
                viewRight.setVisibility(View.VISIBLE);

                isRefresh = true;
                current = 1;
                clearData();
                isClickScreen = false;
                scanDosagesList.clear();
                scanNormsList.clear();
                normsLocalList.clear();
                dosagesLocalList.clear();
                DialogFragmentHelper.clearData();

                bidCatalogueDetailResListS.clear();
                notifyDataSetChanged(bidWinCatalogueAdapter);
                getCatalogue(provinceCode, title);
                // The type "4" browse record is sent again on each switch to this tab until one
                // call returns code 1.
                if (!isAddSuccess) {
                    //添加浏览记录
                    addCurrentBrowseRecord("4");
                }
                break;
            case R.id.tv_export://导出数据中标
                // Export checks three things in turn: it needs a token, it needs data, and it
                // needs the storage permission; the generated dispatcher calls getPermission
                // directly if the permission is granted and otherwise asks for it.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(WinBidInformationActivity.this);
                } else {
                    if (isNoneData) {
                        ToastUtils.getInstance().show(WinBidInformationActivity.this, "暂无数据");
                    } else {
                        WinBidInformationActivityPermissionsDispatcher.getPermissionWithPermissionCheck(this);
                    }
                }
                break;

            case R.id.rl_screen://筛选

                // Set when the dialog opens, so every later successful product page rebuilds the
                // options from the whole loaded list, not only page 1.
                isClickScreen = true;
                // The dialog gets the option lists built from loaded rows; its result is a string
                // that holds the dosage and the norms joined by "-".
                DialogFragmentHelper.showScreenProductDialog(getSupportFragmentManager(), scanDosagesList, scanNormsList, result -> {
                    String result1 = (String) result;
                    current = 1;
                    isRefresh = true;
                    // The dialog result is split at its first "-". Part 0 is the dosage and part 1
                    // is the norms, and an empty part keeps the previous value. For example, "-10mg"
                    // leaves dosage unchanged and sets norms to "10mg".
                    String[] split = result1.split("-", 2);
                    if (!TextUtils.isEmpty(split[0])) {
                        dosage = split[0];
                    }
                    if (!TextUtils.isEmpty(split[1])) {
                        norms = split[1];
                    }
                    // province and title are kept, so the filter narrows the current search and
                    // does not replace it.
                    bidProductDetailResListS.clear();
                    notifyDataSetChanged(bidWinProductAdapter);
                    getProduct(title, provinceCode, enterpriseName, norms, dosage);
                }, false);
                break;
            case R.id.rl_province://选择省份
                // The choices come from initProvince; the result is a SelectionModel whose title
                // goes into the label and whose code goes into provinceCode.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份",
                        initProvince(), result -> {
                    SelectionModel result1 = (SelectionModel) result;
                    // A new province resets the screen options, since the options come from rows
                    // of the old result.
                    isClickScreen = false;
                    scanDosagesList.clear();
                    scanNormsList.clear();
                    normsLocalList.clear();
                    dosagesLocalList.clear();
                    DialogFragmentHelper.clearData();
                    current = 1;
                    isRefresh = true;
                    tvProvince.setText(result1.getTitle());
                    provinceCode = result1.getCode();
                    if ("1".equals(dataType)) {
                        bidProductDetailResListS.clear();
                        notifyDataSetChanged(bidWinProductAdapter);
                        getProduct(title, provinceCode, enterpriseName, norms, dosage);
                    } else if ("2".equals(dataType)) {
                        bidCatalogueDetailResListS.clear();
                        notifyDataSetChanged(bidWinCatalogueAdapter);
                        getCatalogue(provinceCode, title);
                    }
                }, false);
                break;
            // Same steps as the keyboard search action, with the text read from etSearch before
            // the reset.
            case R.id.img_search://搜索
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                isClickScreen = false;
                scanDosagesList.clear();
                scanNormsList.clear();
                normsLocalList.clear();
                dosagesLocalList.clear();
                DialogFragmentHelper.clearData();
                hideInput();
                if ("1".equals(dataType)) {
                    bidProductDetailResListS.clear();
                    notifyDataSetChanged(bidWinProductAdapter);
                    getProduct(title, provinceCode, enterpriseName, norms, dosage);
                } else if ("2".equals(dataType)) {
                    bidCatalogueDetailResListS.clear();
                    notifyDataSetChanged(bidWinCatalogueAdapter);
                    getCatalogue(provinceCode, title);
                }
                break;

        }
    }

    /**
     * Builds both lists with their adapters; each adapter holds its list by reference, which the
     * request callbacks depend on.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        bidProductDetailResListS = new ArrayList<>();
        bidWinProductAdapter = new BidWinProductAdapter(bidProductDetailResListS);
        // This manager replaces the LinearLayoutManager set just above, so
        // WrapContentLinearLayoutManager is the one in use.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(bidWinProductAdapter);
        //点击事件
        bidWinProductAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            // itemType 0 marks the "no data" placeholder row, which opens nothing.
            if (0 == bidProductDetailResListS.get(i).getItemType()) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", bidProductDetailResListS.get(i).getId());
            BidWinProductDetailActivity.openActivity(this, bundle);
        });

        bidCatalogueDetailResListS = new ArrayList<>();
        bidWinCatalogueAdapter = new BidWinCatalogueAdapter(bidCatalogueDetailResListS);
        rvCatalogue.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rvCatalogue.setAdapter(bidWinCatalogueAdapter);
        // Catalogue rows react to child views: ll_item opens the row's PDF in CommonPdfActivity
        // and tv_export exports it; both need a token and skip the placeholder row.
        bidWinCatalogueAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_item:
                    if (!ClickDelayedUtil.noDoubleClick(view)) return;
                    if (0 == bidCatalogueDetailResListS.get(position).getItemType()) return;
                    if (TextUtils.isEmpty(token)) {
                        LoginActivity.openActivity(WinBidInformationActivity.this);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bidCatalogueDetailResListS.get(position).getId());
                        bundle.putString("exportType", "4");
                        // The row's pdfUrl is relative and gets Env.GLIDE_PREFIX in front, so a
                        // path "a/b.pdf" becomes GLIDE_PREFIX + "a/b.pdf".
                        bundle.putString("pdfUrl", Env.GLIDE_PREFIX + bidCatalogueDetailResListS.get(position).getPdfUrl());
                        CommonPdfActivity.openActivity(WinBidInformationActivity.this, bundle);
                    }
                    break;
                case R.id.tv_export:
                    if (!ClickDelayedUtil.noDoubleClick(view)) return;
                    if (TextUtils.isEmpty(token)) {
                        LoginActivity.openActivity(WinBidInformationActivity.this);
                    } else {
                        // The row's own PDF, export type "4", as the catalogue detail exports it.
                        validateExport("4", Env.GLIDE_PREFIX + bidCatalogueDetailResListS.get(position).getPdfUrl(), bidCatalogueDetailResListS.get(position).getTitle() + bidCatalogueDetailResListS.get(position).getId(), ".pdf");
                    }
                    break;
            }
        });

    }

    //初始化省份数据
    private List<SelectionModel> initProvince() {
        // Builds the province choices from the cached JSON, nationwide first with code "0" and
        // then each cached province in stored order.
        List<SelectionModel> selectionModels = new ArrayList<>();
        String cityData = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> cityModelRes = new Gson().fromJson(cityData, type);
        selectionModels.add(new SelectionModel("全国", "0"));
        for (ProvinceModelRes bean : cityModelRes) {
            selectionModels.add(new SelectionModel(bean.getName(), bean.getCode()));
        }
        return selectionModels;
    }

    //    初始化用药类型
    private void initDosages(List<BidProductDetailRes> bidProductDetailResListS) {
        // Adds one option per dosage value not already in dosagesLocalList; with rows of dosage A,
        // B, A the options are A and B. Because the whole loaded list is passed each time, only
        // values new since the last call are added.
        for (BidProductDetailRes bidProductDetailRes : bidProductDetailResListS) {
            if (!dosagesLocalList.contains(bidProductDetailRes.getDosage())) {
                dosagesLocalList.add(bidProductDetailRes.getDosage());
                PublishTabModel publishTabModel = new PublishTabModel();
                publishTabModel.setTitle(bidProductDetailRes.getDosage());
                scanDosagesList.add(publishTabModel);
            }
        }
    }

    //    初始化规格
    private void initNorms(List<BidProductDetailRes> bidProductDetailResListS) {
        // Same dedup as initDosages, applied to norms: normsLocalList records the values already
        // offered, so each norms value appears once in scanNormsList.
        for (BidProductDetailRes bidProductDetailRes : bidProductDetailResListS) {
            if (!normsLocalList.contains(bidProductDetailRes.getNorms())) {
                normsLocalList.add(bidProductDetailRes.getNorms());
                PublishTabModel publishTabModel = new PublishTabModel();
                publishTabModel.setTitle(bidProductDetailRes.getNorms());
                scanNormsList.add(publishTabModel);
            }
        }
    }

    /**
     * Resets only the query fields and their two labels; callers reset current, isRefresh, the
     * lists and the screen options themselves.
     */
    private void clearData() {
        provinceCode = "0";
        title = "";
        enterpriseName = "";
        norms = "";
        dosage = "";
        tvProvince.setText("全国");
        tvScreen.setText("筛选");
    }

    /**
     * 中标产品列表
     *
     * @param title          搜索条件
     * @param provinceCode   省代码
     * @param enterpriseName 厂家名称
     * @param norms          规格
     * @param dosage         使用剂量
     */
    private void getProduct(String title, String provinceCode, String enterpriseName, String norms, String dosage) {
        // Only a response with code 1 changes anything: it shows the product list, hides the
        // catalogue list, updates the pager labels and adds the rows. Any other code leaves the
        // screen as it was, with the list the caller cleared.
        Map<String, Object> map = new HashMap<>();
        // The page comes from the field current, not from a parameter, so callers set current
        // before calling; load-more asks for the page after it.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("provinceCode", provinceCode);
        // Empty optional values are left out of the map, so the server gets no key for them
        // instead of an empty string.
        if (!TextUtils.isEmpty(title)) {
            map.put("searchName", title);
        }
        if (!TextUtils.isEmpty(enterpriseName)) {
            map.put("enterpriseName", enterpriseName);
        }
        // The literal string "null" is treated like an empty filter and not sent.
        if (!TextUtils.isEmpty(norms) && !norms.equals("null")) {
            map.put("norms", norms);
        }
        if (!TextUtils.isEmpty(dosage) && !dosage.equals("null")) {
            map.put("dosage", dosage);
        }
        JlhbHttpMethods.getInstance().bidProductList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<BidProductListRes>>() {
            @Override
            public void onNext(BaseResponse<BidProductListRes> bidProductListResBaseResponse) {
                if (bidProductListResBaseResponse.getCode() == 1) {
                    recyclerView.setVisibility(View.VISIBLE);
                    rvCatalogue.setVisibility(View.GONE);
                    List<BidProductDetailRes> data = bidProductListResBaseResponse.getData().getData();
                    tvTotalNum.setText(String.valueOf(bidProductListResBaseResponse.getData().getTotal()));
                    tvPageSize.setText(String.valueOf(bidProductListResBaseResponse.getData().getPageSize()));
                    tvPageNumber.setText(String.valueOf(bidProductListResBaseResponse.getData().getPages()));
                    // The shown page number is capped at the page count; a reply with current 5
                    // and 3 pages shows 3, and one with current 1 and 0 pages shows 0.
                    if ((bidProductListResBaseResponse.getData().getCurrent() > bidProductListResBaseResponse.getData().getPages())) {
                        tvCurrentNumber.setText(String.valueOf(bidProductListResBaseResponse.getData().getPages()));
                    } else {
                        tvCurrentNumber.setText(String.valueOf(bidProductListResBaseResponse.getData().getCurrent()));
                    }
                    // The page is stored in current only when it has rows, so a failed or empty
                    // load more does not advance the page.
                    if (null != data && data.size() > 0) {
                        current = page;
                        isNoneData = false;
                        bidProductDetailResListS.addAll(data);
                        notifyDataSetChanged(bidWinProductAdapter);
                        // The options are rebuilt from the whole list on page 1 or after the
                        // screen dialog was opened; the local dedup lists keep the values unique.
                        if (current == 1 || isClickScreen) {
                            initDosages(bidProductDetailResListS);
                            initNorms(bidProductDetailResListS);
                        }

                    } else {
                        // On an empty page, current is set to the server's page count so the next
                        // load more asks from there.
                        current = bidProductListResBaseResponse.getData().getPages();
                        // Only a refresh gets the placeholder row and marks the data as empty; an
                        // empty load more leaves the list unchanged.
                        if (isRefresh) {
                            isNoneData = true;
                            BidProductDetailRes bidProductDetailRes = new BidProductDetailRes();
                            bidProductDetailRes.setItemType(0);
                            bidProductDetailResListS.add(bidProductDetailRes);
                            notifyDataSetChanged(bidWinProductAdapter);
                        }
                    }
                }
            }
        }, WinBidInformationActivity.this, true, false), map);
    }

    /**
     * 采购目录列表
     *
     * @param provinceCode 省代码
     * @param title        搜索条件
     */
    private void getCatalogue(String provinceCode, String title) {
        // Pages like getProduct, but sends the search text as "title", sends no norms or dosage
        // filter, and never changes isNoneData.
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("provinceCode", provinceCode);
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        JlhbHttpMethods.getInstance().bidCatalogueList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<BidCatalogueListRes>>() {
            @Override
            public void onNext(BaseResponse<BidCatalogueListRes> bidProductListResBaseResponse) {
                if (bidProductListResBaseResponse.getCode() == 1) {
                    recyclerView.setVisibility(View.GONE);
                    rvCatalogue.setVisibility(View.VISIBLE);
                    List<BidCatalogueDetailRes> data = bidProductListResBaseResponse.getData().getData();
                    tvTotalNum.setText(String.valueOf(bidProductListResBaseResponse.getData().getTotal()));
                    tvPageSize.setText(String.valueOf(bidProductListResBaseResponse.getData().getPageSize()));
                    tvPageNumber.setText(String.valueOf(bidProductListResBaseResponse.getData().getPages()));
                    // Same cap as the product list, written with Math.min.
                    tvCurrentNumber.setText(String.valueOf(Math.min(bidProductListResBaseResponse.getData().getCurrent(), bidProductListResBaseResponse.getData().getPages())));
                    if (null != data && data.size() > 0) {
                        current = page;
                        bidCatalogueDetailResListS.addAll(data);
                        notifyDataSetChanged(bidWinCatalogueAdapter);
                    } else {
                        current = bidProductListResBaseResponse.getData().getPages();
                        if (isRefresh) {
                            BidCatalogueDetailRes bidProductDetailRes = new BidCatalogueDetailRes();
                            bidProductDetailRes.setItemType(0);
                            bidCatalogueDetailResListS.add(bidProductDetailRes);
                            notifyDataSetChanged(bidWinCatalogueAdapter);
                        }
                    }
                }
            }
        }, WinBidInformationActivity.this, true, false), map);
    }

    /**
     * 隐藏输入软件盘
     */
    protected void hideInput() {
        // Hides the keyboard through etSearch's window token; nothing happens if the service is
        // unavailable.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The generated dispatcher receives the result first, so it can run getPermission or the
        // denied and never-ask handlers.
        WinBidInformationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPermission() {
        showProgressDialog();
        validateCurrentExport("3");
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForLocation(PermissionRequest request) {
        // Shows a toast and then goes on to the system permission request anyway.
        ToastUtils.getInstance().show(WinBidInformationActivity.this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(WinBidInformationActivity.this, "获取存储权限失败", Toast.LENGTH_SHORT);

    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(WinBidInformationActivity.this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }


    /**
     * 下载中标产品导出文件
     */
    private void downCurrentLoad(String title, String provinceCode, String enterpriseName, String norms, String dosage) {
        // Builds the same query as getProduct from the current fields, so the export matches the
        // filters on screen.
        Map<String, Object> map = new HashMap<>();
        // The export sends the current page and page size of the list, and it sends the search
        // term under "searchName", as the list does.
        map.put("current", current);
        map.put("pageSize", pageSize);
        map.put("provinceCode", provinceCode);
        if (!TextUtils.isEmpty(title)) {
            map.put("searchName", title);
        }
        if (!TextUtils.isEmpty(enterpriseName)) {
            map.put("enterpriseName", enterpriseName);
        }
        if (!TextUtils.isEmpty(norms) && !norms.equals("null")) {
            map.put("norms", norms);
        }
        if (!TextUtils.isEmpty(dosage) && !dosage.equals("null")) {
            map.put("dosage", dosage);
        }
        // A separate client is built for each export with HeaderInterceptor and a 5-second connect
        // timeout; no converter is added, so the service returns the raw ResponseBody.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new HeaderInterceptor());
        httpClient.connectTimeout(5, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(Env.BASE_URL)
                .build();
        Call<ResponseBody> call = retrofit.create(ExportExcelService.class).winBidProductExport(map);

        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    // Writing the file is moved to a new thread so that the stream copy does not
                    // block the UI thread.
                    new Thread(new FileDownloadCurrentRun(response)).start();
                } else {
                    // Each failure path closes the progress dialog that getPermission opened,
                    // because no later step will.
                    dismissProgressDialog();
                    Log.d("TAG", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                dismissProgressDialog();
                Log.d("TAG", "error");
            }
        });
    }


    // handle download file in back
    public class FileDownloadCurrentRun implements Runnable {
        Response<ResponseBody> mResponseBody;

        public FileDownloadCurrentRun(Response<ResponseBody> responseBody) {
            mResponseBody = responseBody;
        }

        @Override
        public void run() {
            writeResponseToDisk(WinBidInformationActivity.this, mResponseBody.body());
        }
    }

    /**
     * 导出前调用接口验证是否可以导出
     */
    public void validateCurrentExport(String exportType) {
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);

        JlhbHttpMethods.getInstance().validateExport(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    downCurrentLoad(title, provinceCode, enterpriseName, norms, dosage);
                } else {
                    dismissProgressDialog();
                    Toast.makeText(WinBidInformationActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, WinBidInformationActivity.this, false, false), map);
    }

    /**
     * 添加导出记录
     */
    public void addCurrentExport(String exportType, Context context, File file, String type) {
        // Records the export with the server and opens the file only when the record returns code
        // 1; otherwise it shows the server's message and the file stays on disk.
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);

        JlhbHttpMethods.getInstance().addExportRecord(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    openFile(context, file, type);
                } else {
                    Toast.makeText(WinBidInformationActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, WinBidInformationActivity.this, false, false), map);
    }

    /**
     * 将导出的文件写入本地存储
     */
    public boolean writeResponseToDisk(Context context, ResponseBody body) {
        // Writes to one fixed file in the app's external files directory and deletes any earlier
        // copy first, so each export replaces the last. It returns true after a full copy and
        // false on any IOException.
        try {
            File file = new File(context.getExternalFilesDir(null) + File.separator + "中标产品.xls");
            if (file.exists()) {
                file.delete();
            }
            InputStream is = null;
            OutputStream os = null;
            try {
                // Copies the stream in 4096-byte chunks until read returns -1, the end of the
                // body.
                byte[] data = new byte[4096];
                body.contentLength();
                is = body.byteStream();
                os = new FileOutputStream(file);
                while (true) {
                    int read = is.read(data);
                    if (read == -1) {
                        break;
                    }
                    os.write(data, 0, read);
                }
                ToastUtils.getInstance().show(context, "保存路径:" + file.getPath());
                // The export record, and with it the opening of the file, is sent only after the
                // whole body has been written.
                addCurrentExport("3", context, file, ".xls");
                dismissProgressDialog();
                os.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed and the dialog is dismissed whether the copy succeeded
                // or not; an IOException from close is caught by the outer catch, which returns
                // false.
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                dismissProgressDialog();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 添加浏览记录
     */
    public void addCurrentBrowseRecord(String type) {
        // Sets isAddSuccess only on code 1, which stops the catalogue tab from sending this record
        // again.
        JlhbHttpMethods.getInstance().addBrowseRecord(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    isAddSuccess = true;
                }
            }
        }, WinBidInformationActivity.this, false, false), type);
    }

}
