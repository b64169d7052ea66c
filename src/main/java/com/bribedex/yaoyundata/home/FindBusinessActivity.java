/*
 * Collects a request to be matched with business partners: a contact name, an 11-character phone,
 * one province with chosen cities, and picks from four option grids loaded from the server, then
 * posts them all as one map. onCreate builds five selectable grids, reads the saved token and
 * phone, and fetches the option lists; that fetch's callback also fills the city grid for a fixed
 * default province code. Province and city names come from a JSON list cached in the "mc_yun_city"
 * store, parsed again on each use. Each grid keeps a full list and a parallel selected list, and
 * the submit handler turns each selected list into comma-joined codes on the shared
 * BusinessRequest.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.MyBusinessActivity;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.publish.PublishSelectionAdapter;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.request.BusinessRequest;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 我要找商
* */
public class FindBusinessActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_my_publish)
    TextView tvPublish;

    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.et_contact_phone)
    EditText etPhone;

    @BindView(R.id.rv_business_area)
    RecyclerView rvBusinessArea;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rv_market_classification)
    RecyclerView rvMarketClassification;
    @BindView(R.id.rv_industry_category)
    RecyclerView rvIndustryCategory;
    @BindView(R.id.rv_field)
    RecyclerView rvField;
    @BindView(R.id.rv_product_department)
    RecyclerView rvProductDepartment;
    @BindView(R.id.et_investment_scope)
    EditText etInvestmentScope;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Session token read once in onCreate; an empty value is treated as logged out, so both the
     * publish-list link and submit route to the login screen instead.
     */
    private String token;
    /**
     * Saved phone, used only to prefill the contact field, which the user can still edit.
     */
    private String phone;
    /**
     * One request object reused for every submit; the province code is written by the default load
     * and by the province dialog, the remaining fields only on submit.
     */
    private BusinessRequest businessRequest;

    //业务区域
    private List<PublishTabModel> businessAreaLists;
    /**
     * Adapter over businessAreaLists; every change to that list is followed by a full
     * notifyDataSetChanged.
     */
    private PublishSelectionAdapter businessAreaAdapter;
    /**
     * Selected city items in tap order; emptied when the province changes so no city of the
     * previous province can be submitted.
     */
    private List<PublishTabModel> businessAreaSelectLists;
    //市场分类
    private List<PublishTabModel> marketClassificationLists;
    private PublishSelectionAdapter marketClassificationAdapter;
    private List<PublishTabModel> marketClassificationSelectLists;
    //行业分类
    private List<PublishTabModel> industryCategoryLists;
    private PublishSelectionAdapter industryCategoryAdapter;
    private List<PublishTabModel> industryCategorySelectLists;
    //领域
    private List<PublishTabModel> fieldLists;
    private PublishSelectionAdapter fieldAdapter;
    private List<PublishTabModel> fieldSelectLists;
    //产品科室分类
    private List<PublishTabModel> productDepartmentLists;
    private PublishSelectionAdapter productDepartmentAdapter;
    private List<PublishTabModel> productDepartmentSelectLists;

    /**
     * Reader for the cached province and city JSON, read under the key city_list_json by
     * initProvince and getCityList.
     */
    private ListDataSave listDataSave;

    /**
     * Starts this screen from any context with a plain intent that carries no extras.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, FindBusinessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_business);
        // Binding must run before initRecycleView, which configures the bound RecyclerViews, and
        // before the phone prefill below.
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Sizes the status_bar placeholder view to the system status bar and switches the status
        // bar to dark icons.
        mImmersionBar.statusBarView(statusBar).statusBarDarkFont(true).init();

        // Lists and adapters exist before getCommonSelection starts its request, so its callback
        // can fill them.
        initRecycleView();

        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");

        token = SpEditor.getInstance(this).loadStringInfo("token");
        phone = SpEditor.getInstance(this).loadStringInfo("phone");
        businessRequest = new BusinessRequest();

        // Prefills only when a phone was saved; otherwise the field stays as the layout defines
        // it.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }

        // Asynchronous; the option grids and default cities appear only when the response arrives.
        getCommonSelection();

        addBrowseRecord("19");
    }

    @OnClick({R.id.rl_back, R.id.tv_my_publish, R.id.rl_province, R.id.tv_sure})
    public void onClickView(View v) {
        // Taps that ClickDelayedUtil rejects as repeats are ignored.
        if (!ClickDelayedUtil.noDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_province:
                // The chosen province replaces the city grid: its code goes on the request, the
                // old city selection is dropped, and the grid is refilled with that province's
                // cities from the cache.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), object -> {
                    SelectionModel s = (SelectionModel) object;
                    tvProvince.setText(s.getTitle());
                    businessRequest.setProvinceCode(s.getCode());
                    // The selection is cleared first because its items belong to the list that is
                    // about to be replaced.
                    businessAreaSelectLists.clear();
                    businessAreaLists.clear();
                    businessAreaLists.addAll(getCityList(s.getCode()));
                    businessAreaAdapter.notifyDataSetChanged();
                }, false);
                break;
            case R.id.tv_my_publish:
                // Logged-out users are sent to login; logged-in users open their own published
                // entries.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                } else {
                    MyBusinessActivity.open(this);
                }
                break;
            case R.id.tv_sure:
                // Checks run in this order and stop at the first failure with a toast: login, name
                // present, phone present, phone exactly 11 characters, then at least one pick in
                // each of the five grids.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "请输入姓名或企业名称");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "请输入联系电话");
                    return;
                }
                // Only the length is tested, so "1381234567" (10 characters) is rejected while any
                // 11-character entry passes this check.
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "联系电话格式不正确");
                    return;
                }
                if (businessAreaSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "请选择业务区域");
                    return;
                }
                if (marketClassificationSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "请选择市场分类");
                    return;
                }
                if (industryCategorySelectLists.size() == 0) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "请选择行业分类");
                    return;
                }
                if (fieldSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "请选择领域");
                    return;
                }
                if (productDepartmentSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(FindBusinessActivity.this, "请选择想做产品科室分类");
                    return;
                }
                businessRequest.setContacts(etAgentName.getText().toString());
                businessRequest.setContactNumber(etPhone.getText().toString());
                // Scope is set when text is present; an empty box clears the request field.
                if (!TextUtils.isEmpty(etInvestmentScope.getText().toString())) {
                    businessRequest.setOther(etInvestmentScope.getText().toString());
                } else {
                    businessRequest.setOther("");
                }
                // Each selection becomes its items' codes joined by commas in tap order; picking
                // items with codes 11 then 12 sends "11,12".
                businessRequest.setCityCodes(getStringByList(businessAreaSelectLists));
                businessRequest.setMarketTypes(getStringByList(marketClassificationSelectLists));
                businessRequest.setIndustryTypes(getStringByList(industryCategorySelectLists));
                businessRequest.setFieldTypes(getStringByList(fieldSelectLists));
                businessRequest.setDepartmentTypes(getStringByList(productDepartmentSelectLists));
                // The screen stays open until the server answers; addBusiness closes it only on
                // success.
                addBusiness(businessRequest);
                break;
        }
    }

    /**
     * A tap on an unselected item marks it and appends it to the selection; a tap on a selected one
     * clears its mark and removes it.
     */
    private static void toggle(PublishTabModel item, List<PublishTabModel> selectLists) {
        if (selectLists.remove(item)) {
            item.setSelected(false);
        } else {
            item.setSelected(true);
            selectLists.add(item);
        }
    }

    /**
     * Builds five identical 4-column grids. Each item click toggles the item's mark and its entry
     * in that grid's selected list.
     */
    private void initRecycleView() {
        businessAreaLists = new ArrayList<>();
        businessAreaSelectLists = new ArrayList<>();
        businessAreaAdapter = new PublishSelectionAdapter(businessAreaLists);
        rvBusinessArea.setLayoutManager(new GridLayoutManager(this, 4));
        rvBusinessArea.setAdapter(businessAreaAdapter);
        // The listener reads businessAreaLists by position at tap time, so it follows the list
        // after a province change refills it.
        businessAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggle(businessAreaLists.get(position), businessAreaSelectLists);
            // A full refresh redraws the toggled item's selected mark.
            businessAreaAdapter.notifyDataSetChanged();
        });

        marketClassificationLists = new ArrayList<>();
        marketClassificationSelectLists = new ArrayList<>();
        marketClassificationAdapter = new PublishSelectionAdapter(marketClassificationLists);
        rvMarketClassification.setLayoutManager(new GridLayoutManager(this, 4));
        rvMarketClassification.setAdapter(marketClassificationAdapter);
        marketClassificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggle(marketClassificationLists.get(position), marketClassificationSelectLists);
            marketClassificationAdapter.notifyDataSetChanged();
        });

        industryCategoryLists = new ArrayList<>();
        industryCategorySelectLists = new ArrayList<>();
        industryCategoryAdapter = new PublishSelectionAdapter(industryCategoryLists);
        rvIndustryCategory.setLayoutManager(new GridLayoutManager(this, 4));
        rvIndustryCategory.setAdapter(industryCategoryAdapter);
        industryCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggle(industryCategoryLists.get(position), industryCategorySelectLists);
            industryCategoryAdapter.notifyDataSetChanged();
        });

        fieldLists = new ArrayList<>();
        fieldSelectLists = new ArrayList<>();
        fieldAdapter = new PublishSelectionAdapter(fieldLists);
        rvField.setLayoutManager(new GridLayoutManager(this, 4));
        rvField.setAdapter(fieldAdapter);
        fieldAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggle(fieldLists.get(position), fieldSelectLists);
            fieldAdapter.notifyDataSetChanged();
        });

        productDepartmentLists = new ArrayList<>();
        productDepartmentSelectLists = new ArrayList<>();
        productDepartmentAdapter = new PublishSelectionAdapter(productDepartmentLists);
        rvProductDepartment.setLayoutManager(new GridLayoutManager(this, 4));
        rvProductDepartment.setAdapter(productDepartmentAdapter);
        productDepartmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            toggle(productDepartmentLists.get(position), productDepartmentSelectLists);
            productDepartmentAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Parses the cached JSON on every call and maps each province to a SelectionModel of name and
     * code, keeping cached order, for the province dialog.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> provinceList = new ArrayList<>();

        String areaList = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> list = new Gson().fromJson(areaList, type);
        for (ProvinceModelRes res : list) {
            provinceList.add(new SelectionModel(res.getName(), res.getCode()));
        }
        return provinceList;
    }

    /**
     * Returns the cities of the first cached province whose code equals the given one, as newly
     * built tab items, so marks from an earlier city list are not carried over. An unknown code,
     * or a province with null or empty children, gives an empty list.
     */
    private List<PublishTabModel> getCityList(String code) {
        String areaList = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> list = new Gson().fromJson(areaList, type);
        List<PublishTabModel> cityList = new ArrayList<>();
        for (ProvinceModelRes res : list) {
            if (code.equals(res.getCode())) {
                if (res.getChildren() != null && res.getChildren().size() > 0) {
                    List<CityModelRes> childrenList = res.getChildren();
                    for (CityModelRes r : childrenList) {
                        PublishTabModel model = new PublishTabModel();
                        model.setTitle(r.getName());
                        model.setCode(r.getCode());
                        cityList.add(model);
                    }
                }
                // Stops at the first matching province, so a duplicated code later in the cache is
                // never read.
                break;
            }
        }
        return cityList;
    }

    /**
     * Appends each code followed by a comma, then cuts off the last character. For codes 11, 12
     * and 13 the builder holds "11,12,13," and the result is "11,12,13". A null or empty list
     * returns "" before the builder is touched, so the cut never runs on an empty builder.
     */
    private String getStringByList(List<PublishTabModel> list) {
        String str = "";
        if (list == null || list.size() == 0) return str;
        StringBuilder sb = new StringBuilder();
        for (PublishTabModel model : list) {
            sb.append(model.getCode()).append(",");
        }
        str = sb.substring(0, sb.length() - 1);
        return str;
    }

    /**
     * Loads the field, market, industry and department option lists in one request. On code 1 with
     * data, all four lists are cleared and each is refilled with value-as-code and label-as-title
     * items; a type missing or empty in the response stays cleared and its adapter is not
     * notified. Any other code, or null data, leaves every list and the request as they were.
     */
    private void getCommonSelection() {
        ProgressObserver<BaseResponse<SelectDataRes>> observer = new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                if (response.getData() != null) {
                    fieldLists.clear();
                    marketClassificationLists.clear();
                    industryCategoryLists.clear();
                    productDepartmentLists.clear();
                    List<FieldTypesRes> field = response.getData().getFieldTypes();
                    List<MarketTypesRes> market = response.getData().getMarketTypes();
                    List<IndustryTypesRes> industry = response.getData().getIndustryTypes();
                    List<DepartmentTypesRes> department = response.getData().getDepartmentTypes();
                    if (field != null && field.size() > 0) {
                        for (FieldTypesRes res : field) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(res.getValue());
                            model.setTitle(res.getLabel());
                            fieldLists.add(model);
                        }
                        fieldAdapter.notifyDataSetChanged();
                    }
                    if (market != null && market.size() > 0) {
                        for (MarketTypesRes res : market) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(res.getValue());
                            model.setTitle(res.getLabel());
                            marketClassificationLists.add(model);
                        }
                        marketClassificationAdapter.notifyDataSetChanged();
                    }
                    if (industry != null && industry.size() > 0) {
                        for (IndustryTypesRes res : industry) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(res.getValue());
                            model.setTitle(res.getLabel());
                            industryCategoryLists.add(model);
                        }
                        industryCategoryAdapter.notifyDataSetChanged();
                    }
                    if (department != null && department.size() > 0) {
                        for (DepartmentTypesRes res : department) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(res.getValue());
                            model.setTitle(res.getLabel());
                            productDepartmentLists.add(model);
                        }
                        productDepartmentAdapter.notifyDataSetChanged();
                    }

                    // A fixed default province code is written to the request and its cities fill
                    // the grid, so a province code is set even if the province dialog is never
                    // opened; this runs only after a successful load.
                    businessRequest.setProvinceCode("330000");
                    List<PublishTabModel> list = getCityList("330000");
                    businessAreaLists.clear();
                    businessAreaLists.addAll(list);
                    businessAreaAdapter.notifyDataSetChanged();
                }
            }
        }, this, false, false);
        JlhbHttpMethods.getInstance().selectData(observer);
    }

    /**
     * Copies the request into a map under the server's key names and posts it. On code 1 the
     * server message is shown and the screen closes; on any other code only the message is shown
     * and the form stays open for another try.
     */
    private void addBusiness(BusinessRequest request) {
        ProgressObserver<BaseResponse> observer = new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("contacts", request.getContacts());
        requestMap.put("contactNumber", request.getContactNumber());
        requestMap.put("provinceCode", request.getProvinceCode());
        requestMap.put("cityCodes", request.getCityCodes());
        requestMap.put("marketTypes", request.getMarketTypes());
        requestMap.put("industryTypes", request.getIndustryTypes());
        requestMap.put("fieldTypes", request.getFieldTypes());
        requestMap.put("departmentTypes", request.getDepartmentTypes());
        // "other" is sent only when non-empty, so the empty value that submit stores for a blank
        // scope box leaves the key out.
        if (!TextUtils.isEmpty(request.getOther())) {
            requestMap.put("other", request.getOther());
        }
        JlhbHttpMethods.getInstance().addBusiness(observer, requestMap);
    }
}
