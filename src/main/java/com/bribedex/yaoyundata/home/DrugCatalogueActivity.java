/*
 * Shows a paged drug catalogue list that can be switched between nine categories, filtered by name
 * and, for some categories, by province, and exported to an .xls file. Every new query (category
 * tap, search, province pick, pull-to-refresh) sets `isRefresh`, resets `current` to 1, clears the
 * list and calls getData, while load-more keeps the list and asks for the next page. Export runs
 * as a chain: login and empty-data checks, the storage permission through PermissionsDispatcher,
 * then validateCurrentExport, downCurrentLoad, FileDownloadCurrentRun on a new thread,
 * writeResponseToDisk, and finally addCurrentExport. The filter fields (`type`, `name`,
 * `provinceCode`, `supplyProvinceCodes`) are shared by the list query and the export request, so
 * both use the same filters.
 */
package com.bribedex.yaoyundata.home;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.DrugCatalogueAdapter;
import com.bribedex.yaoyundata.home.adapter.HorizontalCategoryAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.model.HorizontalCategoryModel;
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
import com.veldatec.creditmaster.retrofit.response.DrugCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.DrugCatalogueListRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.service.ExportExcelService;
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

@RuntimePermissions
public class DrugCatalogueActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    /**
     * Category chips for the horizontal bar; the selected flag on each model drives the highlight,
     * and exactly one is set after a tap.
     */
    private List<HorizontalCategoryModel> horizontalCategoryModelLists;
    private HorizontalCategoryAdapter horizontalCategoryAdapter;
    /**
     * Rows of the result list; it is appended to on load-more and cleared on every new query, and
     * it may hold one placeholder row with item type 0 when a refresh returns nothing.
     */
    private List<DrugCatalogueDetailRes> drugCatalogueDetailResListS;
    private DrugCatalogueAdapter drugCatalogueAdapter;
    /**
     * Page numbers start at 1; each new query resets `current` to 1 and load-more raises it when
     * the next page arrives.
     */
    private int current = 1;
    /**
     * Rows requested per page; the same size is sent with the export request.
     */
    private int pageSize = 20;
    private String name = "";
    private String type = "1"; // value of the selected catalogue category
    /**
     * "0" is the code of the first, nationwide entry that initProvince puts in the picker, so it
     * means no province filter.
     */
    private String provinceCode = "0";
    private String supplyProvinceCodes = "0";
    private ListDataSave listDataSave;
    private String token;
    /**
     * True means getData requests page `current` as the start of a new result set; false means it
     * requests page `current + 1` to append.
     */
    private boolean isRefresh = true;
    /**
     * Always kept equal to "5" followed by `type`, so the default "51" matches the default type
     * "1".
     */
    private String exportType = "51";
    /**
     * Title of the selected category; writeResponseToDisk uses it as the exported file name.
     */
    private String exportTitle = "医保目录";
    /**
     * Set when a refresh comes back empty and cleared when a page has rows; while it is true the
     * export button only shows a toast.
     */
    private boolean isNoneData = false;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, DrugCatalogueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_catalogue);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        // Opens the cached store that initProvince later reads the province list from.
        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");
        // An empty token means the user is not logged in; export then opens the login screen.
        token = SpEditor.getInstance(this).loadStringInfo("token");

        // The adapters and lists must exist before initData fills the category chips and before
        // getData appends rows.
        initRecycleView();
        initData();
        editSearch();
        initSrl();
        showProgressDialog();
        getData(name, provinceCode, supplyProvinceCodes, type);
        // The default type "1" belongs to the categories without a province filter, so the
        // province selector starts hidden.
        rlProvince.setVisibility(View.GONE);

        addBrowseRecord("51");
    }

    private void initRecycleView() {
        horizontalCategoryModelLists = new ArrayList<>();
        horizontalCategoryAdapter = new HorizontalCategoryAdapter(horizontalCategoryModelLists);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerCategory.setLayoutManager(linearLayoutManager);
        recyclerCategory.setAdapter(horizontalCategoryAdapter);
        // A tap selects one category, resets paging, and chooses whether the province filter
        // applies.
        horizontalCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (HorizontalCategoryModel horizontalCategoryModel : horizontalCategoryModelLists) {
                horizontalCategoryModel.setSelected(false);
            }
            horizontalCategoryModelLists.get(position).setSelected(true);
            horizontalCategoryAdapter.notifyDataSetChanged();
            current = 1;
            isRefresh = true;
            type = horizontalCategoryModelLists.get(position).getValue();
            exportTitle = horizontalCategoryModelLists.get(position).getTitle();

            // Types 1, 2, 6, 7, 8 and 9 do not use a province, so their filter is reset to "0" and
            // hidden; types 3, 4 and 5 show the selector and keep any earlier choice.
            if ("1".equals(type) || "2".equals(type) || "6".equals(type) || "7".equals(type) || "8".equals(type) || "9".equals(type)) {
                this.provinceCode = "0";
                this.supplyProvinceCodes = "0";
                tvProvince.setText("全部");
                rlProvince.setVisibility(View.GONE);
            } else {
                rlProvince.setVisibility(View.VISIBLE);
            }

            // For example, tapping the chip with value "4" gives exportType "54".
            exportType = "5" + type;

            drugCatalogueDetailResListS.clear();
            notifyDataSetChanged(drugCatalogueAdapter);
            showProgressDialog();
            getData(name, provinceCode, supplyProvinceCodes, type);

            addBrowseRecord(exportType);
        });
        drugCatalogueDetailResListS = new ArrayList<>();
        drugCatalogueAdapter = new DrugCatalogueAdapter(drugCatalogueDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(drugCatalogueAdapter);
    }

    private void editSearch() {
        // A search from the keyboard action starts a new query with the typed name, the same way
        // the search icon does.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                name = etSearch.getText().toString();
                current = 1;
                isRefresh = true;

                drugCatalogueDetailResListS.clear();
                notifyDataSetChanged(drugCatalogueAdapter);
                showProgressDialog();
                getData(name, provinceCode, supplyProvinceCodes, type);

                hideInput();
            }
            // Returning false leaves the editor action unconsumed, so the IME still gets its
            // default handling.
            return false;
        });
    }

    private void initSrl() {
        // Pull-to-refresh reloads page 1 with the current filters. setNoMoreData(false) re-enables
        // load-more after an earlier end of data, and finishRefresh(1000) closes the header after
        // one second whether or not the request has finished.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.setNoMoreData(false);
            refreshlayout.finishRefresh(1000);
            isRefresh = true;
            drugCatalogueDetailResListS.clear();
            notifyDataSetChanged(drugCatalogueAdapter);
            current = 1;
            showProgressDialog();
            getData(name, provinceCode, supplyProvinceCodes, type);
        });
        // Load-more keeps the rows already shown and lets getData ask for `current + 1`; `current`
        // itself only moves when that response arrives.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(1000);
            isRefresh = false;
            showProgressDialog();
            getData(name, provinceCode, supplyProvinceCodes, type);
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_province, R.id.tv_export, R.id.img_search})
    public void onClickView(View view) {
        // ClickDelayedUtil.noDoubleClick filters out rapid repeat taps, so a double tap cannot
        // start two queries or two exports.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_province:
                // The province picker is rebuilt from the cache on each open. The chosen code goes
                // into both province fields because getData sends supplyProvinceCodes for type "4"
                // and provinceCode for every other type.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), selectModel -> {
                    SelectionModel selectionModel = (SelectionModel) selectModel;
                    tvProvince.setText(selectionModel.getTitle());
                    provinceCode = selectionModel.getCode();
                    supplyProvinceCodes = selectionModel.getCode();

                    isRefresh = true;
                    current = 1;
                    drugCatalogueDetailResListS.clear();
                    notifyDataSetChanged(drugCatalogueAdapter);
                    showProgressDialog();
                    getData(name, provinceCode, supplyProvinceCodes, type);
                }, false);
                break;
            case R.id.img_search:
                name = etSearch.getText().toString();
                current = 1;
                isRefresh = true;

                drugCatalogueDetailResListS.clear();
                notifyDataSetChanged(drugCatalogueAdapter);
                showProgressDialog();
                getData(name, provinceCode, supplyProvinceCodes, type);

                hideInput();
                break;
            case R.id.tv_export:
                // Export needs a login token, so without one the login screen opens instead.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                if (isNoneData) {
                    ToastUtils.getInstance().show(this, "暂无数据");
                    return;
                }
                // The generated method calls getPermission directly when storage access is already
                // granted; otherwise it requests it and the result arrives through
                // onRequestPermissionsResult.
                DrugCatalogueActivityPermissionsDispatcher.getPermissionWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Builds the nine category chips and marks the one matching `type`. The list order is not the
     * value order: the chip with value "5" is added before value "4", so position 3 holds value
     * "5" and the tap handler reads the value from the model, not from the position.
     */
    private void initData() {
        horizontalCategoryModelLists.clear();
        HorizontalCategoryModel horizontalCategoryModel = new HorizontalCategoryModel();
        horizontalCategoryModel.setTitle("医保目录");
        horizontalCategoryModel.setValue("1");
        if ("1".equals(type)) {
            horizontalCategoryModel.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel1 = new HorizontalCategoryModel();
        horizontalCategoryModel1.setTitle("基药目录");
        horizontalCategoryModel1.setValue("2");
        if ("2".equals(type)) {
            horizontalCategoryModel1.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel2 = new HorizontalCategoryModel();
        horizontalCategoryModel2.setTitle("低价药目录");
        horizontalCategoryModel2.setValue("3");
        if ("3".equals(type)) {
            horizontalCategoryModel2.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel3 = new HorizontalCategoryModel();
        horizontalCategoryModel3.setTitle("带量采购目录");
        horizontalCategoryModel3.setValue("4");
        if ("4".equals(type)) {
            horizontalCategoryModel3.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel4 = new HorizontalCategoryModel();
        horizontalCategoryModel4.setTitle("紧缺药目录");
        horizontalCategoryModel4.setValue("5");
        if ("5".equals(type)) {
            horizontalCategoryModel4.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel5 = new HorizontalCategoryModel();
        horizontalCategoryModel5.setTitle("国谈目录");
        horizontalCategoryModel5.setValue("6");
        if ("6".equals(type)) {
            horizontalCategoryModel5.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel6 = new HorizontalCategoryModel();
        horizontalCategoryModel6.setTitle("急救药目录");
        horizontalCategoryModel6.setValue("7");
        if ("7".equals(type)) {
            horizontalCategoryModel6.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel7 = new HorizontalCategoryModel();
        horizontalCategoryModel7.setTitle("精神类药目录");
        horizontalCategoryModel7.setValue("8");
        if ("8".equals(type)) {
            horizontalCategoryModel7.setSelected(true);
        }
        HorizontalCategoryModel horizontalCategoryModel8 = new HorizontalCategoryModel();
        horizontalCategoryModel8.setTitle("麻醉类药目录");
        horizontalCategoryModel8.setValue("9");
        // Flags the last chip in the bar.
        horizontalCategoryModel8.setLast(true);
        if ("9".equals(type)) {
            horizontalCategoryModel8.setSelected(true);
        }
        horizontalCategoryModelLists.add(horizontalCategoryModel);
        horizontalCategoryModelLists.add(horizontalCategoryModel1);
        horizontalCategoryModelLists.add(horizontalCategoryModel2);
        horizontalCategoryModelLists.add(horizontalCategoryModel4);//紧缺药目录
        horizontalCategoryModelLists.add(horizontalCategoryModel3);//带量采购目录
        horizontalCategoryModelLists.add(horizontalCategoryModel5);
        horizontalCategoryModelLists.add(horizontalCategoryModel6);
        horizontalCategoryModelLists.add(horizontalCategoryModel7);
        horizontalCategoryModelLists.add(horizontalCategoryModel8);

        horizontalCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the province picker entries: a first entry with code "0", then one entry per province
     * parsed by Gson from the JSON cached under "city_list_json", each keeping its name and code.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> list = new ArrayList<>();
        String stringJson = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> provinceModelResList = new Gson().fromJson(stringJson, type);
        list.add(new SelectionModel("全国","0"));
        for (ProvinceModelRes provinceModelRes : provinceModelResList) {
            list.add(new SelectionModel(provinceModelRes.getName(), provinceModelRes.getCode()));
        }
        return list;
    }

    /**
     * Builds the query for one page and sends it; the response handler updates the paging labels
     * and either appends rows or shows the empty placeholder.
     */
    private void getData(String name, String provinceCode, String supplyProvinceCodes, String type) {
        Map<String, Object> map = new HashMap<>();
        // For example, a new query with current = 1 asks for page 1, while load-more with current
        // = 3 asks for page 4.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        // Type "4" filters by supplying province and every other type by province, so only one of
        // the two codes goes into the request.
        if ("4".equals(type)) {
            map.put("supplyProvinceCodes", supplyProvinceCodes);
        } else {
            map.put("provinceCode", provinceCode);
        }
        map.put("type", type);
        // A blank name is left out, so the server gets no name filter at all.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }

        ProgressObserver<BaseResponse<DrugCatalogueListRes>> observer = new ProgressObserver<>(
                body -> {
                    if (body.getCode() == 1) {
                        List<DrugCatalogueDetailRes> list = body.getData().getData();
                        tvTotalNum.setText(String.valueOf(body.getData().getTotal()));
                        tvPageSize.setText(String.valueOf(body.getData().getPageSize()));
                        tvPageNumber.setText(String.valueOf(body.getData().getPages()));
                        // The shown page number is capped at the page count; a response with
                        // current 5 and pages 4 shows 4.
                        if (body.getData().getCurrent() > body.getData().getPages()) {
                            tvCurrentNumber.setText(String.valueOf(body.getData().getPages()));
                        } else {
                            tvCurrentNumber.setText(String.valueOf(body.getData().getCurrent()));
                        }
                        // `current` moves to the requested page only when rows come back, so a
                        // failed or empty load-more does not skip a page.
                        if (null != list && list.size() > 0) {
                            current = page;
                            isNoneData = false;
                            drugCatalogueDetailResListS.addAll(list);
                            notifyDataSetChanged(drugCatalogueAdapter);
                        } else {
                            // An empty page moves `current` to the page count the server reports,
                            // so the next load-more does not count further past the end.
                            current = body.getData().getPages();
                            // Only a refresh adds the placeholder row with item type 0 and blocks
                            // export; an empty load-more leaves the rows already shown unchanged.
                            if (isRefresh) {
                                isNoneData = true;
                                DrugCatalogueDetailRes drugCatalogueDetailRes = new DrugCatalogueDetailRes();
                                drugCatalogueDetailRes.setItemType(0);
                                drugCatalogueDetailResListS.add(drugCatalogueDetailRes);
                                notifyDataSetChanged(drugCatalogueAdapter);
                            }
                        }
                        dismissProgressDialog();
                    } else {
                        dismissProgressDialog();
                    }
                }, this, true, false);
        JlhbHttpMethods.getInstance().drugCatalogueList(observer, map);
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * First step of export after the permission is granted: asks the server whether this export
     * type may be exported. On success the file download starts with the current filters;
     * otherwise the progress dialog from getPermission closes and the server message is shown.
     */
    public void validateCurrentExport(String exportType) {
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);

        ProgressObserver<BaseResponse> observer = new ProgressObserver<>(
                body -> {
                    if (body.getCode() == 1) {
                        downCurrentLoad(type, name, provinceCode, supplyProvinceCodes);
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this, false, false);
        JlhbHttpMethods.getInstance().validateExport(observer, map);
    }

    /**
     * Last step of export: records the finished export with the server and opens the saved file
     * only if the server returns code 1. The filePath argument receives the extension ".xls" from
     * writeResponseToDisk.
     */
    public void addCurrentExport(String exportType, Context context, File file, String filePath) {
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);

        ProgressObserver<BaseResponse> observer = new ProgressObserver<>(
                body -> {
                    if (body.getCode() == 1) {
                        openFile(context, file, filePath);
                    } else {
                        Toast.makeText(this, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this, false, false);
        JlhbHttpMethods.getInstance().addExportRecord(observer, map);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to the generated dispatcher, which calls getPermission,
        // onLocationPermissionDenied or onLocationNeverAskAgain depending on the grant results.
        DrugCatalogueActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPermission() {
        ToastUtils.getInstance().show(this, "正在为您导出");
        showProgressDialog();
        validateCurrentExport(exportType);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(this, "获取存储权限失败", Toast.LENGTH_SHORT);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForLocation(PermissionRequest request) {
        ToastUtils.getInstance().show(this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }

    /**
     * Holds a successful download response and writes its body to disk on a separate thread, so
     * the stream is read and copied off the thread that delivered the Retrofit callback.
     */
    public class FileDownloadCurrentRun implements Runnable {

        Response<ResponseBody> mResponseBody;

        public FileDownloadCurrentRun(Response<ResponseBody> responseBodyResponse) {
            mResponseBody = responseBodyResponse;
        }

        @Override
        public void run() {
            // save the file
            writeResponseToDisk(DrugCatalogueActivity.this, mResponseBody.body(), exportTitle, exportType);
        }
    }

    /**
     * Downloads the export file. It sends the same filters as getData but passes `current` as it
     * stands, the last page that loaded rows, with the same page size.
     */
    private void downCurrentLoad(String type, String name, String provinceCode, String supplyProvinceCodes) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("pageSize", pageSize);
        map.put("type", type);
        if ("4".equals(type)) {
            map.put("supplyProvinceCodes", supplyProvinceCodes);
        } else {
            map.put("provinceCode", provinceCode);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }

        // Export uses its own OkHttp client with the header interceptor and a 5-second connect
        // timeout, separate from the client used by JlhbHttpMethods.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new HeaderInterceptor());
        httpClient.connectTimeout(5, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = httpClient.build();

        // No converter factory is added, so the call returns the raw ResponseBody that
        // writeResponseToDisk streams to a file.
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(Env.BASE_URL)
                .build();
        ExportExcelService retrofitServices = retrofit.create(ExportExcelService.class);
        Call<ResponseBody> request = retrofitServices.export(map);
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only a successful HTTP status starts the write thread; any other status or a
                // network failure just closes the progress dialog.
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    Thread downloadThread = new Thread(new FileDownloadCurrentRun(response));
                    downloadThread.start();
                } else {
                    Log.d("TAG", "server contact failed");
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("TAG", "error");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Saves the body as an .xls file in the app's external files directory, named after the
     * category title, for example "医保目录.xls" for the default category. Returns true only if the
     * copy loop finished without an IOException.
     */
    public boolean writeResponseToDisk(Context context, ResponseBody body, String fileName, String exportType) {
        boolean flag = false;
        try {
            File futureStudioIconFile = new File(context.getExternalFilesDir(null) + File.separator + fileName + ".xls");
            // Any file left from an earlier export of the same category is deleted first, so the
            // new file replaces it.
            if (futureStudioIconFile.exists()) {
                futureStudioIconFile.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // Copies in 4096-byte chunks until read returns -1 at the end of the stream,
                // writing only the `read` bytes of each chunk.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }
                dismissProgressDialog();
                ToastUtils.getInstance().show(context, "保存路径:" + futureStudioIconFile.getPath());
                // After the copy, the saved path is shown and the export is recorded with the
                // server, which opens the file once it confirms.
                addCurrentExport(exportType, context, futureStudioIconFile, ".xls");

                outputStream.flush();
                flag = true;
            } catch (IOException e) {
                dismissProgressDialog();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            flag = false;
            dismissProgressDialog();
        }
        return flag;
    }
}
