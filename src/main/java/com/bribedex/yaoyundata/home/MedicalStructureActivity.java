/*
 * Shows a paged, filterable list of medical institutions and exports the filtered set as a
 * spreadsheet. onCreate builds the two lists, then getCommonSelection loads the market categories
 * and, only when that call succeeds, the first page through getData. Each filter change (category
 * chip, search, province or category dialog, pull-to-refresh) clears the shared list, resets
 * paging to 1 and calls getData again, while load-more appends the next page. Export runs
 * permission check, then validateCurrentExport, downCurrentLoad, a background file write and
 * finally addCurrentExport, and the progress dialog is dismissed on each failure path along the
 * way.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.HorizontalCategoryAdapter;
import com.bribedex.yaoyundata.home.adapter.MedicalStructureAdapter;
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
import com.veldatec.creditmaster.retrofit.response.MarketTypesRes;
import com.veldatec.creditmaster.retrofit.response.MedicalStructureDetailRes;
import com.veldatec.creditmaster.retrofit.response.MedicalStructureListRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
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
 * PermissionsDispatcher builds the MedicalStructureActivityPermissionsDispatcher helper from this
 * annotation, and that helper calls the annotated permission methods below.
 */
@RuntimePermissions
public class MedicalStructureActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_screen)
    TextView tvScreen;

    /**
     * Read once in onCreate; the export click checks only this copy to decide whether to send the
     * user to login.
     */
    private String token;
    /**
     * Page number last loaded, starting at 1; load-more sends the next one to the server.
     */
    private int current = 1;
    /**
     * Sent as pageSize with every list request, so each load-more asks for 20 more rows.
     */
    private int pageSize = 20;
    /**
     * Search term from the text box; an empty value is left out of both the list and the export
     * requests.
     */
    private String title = "";
    /**
     * Province filter, "0" by default, matching the code of the first entry that initProvince
     * adds. Unlike marketType it is always sent.
     */
    private String provinceCode = "0";
    /**
     * Market category value; empty or "0" (the "all" chip) is left out of the request, so both
     * mean no category filter.
     */
    private String marketType = "";
    /**
     * Chooses which page getData asks for: true requests current, false requests current + 1.
     */
    private boolean isRefresh = true;
    /**
     * Set when a refresh returns no rows, cleared when any page has rows; while true the export
     * button only shows a toast.
     */
    private boolean isNoneData = false;
    private MedicalStructureAdapter medicalStructureAdapter;
    /**
     * Backing list shared with medicalStructureAdapter; it is changed in place and the adapter
     * notified, never replaced.
     */
    private List<MedicalStructureDetailRes> medicalStructureDetailResList;

    private HorizontalCategoryAdapter horizontalCategoryAdapter;
    private List<HorizontalCategoryModel> horizontalCategoryModelLists;

    private ListDataSave listDataSave;
    /**
     * Market categories from the last successful selectData call; empty until then, so initScope
     * offers nothing and getMarketTitle returns "".
     */
    private List<MarketTypesRes> marketTypesResListS;

    /**
     * Starts the screen with no extras; all state comes from defaults and the server.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MedicalStructureActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_structure);
        // Binding must happen before any of the views below are used.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");

        // An empty token is what later routes the export click to the login screen.
        token = SpEditor.getInstance(this).loadStringInfo("token");

        // Created before getCommonSelection so its callback and getMarketTitle always find a list.
        marketTypesResListS = new ArrayList<>();
        initRecycleView();
        editSearch();
        initSrl();
        // Kept after initRecycleView and initSrl because its callback fills the category list and
        // then calls getData, which writes into the adapters set up there.
        getCommonSelection();

        addBrowseRecord("6");
    }

    private void initRecycleView() {
        horizontalCategoryModelLists = new ArrayList<>();
        horizontalCategoryAdapter = new HorizontalCategoryAdapter(horizontalCategoryModelLists);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerCategory.setLayoutManager(linearLayoutManager);
        recyclerCategory.setAdapter(horizontalCategoryAdapter);

        // Tapping a chip makes it the only selected one and reloads page 1 with its value as
        // marketType.
        horizontalCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (HorizontalCategoryModel horizontalCategoryModel : horizontalCategoryModelLists) {
                horizontalCategoryModel.setSelected(false);
            }
            horizontalCategoryModelLists.get(position).setSelected(true);
            horizontalCategoryAdapter.notifyDataSetChanged();

            isRefresh = true;
            current = 1;
            marketType = horizontalCategoryModelLists.get(position).getValue();
            // Clearing before getData keeps rows of the old category from mixing with the new
            // page.
            medicalStructureDetailResList.clear();
            notifyDataSetChanged(medicalStructureAdapter);
            getData(provinceCode, title, marketType);
        });

        // The adapter holds this same list instance, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        medicalStructureDetailResList = new ArrayList<>();
        medicalStructureAdapter = new MedicalStructureAdapter(medicalStructureDetailResList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(medicalStructureAdapter);

        medicalStructureAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) { //防止重复点击
                return;
            }
            if (medicalStructureDetailResList.get(position).getItemType() == 0) { //跳过无数据占位项
                return;
            }
            // Copies the row's fields one by one into the bundle for the detail screen.
            Bundle bundle = new Bundle();
            bundle.putString("name", medicalStructureDetailResList.get(position).getName());
            bundle.putString("contacts", medicalStructureDetailResList.get(position).getContacts());
            bundle.putString("contactNumber", medicalStructureDetailResList.get(position).getContactNumber());
            bundle.putString("grade", medicalStructureDetailResList.get(position).getGrade());
            bundle.putString("marketName", medicalStructureDetailResList.get(position).getMarketName());
            bundle.putString("provinceName", medicalStructureDetailResList.get(position).getProvinceName());
            bundle.putString("address", medicalStructureDetailResList.get(position).getAddress());
            bundle.putString("synopsis", medicalStructureDetailResList.get(position).getSynopsis());
            bundle.putString("remark", medicalStructureDetailResList.get(position).getRemarks());

            MedicalStructureDetailActivity.openActivity(this, bundle);
        });
    }

    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs the query; other editor actions fall through
            // untouched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                medicalStructureDetailResList.clear();
                notifyDataSetChanged(medicalStructureAdapter);
                getData(provinceCode, title, marketType);
                hideInput();
            }
            // Returning false leaves the event unconsumed, so default editor handling still runs.
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Re-enables load-more in case an earlier load marked the list as having no more data.
            refreshLayout.setNoMoreData(false);
            // Closes the refresh header after 1500 ms whether or not the request has finished.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            medicalStructureDetailResList.clear();
            notifyDataSetChanged(medicalStructureAdapter);
            // current must be 1 before getData, since with isRefresh true getData requests page
            // current.
            current = 1;
            getData(provinceCode, title, marketType);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // current is left unchanged here; getData asks for current + 1 and only advances
            // current once that page comes back with rows.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            //上拉加载
            getData(provinceCode, title, marketType);
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_province, R.id.img_search, R.id.rl_screen, R.id.tv_export})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) { //防止重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_province:
                // The province picker reuses the same dialog helper; choosing an entry updates the
                // label and reloads page 1 for that province code.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), item -> {
                    SelectionModel selectionModel = (SelectionModel) item;
                    tvProvince.setText(selectionModel.getTitle());
                    provinceCode = selectionModel.getCode();
                    current = 1;
                    isRefresh = true;
                    medicalStructureDetailResList.clear();
                    notifyDataSetChanged(medicalStructureAdapter);
                    getData(provinceCode, title, marketType);
                }, false);
                break;
            case R.id.img_search:
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                medicalStructureDetailResList.clear();
                notifyDataSetChanged(medicalStructureAdapter);
                getData(provinceCode, title, marketType);
                hideInput();
                break;
            case R.id.rl_screen:
                // Offers the loaded market categories; picking one sets marketType the same way a
                // chip does, but leaves the chip selection as it was.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择市场分类", initScope(), item -> {
                    SelectionModel selectionModel = (SelectionModel) item;
                    tvScreen.setText(selectionModel.getTitle());
                    marketType = selectionModel.getCode();
                    current = 1;
                    isRefresh = true;
                    medicalStructureDetailResList.clear();
                    notifyDataSetChanged(medicalStructureAdapter);
                    getData(provinceCode, title, marketType);
                }, false);
                break;
            case R.id.tv_export:
                // Without a token the export is not attempted; the login screen opens instead.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // A refresh that came back empty blocks export until a later page has rows.
                if (isNoneData) {
                    ToastUtils.getInstance().show(this, "暂无数据");
                    return;
                }
                // Goes through the dispatcher so getPermission runs only once the storage
                // permissions are granted.
                MedicalStructureActivityPermissionsDispatcher.getPermissionWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Builds the province dialog entries from the JSON saved under "city_list_json", with a
     * leading entry whose code is "0" ahead of the saved provinces.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> list = new ArrayList<>();
        String jsonProvince = listDataSave.getDataJson("city_list_json");
        Type listType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        // Gson maps the saved JSON array to ProvinceModelRes objects through the TypeToken type.
        List<ProvinceModelRes> tmp = new Gson().fromJson(jsonProvince, listType);
        list.add(new SelectionModel("全国", "0"));
        for (ProvinceModelRes res : tmp) {
            list.add(new SelectionModel(res.getName(), res.getCode()));
        }
        return list;
    }

    /**
     * Fetches the shared selection data, rebuilds the category chips from its market types, then
     * loads the first page.
     */
    private void getCommonSelection() {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Only code 1 is handled; on any other code neither the chips nor the list are
                // loaded.
                if (response.getCode() == 1) {
                    marketTypesResListS.clear();
                    List<MarketTypesRes> marketTypesResList = ((SelectDataRes) response.getData()).getMarketTypes();
                    if (marketTypesResList != null && marketTypesResList.size() > 0) {
                        marketTypesResListS.addAll(marketTypesResList);
                        horizontalCategoryModelLists.clear();
                        // The leading "all" chip has value "0", which getData treats as no
                        // category filter, and starts selected.
                        HorizontalCategoryModel AllHorizontalCategory = new HorizontalCategoryModel();
                        AllHorizontalCategory.setSelected(true);
                        AllHorizontalCategory.setTitle("全部");
                        AllHorizontalCategory.setValue("0");
                        horizontalCategoryModelLists.add(AllHorizontalCategory);
                        for (MarketTypesRes marketTypes : marketTypesResList) {
                            HorizontalCategoryModel horizontalCategoryModel = new HorizontalCategoryModel();
                            horizontalCategoryModel.setTitle(marketTypes.getLabel());
                            horizontalCategoryModel.setValue(marketTypes.getValue());
                            horizontalCategoryModelLists.add(horizontalCategoryModel);
                        }
                        // Marks the final chip so the adapter can style it as the last one.
                        if (horizontalCategoryModelLists.size() > 0) {
                            horizontalCategoryModelLists.get(horizontalCategoryModelLists.size() - 1).setLast(true);
                        }
                        horizontalCategoryAdapter.notifyDataSetChanged();
                    }
                    // Runs whenever code is 1, even if no market types came back, so the list
                    // still loads unfiltered.
                    getData(provinceCode, title, marketType);
                }
            }
        }, getApplicationContext(), false, false));
    }

    /**
     * Requests one page with the given filters and on code 1 updates the totals, appends rows or
     * shows the empty placeholder.
     */
    private void getData(String provinceCode, String title, String marketType) {
        Map<String, Object> map = new HashMap<>();
        // Example: after page 2 has loaded, current is 2; a refresh never gets here with 2 because
        // current is reset to 1 first, while load-more sends 3.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("provinceCode", provinceCode);

        if (!TextUtils.isEmpty(title)) {
            map.put("name", title);
        }
        // "0" comes from the "all" chip, so it is skipped just like an empty value.
        if (!TextUtils.isEmpty(marketType) && !"0".equals(marketType)) {
            map.put("marketType", marketType);
        }

        JlhbHttpMethods.getInstance().medicalStructureList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Code 1 fills the list; code 216 closes the screen; any other code changes
                // nothing.
                if (response.getCode() == 1) {
                    List<MedicalStructureDetailRes> list = ((MedicalStructureListRes) response.getData()).getData();
                    tvTotalNum.setText(String.valueOf(((MedicalStructureListRes) response.getData()).getTotal()));
                    tvPageSize.setText(String.valueOf(((MedicalStructureListRes) response.getData()).getPageSize()));
                    tvPageNumber.setText(String.valueOf(((MedicalStructureListRes) response.getData()).getPages()));
                    // Shows the page count when the server reports a current page past it, e.g.
                    // current 5 with 3 pages displays 3.
                    if (((MedicalStructureListRes) response.getData()).getCurrent() > ((MedicalStructureListRes) response.getData()).getPages()) {
                        tvCurrentNumber.setText(String.valueOf(((MedicalStructureListRes) response.getData()).getPages()));
                    } else {
                        tvCurrentNumber.setText(String.valueOf(((MedicalStructureListRes) response.getData()).getCurrent()));
                    }
                    if (list != null && list.size() > 0) {
                        // current advances only after a page really has rows, so a failed or empty
                        // load-more leaves it ready to try again.
                        current = page;
                        isNoneData = false;
                        medicalStructureDetailResList.addAll(makeDataFromRequest(list));
                        notifyDataSetChanged(medicalStructureAdapter);
                    } else {//没有数据则提示
                        // On an empty page, current takes the server's page count back. After a
                        // load-more runs past the end, the local counter then follows the server
                        // again.
                        current = ((MedicalStructureListRes) response.getData()).getPages();
                        // A single placeholder row with item type 0 is added only on refresh; an
                        // empty load-more leaves the list as it is.
                        if (isRefresh) {
                            isNoneData = true;
                            MedicalStructureDetailRes noneData = new MedicalStructureDetailRes();
                            noneData.setItemType(0);
                            medicalStructureDetailResList.add(noneData);
                            notifyDataSetChanged(medicalStructureAdapter);
                        }
                    }
                } else if (response.getCode() == 216) {
                    // Code 216 ends this screen with no further message.
                    finish();
                }
            }
        }, MedicalStructureActivity.this, true, false), map);
    }

    /**
     * Maps the stored market categories to dialog entries of label and value; empty until
     * getCommonSelection succeeds.
     */
    private List<SelectionModel> initScope() {
        List<SelectionModel> list = new ArrayList<>();
        for (MarketTypesRes res : marketTypesResListS) {
            list.add(new SelectionModel(res.getLabel(), res.getValue()));
        }
        return list;
    }

    /**
     * Fills marketName on each server row from the loaded categories and returns them in a new
     * list of the same order; the row objects themselves are changed.
     */
    private List<MedicalStructureDetailRes> makeDataFromRequest(List<MedicalStructureDetailRes> list) {
        List<MedicalStructureDetailRes> tempList = new ArrayList<>(list.size());
        for (MedicalStructureDetailRes res : list) {
            res.setMarketName(getMarketTitle(res.getMarketType()));
            tempList.add(res);
        }
        return tempList;
    }

    /**
     * Looks up the label for a category value by linear search, e.g. code "3" returns the label
     * whose value is "3". It returns "" when no categories are loaded, the code is empty, or
     * nothing matches.
     */
    private String getMarketTitle(String code) {
        String title = "";
        if (marketTypesResListS.size() == 0) {
            return title;
        }
        if (TextUtils.isEmpty(code)) {
            return title;
        }
        for (MarketTypesRes res : marketTypesResListS) {
            if (code.equals(res.getValue())) {
                title = res.getLabel();
                break;
            }
        }
        return title;
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the dispatcher, which calls getPermission, the denied handler or
        // the never-ask handler as fits.
        MedicalStructureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs only with both storage permissions granted; the dialog shown here stays up until a
     * later step dismisses it.
     */
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void getPermission() {
        showProgressDialog();
        validateCurrentExport("7");
    }

    @OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRationaleForLocation(PermissionRequest request) {
        ToastUtils.getInstance().show(MedicalStructureActivity.this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        // Proceeds straight after the toast, so the system permission prompt follows at once.
        request.proceed();
    }

    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(MedicalStructureActivity.this, "获取存储权限失败", Toast.LENGTH_SHORT);
    }

    @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(MedicalStructureActivity.this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }

    /**
     * 下载文件
     */
    private void downCurrentLoad(String name, String provinceCode, String marketType) {
        // Carries the same filters as the list, minus paging, so the export covers the whole
        // filtered set.
        Map<String, Object> map = new HashMap<>();
        map.put("provinceCode", provinceCode);

        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(marketType) && !"0".equals(marketType)) {
            map.put("marketType", marketType);
        }

        // A separate client with its own header interceptor and a 5 second connect timeout, used
        // only for this download.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor());
        builder.connectTimeout(5, TimeUnit.SECONDS);
        // No converter is added, so the service returns the raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder().client(builder.build()).baseUrl(Env.BASE_URL).build();
        ExportExcelService service = retrofit.create(ExportExcelService.class);
        Call<ResponseBody> call = service.medicalInstitutionExport(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    // The body is read and written on a new thread so the stream copy stays off
                    // the main thread.
                    new Thread(new FileDownloadCurrentRun(response)).start();
                } else {
                    Log.d("TAG", "server contact failed");
                    // An HTTP error or network failure ends the export here, with the progress
                    // dialog closed.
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
     * Asks the server whether an export of this type is allowed; only code 1 goes on to
     * downCurrentLoad with the current filters, any other code closes the dialog and shows the
     * server message.
     */
    public void validateCurrentExport(String exportType) {
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);
        JlhbHttpMethods.getInstance().validateExport(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    downCurrentLoad(title, provinceCode, marketType);
                } else {
                    dismissProgressDialog();
                    Toast.makeText(MedicalStructureActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, MedicalStructureActivity.this, false, false), map);
    }

    /**
     * Records the finished export and, only on code 1, opens the saved file; otherwise the server
     * message is shown and the file stays on disk.
     */
    public void addCurrentExport(String exportType, Context context, File file, String fileType) {
        Map<String, Object> map = new HashMap<>();
        map.put("exportType", exportType);
        JlhbHttpMethods.getInstance().addExportRecord(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    openFile(context, file, fileType);
                } else {
                    Toast.makeText(MedicalStructureActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, MedicalStructureActivity.this, false, false), map);
    }

    /**
     * 在后台线程中把下载内容写入文件
     */
    public class FileDownloadCurrentRun implements Runnable {
        /**
         * Holds the whole Retrofit response; only its body is used in run.
         */
        Response<ResponseBody> mResponseBody;

        public FileDownloadCurrentRun(Response<ResponseBody> responseBody) {
            mResponseBody = responseBody;
        }

        @Override
        public void run() {
            // Runs on the background thread started in downCurrentLoad.
            writeResponseToDisk(MedicalStructureActivity.this, mResponseBody.body());
        }
    }

    /**
     * Streams the body into a fixed .xls file in the app's external files directory, returning
     * true after a full copy and false on any IOException.
     */
    public boolean writeResponseToDisk(final Context context, ResponseBody body) {
        String saveFileName = "医疗机构";
        File file = new File(context.getExternalFilesDir(null) + File.separator + saveFileName + ".xls");
        // Any earlier export with the same name is deleted first, so only the latest file remains.
        if (file.exists()) {
            file.delete();
        }
        try {
            // Copies in 4096-byte chunks; each read may fill only part of the buffer, so write
            // uses the count returned.
            byte[] fileReader = new byte[4096];
            body.contentLength();
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        ToastUtils.getInstance().show(context, "保存路径:" + file.getPath());
                        // Reached only at end of stream, so the export is recorded and the file
                        // opened only after every byte is written.
                        addCurrentExport("7", context, file, ".xls");
                        dismissProgressDialog();
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                // Runs after the loop breaks at end of stream, before the streams close.
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                // Runs on success and on error, so the dialog is closed whatever happens during
                // the copy.
                dismissProgressDialog();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
