/*
 * Shows one of two paged, searchable lists, chosen by the "type" extra: "1" loads business
 * catalogue rows and "2" loads enterprise rows, each into its own list and adapter on the one
 * RecyclerView. Submitting a search, pulling to refresh and picking a province each reset paging,
 * clear the list and call getBusinessData or getData. Those two share the current, isRefresh and
 * isNoneData fields to decide which page to request and what to append. Export runs in a fixed
 * order: a login check and an empty-data check, the storage permission through the generated
 * dispatcher, a server validation call, a download through a separately built Retrofit client, a
 * background write to an .xls file, and an export-record call that ends in openFile.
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
import com.bribedex.yaoyundata.home.adapter.BusinessEnterpriseAdapter;
import com.bribedex.yaoyundata.home.adapter.EnterpriseListAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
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
import com.veldatec.creditmaster.retrofit.response.BusinessCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.BusinessCatalogueListRes;
import com.veldatec.creditmaster.retrofit.response.EnterpriseDetailRes;
import com.veldatec.creditmaster.retrofit.response.EnterpriseListRes;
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
 * The annotation makes the permissions library generate
 * BusinessEnterpriseActivityPermissionsDispatcher, which this class calls to run getPermission
 * only once storage access is granted.
 */
@RuntimePermissions
public class BusinessEnterpriseActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.tv_export)
    TextView tvExport;

    /**
     * Backing list for the business catalogue adapter; the adapter is given this same list, so
     * clearing or appending here and then notifying is how the screen changes.
     */
    private List<BusinessCatalogueDetailRes> businessCatalogueDetailResListS;
    private BusinessEnterpriseAdapter businessEnterpriseAdapter;
    /**
     * Used only when type is "2"; the business fields stay null in that mode, and the enterprise
     * fields stay null when type is "1".
     */
    private EnterpriseListAdapter enterpriseListAdapter;
    private List<EnterpriseDetailRes> enterpriseDetailResListS;
    /**
     * Store named "mc_yun_city"; initProvince reads the cached province JSON from it under
     * "city_list_json".
     */
    private ListDataSave listDataSave;
    /**
     * Replaced by the "type" extra in onCreate; refresh, search and province handlers treat "2" as
     * enterprise and anything else as business catalogue.
     */
    private String type = "1";
    /**
     * Page number last loaded, counted from 1. A refresh, search or province change resets it to
     * 1, and each load-more page that arrives raises it by one.
     */
    private int current =1;
    /**
     * Sent as pageSize with every list request, so each successful page adds up to 20 rows.
     */
    private int pageSize = 20;
    /**
     * Last submitted search text; it is kept so that refresh, load-more, province changes and
     * export all reuse the same filter.
     */
    private String title = "";
    /**
     * "0" matches the nationwide entry that initProvince puts first, so the first load is
     * unfiltered by province.
     */
    private String provinceCode = "0";
    /**
     * True means the request asks for current itself and an empty answer adds the placeholder row;
     * false means it asks for current + 1 and an empty answer adds nothing.
     */
    private boolean isRefresh = true;
    /**
     * Set only when a refresh-style load comes back empty; while true, the export button shows a
     * toast instead of exporting.
     */
    private boolean isNoneData = false;
    /**
     * Comes from the extras and is passed unchanged to both validateCurrentExport and
     * addCurrentExport.
     */
    private String exportType;
    /**
     * Besides matching the header text, it names the exported file as topTitle + ".xls".
     */
    private String topTitle;
    /**
     * Read once here; if the user logs in later, the screen still holds the old value until it is
     * recreated.
     */
    private String token;

    /**
     * The bundle is expected to carry "type" and "exportType", which onCreate reads; other keys
     * are ignored.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BusinessEnterpriseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_enterprise);
        // Binding must come before ImmersionBar uses statusBar and before editSearch and initSrl
        // attach listeners to bound views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");

        token = SpEditor.getInstance(this).loadStringInfo("token");

        editSearch();

        initSrl();

        // With no extras, no list or adapter is created and nothing is loaded, since type keeps
        // "1" but initRecycleView is only called inside this branch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            exportType = bundle.getString("exportType");
            if ("1".equals(type)) {
                tvTitle.setText("商业目录");
                topTitle = "商业目录";
                // The adapter has to exist before getBusinessData runs, because its callback
                // appends to businessCatalogueDetailResListS and notifies
                // businessEnterpriseAdapter.
                initRecycleView();
                getBusinessData(title, provinceCode);
                addBrowseRecord("7");
            } else if ("2".equals(type)) {
                tvTitle.setText("生产企业");
                topTitle = "生产企业";
                initEnterpriseRecycleView();
                getData(title, provinceCode);
                addBrowseRecord("8");
            }
        }
    }

    /**
     * Binds the catalogue list to the RecyclerView; later loads change only the list contents,
     * never this list object.
     */
    private void initRecycleView() {
        businessCatalogueDetailResListS = new ArrayList<>();
        businessEnterpriseAdapter = new BusinessEnterpriseAdapter(businessCatalogueDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(businessEnterpriseAdapter);
        businessEnterpriseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Rows with item type 0 are the "no data" placeholder added after an empty refresh, so
            // tapping them does nothing.
            if (businessCatalogueDetailResListS.get(position).getItemType() == 0) {
                return;
            }

            // The detail screen receives the same type along with the row id, so it knows which
            // kind of record to load.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("id", businessCatalogueDetailResListS.get(position).getId());
            BusinessEnterpriseDetailActivity.openActivity(this, bundle);
        });
    }

    /**
     * Same wiring as initRecycleView, but for enterprise rows, the enterprise adapter and getData.
     */
    private void initEnterpriseRecycleView() {
        enterpriseDetailResListS = new ArrayList<>();
        enterpriseListAdapter = new EnterpriseListAdapter(enterpriseDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(enterpriseListAdapter);
        enterpriseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            if (enterpriseDetailResListS.get(position).getItemType() == 0) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("id", enterpriseDetailResListS.get(position).getId());
            BusinessEnterpriseDetailActivity.openActivity(this, bundle);
        });
    }

    /**
     * 监听输入框
     */
    private void editSearch() {
        // Only the keyboard's search action triggers a new query; returning false in both branches
        // leaves the event unconsumed.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                // Paging restarts at page 1, and isRefresh makes the next request ask for current
                // itself, not current + 1.
                current = 1;
                isRefresh = true;

                if ("2".equals(type)) {
                    // The old rows are cleared before the request so the new results do not append
                    // to the previous filter's rows.
                    enterpriseDetailResListS.clear();
                    notifyDataSetChanged(enterpriseListAdapter);
                    getData(title, provinceCode);
                } else {
                    businessCatalogueDetailResListS.clear();
                    notifyDataSetChanged(businessEnterpriseAdapter);
                    getBusinessData(title, provinceCode);
                }

                //隐藏软键盘
                hideInput();

                return false;
            }
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears any no-more-data state so load-more can fire again after a refresh.
            refreshLayout.setNoMoreData(false);
            // The refresh indicator is closed after a fixed 1500 ms delay, whether or not the
            // request has returned by then.
            refreshLayout.finishRefresh(1500);

            isRefresh = true;
            current = 1;
            if ("2".equals(type)) {
                enterpriseDetailResListS.clear();
                notifyDataSetChanged(enterpriseListAdapter);
                getData(title, provinceCode);
            } else {
                businessCatalogueDetailResListS.clear();
                notifyDataSetChanged(businessEnterpriseAdapter);
                getBusinessData(title, provinceCode);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // As with refresh, the footer closes after 1500 ms, regardless of the response.
            refreshLayout.finishLoadMore(1500);

            isRefresh = false;
            // getData and getBusinessData ask for the page after current and raise current only
            // when that page arrives.
            if ("2".equals(type)) {
                getData(title, provinceCode);
            } else {
                getBusinessData(title, provinceCode);
            }
        });
    }

    @OnClick({R.id.img_search, R.id.rl_back, R.id.tv_export, R.id.rl_province})
    public void onClickView(View view) {
        // A click that noDoubleClick rejects is dropped before any case runs.
        if (!ClickDelayedUtil.noDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.img_search:
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                if ("2".equals(type)) {
                    enterpriseDetailResListS.clear();
                    notifyDataSetChanged(enterpriseListAdapter);
                    getData(title, provinceCode);
                } else {
                    businessCatalogueDetailResListS.clear();
                    notifyDataSetChanged(businessEnterpriseAdapter);
                    getBusinessData(title, provinceCode);
                }

                //隐藏软键盘
                hideInput();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_province:
                // The province dialog receives the list built by initProvince; the callback keeps
                // the current search title, so province and name filters combine.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), o -> {
                    // The dialog hands back a plain Object, cast here to SelectionModel, the
                    // element type initProvince supplies.
                    SelectionModel model = (SelectionModel) o;
                    //code
                    provinceCode = model.getCode();

                    //name
                    tvProvince.setText(model.getTitle());

                    current = 1;
                    isRefresh = true;
                    if ("2".equals(type)) {
                        enterpriseDetailResListS.clear();
                        notifyDataSetChanged(enterpriseListAdapter);
                        getData(title, provinceCode);
                    } else {
                        businessCatalogueDetailResListS.clear();
                        notifyDataSetChanged(businessEnterpriseAdapter);
                        getBusinessData(title, provinceCode);
                    }
                }, false);
                break;
            case R.id.tv_export:
                // Export needs a token; without one the login screen opens and no permission
                // request is made.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                if ("1".equals(type)) {
                    // isNoneData is true only after an empty refresh, so this blocks exporting a
                    // filter known to match nothing.
                    if (isNoneData) {
                        ToastUtils.getInstance().show(this, "暂无数据");
                        return;
                    }
                    // Goes through the generated dispatcher, which calls getPermission directly if
                    // access is already granted, or else asks for it and calls back later.
                    BusinessEnterpriseActivityPermissionsDispatcher.getPermissionWithPermissionCheck(this);
                }

                if ("2".equals(type)) {
                    if (isNoneData) {
                        ToastUtils.getInstance().show(this, "暂无数据");
                        return;
                    }
                    BusinessEnterpriseActivityPermissionsDispatcher.getPermissionWithPermissionCheck(this);
                }
                break;
        }

    }

    /**
     * Builds the dialog entries: a nationwide entry with code "0" first, then one entry per cached
     * province in stored order.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> list = new ArrayList<>();

        String provinceList = listDataSave.getDataJson("city_list_json");

        Type type = new TypeToken<List<ProvinceModelRes>>() {}.getType();
        // Gson returns null when the stored JSON is null or empty, and the check below then leaves
        // only the nationwide entry.
        List<ProvinceModelRes> provinceModelList = new Gson().fromJson(provinceList, type);

        list.add(new SelectionModel("全国", "0"));
        if (provinceModelList != null) {
            for (ProvinceModelRes provinceModel : provinceModelList) {
                list.add(new SelectionModel(provinceModel.getName(), provinceModel.getCode()));
            }
        }
        return list;
    }

    private void getData(String searchName, String provinceCode) {
        final Map<String, Object> map = new HashMap<>();
        // Worked example: with current 3, a refresh asks for page 3 while a load-more asks for
        // page 4; current itself changes only in the callback.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);

        map.put("provinceCode", provinceCode);

        // The name filter is added only when text is present, so an empty search sends just paging
        // and province.
        if (!TextUtils.isEmpty(searchName)) {
            map.put("enterpriseName", searchName);
        }

        ObserverOnNextListener<BaseResponse<EnterpriseListRes>> onNextListener = baseResponse -> {
            // Responses whose code is not 1 are ignored, leaving the list and the counters
            // unchanged.
            if (baseResponse.getCode() == 1) {
                List<EnterpriseDetailRes> list = baseResponse.getData().getData();
                    tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                    tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                    tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));

                    // Keeps the shown page from exceeding the page count; with current 5 and pages
                    // 3 the label reads 3.
                    if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                        tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                    } else {
                        tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                    }

                // An empty page makes current take the page count the response reports, so the
                // next load-more asks for the page after the last one again.
                if (list == null || list.size() <= 0) {
                    current = baseResponse.getData().getPages();
                    // Only a refresh-style load adds the placeholder, so a load-more past the end
                    // does not append a "no data" row under real rows.
                    if (isRefresh) {
                        isNoneData = true;
                        EnterpriseDetailRes resultDTO = new EnterpriseDetailRes();
                        resultDTO.setItemType(0);
                        enterpriseDetailResListS.add(resultDTO);
                        notifyDataSetChanged(enterpriseListAdapter);
                    }
                    return;
                }
                isNoneData = false;
                // Recording the page only on success means a failed or empty load-more asks for
                // the same next page again.
                current = page;
                enterpriseDetailResListS.addAll(list);
                notifyDataSetChanged(enterpriseListAdapter);
            }
        };
        JlhbHttpMethods.getInstance().enterpriseList(new ProgressObserver<>(onNextListener, this, true, false), map);
    }

    /**
     * Same paging and placeholder logic as getData, but it calls the business catalogue endpoint
     * and sends the search text under "name", not "enterpriseName".
     */
    private void getBusinessData(String searchName, String provinceCode) {
        final Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);

        map.put("provinceCode", provinceCode);

        if (!TextUtils.isEmpty(searchName)) {
            map.put("name", searchName);
        }

        ObserverOnNextListener<BaseResponse<BusinessCatalogueListRes>> onNextListener = baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<BusinessCatalogueDetailRes> list = baseResponse.getData().getData();

                tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));

                if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                }

                // Example: if pages is 4 and a load-more for page 5 comes back empty, current
                // becomes 4, so the next load-more asks for page 5 again.
                if (list == null || list.size() <= 0) {
                    current = baseResponse.getData().getPages();
                    if (isRefresh) {
                        isNoneData = true;
                        BusinessCatalogueDetailRes resultDTO = new BusinessCatalogueDetailRes();
                        resultDTO.setItemType(0);
                        businessCatalogueDetailResListS.add(resultDTO);
                        notifyDataSetChanged(businessEnterpriseAdapter);
                    }
                    return;
                }
                isNoneData = false;
                // Page is the value computed before the request, so a refresh sets current to 1
                // and a load-more moves it forward by one.
                current = page;
                businessCatalogueDetailResListS.addAll(list);
                notifyDataSetChanged(businessEnterpriseAdapter);
            }
        };
        JlhbHttpMethods.getInstance().businessCatalogueList(new ProgressObserver<>(onNextListener, this, true, false), map);
    }


    /**
     * 隐藏输入法键盘
     */
    protected void hideInput() {
        // The manager can be null, so the keyboard is hidden only when the service is available.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the generated dispatcher, which then calls getPermission or one of
        // the denial handlers below.
        BusinessEnterpriseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPermission() {
        validateCurrentExport(exportType);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForLocation(PermissionRequest request) {
        ToastUtils.getInstance().show(this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(this, "获取存储权限失败", Toast.LENGTH_SHORT);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }

    /**
     * Requests the enterprise export for the current province and name filter; no paging keys are
     * sent.
     */
    private void downEnterpriseLoad(String searchName, String provinceCode) {
        Map<String, Object> map = new HashMap<>();

        map.put("provinceCode", provinceCode);

        if (!TextUtils.isEmpty(searchName)) {
            map.put("enterpriseName", searchName);
        }

        // A new OkHttp client and Retrofit instance are built on each export, with the
        // HeaderInterceptor and a 5-second connect timeout.
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.addInterceptor(new HeaderInterceptor());
        okBuilder.connectTimeout(5, TimeUnit.SECONDS);

        // No converter factory is added, so the call returns the raw ResponseBody through
        // Retrofit's built-in converters.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okBuilder.build())
                .baseUrl(Env.BASE_URL)
                .build();

        ExportExcelService service = retrofit.create(ExportExcelService.class);
        service.enterpriseExport(map).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Non-2xx answers and network failures are only logged; the user sees no message
                // for them.
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    // The body is streamed to disk on a new thread, because Retrofit's enqueue
                    // callbacks on Android run on the main thread.
                    new Thread(new FileDownloadCurrentRun(response)).start();
                } else {
                    Log.d("TAG", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("TAG", "error");
            }
        });
    }

    /**
     * Shared by both export downloads; it holds the successful response and writes its body
     * through writeResponseToDisk.
     */
    public class FileDownloadCurrentRun implements Runnable {
        Response<ResponseBody> mResponseBody;

        public FileDownloadCurrentRun(Response<ResponseBody> responseBodyResponse) {
            this.mResponseBody = responseBodyResponse;
        }

        @Override
        public void run() {
            writeResponseToDisk(BusinessEnterpriseActivity.this, mResponseBody.body());
        }
    }

    /**
     * Same download path as downEnterpriseLoad, but for the business catalogue export, with the
     * search text sent under "name".
     */
    private void downEnterpriseCatalogueLoad(String searchName, String provinceCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("provinceCode", provinceCode);

        if (!TextUtils.isEmpty(searchName)) {
            map.put("name", searchName);
        }

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.addInterceptor(new HeaderInterceptor());
        okBuilder.connectTimeout(5, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .client(okBuilder.build())
                .baseUrl(Env.BASE_URL)
                .build();

        ExportExcelService service = retrofit.create(ExportExcelService.class);
        service.businessCatalogueExport(map).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    new Thread(new FileDownloadCurrentRun(response)).start();
                } else {
                    Log.d("TAG", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.d("TAG", "error");
            }
        });
    }

    /**
     * Asks the server whether this export may run; code 1 starts the download for the current
     * type, and any other code shows the server's message.
     */
    public void validateCurrentExport(String exportType) {
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);

        ObserverOnNextListener<BaseResponse<Object>> onNextListener = baseResponse -> {
            if (baseResponse.getCode() == 1) {
                //下载
                if (type.equals("1")) {
                    downEnterpriseCatalogueLoad(title, provinceCode);
                } else {
                    downEnterpriseLoad(title, provinceCode);
                }
            }else{
                Toast.makeText(BusinessEnterpriseActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        };
        JlhbHttpMethods.getInstance().validateExport(new ProgressObserver<>(onNextListener, this, false, false), map);
    }

    /**
     * Called after the file is written; it records the export with the server, and only when the
     * answer's code is 1 does it open the saved file.
     */
    public void addCurrentExport(String exportType, Context context, File file, String extension) {
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);

        ObserverOnNextListener<BaseResponse<Object>> onNextListener = baseResponse -> {
            if (baseResponse.getCode() == 1) {
                openFile(context, file, extension);
            }else{
                Toast.makeText(BusinessEnterpriseActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        };
        JlhbHttpMethods.getInstance().addExportRecord(new ProgressObserver<>(onNextListener, this, false, false), map);
    }

    /**
     * Copies the body to the app's external files directory and returns true after the full copy;
     * an IOException while opening, reading, writing or closing returns false.
     */
    public boolean writeResponseToDisk(Context context, ResponseBody body) {
        try {
            //the new path of your file
            File futureStudioIconFile = new File(context.getExternalFilesDir(null) + File.separator + topTitle + ".xls");

            // An earlier export at the same path is deleted first, so the new download replaces
            // it.
            if (futureStudioIconFile.exists()) {
                futureStudioIconFile.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks; each write uses only the count read, so a short
                // final chunk does not write stale bytes.
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    // A read of -1 marks the end of the stream; only then are the path toast and
                    // the export-record call made, once per download.
                    if (read == -1) {
                        ToastUtils.getInstance().show(context, "保存路径:" + futureStudioIconFile.getPath());
                        addCurrentExport(exportType, context, futureStudioIconFile, ".xls");
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed in finally whether or not the copy succeeded; an
                // IOException thrown while closing is caught by the outer catch.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

}
