/*
 * Shows a paged, filterable list of agent listings and opens a listing's detail screen, or the
 * login screen when no token is stored. Filters come from a horizontal category strip, from
 * market, department and industry dialogs, and from province and city dialogs; each change clears
 * the list and reloads page one through getData. getCommonData fetches the label tables once, and
 * makeDataFromRequest uses them to turn comma-separated type ids on each listing into readable
 * names. Pull-to-refresh, load-more and onResume share the current and isRefresh state that
 * getData reads to choose the page and whether results replace or extend the list.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.FindAgentAdapter;
import com.bribedex.yaoyundata.home.adapter.HorizontalCategoryAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.PublishEditBusinessActivity;
import com.bribedex.yaoyundata.model.HorizontalCategoryModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AgentDetailRes;
import com.veldatec.creditmaster.retrofit.response.AgentListRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.FieldTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.MarketTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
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
 * 人员寻找代理
 */
public class FindAgentActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_department)
    TextView tvDepartment;

    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_field)
    RelativeLayout rlField;
    @BindView(R.id.rl_market)
    RelativeLayout rlMarket;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Reads the cached province and city JSON stored under "city_list_json", which feeds the
     * province and city dialogs.
     */
    private ListDataSave listDataSave;

    private HorizontalCategoryAdapter horizontalCategoryAdapter;//分类Adapter
    /**
     * Rows of the horizontal category strip, led by a "全部" entry whose value is "0". getFieldTitle
     * also uses these rows as its label table.
     */
    private List<HorizontalCategoryModel> horizontalCategoryModelLists;
    private List<MarketTypesRes> marketTypesResListS;//市场分类集合
    private List<DepartmentTypesRes> departmentTypesResListS;//科室分类集合
    /**
     * Filled by getCommonData but not read anywhere in this class; field labels come from
     * horizontalCategoryModelLists instead.
     */
    private List<FieldTypesRes> fieldTypesResListS;
    private List<IndustryTypesRes> industryTypesResListS;//行业分类集合

    private FindAgentAdapter myBusinessAdapter;
    private List<AgentDetailRes> businessDetailResLists;//代理列表数据

    /**
     * Loaded only once, in onCreate. An empty token sends the item and publish clicks to
     * LoginActivity.
     */
    private String token;
    /**
     * current is the 1-based page last loaded; load-more requests the next. pageSize is fixed at 20
     * per request.
     */
    private int current = 1;
    private int pageSize = 20;
    /**
     * Empty until a province is picked; "0" is the "全国" entry. getData always sends this value,
     * even when it is empty.
     */
    private String provinceCode = "";
    private String cityCode = "";
    /**
     * A value of "0" means no filter, and getData then leaves the parameter out. The horizontal
     * strip sets fieldTypes, while the "行业分类" dialog sets industryTypes.
     */
    private String marketTypes = "0";
    private String industryTypes = "0";
    private String fieldTypes = "0";
    private String departmentTypes = "0";
    /**
     * True means getData requests page current and the caller has already cleared the list; false
     * means getData requests current + 1 and appends the results.
     */
    private boolean isRefresh = true;

    /**
     * Starts the screen with no extras; all filter state begins at its field defaults.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, FindAgentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_agent);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        llTop.setVisibility(View.GONE);
        // The preference store name and the key read in initProvince and getCityList must match
        // the ones used wherever the city list was saved.
        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");
        token = SpEditor.getInstance(this).loadStringInfo("token");
        initRecycleView();
        initSrl();
        // This fills the category, market, department and industry lists used by the dialogs and
        // by the label lookups.
        getCommonData();
        addBrowseRecord("18");
    }

    /**
     * All backing lists are created here before the adapters are built, because both adapters hold
     * these same list instances and the later clear and addAll calls work on them in place.
     */
    private void initRecycleView() {
        marketTypesResListS = new ArrayList<>();
        departmentTypesResListS = new ArrayList<>();
        horizontalCategoryModelLists = new ArrayList<>();
        industryTypesResListS = new ArrayList<>();
        fieldTypesResListS = new ArrayList<>();
        businessDetailResLists = new ArrayList<>();

        horizontalCategoryAdapter = new HorizontalCategoryAdapter(horizontalCategoryModelLists);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerCategory.setLayoutManager(linearLayoutManager);
        recyclerCategory.setAdapter(horizontalCategoryAdapter);
        // Moves the selection highlight to the tapped chip, then restarts paging from page one
        // with that chip's value as the field filter.
        horizontalCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (HorizontalCategoryModel model : horizontalCategoryModelLists) {
                model.setSelected(false);
            }
            horizontalCategoryModelLists.get(position).setSelected(true);
            horizontalCategoryAdapter.notifyDataSetChanged();

            // isRefresh and current are set before getData is called because getData reads both to
            // choose the page. With isRefresh true and current 1 it requests page 1.
            isRefresh = true;
            current = 1;
            fieldTypes = horizontalCategoryModelLists.get(position).getValue();
            businessDetailResLists.clear();
            notifyDataSetChanged(myBusinessAdapter);
            showProgressDialog();
            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
        });

        // The adapter wraps businessDetailResLists itself, so the list is mutated directly and
        // followed by notifyDataSetChanged rather than being replaced.
        myBusinessAdapter = new FindAgentAdapter(businessDetailResLists);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(myBusinessAdapter);
        // A repeated tap is dropped whenever ClickDelayedUtil.noDoubleClick returns false.
        myBusinessAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            if (position > businessDetailResLists.size()) {
                return;
            }
            // Item type 0 marks the placeholder row that getData adds when a refresh returns no
            // results. Tapping it does nothing.
            if (businessDetailResLists.get(position).getItemType() == 0) {
                return;
            }
            if (TextUtils.isEmpty(token)) {
                LoginActivity.openActivity(this);
            } else {
                Bundle bundle = new Bundle();
                // The detail screen receives only the listing id in a Bundle under "id".
                bundle.putString("id", businessDetailResLists.get(position).getId());
                FindAgentDetailActivity.openActivity(this, bundle);
            }
        });
    }

    /**
     * Both listeners stop their indicator on a fixed one-second timer rather than when the request
     * ends; showProgressDialog covers the actual wait.
     */
    private void initSrl() {

        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Re-enables load-more in case an earlier load marked the list as having no more data.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh(1000);
            isRefresh = true;
            businessDetailResLists.clear();
            notifyDataSetChanged(myBusinessAdapter);
            current = 1;
            showProgressDialog();
            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // current is advanced once the next page arrives. Since isRefresh is false and the list
            // is kept, the results are appended.
            refreshLayout.finishLoadMore(1000);
            isRefresh = false;
            showProgressDialog();
            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
        });
    }

    /**
     * Covers the back button, the publish button and the five filter pickers. Every filter
     * callback resets to page one, clears the list and reloads with all six current filter values.
     */
    @OnClick({R.id.tv_publish, R.id.rl_back, R.id.rl_department, R.id.rl_city,
            R.id.rl_field, R.id.rl_province, R.id.rl_market})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_publish://发布
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                } else {
                    Bundle bundle = new Bundle();
                    // The publish screen is opened with type "0".
                    bundle.putString("type", "0");
                    PublishEditBusinessActivity.open(this, bundle);
                }
                break;
            case R.id.rl_department:
                // The department, industry and market dialogs receive an empty list if
                // getCommonData has not filled their tables yet, because the init methods return
                // nothing in that case.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择科室分类",
                        initDepartments(), (object) -> {
                            SelectionModel model = (SelectionModel) object;
                            // Choosing the "全部" entry, whose code is "0", puts the default caption
                            // back instead of the entry's title.
                            departmentTypes = model.getCode();
                            if ("0".equals(departmentTypes)) {
                                tvDepartment.setText("科室分类");
                            } else {
                                tvDepartment.setText(model.getTitle());
                            }
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            showProgressDialog();
                            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
                        }, false);
                break;
            case R.id.rl_field:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择行业分类",
                        initFields(), (object) -> {
                            SelectionModel model = (SelectionModel) object;
                            industryTypes = model.getCode();
                            if ("0".equals(industryTypes)) {
                                tvField.setText("行业分类");
                            } else {
                                tvField.setText(model.getTitle());
                            }
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            showProgressDialog();
                            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
                        }, false);
                break;
            case R.id.rl_market:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择市场分类",
                        initMarkets(), (object) -> {
                            SelectionModel model = (SelectionModel) object;
                            marketTypes = model.getCode();
                            if ("0".equals(marketTypes)) {
                                tvMarket.setText("市场分类");
                            } else {
                                tvMarket.setText(model.getTitle());
                            }
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            showProgressDialog();
                            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
                        }, false);
                break;
            case R.id.rl_province:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份",
                        initProvince(), (object) -> {
                            SelectionModel model = (SelectionModel) object;
                            tvProvince.setText(model.getTitle());
                            provinceCode = model.getCode();
                            // the previously chosen city belongs to the old province
                            cityCode = "";

                            current = 1;
                            isRefresh = true;
                            // "请选择" is the exact text the city click checks, so picking "全国" (code
                            // "0") blocks the city dialog. Any real province shows "请选择城市" and
                            // unlocks it.
                            tvCity.setText("0".equals(provinceCode) ? "请选择" : "请选择城市");
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            showProgressDialog();
                            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
                        }, false);
                break;
            case R.id.rl_city:
                // The gate compares the displayed text, so it depends on tvCity showing "请选择"
                // exactly.
                if ("请选择".equals(tvCity.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请选择省份");
                    return;
                }

                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择城市",
                        getCityList(provinceCode), (object) -> {
                            SelectionModel model = (SelectionModel) object;
                            tvCity.setText(model.getTitle());
                            cityCode = model.getCode();
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            showProgressDialog();
                            getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
                        }, false);
                break;
        }
    }

    /**
     * Builds the province picker from the cached JSON: a leading "全国" entry with code "0", then
     * one entry for each province in cached order. The cache is parsed again on each call.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        String citiesJSON = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> provinceModelResList = new Gson().fromJson(citiesJSON, type);
        SelectionModel defaultModel = new SelectionModel("全国", "0");
        selectionModelList.add(defaultModel);
        for (ProvinceModelRes model : provinceModelResList) {
            SelectionModel selectionModel = new SelectionModel(model.getName(), model.getCode());
            selectionModelList.add(selectionModel);
        }
        return selectionModelList;
    }

    /**
     * Returns the cities of the province whose code equals p_code. The result is empty if no
     * province matches or if the match has no children; the loop stops at the first match.
     */
    private List<SelectionModel> getCityList(String p_code) {
        String citiesJSON = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> provinceModelResList = new Gson().fromJson(citiesJSON, type);
        List<SelectionModel> selectionModelList = new ArrayList<>();
        for (ProvinceModelRes model : provinceModelResList) {
            if (p_code.equals(model.getCode())) {
                if (model.getChildren() != null && model.getChildren().size() > 0) {
                    for (CityModelRes cityModelRes : model.getChildren()) {
                        SelectionModel selectionModelCity = new SelectionModel(cityModelRes.getName(),
                                cityModelRes.getCode());
                        selectionModelList.add(selectionModelCity);
                    }
                }
                break;
            }
        }
        return selectionModelList;
    }

    /**
     * Returns an empty list until marketTypesResListS has entries. Otherwise a "全部"/"0" entry
     * comes first, then one entry for each market type, with label as title and value as code.
     */
    private List<SelectionModel> initMarkets() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        if (marketTypesResListS.size() == 0) return selectionModelList;

        SelectionModel defaultModel = new SelectionModel("全部", "0");
        selectionModelList.add(defaultModel);
        for (MarketTypesRes marketTypesRes : marketTypesResListS) {
            SelectionModel selectionModel = new SelectionModel(marketTypesRes.getLabel(), marketTypesRes.getValue());
            selectionModelList.add(selectionModel);
        }
        return selectionModelList;
    }

    /**
     * Same shape as initMarkets, built from industryTypesResListS.
     */
    private List<SelectionModel> initFields() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        if (industryTypesResListS.size() == 0) return selectionModelList;

        SelectionModel defaultModel = new SelectionModel("全部", "0");
        selectionModelList.add(defaultModel);
        for (IndustryTypesRes fieldTypesRes : industryTypesResListS) {
            SelectionModel selectionModel = new SelectionModel(fieldTypesRes.getLabel(), fieldTypesRes.getValue());
            selectionModelList.add(selectionModel);
        }
        return selectionModelList;
    }

    /**
     * Same shape as initMarkets, built from departmentTypesResListS.
     */
    private List<SelectionModel> initDepartments() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        if (departmentTypesResListS.size() == 0) return selectionModelList;

        SelectionModel defaultModel = new SelectionModel("全部", "0");
        selectionModelList.add(defaultModel);
        for (DepartmentTypesRes departmentTypesRes : departmentTypesResListS) {
            SelectionModel selectionModel = new SelectionModel(departmentTypesRes.getLabel(), departmentTypesRes.getValue());
            selectionModelList.add(selectionModel);
        }
        return selectionModelList;
    }

    /**
     * Fetches all filter tables in one request. It may answer before or after the first agent
     * page, so it ends by relabelling whatever rows are already loaded.
     */
    private void getCommonData() {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse BaseResponse) {
                // Only a response code of 1 is applied; any other code leaves every table as it
                // was.
                if (BaseResponse.getCode() == 1) {
                    List<FieldTypesRes> fieldTypesResList = ((SelectDataRes) BaseResponse.getData()).getFieldTypes();
                    // The strip is rebuilt only when field types arrive. "全部" is added first and
                    // starts selected, matching the initial fieldTypes of "0".
                    if (fieldTypesResList != null && fieldTypesResList.size() > 0) {
                        horizontalCategoryModelLists.clear();
                        HorizontalCategoryModel horizontalCategoryModelNone = new HorizontalCategoryModel();
                        horizontalCategoryModelNone.setSelected(true);
                        horizontalCategoryModelNone.setTitle("全部");
                        horizontalCategoryModelNone.setValue("0");
                        horizontalCategoryModelLists.add(horizontalCategoryModelNone);
                        for (FieldTypesRes fieldTypesRes : fieldTypesResList) {
                            HorizontalCategoryModel horizontalCategoryModel = new HorizontalCategoryModel();
                            horizontalCategoryModel.setTitle(fieldTypesRes.getLabel());
                            horizontalCategoryModel.setValue(fieldTypesRes.getValue());
                            horizontalCategoryModelLists.add(horizontalCategoryModel);
                        }
                        // Marks the final chip with setLast so the adapter can treat it
                        // differently.
                        if (horizontalCategoryModelLists.size() > 0) {
                            horizontalCategoryModelLists.get(horizontalCategoryModelLists.size() - 1).setLast(true);
                        }
                        horizontalCategoryAdapter.notifyDataSetChanged();
                    }

                    // Each table is cleared before refilling, so an empty or missing list in the
                    // response leaves that table empty, and the matching dialog then shows no
                    // choices.
                    marketTypesResListS.clear();
                    List<MarketTypesRes> marketTypesResList = ((SelectDataRes) BaseResponse.getData()).getMarketTypes();
                    if (marketTypesResList != null && marketTypesResList.size() > 0) {
                        marketTypesResListS.addAll(marketTypesResList);
                    }

                    departmentTypesResListS.clear();
                    List<DepartmentTypesRes> departmentTypesResList = ((SelectDataRes) BaseResponse.getData()).getDepartmentTypes();
                    if (departmentTypesResList != null && departmentTypesResList.size() > 0) {
                        departmentTypesResListS.addAll(departmentTypesResList);
                    }

                    industryTypesResListS.clear();
                    List<IndustryTypesRes> industryTypesResList = ((SelectDataRes) BaseResponse.getData()).getIndustryTypes();
                    if (industryTypesResList != null && industryTypesResList.size() > 0) {
                        industryTypesResListS.addAll(industryTypesResList);
                    }

                    fieldTypesResListS.clear();
                    List<FieldTypesRes> fieldTypesRes = ((SelectDataRes) BaseResponse.getData()).getFieldTypes();
                    if (fieldTypesRes != null && fieldTypesRes.size() > 0) {
                        fieldTypesResListS.addAll(fieldTypesRes);
                    }

                    // The return value is discarded on purpose. makeDataFromRequest sets names on
                    // the row objects themselves, so rows that loaded before the tables existed
                    // and got empty labels are filled in here.
                    makeDataFromRequest(businessDetailResLists);
                    notifyDataSetChanged(myBusinessAdapter);
                }
            }
        }, this, false, false));
    }

    /**
     * Builds the query from the current filters and page, then either appends the returned rows
     * or, on an empty refresh, shows a placeholder row. It does not clear the list itself; every
     * caller that sets isRefresh to true clears it first.
     */
    private void getData(String provinceCode, String cityCode, String marketTypes, String industryTypes,
                         String fieldTypes, String departmentTypes) {
        Map<String, Object> params = new HashMap<>();
        // For example, after pages 1 and 2 have loaded, current is 2: a load-more sends 3, while a
        // refresh sends current, which callers have just reset to 1.
        final int page = isRefresh ? current : current + 1;
        params.put("current", page);
        params.put("pageSize", pageSize);
        params.put("provinceCode", provinceCode);
        // A city filter is sent only once a city has been picked; a province change resets
        // cityCode to empty.
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("cityCodes", cityCode);
        }
        // Each type filter is sent only when it is non-empty and not the "0" meaning "all".
        if (!TextUtils.isEmpty(marketTypes) && !"0".equals(marketTypes)) {
            params.put("marketTypes", marketTypes);
        }
        if (!TextUtils.isEmpty(fieldTypes) && !"0".equals(fieldTypes)) {
            params.put("fieldTypes", fieldTypes);
        }
        if (!TextUtils.isEmpty(departmentTypes) && !"0".equals(departmentTypes)) {
            params.put("departmentTypes", departmentTypes);
        }
        if (!TextUtils.isEmpty(industryTypes) && !"0".equals(industryTypes)) {
            params.put("industryTypes", industryTypes);
        }
        JlhbHttpMethods.getInstance().agentList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse BaseResponse) {
                if (BaseResponse.getCode() == 1) {
                    List<AgentDetailRes> businessDetailResList = ((AgentListRes) BaseResponse.getData()).getData();
                    // The four counters show the server's totals for this response. The
                    // current-page display is capped at the page count, so a request past the last
                    // page shows the last page number.
                    tvTotalNum.setText(String.valueOf(((AgentListRes) BaseResponse.getData()).getTotal()));
                    tvPageSize.setText(String.valueOf(((AgentListRes) BaseResponse.getData()).getPageSize()));
                    tvPageNumber.setText(String.valueOf(((AgentListRes) BaseResponse.getData()).getPages()));
                    if (((AgentListRes) BaseResponse.getData()).getCurrent() > ((AgentListRes) BaseResponse.getData()).getPages()) {
                        tvCurrentNumber.setText(String.valueOf(((AgentListRes) BaseResponse.getData()).getPages()));
                    } else {
                        tvCurrentNumber.setText(String.valueOf(((AgentListRes) BaseResponse.getData()).getCurrent()));
                    }

                    // current is advanced only when rows actually arrive, so a failed or empty
                    // load-more does not skip a page.
                    if (businessDetailResList != null && businessDetailResList.size() > 0) {
                        current = page;
                        // The label lookups in makeDataFromRequest read the lists filled by
                        // getCommonData.
                        businessDetailResLists.addAll(makeDataFromRequest(businessDetailResList));
                        notifyDataSetChanged(myBusinessAdapter);
                    } else {
                        // An empty page sets current back to the page count the server reports,
                        // so the next load-more asks for the page after the last one again and
                        // does not run further ahead.
                        current = ((AgentListRes) BaseResponse.getData()).getPages();
                        // The placeholder row is added only on a refresh, where the list was just
                        // cleared. An empty load-more leaves the existing rows untouched.
                        if (isRefresh) {
                            AgentDetailRes agentDetailRes = new AgentDetailRes();
                            agentDetailRes.setItemType(0);
                            businessDetailResLists.add(agentDetailRes);
                            notifyDataSetChanged(myBusinessAdapter);
                        }
                    }
                }
                // The progress dialog is dismissed for any response that reaches onNext, whatever
                // its code.
                dismissProgressDialog();
            }
        }, this, false, false), params);
    }

    /**
     * 请求返回的data进行数据转化
     */
    private List<AgentDetailRes> makeDataFromRequest(List<AgentDetailRes> list) {
        // Fills the four display-name fields of each row from its comma-separated id strings and
        // returns a new list holding the same row objects. Names come out empty while the matching
        // table is still empty.
        List<AgentDetailRes> Lists = new ArrayList<>(list.size());
        for (AgentDetailRes res : list) {
            res.setMarketNames(getMarketTitle(res.getMarketTypes()));
            res.setDepartmentNames(getDepartmentTitle(res.getDepartmentTypes()));
            res.setFieldNames(getFieldTitle(res.getFieldTypes()));
            res.setIndustryNames(getIndustryTitle(res.getIndustryTypes()));
            Lists.add(res);
        }
        return Lists;
    }

    /**
     * Turns ids such as "3,5" into labels joined by commas. If 3 is "A" and 5 is "B", the builder
     * holds "A,B," and the trailing comma is cut, giving "A,B". This lookup stops at the first
     * match for each id.
     */
    private String getMarketTitle(String ids) {
        List<String> list = getIDSFromString(ids);
        // Returns an empty name when there is no table or no ids, and also when no id matches,
        // because the builder stays empty.
        if (marketTypesResListS.size() == 0) return "";
        if (TextUtils.isEmpty(ids)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : list) {
            for (MarketTypesRes marketModel : marketTypesResListS) {
                if (id.equals(marketModel.getValue())) {
                    stringBuilder.append(marketModel.getLabel()).append(",");
                    break;
                }
            }
        }
        // The trailing comma is removed only when at least one label was appended.
        if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return "";
    }


    /**
     * Looks ids up in the category strip, so id "0" resolves to "全部". Unlike getMarketTitle, every
     * strip row with that value is appended, so duplicate values repeat the title.
     */
    private String getFieldTitle(String ids) {
        List<String> list = getIDSFromString(ids);
        if (horizontalCategoryModelLists.size() == 0) return "";
        if (TextUtils.isEmpty(ids)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : list) {
            for (HorizontalCategoryModel fieldModel : horizontalCategoryModelLists) {
                if (id.equals(fieldModel.getValue())) {
                    stringBuilder.append(fieldModel.getTitle()).append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return "";
    }

    /**
     * Same join as getMarketTitle over the department table, appending every matching entry rather
     * than only the first.
     */
    private String getDepartmentTitle(String ids) {
        List<String> list = getIDSFromString(ids);
        if (departmentTypesResListS.size() == 0) return "";
        if (TextUtils.isEmpty(ids)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : list) {
            for (DepartmentTypesRes departmentModel : departmentTypesResListS) {
                if (id.equals(departmentModel.getValue())) {
                    stringBuilder.append(departmentModel.getLabel()).append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return "";
    }

    /**
     * Same join as getMarketTitle over the industry table, appending every matching entry rather
     * than only the first.
     */
    private String getIndustryTitle(String ids) {
        List<String> list = getIDSFromString(ids);
        if (industryTypesResListS.size() == 0) return "";
        if (TextUtils.isEmpty(ids)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : list) {
            for (IndustryTypesRes industryModel : industryTypesResListS) {
                if (id.equals(industryModel.getValue())) {
                    stringBuilder.append(industryModel.getLabel()).append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return "";
    }

    /**
     * Splits on commas: "3,5" gives ["3","5"], "7" gives ["7"], and null or empty gives an empty
     * list. String.split drops trailing empty pieces, but an empty middle piece such as in "3,,5"
     * is kept and matches nothing.
     */
    private List<String> getIDSFromString(String string) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(string)) return list;
        if (string.contains(",")) {
            String[] strings = string.split(",");
            for (int i = 0; i < strings.length; i++) {
                list.add(strings[i]);
            }
        } else {
            list.add(string);
        }
        return list;
    }

    /**
     * onResume also runs right after onCreate, so this is where the first page loads. Each return
     * to the screen, for example after publishing or viewing a detail, reloads page one with the
     * filters that were in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        current = 1;
        businessDetailResLists.clear();
        notifyDataSetChanged(myBusinessAdapter);
        showProgressDialog();
        getData(provinceCode, cityCode, marketTypes, industryTypes, fieldTypes, departmentTypes);
    }
}
