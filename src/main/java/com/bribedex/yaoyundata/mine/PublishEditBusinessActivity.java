/*
 * Screen for creating a new listing or editing a saved one: the user enters a contact name and
 * phone, picks a province, and multi-selects codes in five grids (cities of that province, market,
 * industry, field and department types), then submits them. onCreate binds the views and builds
 * the five grids with initRecycleView, then either loads a saved record by id (type "1") or starts
 * blank with a default province. Option lists for four grids come from one server call,
 * getCommonSelection, while cities come from province JSON cached on the device and parsed with
 * Gson. Each grid keeps a full list and a selected list that hold the same item objects, and the
 * click handlers, preselect steps and submit step all work through these pairs. The shared
 * businessRequest collects the province code, id and joined code strings until addBusiness or
 * updateBusiness copies them into a key/value map for the request.
 */
package com.bribedex.yaoyundata.mine;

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
import com.veldatec.creditmaster.retrofit.response.BusinessDetailRes;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.FieldTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.MarketTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishEditBusinessActivity extends BaseActivity {

    /**
     * Views are bound by ButterKnife.bind in onCreate, so none of these fields may be used before
     * that call.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    /**
     * Prefilled from the saved "phone" preference in onCreate; in edit mode the loaded record's
     * number overwrites it when the detail response arrives.
     */
    @BindView(R.id.et_contact_phone)
    EditText etPhone;
    @BindView(R.id.rv_business_area)
    RecyclerView rvBusinessArea;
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
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    //业务区域数据
    private List<PublishTabModel> businessAreaLists;
    /**
     * Holds the same PublishTabModel objects as businessAreaLists, not copies, so toggling an
     * item's selected flag and adding or removing it here always happen together; submit reads
     * only this list.
     */
    private List<PublishTabModel> businessAreaSelectLists;
    /**
     * Built on businessAreaLists; after that, the code only changes that list in place with clear
     * and addAll and then calls notifyDataSetChanged.
     */
    private PublishSelectionAdapter businessAreaAdapter;
    //市场分类
    private List<PublishTabModel> marketClassificationLists;
    /**
     * Selected subset of marketClassificationLists, filled by clicks or by the preselect step in
     * getCommonSelection; it must be non-empty before submit goes ahead.
     */
    private List<PublishTabModel> marketClassificationSelectLists;
    private PublishSelectionAdapter marketClassificationAdapter;
    //行业分类
    private List<PublishTabModel> industryCategoryLists;
    /**
     * Selected subset of industryCategoryLists, kept in step with each item's selected flag by the
     * click handler.
     */
    private List<PublishTabModel> industryCategorySelectLists;
    private PublishSelectionAdapter industryCategoryAdapter;
    //领域
    private List<PublishTabModel> fieldLists;
    /**
     * Selected subset of fieldLists; getCommonSelection clears it whenever it rebuilds the
     * options.
     */
    private List<PublishTabModel> fieldSelectLists;
    private PublishSelectionAdapter fieldAdapter;
    //产品科室分类
    private List<PublishTabModel> productDepartmentLists;
    /**
     * Selected subset of productDepartmentLists; its codes become departmentTypes on submit.
     */
    private List<PublishTabModel> productDepartmentSelectLists;
    private PublishSelectionAdapter productDepartmentAdapter;
    /**
     * Store named "mc_yun_city"; initProvince and getCityList both read the cached province JSON
     * from it under the key "city_list_json".
     */
    private ListDataSave listDataSave;
    /**
     * Filled step by step: the id in onCreate, the province code by the default, the dialog or the
     * loaded record, and the remaining fields on submit.
     */
    private BusinessRequest businessRequest;
    /**
     * "1" means edit: an id is read, the record is loaded and submit calls updateBusiness; any
     * other value, or null when no extras arrive, creates a new listing.
     */
    private String type;
    /**
     * Id of the record being edited, also copied into businessRequest so updateBusiness can send
     * it.
     */
    private String id;
    private String phone;
    /**
     * Text shown in tvReason above the form when editing; the view is hidden when this is empty.
     */
    private String statusMsg;

    /**
     * Starts this screen with the caller's bundle as extras; pass "type" "1" together with "id"
     * and optionally "statusMsg" to open in edit mode.
     */
    public static void open(Context activity, Bundle bundle) {
        Intent intent = new Intent(activity, PublishEditBusinessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views must be bound before ImmersionBar and the adapters use
        // them, and initRecycleView must create the lists before getCityList results are added or
        // any request callback fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_edit_business);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");
        // The saved phone only fills the contact box as a default; the user can still change it
        // before submitting.
        this.phone = SpEditor.getInstance(this).loadStringInfo("phone");
        businessRequest = new BusinessRequest();

        initRecycleView();

        if (!TextUtils.isEmpty(phone))
            etPhone.setText(phone);

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays with empty grids, no province code set, and type null,
        // so a later submit takes the add path.
        if (bundle == null) return;
        String type = bundle.getString("type");
        this.type = type;
        if ("1".equals(type)) {
            id = bundle.getString("id");
            statusMsg = bundle.getString("statusMsg");
            businessRequest.setId(id);
            // Loads the saved record asynchronously; the option grids are fetched from inside its
            // callback so that the saved codes can be marked selected.
            getDetailData(id);
            if (!TextUtils.isEmpty(statusMsg)) {
                tvReason.setText(statusMsg);
                tvReason.setVisibility(View.VISIBLE);
            } else {
                tvReason.setVisibility(View.GONE);
            }
        } else {
            // Empty id strings mean nothing is preselected in the four option grids.
            getCommonSelection("", "", "", "");

            //新发布默认浙江省
            tvProvince.setText("浙江省");
            // The default province name and this code are set together; the cities below are read
            // for the same code, so name, request and grid agree.
            businessRequest.setProvinceCode("330000");

            // The city grid is filled at once from the local cache, while the other four grids
            // fill later when getCommonSelection's response arrives.
            businessAreaLists.clear();
            businessAreaLists.addAll(getCityList("330000"));
            businessAreaAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_province, R.id.tv_sure})
    public void onClickView(View v) {
        // Fast repeated taps are dropped here, which also keeps a double tap on the submit button
        // from sending two requests.
        if (!ClickDelayedUtil.noDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_province:
                // The province list is rebuilt from the cache each time the dialog opens; the
                // callback gets the picked item as a SelectionModel carrying title and code.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), data -> {
                    SelectionModel selectionModel = (SelectionModel) data;
                    tvProvince.setText(selectionModel.getTitle());
                    businessRequest.setProvinceCode(selectionModel.getCode());

                    // Cities belong to one province, so both the grid and the earlier city
                    // selections are emptied before the new province's cities, all unselected, are
                    // loaded.
                    businessAreaLists.clear();
                    businessAreaSelectLists.clear();
                    businessAreaLists.addAll(getCityList(selectionModel.getCode()));
                    businessAreaAdapter.notifyDataSetChanged();
                }, false);
                break;
            case R.id.tv_sure:
                // Checks run in form order and stop at the first failure, so the user sees one
                // toast naming the first missing field.
                if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入姓名或企业名称");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入联系电话");
                    return;
                }
                if (businessAreaSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择业务区域");
                    return;
                }
                if (marketClassificationSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择市场分类");
                    return;
                }
                if (industryCategorySelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择行业分类");
                    return;
                }
                if (fieldSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择领域");
                    return;
                }
                if (productDepartmentSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择想做产品科室分类");
                    return;
                }

                // Province code is not set here; it was set earlier by the default, the dialog or
                // the loaded record.
                businessRequest.setContacts(etAgentName.getText().toString());
                businessRequest.setContactNumber(etPhone.getText().toString());
                // The extra note is copied when it is non-empty; an empty box clears it on the
                // request, so an earlier try's note is not sent again.
                if (!TextUtils.isEmpty(etInvestmentScope.getText().toString()))
                    businessRequest.setOther(etInvestmentScope.getText().toString());
                else
                    businessRequest.setOther(null);

                // Each group's selected codes are joined with commas, for example codes "11" and
                // "12" become "11,12", replacing any raw strings copied in from the loaded record.
                businessRequest.setCityCodes(getStringByList(businessAreaSelectLists));
                businessRequest.setMarketTypes(getStringByList(marketClassificationSelectLists));
                businessRequest.setIndustryTypes(getStringByList(industryCategorySelectLists));
                businessRequest.setFieldTypes(getStringByList(fieldSelectLists));
                businessRequest.setDepartmentTypes(getStringByList(productDepartmentSelectLists));
                // type decides between the edit and create requests; only the edit request
                // includes the id.
                if ("1".equals(type)) {
                    updateBusiness(businessRequest);
                } else
                    addBusiness(businessRequest);
                break;
        }
    }

    /**
     * Sets up the five grids in the same way: a full list given to the adapter, an empty selected
     * list, a four-column GridLayoutManager and a click handler that toggles the tapped item.
     */
    private void initRecycleView() {
        //业务区域
        businessAreaLists = new ArrayList<>();
        businessAreaSelectLists = new ArrayList<>();
        businessAreaAdapter = new PublishSelectionAdapter(businessAreaLists);
        rvBusinessArea.setLayoutManager(new GridLayoutManager(this, 4));
        rvBusinessArea.setAdapter(businessAreaAdapter);
        businessAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Membership is tested with List.contains on the tapped item; a tap on a member clears
            // its flag and removes it, otherwise it sets the flag and appends it, so the selected
            // list keeps tap order.
            if (businessAreaSelectLists.contains(businessAreaLists.get(position))) {
                businessAreaLists.get(position).setSelected(false);
                businessAreaSelectLists.remove(businessAreaLists.get(position));
            } else {
                businessAreaLists.get(position).setSelected(true);
                businessAreaSelectLists.add(businessAreaLists.get(position));
            }

            // The whole grid is refreshed so the tapped cell redraws with its new selected flag.
            businessAreaAdapter.notifyDataSetChanged();
        });

        //市场分类
        marketClassificationLists = new ArrayList<>();
        marketClassificationSelectLists = new ArrayList<>();
        marketClassificationAdapter = new PublishSelectionAdapter(marketClassificationLists);
        rvMarketClassification.setLayoutManager(new GridLayoutManager(this, 4));
        rvMarketClassification.setAdapter(marketClassificationAdapter);
        marketClassificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (marketClassificationSelectLists.contains(marketClassificationLists.get(position))) {
                marketClassificationLists.get(position).setSelected(false);
                marketClassificationSelectLists.remove(marketClassificationLists.get(position));
            } else {
                marketClassificationLists.get(position).setSelected(true);
                marketClassificationSelectLists.add(marketClassificationLists.get(position));
            }

            marketClassificationAdapter.notifyDataSetChanged();
        });

        //行业分类
        industryCategoryLists = new ArrayList<>();
        industryCategorySelectLists = new ArrayList<>();
        industryCategoryAdapter = new PublishSelectionAdapter(industryCategoryLists);
        rvIndustryCategory.setLayoutManager(new GridLayoutManager(this, 4));
        rvIndustryCategory.setAdapter(industryCategoryAdapter);
        industryCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (industryCategorySelectLists.contains(industryCategoryLists.get(position))) {
                industryCategoryLists.get(position).setSelected(false);
                industryCategorySelectLists.remove(industryCategoryLists.get(position));
            } else {
                industryCategoryLists.get(position).setSelected(true);
                industryCategorySelectLists.add(industryCategoryLists.get(position));
            }

            industryCategoryAdapter.notifyDataSetChanged();
        });

        //领域分类
        fieldLists = new ArrayList<>();
        fieldSelectLists = new ArrayList<>();
        fieldAdapter = new PublishSelectionAdapter(fieldLists);
        rvField.setLayoutManager(new GridLayoutManager(this, 4));
        rvField.setAdapter(fieldAdapter);
        fieldAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (fieldSelectLists.contains(fieldLists.get(position))) {
                fieldLists.get(position).setSelected(false);
                fieldSelectLists.remove(fieldLists.get(position));
            } else {
                fieldLists.get(position).setSelected(true);
                fieldSelectLists.add(fieldLists.get(position));
            }

            fieldAdapter.notifyDataSetChanged();
        });

        //产品科室分类
        productDepartmentLists = new ArrayList<>();
        productDepartmentSelectLists = new ArrayList<>();
        productDepartmentAdapter = new PublishSelectionAdapter(productDepartmentLists);
        rvProductDepartment.setLayoutManager(new GridLayoutManager(this, 4));
        rvProductDepartment.setAdapter(productDepartmentAdapter);
        productDepartmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (productDepartmentSelectLists.contains(productDepartmentLists.get(position))) {
                productDepartmentLists.get(position).setSelected(false);
                productDepartmentSelectLists.remove(productDepartmentLists.get(position));
            } else {
                productDepartmentLists.get(position).setSelected(true);
                productDepartmentSelectLists.add(productDepartmentLists.get(position));
            }

            productDepartmentAdapter.notifyDataSetChanged();
        });
    }

    //从本地缓存的省市数据生成省份选择列表
    private List<SelectionModel> initProvince() {
        // Turns each cached province into a SelectionModel of name and code for the picker dialog;
        // the JSON is parsed again on every call.
        List<SelectionModel> provinceSelectionList = new ArrayList<>();
        String jsonValue = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> cityBeanList = new Gson().fromJson(jsonValue, type);
        for (ProvinceModelRes provinceModelRes : cityBeanList) {
            SelectionModel selectionModel = new SelectionModel(provinceModelRes.getName(), provinceModelRes.getCode());
            provinceSelectionList.add(selectionModel);
        }
        return provinceSelectionList;
    }


    private List<PublishTabModel> getCityList(String code) {
        // Returns new, unselected items for the cities of the province whose code equals code; an
        // unknown code or a province without children yields an empty list, and code must not be
        // null.
        List<PublishTabModel> multipleSearchItems = new ArrayList<>();
        String jsonValue = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> cityBeanList = new Gson().fromJson(jsonValue, type);
        for (ProvinceModelRes provinceModelRes : cityBeanList) {
            if (code.equals(provinceModelRes.getCode())) {
                if (provinceModelRes.getChildren() != null && provinceModelRes.getChildren().size() > 0) {
                    for (CityModelRes cityModelRes : provinceModelRes.getChildren()) {
                        PublishTabModel model = new PublishTabModel();
                        model.setTitle(cityModelRes.getName());
                        model.setCode(cityModelRes.getCode());
                        multipleSearchItems.add(model);
                    }
                }
                // Province codes are taken as unique, so the search stops at the first match.
                break;
            }
        }
        return multipleSearchItems;
    }

    /**
     * Splits a comma-separated id string: "3,5" gives ["3", "5"], "3" gives ["3"], and null or ""
     * gives an empty list.
     */
    private List<String> getIDSFromString(String code) {
        List<String> lists = new ArrayList<>();
        if (TextUtils.isEmpty(code)) return lists;

        if (code.contains(",")) {
            // String.split drops trailing empty parts, so "3,5," also gives ["3", "5"], while a
            // leading comma leaves an empty first entry that matches no code.
            String[] split = code.split(",");
            for (int i = 0; i < split.length; i++) {
                lists.add(split[i]);
            }
        } else {
            lists.add(code);
        }
        return lists;
    }

    //获取多选传参
    private String getStringByList(List<PublishTabModel> lists) {
        // Appends each code followed by a comma, then cuts the last character: codes "11" and "12"
        // give "11,12," and then "11,12"; an empty or null list returns "" before the cut.
        StringBuilder sb = new StringBuilder();
        if (lists == null || lists.size() == 0) return "";
        for (PublishTabModel model : lists) {
            sb.append(model.getCode()).append(",");
        }

        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 获取专区详情并回填表单
     */
    private void getDetailData(String id) {
        // Sent twice to ProgressObserver; the same false value is passed by every request method
        // in this screen.
        Boolean flag = false;
        JlhbHttpMethods.getInstance().businessDetail(new ProgressObserver<>(res -> {
            // Result code 1 is treated as success; any other code shows the server message in a
            // toast.
            if (res.getCode() == 1) {
                BusinessDetailRes u = (BusinessDetailRes) res.getData();
                if (u != null) {
                    etAgentName.setText(u.getContacts());
                    etPhone.setText(u.getContactNumber());
                    etInvestmentScope.setText(u.getOther());
                    tvProvince.setText(u.getProvinceName());

                    // Starts the options request with the saved id strings, so the four option
                    // grids are preselected when that second response arrives.
                    getCommonSelection(u.getMarketTypes(), u.getIndustryTypes(), u.getFieldTypes(), u.getDepartmentTypes());

                    // Cities are rebuilt from the cache for the saved province, and each saved
                    // city code is matched against them by code.
                    List<PublishTabModel> cityInfo = getCityList(u.getProvinceCode());
                    List<String> selectList = getIDSFromString(u.getCityCodes());
                    int i = businessAreaLists.size();
                    int j = businessAreaSelectLists.size();

                    // City items are added to the grid only when the record has at least one city
                    // code; the matched items go into both the selected list and the grid.
                    if (selectList != null && selectList.size() > 0) {
                        for (String code : selectList) {
                            for (PublishTabModel m : cityInfo) {
                                if (code.equals(m.getCode())) {
                                    m.setSelected(true);
                                    businessAreaSelectLists.add(m);
                                }
                            }
                        }
                        businessAreaLists.addAll(cityInfo);
                        businessAreaAdapter.notifyDataSetChanged();
                    }

                    // The saved strings are copied into the request so it holds the province code
                    // even if the user never opens the province dialog; submit replaces the five
                    // code strings with the current selections.
                    businessRequest.setProvinceCode(u.getProvinceCode());
                    businessRequest.setCityCodes(u.getCityCodes());
                    businessRequest.setMarketTypes(u.getMarketTypes());
                    businessRequest.setFieldTypes(u.getFieldTypes());
                    businessRequest.setIndustryTypes(u.getIndustryTypes());
                    businessRequest.setDepartmentTypes(u.getDepartmentTypes());


                }
            } else {
                Toast.makeText(this, res.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, flag, flag), id);
    }

    //发布-筛选条件通用接口
    private void getCommonSelection(String marketTypeIds, String industryTypeIds, String fieldTypeIds, String departmentTypeIds) {

        Boolean flag = false;
        // Rebuilds the four option grids from one response; if the result code is not 1 or the
        // data is null, the lists are left as they were.
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(res -> {
            if (res.getCode() == 1) {
                if (res.getData() == null) return;

                // All four full and selected lists are cleared before rebuilding, so calling this
                // again never leaves duplicates or stale selections.
                fieldLists.clear();
                fieldSelectLists.clear();
                marketClassificationLists.clear();
                marketClassificationSelectLists.clear();
                industryCategoryLists.clear();
                industryCategorySelectLists.clear();
                productDepartmentLists.clear();
                productDepartmentSelectLists.clear();

                List<FieldTypesRes> fieldTypes = res.getData().getFieldTypes();
                List<MarketTypesRes> marketTypes = res.getData().getMarketTypes();
                List<IndustryTypesRes> industryTypes = res.getData().getIndustryTypes();
                List<DepartmentTypesRes> departmentTypes = res.getData().getDepartmentTypes();

                // Each option's value becomes the item code and its label the title; a group with
                // no options stays empty after the clear above.
                if (fieldTypes != null && fieldTypes.size() > 0) {
                    for (FieldTypesRes f : fieldTypes) {
                        PublishTabModel publishTabModel = new PublishTabModel();
                        publishTabModel.setCode(f.getValue());
                        publishTabModel.setTitle(f.getLabel());
                        fieldLists.add(publishTabModel);
                    }
                    // Ids are matched to the new items by code, for example "3,5" marks the items
                    // with codes "3" and "5" selected and adds them to fieldSelectLists; unknown
                    // ids are skipped.
                    if (!TextUtils.isEmpty(fieldTypeIds)) {
                        List<String> fIds = getIDSFromString(fieldTypeIds);
                        for (String s : fIds) {
                            for (PublishTabModel m : fieldLists) {
                                if (s.equals(m.getCode())) {
                                    m.setSelected(true);
                                    fieldSelectLists.add(m);
                                }
                            }
                        }
                    }
                    fieldAdapter.notifyDataSetChanged();
                }

                if (marketTypes != null && marketTypes.size() > 0) {
                    for (MarketTypesRes f : marketTypes) {
                        PublishTabModel publishTabModel = new PublishTabModel();
                        publishTabModel.setCode(f.getValue());
                        publishTabModel.setTitle(f.getLabel());
                        marketClassificationLists.add(publishTabModel);
                    }
                    // Same preselect as for fields, using the market type ids.
                    if (!TextUtils.isEmpty(marketTypeIds)) {
                        List<String> mIds = getIDSFromString(marketTypeIds);
                        for (String s : mIds) {
                            for (PublishTabModel m : marketClassificationLists) {
                                if (s.equals(m.getCode())) {
                                    m.setSelected(true);
                                    marketClassificationSelectLists.add(m);
                                }
                            }
                        }
                    }
                    marketClassificationAdapter.notifyDataSetChanged();
                }

                if (industryTypes != null && industryTypes.size() > 0) {
                    for (IndustryTypesRes f : industryTypes) {
                        PublishTabModel publishTabModel = new PublishTabModel();
                        publishTabModel.setCode(f.getValue());
                        publishTabModel.setTitle(f.getLabel());
                        industryCategoryLists.add(publishTabModel);
                    }
                    // Same preselect as for fields, using the industry type ids.
                    if (!TextUtils.isEmpty(industryTypeIds)) {
                        List<String> iIds = getIDSFromString(industryTypeIds);
                        for (String s : iIds) {
                            for (PublishTabModel m : industryCategoryLists) {
                                if (s.equals(m.getCode())) {
                                    m.setSelected(true);
                                    industryCategorySelectLists.add(m);
                                }
                            }
                        }
                    }
                    industryCategoryAdapter.notifyDataSetChanged();
                }

                if (departmentTypes != null && departmentTypes.size() > 0) {
                    for (DepartmentTypesRes f : departmentTypes) {
                        PublishTabModel publishTabModel = new PublishTabModel();
                        publishTabModel.setCode(f.getValue());
                        publishTabModel.setTitle(f.getLabel());
                        productDepartmentLists.add(publishTabModel);
                    }
                    // Same preselect as for fields, using the department type ids.
                    if (!TextUtils.isEmpty(departmentTypeIds)) {
                        List<String> dIds = getIDSFromString(departmentTypeIds);
                        for (String s : dIds) {
                            for (PublishTabModel m : productDepartmentLists) {
                                if (s.equals(m.getCode())) {
                                    m.setSelected(true);
                                    productDepartmentSelectLists.add(m);
                                }
                            }
                        }
                    }
                    productDepartmentAdapter.notifyDataSetChanged();
                }

            }
        }, this, flag, flag));
    }

    //发布专区
    private void addBusiness(BusinessRequest businessRequest) {
        Boolean flag = false;
        // Builds the body as named string fields; the id is left out because this creates a new
        // record.
        Map<String, String> object = new HashMap<>();
        object.put("contacts", businessRequest.getContacts());
        object.put("contactNumber", businessRequest.getContactNumber());
        object.put("provinceCode", businessRequest.getProvinceCode());
        object.put("cityCodes", businessRequest.getCityCodes());
        object.put("marketTypes", businessRequest.getMarketTypes());
        object.put("industryTypes", businessRequest.getIndustryTypes());
        object.put("fieldTypes", businessRequest.getFieldTypes());
        object.put("departmentTypes", businessRequest.getDepartmentTypes());
        // "other" is sent only when non-empty, so clearing the note box leaves the key out of the
        // request.
        if (!TextUtils.isEmpty(businessRequest.getOther())) {
            object.put("other", businessRequest.getOther());
        }
        JlhbHttpMethods.getInstance().addBusiness(new ProgressObserver<>(res -> {
            // On success the server message is shown and the screen closes; on any other code the
            // message is shown and the form stays open for another try.
            if (res.getCode() == 1) {
                Toast.makeText(this, res.getMsg(), Toast.LENGTH_SHORT).show();
                finish();

            } else {
                Toast.makeText(this, res.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, flag, flag), object);
    }

    //修改专区
    private void updateBusiness(BusinessRequest businessRequest) {
        Boolean flag = false;
        Map<String, String> object = new HashMap<>();
        // Carries the id set in onCreate so the server updates that record; apart from the id the
        // body matches the one addBusiness sends.
        object.put("id", businessRequest.getId());
        object.put("contacts", businessRequest.getContacts());
        object.put("contactNumber", businessRequest.getContactNumber());
        object.put("provinceCode", businessRequest.getProvinceCode());
        object.put("cityCodes", businessRequest.getCityCodes());
        object.put("marketTypes", businessRequest.getMarketTypes());
        object.put("industryTypes", businessRequest.getIndustryTypes());
        object.put("fieldTypes", businessRequest.getFieldTypes());
        object.put("departmentTypes", businessRequest.getDepartmentTypes());
        if (!TextUtils.isEmpty(businessRequest.getOther())) {
            object.put("other", businessRequest.getOther());
        }
        JlhbHttpMethods.getInstance().editBusiness(new ProgressObserver<>(res -> {
            // Success closes the screen after showing the message; any other code only shows the
            // message.
            if (res.getCode() == 1) {
                Toast.makeText(this, res.getMsg(), Toast.LENGTH_SHORT).show();
                finish();

            } else {
                Toast.makeText(this, res.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, flag, flag), object);
    }
}
