/*
 * Shows a paged list of cooperative hospitals that can be filtered by province, city, name search,
 * market, field, industry and department type and grade. onCreate reads the saved token and role,
 * wires up the list, search box and pull-to-refresh, then calls getCommonSelection. That call
 * loads the filter option lists and only then fetches the first page through getData, so rows can
 * be given their market and field names. Every filter change, search, refresh or return from
 * publishing resets to page 1, clears the shared list and refetches. Loading more sets isRefresh
 * to false so getData asks for the next page instead.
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
import com.bribedex.yaoyundata.home.adapter.CooperativeHospitalAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.PublishEditCooperativeHospitalActivity;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalDetailRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalListRes;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.FieldTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.MarketTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合作医院
 */

public class CooperativeHospitalActivity extends BaseActivity {


    /**
     * Placeholder view that ImmersionBar sizes as the status bar in onCreate.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;

    /**
     * Reads the province and city tree that is cached as JSON under the key "city_list_json" in
     * the "mc_yun_city" store. initProvince and getCityList parse it again on every call.
     */
    private ListDataSave listDataSave;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_market)
    RelativeLayout rlMarket;
    @BindView(R.id.rl_field)
    RelativeLayout rlField;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter, so the code always edits this list and then
     * calls notifyDataSetChanged. An item with itemType 0 is the placeholder row added when a
     * fresh search returns nothing.
     */
    private List<CooperativeHospitalDetailRes> cooperativeHospitalDetailResLists;

    /**
     * Last page number that loaded rows, starting at 1. getData requests this page when isRefresh
     * is true and this page plus one when it is false, and updates it only after the response
     * arrives.
     */
    private int current = 1;
    /**
     * Sent as pageSize on every list request.
     */
    private int pageSize = 20;
    /**
     * Empty means no name filter; getData leaves the key out of the request.
     */
    private String medicalInstitutionName = "";
    /**
     * "0" stands for the whole country. Unlike the type filters, it is always sent, including when
     * it is "0".
     */
    private String provinceCode = "0";
    /**
     * Empty means no city filter. It is cleared whenever a province is chosen.
     */
    private String cityCode = "";
    /**
     * For this field and the three type fields below, "0" is the 全部 choice. getData omits them
     * from the request in that case, and the dialogs show the default label again.
     */
    private String marketType = "0";
    private String fieldType = "0";
    private String industryTypes = "0";
    private String departmentTypes = "0";
    private String grade = "0";

    /**
     * Filled by getCommonSelection. Until that succeeds, these lists are empty, so the matching
     * dialogs get no options and getMarketTitle and getFieldTitle return "".
     */
    private List<MarketTypesRes> marketTypesResListS;
    private List<FieldTypesRes> fieldTypesResListS;
    private List<IndustryTypesRes> industryTypesResListS;
    private List<DepartmentTypesRes> departmentTypesResListS;

    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Read only in onCreate. An empty value sends item taps and the publish button to
     * LoginActivity instead.
     */
    private String token;
    /**
     * Role "3" hides the publish button. Any other value, including null, shows it.
     */
    private String role;


    /**
     * Starts the screen with no extras; all filters begin at their defaults.
     */
    public static void openActivity(Context mContext) {
        Intent intent = new Intent(mContext, CooperativeHospitalActivity.class);
        mContext.startActivity(intent);
    }

    private CooperativeHospitalAdapter cooperativeHospitalAdapter;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    /**
     * True means the next getData result belongs to a list that was already cleared to page 1, and
     * an empty result gets a placeholder row. False means the next page is appended.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperative_hospital);
        // Binding must come before ImmersionBar and the setup calls, because they all use the
        // @BindView fields.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");

        token = SpEditor.getInstance(this).loadStringInfo("token");
        role = SpEditor.getInstance(this).loadStringInfo("role");

        marketTypesResListS = new ArrayList<>();
        fieldTypesResListS = new ArrayList<>();
        industryTypesResListS =  new ArrayList();
        departmentTypesResListS = new ArrayList<>();

        if ("3".equals(role)){
            tvPublish.setVisibility(View.GONE);
        } else {
            tvPublish.setVisibility(View.VISIBLE);
        }
        // The list and adapter must exist before the search and refresh listeners and before
        // getCommonSelection, since all of them clear or append to that list.
        initRecycleView();
        editSearch();
        initSrl();

        addBrowseRecord("17");
        // The first list request happens inside this call's success callback, not here, so the
        // market and field names are known when rows arrive.
        getCommonSelection();

    }

    private void initRecycleView() {
        cooperativeHospitalDetailResLists = new ArrayList<>();
        cooperativeHospitalAdapter = new CooperativeHospitalAdapter(cooperativeHospitalDetailResLists);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(cooperativeHospitalAdapter);
        // ClickDelayedUtil drops rapid repeat taps on the same view before anything else runs.
        cooperativeHospitalAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // The placeholder row has no id, so tapping it does nothing.
            if (cooperativeHospitalDetailResLists.get(position).getItemType() == 0) return;

            if (TextUtils.isEmpty(token)) {
                LoginActivity.openActivity(CooperativeHospitalActivity.this);
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen gets only the row's id under the key "id".
            bundle.putString("id",cooperativeHospitalDetailResLists.get(position).getId());
            CooperativeHospitalDetailActivity.openActivity(CooperativeHospitalActivity.this, bundle);
        });
    }

    private void editSearch() {

        // Only the keyboard's search action triggers a query; other editor actions fall through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                medicalInstitutionName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                // The list is cleared before the request, so the old results disappear at once
                // even if the request then fails.
                cooperativeHospitalDetailResLists.clear();
                notifyDataSetChanged(cooperativeHospitalAdapter);
                getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);
                hideInput();
            }
            // Returning false leaves the action unconsumed by this listener.
            return false;
        });
    }

    private void initSrl() {

        refreshLayout.setOnRefreshListener(refreshLayout ->{
            // Re-enables load-more after a refresh. finishRefresh(1500) ends the animation after a
            // fixed delay, whether or not the request has finished.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            cooperativeHospitalDetailResLists.clear();
            notifyDataSetChanged(cooperativeHospitalAdapter);
            current = 1;
            getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // getData fetches page N+1 and raises current only when it arrives. isRefresh false
            // means an empty result adds no placeholder row.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);
        });

    }



    @OnClick({R.id.rl_back, R.id.img_search, R.id.rl_province, R.id.rl_city, R.id.rl_market, R.id.rl_field,
            R.id.rl_industry, R.id.rl_department, R.id.rl_grade, R.id.tv_publish})
    public void onClickView(View view) {

        // One guard covers every bound view, so double taps open no second dialog and start no
        // duplicate request.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Same reset-and-search path as the keyboard search action.
            case R.id.img_search:
                medicalInstitutionName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                cooperativeHospitalDetailResLists.clear();
                notifyDataSetChanged(cooperativeHospitalAdapter);
                getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);
                hideInput();
                break;
            case R.id.rl_province:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), item -> {

                    SelectionModel model = (SelectionModel) item;
                    tvProvince.setText(model.getTitle());
                    provinceCode  = model.getCode();
                    // the previously chosen city belongs to the old province
                    cityCode = "";
                    current = 1;
                    isRefresh = true;
                    // Choosing 全国 (code "0") sets the city text to "请选择", and the rl_city case
                    // below checks for exactly that text to block opening the city dialog.
                    tvCity.setText("0".equals(provinceCode) ? "请选择" : "请选择城市");
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);

                }, false);
                break;
            case R.id.rl_city:
                // Tied to the text set when a province is chosen; changing either string breaks
                // this check.
                if ("请选择".equals(tvCity.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请选择省份");
                    return;
                }
                // The options are the children of the selected province from the cached tree.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择城市", getCityList(provinceCode), item -> {

                    SelectionModel model = (SelectionModel) item;
                    tvCity.setText(model.getTitle());
                    cityCode  = model.getCode();
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);
                }, false);

                break;
            case R.id.rl_market:
                // initMarketData returns an empty list if the options have not loaded yet.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择市场分类",initMarketData(), item -> {

                    SelectionModel model = (SelectionModel) item;
                    marketType = model.getCode();
                    if ("0".equals(marketType)){
                        tvMarket.setText("市场分类");
                    } else {
                        tvMarket.setText(model.getTitle());
                    }
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);

                }, false);
                break;
            case R.id.rl_field:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择擅长领域",initFieldData(), item -> {
                    SelectionModel model = (SelectionModel) item;
                    fieldType = model.getCode();
                    if ("0".equals(fieldType)){
                        tvField.setText("擅长领域");
                    } else {
                        tvField.setText(model.getTitle());
                    }
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);

                }, false);
                break;
            case R.id.rl_industry:

                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择行业分类",initIndustryData(), item -> {
                    SelectionModel model = (SelectionModel) item;
                    industryTypes = model.getCode();
                    if ("0".equals(industryTypes)){
                        tvIndustry.setText("行业分类");
                    } else {
                        tvIndustry.setText(model.getTitle());
                    }
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);

                }, false);
                break;
            case R.id.rl_department:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择科室分类",initDepartmentData(), item -> {
                    SelectionModel model = (SelectionModel) item;
                    departmentTypes = model.getCode();
                    if ("0".equals(departmentTypes)){
                        tvDepartment.setText("科室分类");
                    } else {
                        tvDepartment.setText(model.getTitle());
                    }
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);

                }, false);
                break;
            case R.id.rl_grade:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择医院等级", initGrade(), item -> {

                    SelectionModel model = (SelectionModel) item;
                    // The first grade pick switches the label to this color, and no shown code
                    // switches it back.
                    tvGrade.setTextColor(getResources().getColor(R.color.color_313F51));
                    grade = model.getCode();
                    if ("0".equals(grade)){
                        tvGrade.setText("等级");
                    } else {
                        tvGrade.setText(model.getTitle());
                    }
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);

                }, false);
                break;
            case R.id.tv_publish:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // Makes onResume reload everything once the user comes back from the publish
                // screen.
                isClickPublish = true;
                Bundle bundle = new Bundle();
                // Type "0" is passed under the key "type" to the publish screen.
                bundle.putString("type","0");
                PublishEditCooperativeHospitalActivity.openActivity(CooperativeHospitalActivity.this,bundle);
                break;
        }
    }

    private List<SelectionModel> initProvince() {

        List<SelectionModel> prolist = new ArrayList<>();
        Type listType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        Gson gson = new Gson();

        // Parsed fresh from the stored JSON each time the province dialog opens.
        List<ProvinceModelRes> locationmodelList = gson.fromJson(listDataSave.getDataJson("city_list_json"), listType);
        // 全国 with code "0" comes first, matching the default provinceCode, so picking it clears
        // the province filter.
        prolist.add(new SelectionModel("全国","0"));
        for (ProvinceModelRes provinceModelRes : locationmodelList) {
            prolist.add(new SelectionModel(provinceModelRes.getName(),provinceModelRes.getCode()));
        }

        return prolist;
    }

    /**
     * Returns the cities of the first province whose code equals provinceCode. The list is empty
     * if no province matches or it has no children; 全国 ("0") matches none.
     */
    private List<SelectionModel> getCityList(String provinceCode) {

        Type listType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        Gson gson = new Gson();

        List<ProvinceModelRes> locationmodelList = gson.fromJson(listDataSave.getDataJson("city_list_json"), listType);

        List<SelectionModel> citylist = new ArrayList<>();
        for (ProvinceModelRes locationmodel : locationmodelList) {
            if (provinceCode.equals(locationmodel.getCode())) {
                if (locationmodel.getChildren() != null && locationmodel.getChildren().size() > 0) {
                    List<CityModelRes> cityList = locationmodel.getChildren();
                    for (CityModelRes city : cityList) {
                        citylist.add(new SelectionModel(city.getName(),city.getCode()));
                    }
                }
                // Stops after the first matching province, even when that province has no cities.
                break;
            }
        }
        return citylist;
    }

    /**
     * The parameters shadow the fields of the same names. Every caller passes the fields
     * themselves, so the request always reflects the current filter state.
     */
    private void getData(String provinceCode, String cityCode, String medicalInstitutionName, String marketType, String fieldType, String industryTypes, String departmentTypes, String grade) {

        Map<String, Object> map = new HashMap<>();

        //当前页
        final int page = isRefresh ? current : current + 1;
        // Example: after page 3 has loaded, a refresh (isRefresh true) requests 3, while load-more
        // requests 4. Filter changes set current to 1 first, so they request 1.
        map.put("current", page);
        //每页显示条数
        map.put("pageSize", pageSize);
        //0:所有
        map.put("provinceCode", provinceCode);
        // An empty city or name is left out of the request entirely rather than sent as an empty
        // string.
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("cityCode", cityCode);
        }
        //单位名称
        if (!TextUtils.isEmpty(medicalInstitutionName)) {
            map.put("medicalInstitutionName", medicalInstitutionName);
        }
        //市场分类
        if (!TextUtils.isEmpty(marketType) && !"0".equals(marketType)) {
            map.put("marketType", marketType);
        }
        //擅长领域
        if (!TextUtils.isEmpty(fieldType) && !"0".equals(fieldType)) {
            map.put("fieldType", fieldType);
        }
        //行业分类
        if (!TextUtils.isEmpty(industryTypes) && !"0".equals(industryTypes)) {
            map.put("industryTypes", industryTypes);
        }
        //科室分类
        if (!TextUtils.isEmpty(departmentTypes) && !"0".equals(departmentTypes)) {
            map.put("departmentTypes", departmentTypes);
        }
        //0:全部 1-特三甲 2-三甲 3-三乙 4-二甲 5-二已 6-基层 7-其他
        if (!TextUtils.isEmpty(grade) && !"0".equals(grade)) {
            map.put("grade", grade);
        }

        // Only a response with code 1 changes anything; any other code leaves the list and
        // counters as they were.
        JlhbHttpMethods.getInstance().cooperativeHospitalList(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                CooperativeHospitalListRes listRes = (CooperativeHospitalListRes) response.getData();
                List<CooperativeHospitalDetailRes> list = listRes.getData();
                // The four counters show the server's total, page size, page count and current
                // page.
                tvTotalNum.setText(String.valueOf(listRes.getTotal()));
                tvPageSize.setText(String.valueOf(listRes.getPageSize()));
                tvPageNumber.setText(String.valueOf(listRes.getPages()));
                // The shown current page is capped at the page count, so asking for a page past
                // the end never shows a number higher than the total.
                if (listRes.getCurrent() > listRes.getPages()) {
                    tvCurrentNumber.setText(String.valueOf(listRes.getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(listRes.getCurrent()));
                }
                if (list == null || list.size() <= 0) {
                    // On an empty page the server's page count is taken back, so after a
                    // load-more past the end the counter does not keep climbing with each further
                    // pull.
                    current = listRes.getPages();
                    // A placeholder is added only on a fresh load. Example: the list holds pages 1
                    // to 4 of 4, load-more asks for 5 and gets nothing, current drops back to 4,
                    // and the list is left untouched.
                    if (isRefresh) {
                        CooperativeHospitalDetailRes cooperativeHospitalDetailRes = new CooperativeHospitalDetailRes();
                        cooperativeHospitalDetailRes.setItemType(0);
                        cooperativeHospitalDetailResLists.add(cooperativeHospitalDetailRes);
                        notifyDataSetChanged(cooperativeHospitalAdapter);
                    }
                    return;
                }
                // The page counter advances only when rows actually arrive. Example: current 3
                // plus load-more requests 4 and stores 4 here.
                current = page;
                // Rows are appended in server order after their market and field codes are given
                // names.
                cooperativeHospitalDetailResLists.addAll(makeDataFromRequest(list));
                notifyDataSetChanged(cooperativeHospitalAdapter);

            }
        }, this, true, false, new String[0]), map);
    }

    /**
     * Fetches the option lists for the four type filters, then starts the list request. If this
     * call fails, or its code is not 1, no list request is made.
     */
    private void getCommonSelection() {

        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                SelectDataRes selectDataRes = (SelectDataRes) response.getData();
                // Clearing before refilling keeps repeat calls from onResume from piling up
                // duplicate options.
                fieldTypesResListS.clear();
                marketTypesResListS.clear();
                industryTypesResListS.clear();
                departmentTypesResListS.clear();
                industryTypesResListS.addAll(selectDataRes.getIndustryTypes());
                fieldTypesResListS.addAll(selectDataRes.getFieldTypes());
                marketTypesResListS.addAll(selectDataRes.getMarketTypes());
                departmentTypesResListS.addAll(selectDataRes.getDepartmentTypes());
                getData(provinceCode,cityCode,medicalInstitutionName,marketType,fieldType,industryTypes,departmentTypes,grade);
            }
        }, getApplicationContext(), false, false, new String[0]));
    }

    //0	全部 1-特三甲 2-三甲 3-三乙 4-二甲 5-二已 6-基层 7-其他

    private List<SelectionModel> initGrade() {
        // Fixed local options; unlike the type filters, grade needs no server call. The first
        // entry, "0", clears the filter.
        List<SelectionModel> list = new ArrayList<>();

        SelectionModel select1 = new SelectionModel("全部","0");
        SelectionModel select2 = new SelectionModel("特三甲","1");
        SelectionModel select3 = new SelectionModel("三甲","2");
        SelectionModel select4 = new SelectionModel("三乙","3");
        SelectionModel select5 = new SelectionModel("二甲","4");
        SelectionModel select6 = new SelectionModel("二已","5");
        SelectionModel select7 = new SelectionModel("基层","6");
        SelectionModel select8 = new SelectionModel("其他","7");

        list.add(select1);
        list.add(select2);
        list.add(select3);
        list.add(select4);
        list.add(select5);
        list.add(select6);
        list.add(select7);
        list.add(select8);
        return list;
    }

    /**
     * Modifies the given objects in place by setting their market and field names, then returns
     * them in a new list in the same order. A code with no matching option gets an empty name.
     */
    private List<CooperativeHospitalDetailRes> makeDataFromRequest(List<CooperativeHospitalDetailRes> list) {
        List<CooperativeHospitalDetailRes> updateList = new ArrayList<>(list.size());
        for (CooperativeHospitalDetailRes detailRes : list) {
            if (!TextUtils.isEmpty(detailRes.getMarketType())) {
                detailRes.setMarketName(getMarketTitle(detailRes.getMarketType()));
            }
            if (!TextUtils.isEmpty(detailRes.getFieldType())) {
                detailRes.setFieldName(getFieldTitle(detailRes.getFieldType()));
            }
            updateList.add(detailRes);

        }
        return updateList;
    }

    /**
     * Returns an empty list while the options are not loaded. Otherwise the first entry is 全部
     * ("0"), then one entry per server option using its label and value.
     */
    private List<SelectionModel> initMarketData(){

        List<SelectionModel> list = new ArrayList<>();
        if (marketTypesResListS.size() == 0) return list;
        list.add(new SelectionModel("全部","0"));
        for (MarketTypesRes marketTypesRes: marketTypesResListS) {
            list.add(new SelectionModel(marketTypesRes.getLabel(),marketTypesRes.getValue()));
        }
        return list;
    }

    /**
     * Same pattern as initMarketData, for the industry options.
     */
    private List<SelectionModel> initIndustryData(){
        List<SelectionModel> list = new ArrayList<>();
        if (industryTypesResListS.size() == 0) return list;
        list.add(new SelectionModel("全部","0"));
        for (IndustryTypesRes industryTypesRes: industryTypesResListS) {
            list.add(new SelectionModel(industryTypesRes.getLabel(),industryTypesRes.getValue()));
        }
        return list;
    }

    /**
     * Same pattern as initMarketData, for the field options.
     */
    private List<SelectionModel> initFieldData(){
        List<SelectionModel> list = new ArrayList<>();
        if (fieldTypesResListS.size() == 0) return list;
        list.add(new SelectionModel("全部","0"));
        for (FieldTypesRes fieldTypesRe: fieldTypesResListS) {
            list.add(new SelectionModel(fieldTypesRe.getLabel(),fieldTypesRe.getValue()));
        }
        return list;
    }

    /**
     * Same pattern as initMarketData, for the department options.
     */
    private List<SelectionModel> initDepartmentData(){

        List<SelectionModel> list = new ArrayList<>();
        if (departmentTypesResListS.size() == 0) return list;
        list.add(new SelectionModel("全部","0"));
        for (DepartmentTypesRes departmentTypesRes: departmentTypesResListS) {
            list.add(new SelectionModel(departmentTypesRes.getLabel(),departmentTypesRes.getValue()));
        }
        return list;
    }

    //市场分类
    private String getMarketTitle(String marketType) {
        // Returns the label of the first option whose value equals the code. The result is "" if
        // the options are not loaded, the code is empty or nothing matches.
        if (marketTypesResListS.size() == 0) return "";
        if(TextUtils.isEmpty(marketType)) return "";
        String title = "";
        for (MarketTypesRes marketTypesRes: marketTypesResListS) {
            if ((marketType).equals(marketTypesRes.getValue())){
                title = marketTypesRes.getLabel();
                break;
            }
        }
        return title;
    }

    //擅长领域
    private String getFieldTitle(String fieldType) {
        // Same lookup as getMarketTitle, run over the field options.
        if (fieldTypesResListS.size() == 0) return "";
        if(TextUtils.isEmpty(fieldType)) return "";
        String title = "";
        for (FieldTypesRes fieldTypesRes: fieldTypesResListS) {
            if (fieldType.equals(fieldTypesRes.getValue())){
                title = fieldTypesRes.getLabel();
                break;
            }
        }
        return title;
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the search box's window token, so it works whether the search came from the
            // keyboard or from the search icon.
            View v = etSearch;
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Set only by the publish button and cleared on the next onResume, so coming back from
     * anywhere else causes no reload.
     */
    private boolean isClickPublish = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, but the flag is false then, so the first load is not
        // repeated. The current filters are kept; only the page and list are reset before options
        // and page 1 are fetched again.
        if (isClickPublish){
            isClickPublish = false;
            isRefresh = true;
            current = 1;
            cooperativeHospitalDetailResLists.clear();
            notifyDataSetChanged(cooperativeHospitalAdapter);
            getCommonSelection();
        }
    }
}
