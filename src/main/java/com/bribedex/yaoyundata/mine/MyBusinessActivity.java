/*
 * Shows a paged list of business entries fetched through myBusinessList, filtered by a status tab
 * and by province, city, market and department codes, with the page counters of each response.
 * getCommonData loads lookup lists that map category codes to labels, and makeDataFromRequest uses
 * them to fill the name fields of each loaded entry. Every reload path (pull-to-refresh, tab
 * switch, filter pick, onResume) sets isRefresh, resets current to 1, clears
 * businessDetailResLists and calls getData; load-more keeps the list and asks for the page after
 * current. Province and city choices come from JSON cached in ListDataSave. Tapping an entry opens
 * PublishEditBusinessActivity with type "1", and the publish button opens it with type "0".
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.mine.adapter.MyBusinessAdapter;
import com.bribedex.yaoyundata.model.HorizontalCategoryModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.BusinessDetailListRes;
import com.veldatec.creditmaster.retrofit.response.BusinessDetailRes;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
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
 * Holds the filter state and paging counters as fields, so every request rebuilds its parameters
 * from the latest selections rather than from values passed between calls.
 */
public class MyBusinessActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.view_category)
    View viewCategory;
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
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_market)
    RelativeLayout rlMarket;
    @BindView(R.id.rl_field)
    RelativeLayout rlField;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;

    /**
     * Page number last loaded; load-more sends the next one as "current". It starts at 1 and is
     * reset to 1 by every refresh, tab switch, filter change and onResume.
     */
    private int current = 1;
    /**
     * Sent as "pageSize" on every request and never changed here, so each page asks for up to 20
     * entries.
     */
    private int pageSize = 20;
    /**
     * Created in onCreate under the name "mc_yun_city"; initProvince and getCityList read the
     * cached province list from it under the key "city_list_json".
     */
    private ListDataSave listDataSave;
    /**
     * Market code/label pairs from getCommonData. The list is empty until that call succeeds, and
     * while it is empty initMarkets offers no choices and getMarketTitle returns "".
     */
    private List<MarketTypesRes> marketTypesResListS;
    private List<IndustryTypesRes> industryTypesResListS;
    private List<DepartmentTypesRes> departmentTypesResListS;
    /**
     * The list handed to the adapter at construction. Each reload clears it and appends to it,
     * then notifies the adapter, so positions in the click listener index into this same list.
     */
    private List<BusinessDetailRes> businessDetailResLists;
    /**
     * Field type code/title pairs from getCommonData. They are used only by getFieldTitle to turn
     * field codes into names.
     */
    private List<HorizontalCategoryModel> horizontalCategoryModelLists;
    private MyBusinessAdapter myBusinessAdapter;

    /**
     * "0" matches the "全国" entry that initProvince puts first. Unlike the other filters it is
     * always sent, because getData adds provinceCode without an emptiness check.
     */
    private String provinceCode = "0";
    /**
     * An empty string means no city, and getData then leaves "cityCodes" out of the request.
     * Picking a province resets it to "".
     */
    private String cityCode = "";
    /**
     * These three start as null. getData skips null or empty values, so no market, field or
     * department filter is sent until a choice is made.
     */
    private String marketTypes;
    private String fieldTypes;
    private String departmentTypes;
    /**
     * "1" is the left tab and "2" the right tab. The value is sent as "status", and switching tabs
     * reloads from page 1.
     */
    private String states = "1";

    /**
     * Decides two things in getData: whether the request uses current or current + 1, and whether
     * an empty result adds the placeholder item.
     */
    private boolean isRefresh = true;

    /**
     * Starts this screen from any Context. No extras are passed, so the status tab and all filters
     * begin at their defaults.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MyBusinessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_agent);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        tvTopTitle.setText("我的发布商机");
        tvPublish.setVisibility(View.VISIBLE);
        viewCategory.setVisibility(View.GONE);
        recyclerCategory.setVisibility(View.GONE);
        // Must be created before the province or city dialog can open, because both build their
        // choices from this cache.
        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");
        initRecycleView();
        initSrl();
        // Only the lookup lists are requested here. The first list page is requested by onResume,
        // which runs after onCreate, so either response may arrive first.
        getCommonData();
        rlField.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        marketTypesResListS = new ArrayList<>();
        industryTypesResListS = new ArrayList<>();
        departmentTypesResListS = new ArrayList<>();
        businessDetailResLists = new ArrayList<>();
        horizontalCategoryModelLists = new ArrayList<>();
        // Created before any data exists; entries appear only after getData appends to
        // businessDetailResLists and notifies the adapter.
        myBusinessAdapter = new MyBusinessAdapter(businessDetailResLists);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(myBusinessAdapter);
        myBusinessAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Returns early when ClickDelayedUtil.noDoubleClick reports false, so a quick second
            // tap does not open the edit screen twice.
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            // item type 0 is the empty-list placeholder
            if (businessDetailResLists.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            // Type "1" goes with the entry's id and status message; the publish button sends type
            // "0" and no id.
            bundle.putString("type", "1");
            bundle.putString("id", businessDetailResLists.get(position).getId());
            bundle.putString("statusMsg", businessDetailResLists.get(position).getStatusMsg());
            PublishEditBusinessActivity.open(this, bundle);
        });
    }

    private void initSrl() {
        // Pull-to-refresh clears the no-more-data flag so load-more works again, then reloads page
        // 1 with the current filters.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            // The refresh indicator closes after 1500 ms whatever happens to the request.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            businessDetailResLists.clear();
            current = 1;
            notifyDataSetChanged(myBusinessAdapter);
            getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes, states);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Likewise, the load-more indicator closes after a fixed 1500 ms, not when the
            // response arrives.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            // The page number is advanced once the next page arrives. An empty page replaces it
            // with the page count the response reports.
            getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes, states);
        });
    }

    /**
     * Every listed view is guarded against double taps. Each filter pick ends with the same reset
     * before getData: current = 1, isRefresh = true, the list cleared and the adapter notified.
     */
    @OnClick({R.id.tv_publish, R.id.rl_left, R.id.rl_right, R.id.rl_department,
            R.id.rl_back, R.id.rl_market, R.id.rl_city, R.id.rl_province})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_publish:
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                PublishEditBusinessActivity.open(this, bundle);
                break;
            case R.id.rl_right:
                // The right tab asks for status "2". The text colours and underline swap so that
                // only the selected tab is highlighted.
                states = "2";
                tvLeft.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewLeft.setVisibility(View.GONE);
                tvRight.setTextColor(getResources().getColor(R.color.color_313F51));
                viewRight.setVisibility(View.VISIBLE);
                isRefresh = true;
                current = 1;
                businessDetailResLists.clear();
                notifyDataSetChanged(myBusinessAdapter);
                getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes, states);
                break;
            case R.id.rl_left:
                states = "1";
                tvLeft.setTextColor(getResources().getColor(R.color.color_313F51));
                viewLeft.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewRight.setVisibility(View.GONE);
                isRefresh = true;
                current = 1;
                businessDetailResLists.clear();
                notifyDataSetChanged(myBusinessAdapter);
                getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes, states);
                break;
            case R.id.rl_department:
                // initDepartments returns an empty list while the lookups are still loading, so
                // the dialog then has no choices.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择科室分类", initDepartments(),
                        o -> {
                            SelectionModel selectionModel = (SelectionModel) o;
                            departmentTypes = selectionModel.getCode();
                            // Code "0" is the "全部" entry. It restores the placeholder label, yet
                            // it is still sent as "departmentTypes" because getData only skips
                            // null or empty strings.
                            if ("0".equals(departmentTypes)) {
                                tvDepartment.setText("科室分类");
                            }
                            else {
                                tvDepartment.setText(selectionModel.getTitle());
                            }
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes, states);
                        }, false);
                break;
            case R.id.rl_field:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择行业分类",
                        initFields(), o -> {
                            SelectionModel selectionModel = (SelectionModel) o;
                            fieldTypes = selectionModel.getCode();
                            tvField.setText(selectionModel.getTitle());
                            if ("0".equals(fieldTypes)) {
                                tvField.setText("行业分类");
                            }
                            else {
                                tvField.setText(selectionModel.getTitle());
                            }
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            showProgressDialog();
                            getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes,states );
                        }, false);
                break;
            case R.id.rl_market:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择市场分类", initMarkets(),
                        o -> {
                            SelectionModel selectionModel = (SelectionModel) o;
                            marketTypes = selectionModel.getCode();
                            // As with departments, "0" restores the label "市场分类" and is still sent
                            // as the "marketTypes" value.
                            if ("0".equals(marketTypes)) {
                                tvMarket.setText("市场分类");
                            }
                            else {
                                tvMarket.setText(selectionModel.getTitle());
                            }
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes,states);
                        }, false);
                break;
            case R.id.rl_city:
                // "请选择" is the city text shown after choosing "全国" (code "0"). It blocks the city
                // dialog until a real province is picked.
                if ("请选择".equals(tvCity.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请选择省份");
                    return;
                }
                // Cities come from the cached province JSON for the current provinceCode. For a
                // province without children, the list is empty.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择城市", getCityList(provinceCode),
                        o -> {
                            SelectionModel selectionModel = (SelectionModel) o;
                            tvCity.setText(selectionModel.getTitle());
                            cityCode = selectionModel.getCode();
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            showProgressDialog();
                            getData(provinceCode, cityCode, marketTypes, fieldTypes,departmentTypes, states);
                        }, false);
                break;
            case R.id.rl_province:
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份",
                        initProvince(), o -> {
                            SelectionModel selectionModel = (SelectionModel) o;
                            tvProvince.setText(selectionModel.getTitle());
                            // Changing the province always drops the city. Otherwise the cityCode
                            // of the old province would still be sent with the new provinceCode.
                            provinceCode = selectionModel.getCode();
                            cityCode = "";
                            // Example: choosing "全国" (code "0") shows "请选择", which the city click
                            // rejects with a toast. Any other province shows "请选择城市", and the city
                            // dialog then opens.
                            tvCity.setText("0".equals(provinceCode) ? "请选择" : "请选择城市");
                            current = 1;
                            isRefresh = true;
                            businessDetailResLists.clear();
                            notifyDataSetChanged(myBusinessAdapter);
                            getData(provinceCode, cityCode, marketTypes, fieldTypes,departmentTypes, states);
                        }, false);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Builds the province choices from the cached JSON, with a "全国" entry of code "0" in front of
     * the provinces in their cached order.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        String json = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {}.getType();
        List<ProvinceModelRes> provinceModels = new Gson().fromJson(json, type);
        selectionModelList.add(new SelectionModel("全国", "0"));
        for (ProvinceModelRes pro : provinceModels) {
            selectionModelList.add(new SelectionModel(pro.getName(), pro.getCode()));
        }
        return selectionModelList;
    }

    /**
     * Returns the cities of the first province whose code equals currentCode. The list is empty
     * when nothing matches or the province has no children.
     */
    private List<SelectionModel> getCityList(String currentCode) {
        String json = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {}.getType();
        List<ProvinceModelRes> provinceModels = new Gson().fromJson(json, type);
        List<SelectionModel> cityModelList = new ArrayList<>();
        for (ProvinceModelRes pro : provinceModels) {
            if (currentCode.equals(pro.getCode())) {
                if(pro.getChildren()!=null && pro.getChildren().size()>0) {
                    for (CityModelRes city : pro.getChildren()) {
                        cityModelList.add(new SelectionModel(city.getName(), city.getCode()));
                    }
                }
                break;
            }
        }
        return cityModelList;
    }

    /**
     * Returns an empty list before the lookups arrive, so no "全部" entry appears without real
     * choices. Otherwise "全部" (code "0") comes first. initFields and initDepartments follow the
     * same pattern.
     */
    private List<SelectionModel> initMarkets() {
        List<SelectionModel> modelList = new ArrayList<>();
        if (marketTypesResListS.size() == 0) return modelList;
        modelList.add(new SelectionModel("全部", "0"));
        for (MarketTypesRes resList : marketTypesResListS) {
            modelList.add(new SelectionModel(resList.getLabel(), resList.getValue()));
        }
        return modelList;
    }

    private List<SelectionModel> initFields() {
        List<SelectionModel> modelList = new ArrayList<>();
        if (industryTypesResListS.size() == 0) return modelList;
        modelList.add(new SelectionModel("全部", "0"));
        for (IndustryTypesRes resList : industryTypesResListS) {
            modelList.add(new SelectionModel(resList.getLabel(), resList.getValue()));
        }
        return modelList;
    }

    private List<SelectionModel> initDepartments() {
        List<SelectionModel> modelList = new ArrayList<>();
        if (departmentTypesResListS.size() == 0) return modelList;
        modelList.add(new SelectionModel("全部", "0"));
        for (DepartmentTypesRes resList : departmentTypesResListS) {
            modelList.add(new SelectionModel(resList.getLabel(), resList.getValue()));
        }
        return modelList;
    }

    /**
     * Requests the select data once. On code 1 it refills the four lookup lists, then re-labels
     * the entries already loaded.
     */
    private void getCommonData() {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<BaseResponse>(response -> {
            if(response.getCode() == 1) {
                List<FieldTypesRes> fieldTypesResList = ((SelectDataRes) response.getData()).getFieldTypes();
                // Field types replace the old titles only when the response has some. The other
                // three lists are cleared first and stay empty if their part of the response is
                // null or empty.
                if(fieldTypesResList!=null && fieldTypesResList.size()>0) {
                    horizontalCategoryModelLists.clear();
                    for (FieldTypesRes resList: fieldTypesResList) {
                        HorizontalCategoryModel model = new HorizontalCategoryModel();
                        model.setTitle(resList.getLabel());
                        model.setValue(resList.getValue());
                        horizontalCategoryModelLists.add(model);
                    }
                }
                marketTypesResListS.clear();
                List<MarketTypesRes> marketTypesResList = ((SelectDataRes) response.getData()).getMarketTypes();
                if(marketTypesResList!=null && marketTypesResList.size()>0) {
                    marketTypesResListS.addAll(marketTypesResList);
                }
                departmentTypesResListS.clear();
                List<DepartmentTypesRes> departmentTypesResList = ((SelectDataRes) response.getData()).getDepartmentTypes();
                if(departmentTypesResList!=null && departmentTypesResList.size()>0) {
                    departmentTypesResListS.addAll(departmentTypesResList);
                }
                industryTypesResListS.clear();
                List<IndustryTypesRes> industryTypesResList = ((SelectDataRes) response.getData()).getIndustryTypes();
                if(industryTypesResList!=null && industryTypesResList.size()>0) {
                    industryTypesResListS.addAll(industryTypesResList);
                }
                // The returned list is ignored: makeDataFromRequest sets the names on the entry
                // objects themselves. Entries that arrived before the lookups and got "" names are
                // filled in here.
                makeDataFromRequest(businessDetailResLists);
                notifyDataSetChanged(myBusinessAdapter);
            }
        }, this, false, false));
    }

    /**
     * Builds the request from the arguments plus the paging fields and sends it. On code 1 it
     * updates the counters and either appends the page or handles an empty result.
     */
    private void getData(String provinceCoder, String cityCodes, String marketTypesRes, String fieldTypesRes, String departmentTypesRes, String states) {
        Map<String, Object> params = new HashMap<>();
        // page is fixed when the request is sent. Example: current = 3 with isRefresh false asks
        // for page 4; a refresh always asks for page 1 because the reset paths set current to 1
        // first.
        final int page = isRefresh ? current : current + 1;
        params.put("current", page);
        params.put("pageSize", pageSize);
        params.put("status", states);
        params.put("provinceCode", provinceCoder);
        // Null or empty filters are left out of the map entirely, while status, provinceCode,
        // current and pageSize are always sent.
        if(!TextUtils.isEmpty(cityCodes)) params.put("cityCodes", cityCodes);
        if(!TextUtils.isEmpty(marketTypesRes)) params.put("marketTypes", marketTypesRes);
        if(!TextUtils.isEmpty(fieldTypesRes)) params.put("fieldTypes", fieldTypesRes);
        if(!TextUtils.isEmpty(departmentTypesRes)) params.put("departmentTypes", departmentTypesRes);
        JlhbHttpMethods.getInstance().myBusinessList(new ProgressObserver<BaseResponse>(response -> {
            if(response.getCode() == 1) {
                BusinessDetailListRes listRes = (BusinessDetailListRes) response.getData();
                List<BusinessDetailRes> list = listRes.getData();
                tvTotalNum.setText(String.valueOf(listRes.getTotal()));
                tvPageSize.setText(String.valueOf(listRes.getPageSize()));
                tvPageNumber.setText(String.valueOf(listRes.getPages()));
                // The shown current page never exceeds the page count. Example: current 5 with 4
                // pages shows 4.
                if(listRes.getCurrent() > listRes.getPages()) {
                    tvCurrentNumber.setText(String.valueOf(listRes.getPages()));
                }
                else {
                    tvCurrentNumber.setText(String.valueOf(listRes.getCurrent()));
                }
                if(list != null && list.size()>0) {
                    // current moves to the requested page only when that page has entries. A
                    // failed request or a non-1 code leaves it unchanged.
                    current = page;
                    businessDetailResLists.addAll(makeDataFromRequest(list));
                    notifyDataSetChanged(myBusinessAdapter);
                }
                else {
                    // On an empty page, the local counter takes the page count from the response,
                    // so the next load-more asks for the page after the last one again.
                    current = listRes.getPages();
                    if(isRefresh) {
                        // Type 0 marks the placeholder row that the click listener ignores. It is
                        // added only on a refresh, so an empty load-more adds nothing.
                        BusinessDetailRes res = new BusinessDetailRes();
                        res.setItemType(0);
                        businessDetailResLists.add(res);
                        notifyDataSetChanged(myBusinessAdapter);
                    }
                }
            }
        }, this, true, false), params);
    }

    /**
     * Fills the market, department and field name fields of each entry from the lookup lists. The
     * result holds the same objects in the same order.
     */
    private List<BusinessDetailRes> makeDataFromRequest(List<BusinessDetailRes> oldData) {
        List<BusinessDetailRes> res = new ArrayList<>(oldData.size());
        for (BusinessDetailRes bus : oldData) {
            bus.setMarketNames(getMarketTitle(bus.getMarketTypes()));
            bus.setDepartmentNames(getDepartmentTitle(bus.getDepartmentTypes()));
            bus.setFieldNames(getFieldTitle(bus.getFieldTypes()));
            res.add(bus);
        }
        return res;
    }

    private String getMarketTitle(String ids) {
        List<String> idsList = getIDSFromString(ids);
        // With no lookup data or no ids, the result is "" even when the entry has codes.
        if (marketTypesResListS.size() == 0) return "";
        if(TextUtils.isEmpty(ids)) return "";
        StringBuilder results = new StringBuilder();
        for (String s : idsList) {
            for (MarketTypesRes resList : marketTypesResListS) {
                // Only the first market with a matching value is used per id. Ids with no match
                // add nothing.
                if(s .equals(resList.getValue())) {
                    results.append(resList.getLabel()).append(",");
                    break;
                }
            }
        }
        // Drops the trailing comma. Example: ids "2,5" with labels A and B give "A,B,", which
        // returns "A,B".
        if(!TextUtils.isEmpty(results.toString()) && results.length()>1) {
            return results.substring(0, results.length() - 1);
        }
        else {
            return "";
        }
    }

    /**
     * Field codes are matched against the field type titles from getCommonData. There is no break,
     * so a code that matches several entries adds each of their titles.
     */
    private String getFieldTitle(String ids) {
        List<String> idsList = getIDSFromString(ids);
        if (horizontalCategoryModelLists.size() == 0) return "";
        if(TextUtils.isEmpty(ids)) return "";
        StringBuilder results = new StringBuilder();
        for (String s : idsList) {
            for (HorizontalCategoryModel resList : horizontalCategoryModelLists) {
                if(s .equals(resList.getValue())) {
                    results.append(resList.getTitle()).append(",");
                }
            }
        }
        if(!TextUtils.isEmpty(results.toString()) && results.length()>1) {
            return results.substring(0, results.length() - 1);
        }
        else {
            return "";
        }
    }

    /**
     * Works like getFieldTitle but uses department labels. Every matching department is appended
     * for each id.
     */
    private String getDepartmentTitle(String ids) {
        List<String> idsList = getIDSFromString(ids);
        if (departmentTypesResListS.size() == 0) return "";
        if(TextUtils.isEmpty(ids)) return "";
        StringBuilder results = new StringBuilder();
        for (String s : idsList) {
            for (DepartmentTypesRes resList : departmentTypesResListS) {
                if(s .equals(resList.getValue())) {
                    results.append(resList.getLabel()).append(",");
                }
            }
        }
        if(!TextUtils.isEmpty(results.toString()) && results.length()>1) {
            return results.substring(0, results.length() - 1);
        }
        else {
            return "";
        }
    }

    /**
     * Splits a comma-separated code string. An empty or null string gives an empty list, and a
     * string without a comma gives one element.
     */
    private List<String> getIDSFromString(String ids) {
        List<String> res = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) return res;
        if (ids.contains(",")) {
            // String.split drops trailing empty pieces but keeps leading ones. "3,4," gives
            // ["3","4"], while ",3" gives ["","3"], and the empty id then matches no lookup value.
            String[] splitDatas = ids.split(",");
            for (int i = 0; i < splitDatas.length; i++) {
                res.add(splitDatas[i]);
            }
        }
        else {
            res.add(ids);
        }
        return res;
    }

    /**
     * Runs after onCreate and each time the screen comes back, for example from
     * PublishEditBusinessActivity. Each time it reloads page 1 with the filters and tab still
     * selected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        current = 1;
        businessDetailResLists.clear();
        notifyDataSetChanged(myBusinessAdapter);
        getData(provinceCode, cityCode, marketTypes, fieldTypes, departmentTypes,states);
    }
}
