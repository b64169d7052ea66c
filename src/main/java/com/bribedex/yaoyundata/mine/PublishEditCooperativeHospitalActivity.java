/*
 * Runs a form screen that creates a new cooperative-hospital record when the extras carry type "0"
 * and edits an existing one when they carry type "1". In edit mode it fetches the record, fills
 * the text fields, and passes the stored codes to getCommonSelection so matching chips come back
 * selected. Option lists come from the selectData call, and city and province lists come from JSON
 * cached under "city_list_json". Taps on the chip grids update one selected list per category. On
 * submit, the fields are checked in a fixed order, the selected codes are joined into comma
 * strings on the shared cooperativeHospitalRequest, and the request is sent as a key/value map to
 * the add or edit endpoint.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.veldatec.creditmaster.retrofit.request.CooperativeHospitalRequest;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalDetailRes;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义合作医院编辑
 */
public class PublishEditCooperativeHospitalActivity extends BaseActivity {

    /**
     * ImmersionBar uses this view as the status-bar spacer in onCreate.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * Shown only in edit mode, and only when the "statusMsg" extra is non-empty; hidden otherwise.
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.et_product)
    EditText etProduct;
    /**
     * Submit treats this view's text "请选择医院等级" as "no grade chosen", so the placeholder text in
     * the layout must stay identical to that literal.
     */
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.id.rv_field)
    RecyclerView rvField;
    @BindView(R.id.rv_market_classification)
    RecyclerView rvMarketClassification;
    @BindView(R.id.rv_industry_category)
    RecyclerView rvIndustryCategory;
    @BindView(R.id.rv_product_department)
    RecyclerView rvProductDepartment;
    @BindView(R.id.et_investment_scope)
    EditText etInvestmentScope;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.rl_hospital_province)
    RelativeLayout rlHospitalProvince;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Loaded from SpEditor key "phone" and used only to prefill the contact phone field.
     */
    private String phone;
    private String type;// 0：新增  1：修改
    private String id;
    /**
     * Message from the caller's extras, displayed in tvReason when editing.
     */
    private String statusMsg;

    /**
     * One request object is shared by onCreate, the grade and province dialogs, the detail
     * callback, and submit; each writes its own fields, and submit reads them all when it builds
     * the map.
     */
    private CooperativeHospitalRequest cooperativeHospitalRequest;


    /**
     * Written by the two-level picker and by the detail callback; the detail value is also shown
     * in tvProvince.
     */
    private String provinceName = "";
    private String cityName = "";

    /**
     * Every category keeps a full list that backs its adapter and a selected list holding the same
     * model instances, so clearing a flag on the full list also covers the selected entries.
     */
    private List<PublishTabModel> businessAreaLists;
    /**
     * Holds at most one entry, because the area grid's click handler clears it before adding.
     */
    private List<PublishTabModel> businessAreaSelectLists;
    private PublishSelectionAdapter businessAreaAdapter;

    /**
     * Field type is single-select, like area and market classification.
     */
    private List<PublishTabModel> fieldLists;
    private List<PublishTabModel> fieldSelectLists;
    private PublishSelectionAdapter fieldAdapter;

    private List<PublishTabModel> marketClassificationLists;
    private List<PublishTabModel> marketClassificationSelectLists;
    private PublishSelectionAdapter marketClassificationAdapter;

    /**
     * Industry category is multi-select: each tap toggles membership in
     * industryCategorySelectLists.
     */
    private List<PublishTabModel> industryCategoryLists;
    private List<PublishTabModel> industryCategorySelectLists;
    private PublishSelectionAdapter industryCategoryAdapter;

    /**
     * Product department is multi-select, toggled the same way as industry category.
     */
    private List<PublishTabModel> productDepartmentLists;
    private List<PublishTabModel> productDepartmentSelectLists;
    private PublishSelectionAdapter productDepartmentAdapter;

    /**
     * The bundle should carry "type" ("0" or "1"); for "1" it also needs "id" and may carry
     * "statusMsg".
     */
    public static void openActivity(Context context, Bundle mBundle) {
        Intent intent = new Intent(context, PublishEditCooperativeHospitalActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_cooperative_hospital);
        ButterKnife.bind(this);

        // Pads the statusBar view under the system status bar and switches the status bar to dark
        // icons.
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        // Must run before either network call below, because their callbacks clear and refill the
        // lists and adapters created here.
        initRecycleView();


        phone = SpEditor.getInstance(this).loadStringInfo("phone");
        cooperativeHospitalRequest = new CooperativeHospitalRequest();
        // All province and city lookups read key "city_list_json" from this store, so it must
        // exist before getDetailData or getCommonSelection can call back.
        listDataSave = new ListDataSave(this, "mc_yun_city");


        // In edit mode the detail callback later overwrites this prefill with the stored contact
        // number.
        if (!TextUtils.isEmpty(phone)) {
            etContactPhone.setText(phone);
        }
        // With no extras at all, neither request is made and every chip grid stays empty.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            type = mBundle.getString("type");
            // Any type other than "1", including a missing one, loads blank options as if adding;
            // submit, however, only acts on "0" or "1".
            if ("1".equals(type)) {
                id = mBundle.getString("id");
                statusMsg = mBundle.getString("statusMsg");
                // The id must be on the request before submit, because editProduct sends it as
                // "id".
                cooperativeHospitalRequest.setId(id);
                // The detail callback itself calls getCommonSelection with the stored codes, so
                // edit mode loads options only through this path.
                getDetailData(id);
                if (!TextUtils.isEmpty(statusMsg)) {
                    tvReason.setText(statusMsg);
                    tvReason.setVisibility(View.VISIBLE);
                } else {
                    tvReason.setVisibility(View.GONE);
                }
            } else {
                // Empty strings mean no option is preselected; empty strings are used here instead
                // of null because the callback calls equals on the field and market values.
                getCommonSelection("", "", "", "");
            }
        }
    }

    private void initRecycleView() {
        businessAreaLists = new ArrayList<>();
        businessAreaSelectLists = new ArrayList<>();
        businessAreaAdapter = new PublishSelectionAdapter(businessAreaLists);//创建adapter
        rvArea.setLayoutManager(new GridLayoutManager(this, 4));
        rvArea.setAdapter(businessAreaAdapter);//终端绑定adapter
        // Single-select: every flag is cleared, then only the tapped item is flagged and becomes
        // the sole entry in the selected list, so tapping the chosen chip again keeps it selected.
        businessAreaAdapter.setOnItemClickListener(((adapter, view, position) -> {
            businessAreaSelectLists.clear();
            for (PublishTabModel item : businessAreaLists) {
                item.setSelected(false);
            }
            businessAreaSelectLists.add(businessAreaLists.get(position));
            businessAreaLists.get(position).setSelected(true);
            businessAreaAdapter.notifyDataSetChanged();
        }));

        marketClassificationLists = new ArrayList<>();
        marketClassificationSelectLists = new ArrayList<>();
        marketClassificationAdapter = new PublishSelectionAdapter(marketClassificationLists);//创建adapter
        rvMarketClassification.setLayoutManager(new GridLayoutManager(this, 4));
        rvMarketClassification.setAdapter(marketClassificationAdapter);//终端绑定adapter
        marketClassificationAdapter.setOnItemClickListener(((adapter, view, position) -> {
            marketClassificationSelectLists.clear();
            for (PublishTabModel item : marketClassificationLists) {
                item.setSelected(false);
            }
            marketClassificationSelectLists.add(marketClassificationLists.get(position));
            marketClassificationLists.get(position).setSelected(true);
            marketClassificationAdapter.notifyDataSetChanged();
        }));

        industryCategoryLists = new ArrayList<>();
        industryCategorySelectLists = new ArrayList<>();
        industryCategoryAdapter = new PublishSelectionAdapter(industryCategoryLists);//创建adapter
        rvIndustryCategory.setLayoutManager(new GridLayoutManager(this, 4));
        rvIndustryCategory.setAdapter(industryCategoryAdapter);//终端绑定adapter
        // Multi-select toggle: contains and remove rely on the model's equals, and a tap on a
        // selected chip removes it, while a tap on an unselected chip adds it.
        industryCategoryAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (industryCategorySelectLists.contains(industryCategoryLists.get(position))) {
                industryCategorySelectLists.remove(industryCategoryLists.get(position));
                industryCategoryLists.get(position).setSelected(false);
            } else {
                industryCategorySelectLists.add(industryCategoryLists.get(position));
                industryCategoryLists.get(position).setSelected(true);
            }
            industryCategoryAdapter.notifyDataSetChanged();
        }));

        fieldLists = new ArrayList<>();
        fieldSelectLists = new ArrayList<>();
        fieldAdapter = new PublishSelectionAdapter(fieldLists);//创建adapter
        rvField.setLayoutManager(new GridLayoutManager(this, 4));
        rvField.setAdapter(fieldAdapter);//终端绑定adapter
        // Same single-select pattern as the area grid.
        fieldAdapter.setOnItemClickListener(((adapter, view, position) -> {
            fieldSelectLists.clear();
            for (PublishTabModel item : fieldLists) {
                item.setSelected(false);
            }
            fieldSelectLists.add(fieldLists.get(position));
            fieldLists.get(position).setSelected(true);
            fieldAdapter.notifyDataSetChanged();
        }));

        productDepartmentLists = new ArrayList<>();
        productDepartmentSelectLists = new ArrayList<>();
        productDepartmentAdapter = new PublishSelectionAdapter(productDepartmentLists);//创建adapter
        rvProductDepartment.setLayoutManager(new GridLayoutManager(this, 4));
        rvProductDepartment.setAdapter(productDepartmentAdapter);//终端绑定adapter
        // Same toggle as industry category; the flag is set before the add here, but the result is
        // the same.
        productDepartmentAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (productDepartmentSelectLists.contains(productDepartmentLists.get(position))) {
                productDepartmentSelectLists.remove(productDepartmentLists.get(position));
                productDepartmentLists.get(position).setSelected(false);
            } else {
                productDepartmentLists.get(position).setSelected(true);
                productDepartmentSelectLists.add(productDepartmentLists.get(position));
            }
            productDepartmentAdapter.notifyDataSetChanged();
        }));
    }


    /**
     * Builds a two-level province/city picker over options1Items and options2Items. Its callback
     * writes names into provinceName and cityName and codes onto the request, falling back to ""
     * when a list is empty.
     */
    private void initCityPickView() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 is the chosen province index; for example, picking index 2 takes the name
            // of options1Items.get(2).
            provinceName = options1Items.size() > 0 ?
                    options1Items.get(options1).getPickerViewText() : "";
            // The city is read from options2Items at the same province index, with option2 as the
            // city index within that inner list.
            cityName = options2Items.size() > 0 &&
                    options2Items.get(options1).size() > 0 ?
                    options2Items.get(options1).get(option2).getName() : "";

            cooperativeHospitalRequest.setProvinceCode(
                    options1Items.size() > 0 ? options1Items.get(options1).getCode() : "");
            cooperativeHospitalRequest.setCityCode(
                    options2Items.size() > 0 &&
                            options2Items.get(options1).size() > 0 ?
                            options2Items.get(options1).get(option2).getCode() : "");

        })
                .setTitleText("选择区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Registering two lists makes the picker show two linked wheels, with the inner city list
        // switching to match the selected province.
        pvCustomOptions.setPicker(options1Items, options2Items);//二级选择器
        pvCustomOptions.show();
    }

    /**
     * Assigned in onCreate; everything that reads the cached city JSON goes through this store.
     */
    private ListDataSave listDataSave;
    /**
     * Province entries for the picker, filled by initDataCity.
     */
    private List<ProvinceModelRes> options1Items = new ArrayList<>();
    /**
     * City lists for the picker, one inner list per province that has cities.
     */
    private ArrayList<ArrayList<CityModelRes>> options2Items = new ArrayList<>();

    /**
     * Parses the cached JSON into options1Items and options2Items. It appends to both lists
     * without clearing them, so a second call duplicates their entries.
     */
    private void initDataCity() {
        String json = listDataSave.getDataJson("city_list_json");
        Gson gson = new Gson();
        Type enumerateListType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> optionsList = gson.fromJson(json, enumerateListType);
        for (int i = 0; i < optionsList.size(); i++) {
            ProvinceModelRes item = optionsList.get(i);
            options1Items.add(item);
            ArrayList<CityModelRes> array = new ArrayList<>();
            // A province with no cities adds nothing to options2Items, so the two lists line up by
            // index only when every cached province has at least one city.
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                for (CityModelRes model : item.getChildren()) {
                    array.add(model);
                }
                options2Items.add(array);
            }

        }
    }


    /**
     * Builds a new list of seven grade options on each call, with codes "1" to "7". The grade
     * dialog uses it, and so does the detail callback to turn a stored grade code back into its
     * title.
     */
    private List<SelectionModel> initGrade() {
        List<SelectionModel> selectionModels = new ArrayList<>();
        SelectionModel one = new SelectionModel("特三甲", "1");
        SelectionModel two = new SelectionModel("三甲", "2");
        SelectionModel three = new SelectionModel("三乙", "3");
        SelectionModel four = new SelectionModel("二甲", "4");
        SelectionModel five = new SelectionModel("二已", "5");
        SelectionModel six = new SelectionModel("基层", "6");
        SelectionModel seven = new SelectionModel("其他", "7");
        selectionModels.add(one);
        selectionModels.add(two);
        selectionModels.add(three);
        selectionModels.add(four);
        selectionModels.add(five);
        selectionModels.add(six);
        selectionModels.add(seven);
        return selectionModels;
    }

    /**
     * A single handler serves back, submit, the grade row and the province row; ButterKnife binds
     * it through the view ids.
     */
    @OnClick({R.id.rl_back, R.id.tv_sure, R.id.ll_grade, R.id.rl_hospital_province})
    public void onClickView(View view) {
        // Drops the click when ClickDelayedUtil reports a repeated tap on this view, which keeps
        // submit from firing twice.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_grade:
                // The callback casts the chosen item to SelectionModel, shows its title in the
                // darker text colour, and stores its code as the request's grade.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择医院等级", initGrade(), o -> {
                    SelectionModel selectionModel = (SelectionModel) o;
                    tvGrade.setTextColor(getResources().getColor(R.color.color_313F51));
                    tvGrade.setText(selectionModel.getTitle());
                    cooperativeHospitalRequest.setGrade(selectionModel.getCode());
                }, false);
                break;
            case R.id.rl_hospital_province:
                // Picking a province replaces the area grid with that province's cities and clears
                // the area selection, so an earlier city cannot be submitted under the new
                // province.
                DialogFragmentHelper.showSelectProvinceHospitalDialog(getSupportFragmentManager(), "选择省份", initProvince(), o -> {
                    SelectionModel selectionModel = (SelectionModel) o;
                    tvProvince.setText(selectionModel.getTitle());
                    cooperativeHospitalRequest.setProvinceCode(selectionModel.getCode());

                    businessAreaSelectLists.clear();
                    businessAreaLists.clear();
                    businessAreaLists.addAll(getCityList(selectionModel.getCode()));
                    businessAreaAdapter.notifyDataSetChanged();
                }, false);
                break;
            // The checks run in this order, and the first failing check shows its toast and stops
            // submit; product name and investment scope are optional.
            case R.id.tv_sure:
                if (TextUtils.isEmpty(etHospitalName.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入合作医疗机构名称");
                    return;
                }
                // Compares against the placeholder text instead of a flag, so the grade row counts
                // as unset until a dialog pick or the detail load changes the text.
                if (tvGrade.getText().toString().trim().equals("请选择医院等级")) {
                    ToastUtils.getInstance().show(this, "请选择医院等级");
                    return;
                }

                if (TextUtils.isEmpty(etContact.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入联系电话");
                    return;
                }
                if (businessAreaSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择区域");
                    return;
                }

                if (fieldSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择领域");
                    return;
                }
                if (marketClassificationSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择市场分类");
                    return;
                }
                // Industry and department may have several entries, but each needs at least one.
                if (industryCategorySelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "请选择行业分类");
                    return;
                }
                if (productDepartmentSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(this, "想做产品科室分类");
                    return;
                }

                cooperativeHospitalRequest.setMedicalInstitutionName(etHospitalName.getText().toString());
                cooperativeHospitalRequest.setContacts(etContact.getText().toString());
                cooperativeHospitalRequest.setContactNumber(etContactPhone.getText().toString());
                // Product name and remark are set only when non-empty, so an empty field leaves
                // whatever value the request already held.
                if (!TextUtils.isEmpty(etProduct.getText().toString())) {
                    cooperativeHospitalRequest.setProductName(etProduct.getText().toString());
                }


                // Overwrites the raw strings copied in the detail callback with the codes
                // currently selected, joined by commas; for example, selected departments with
                // codes "3" and "7" give "3,7".
                cooperativeHospitalRequest.setCityCode(getStringByList(businessAreaSelectLists));
                cooperativeHospitalRequest.setFieldType(getStringByList(fieldSelectLists));
                cooperativeHospitalRequest.setMarketType(getStringByList(marketClassificationSelectLists));
                cooperativeHospitalRequest.setIndustryTypes(getStringByList(industryCategorySelectLists));
                cooperativeHospitalRequest.setDepartmentTypes(getStringByList(productDepartmentSelectLists));
                if (!TextUtils.isEmpty(etInvestmentScope.getText().toString())) {
                    cooperativeHospitalRequest.setRemark(etInvestmentScope.getText().toString());
                }
                // Type "0" posts a new record and type "1" posts an edit carrying the id; any
                // other type validates but sends nothing.
                if ("0".equals(type)) {
                    addProduct(cooperativeHospitalRequest);
                } else if ("1".equals(type)) {
                    editProduct(cooperativeHospitalRequest);
                }

                break;
            default:
                break;
        }
    }


    // 根据ID 获取对应的数据，并赋值
    private void getDetailData(String id) {
        // Fetches the stored record by id. On code 1 with data, it fills the form and both
        // selection paths; on any other code it toasts the server message.
        JlhbHttpMethods.getInstance()
                .cooperativeHospitalDetail(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<CooperativeHospitalDetailRes>>() {
                    @Override
                    public void onNext(BaseResponse<CooperativeHospitalDetailRes> dataResultBaseResult) {
                        if (dataResultBaseResult.getCode() == 1) {
                            CooperativeHospitalDetailRes detailRes = dataResultBaseResult.getData();
                            if (detailRes != null) {
                                etHospitalName.setText(detailRes.getMedicalInstitutionName());
                                etProduct.setText(detailRes.getProductName());
                                etContact.setText(detailRes.getContacts());
                                etContactPhone.setText(detailRes.getContactNumber());
                                etInvestmentScope.setText(detailRes.getRemark());
                                // Only the province name is shown; cityName is kept on the field
                                // but not displayed here.
                                provinceName = detailRes.getProvinceName();
                                cityName = detailRes.getCityName();
                                tvProvince.setText(provinceName);
                                // Maps the stored grade code back to its title; if no code
                                // matches, tvGrade keeps its placeholder while the grade is still
                                // copied to the request below.
                                for (SelectionModel grade : initGrade()) {
                                    if (grade.getCode().equals(detailRes.getGrade())) {
                                        tvGrade.setText(grade.getTitle());
                                    }
                                }
                                cooperativeHospitalRequest.setGrade(detailRes.getGrade());
                                tvGrade.setTextColor(getResources().getColor(R.color.color_313F51));


                                // Asynchronous: field, market, industry and department chips are
                                // rebuilt and preselected later in that callback, which returns
                                // early for type "1" so the area grid filled below is not
                                // replaced.
                                getCommonSelection(detailRes.getFieldType(),
                                        detailRes.getMarketType(),
                                        detailRes.getIndustryTypes(),
                                        detailRes.getDepartmentTypes());


                                // Builds fresh city models for the stored province; selection is
                                // marked on these instances, which are then added to both area
                                // lists.
                                List<PublishTabModel> cityList = getCityList(detailRes.getProvinceCode());
                                // Splits the stored comma list of city codes; for example, "a,b"
                                // gives ["a", "b"].
                                List<String> selectIDS = getIDSFromString(detailRes.getCityCode());

                                int totalSize = businessAreaLists.size();
                                totalSize += businessAreaSelectLists.size();
                                // Only when at least one city code was stored is the area grid
                                // filled; with none stored, the grid stays empty until a province
                                // is picked.
                                if (selectIDS.size() > 0) {
                                    // Nested scan: every stored code marks each city whose code
                                    // equals it, so duplicate codes would add the same model to
                                    // the selected list twice.
                                    for (String code : selectIDS) {
                                        for (PublishTabModel model : cityList) {
                                            if (code.equals(model.getCode())) {
                                                model.setSelected(true);
                                                businessAreaSelectLists.add(model);
                                            }
                                        }
                                    }
                                    // The selected models are the same instances added here, so
                                    // the single-select click handler can clear their flags.
                                    businessAreaLists.addAll(cityList);
                                    businessAreaAdapter.notifyDataSetChanged();
                                }

                                // Copies the raw stored strings onto the request; a successful
                                // submit replaces them from the selected lists.
                                cooperativeHospitalRequest.setFieldType(detailRes.getFieldType());
                                cooperativeHospitalRequest.setMarketType(detailRes.getMarketType());
                                cooperativeHospitalRequest.setIndustryTypes(detailRes.getIndustryTypes());
                                cooperativeHospitalRequest.setDepartmentTypes(detailRes.getDepartmentTypes());

                                cooperativeHospitalRequest.setProvinceCode(detailRes.getProvinceCode());
                                cooperativeHospitalRequest.setCityCode(detailRes.getCityCode());

                            }

                        } else {
                            Toast.makeText(PublishEditCooperativeHospitalActivity.this, dataResultBaseResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }, this, true, false), id);
    }


    // 获取通用字段数据
    private void getCommonSelection(String fieldType, String marketType, String industryTypesValue, String departmentTypesValue) {
        // Loads the option lists for all four chip categories. The two single-select categories
        // are preselected by exact string match, and the two multi-select ones by isSelected on a
        // comma list.
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<SelectDataRes>>() {
            @Override
            public void onNext(BaseResponse<SelectDataRes> dataResultBaseResult) {
                // On success with data, all four full lists and their selected lists are cleared
                // before rebuilding, so any earlier choices are discarded.
                if (dataResultBaseResult.getCode() == 1 && dataResultBaseResult.getData() != null) {
                    fieldLists.clear();
                    fieldSelectLists.clear();
                    marketClassificationLists.clear();
                    marketClassificationSelectLists.clear();
                    industryCategoryLists.clear();
                    industryCategorySelectLists.clear();
                    productDepartmentLists.clear();
                    productDepartmentSelectLists.clear();

                    List<FieldTypesRes> fieldTypesRes = dataResultBaseResult.getData().getFieldTypes();
                    List<MarketTypesRes> marketTypesRes = dataResultBaseResult.getData().getMarketTypes();
                    List<IndustryTypesRes> industryTypesRes = dataResultBaseResult.getData().getIndustryTypes();
                    List<DepartmentTypesRes> departmentTypesRes = dataResultBaseResult.getData().getDepartmentTypes();

                    // 领域
                    if (fieldTypesRes != null && fieldTypesRes.size() > 0) {
                        for (FieldTypesRes item : fieldTypesRes) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(item.getValue());
                            model.setTitle(item.getLabel());
                            // Exact match: a comma list such as "2,5" preselects nothing here,
                            // which fits a single-select category holding one code.
                            if (fieldType.equals(item.getValue())) {
                                model.setSelected(true);
                                fieldSelectLists.add(model);
                            }
                            fieldLists.add(model);
                        }
                        fieldAdapter.notifyDataSetChanged();
                    }
                    // 市场分类
                    if (marketTypesRes != null && marketTypesRes.size() > 0) {
                        for (MarketTypesRes item : marketTypesRes) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(item.getValue());
                            model.setTitle(item.getLabel());
                            // Same exact-match rule as field type.
                            if (marketType.equals(item.getValue())) {
                                model.setSelected(true);
                                marketClassificationSelectLists.add(model);
                            }
                            marketClassificationLists.add(model);
                        }
                        marketClassificationAdapter.notifyDataSetChanged();
                    }
                    // 行业分类
                    if (industryTypesRes != null && industryTypesRes.size() > 0) {
                        for (IndustryTypesRes item : industryTypesRes) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(item.getValue());
                            model.setTitle(item.getLabel());
                            // A comma-separated value can preselect several industry chips; for
                            // example, "2,5" flags the items whose values are "2" and "5".
                            if (isSelected(industryTypesValue, item.getValue())) {
                                model.setSelected(true);
                                industryCategorySelectLists.add(model);
                            }
                            industryCategoryLists.add(model);
                        }
                        industryCategoryAdapter.notifyDataSetChanged();
                    }
                    // 科室分类
                    if (departmentTypesRes != null && departmentTypesRes.size() > 0) {
                        for (DepartmentTypesRes item : departmentTypesRes) {
                            PublishTabModel model = new PublishTabModel();
                            model.setCode(item.getValue());
                            model.setTitle(item.getLabel());
                            // Same multi-value match as industry types.
                            if (isSelected(departmentTypesValue, item.getValue())) {
                                model.setSelected(true);
                                productDepartmentSelectLists.add(model);
                            }
                            productDepartmentLists.add(model);
                        }
                        productDepartmentAdapter.notifyDataSetChanged();
                    }


                    // Edit mode stops here because the detail callback fills the area grid itself.
                    if ("1".equals(type)) {
                        return;
                    }
                    // 浙江省
                    cooperativeHospitalRequest.setProvinceCode("330000");
                    // Add mode always starts the area grid with this fixed province's cities and
                    // sets its code on the request; none of the cities is preselected.
                    List<PublishTabModel> cityList = getCityList("330000");

                    businessAreaLists.clear();
                    businessAreaLists.addAll(cityList);
                    businessAreaAdapter.notifyDataSetChanged();
                }
            }
        }, this, false, false));
    }


    /**
     * Checks whether itemValue is one of the comma-separated entries in value. Matching is exact
     * per entry, so value "25" does not match itemValue "2", while "2,5" does; an empty or null
     * value returns false.
     */
    private boolean isSelected(String value, String itemValue) {
        boolean isSelect = false;
        if (TextUtils.isEmpty(value)) {
            return isSelect;
        }
        // Without a comma, the whole value is compared once; with a comma, each piece from split
        // is compared.
        if (value.contains(",")) {
            String[] array = value.split(",");
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(itemValue)) {
                    return true;
                }
            }
        } else {
            if (value.equals(itemValue)) {
                return true;
            }
        }
        return isSelect;
    }

    // 根据集合，拼接value id字符串
    private String getStringByList(List<PublishTabModel> lists) {
        // Joins the codes in list order with commas; an empty or null list gives "".
        String typeStr = "";
        StringBuilder builder = new StringBuilder();
        if (lists != null && lists.size() != 0) {
            for (PublishTabModel areaModel : lists) {
                builder.append(areaModel.getCode());
                builder.append(",");
            }
            // Drops the trailing comma; for example, codes "a" and "b" build "a,b," and return
            // "a,b".
            typeStr = builder.substring(0, builder.length() - 1);
        }
        return typeStr;
    }

    // 根据字符串，获取value id集合
    private List<String> getIDSFromString(String ids) {
        // Splits a comma list into codes; an empty or null input gives an empty list.
        List<String> selectIDS = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) {
            return selectIDS;
        }
        // Java's split drops trailing empty pieces, so "a,b," gives ["a", "b"], but "a,,b" keeps
        // an empty middle entry.
        if (ids.contains(",")) {
            String[] array = ids.split(",");
            for (int i = 0; i < array.length; i++) {
                selectIDS.add(array[i]);
            }
        } else {
            selectIDS.add(ids);
        }
        return selectIDS;
    }

    /**
     * Builds the province dialog options as name/code pairs from the cached city JSON, keeping the
     * cache's order.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> selectionModels = new ArrayList<>();
        String json = listDataSave.getDataJson("city_list_json");
        Gson gson = new Gson();

        Type enumerateListType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        // The JSON is parsed again on every call, so the dialog always reflects whatever is
        // currently cached.
        List<ProvinceModelRes> options = gson.fromJson(json, enumerateListType);

        for (int i = 0; i < options.size(); i++) {
            ProvinceModelRes provinceModel = options.get(i);
            selectionModels.add(new SelectionModel(provinceModel.getName(), provinceModel.getCode()));
        }
        return selectionModels;
    }


    // 获取省份编码对应的城市数据
    private List<PublishTabModel> getCityList(String marketCode) {
        // Returns new PublishTabModel instances for the cities of the province whose code equals
        // marketCode, each holding the city name and code. An unknown code, or a province with no
        // cities, returns an empty list.
        List<PublishTabModel> cityList = new ArrayList<>();
        String json = listDataSave.getDataJson("city_list_json");
        Gson gson = new Gson();
        Type enumerateListType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        // The cache is parsed again on each call, so every call returns fresh models with no
        // selection flags.
        List<ProvinceModelRes> optionsList = gson.fromJson(json, enumerateListType);

        for (int i = 0; i < optionsList.size(); i++) {
            ProvinceModelRes item = optionsList.get(i);
            // Calls equals on marketCode, so a null province code from the server would fail here.
            if (marketCode.equals(item.getCode())) {
                if (item.getChildren() != null && item.getChildren().size() > 0) {
                    for (CityModelRes model : item.getChildren()) {
                        PublishTabModel tabModel = new PublishTabModel();
                        tabModel.setTitle(model.getName());
                        tabModel.setCode(model.getCode());
                        cityList.add(tabModel);
                    }
                }
                // Stops at the first province with a matching code.
                break;
            }
        }
        return cityList;
    }

    // 提交信息
    private void addProduct(CooperativeHospitalRequest request) {
        // Builds the form body for the add call. productName, cityCode and remark are omitted when
        // empty, while the other keys are always sent, even when their value is null.
        Map<String, Object> options = new HashMap<>();
        options.put("medicalInstitutionName", request.getMedicalInstitutionName());
        options.put("contacts", request.getContacts());
        options.put("contactNumber", request.getContactNumber());
        if (!TextUtils.isEmpty(request.getProductName())) {
            options.put("productName", request.getProductName());
        }
        // Comes from the province dialog, or from the default province set in getCommonSelection.
        options.put("provinceCode", request.getProvinceCode());
        if (!TextUtils.isEmpty(request.getCityCode())) {
            options.put("cityCode", request.getCityCode());
        }

        options.put("grade", request.getGrade());
        options.put("fieldType", request.getFieldType());
        options.put("marketType", request.getMarketType());
        options.put("industryTypes", request.getIndustryTypes());
        options.put("departmentTypes", request.getDepartmentTypes());

        if (!TextUtils.isEmpty(request.getRemark())) {
            options.put("remark", request.getRemark());
        }

        // On code 1 the screen toasts the server message and closes; on any other code it toasts
        // the message and stays open, so the user can correct the form and submit again.
        JlhbHttpMethods.getInstance().addCooperativeHospital(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse dataResultBaseResult) {
                if (dataResultBaseResult.getCode() == 1) {
                    Toast.makeText(PublishEditCooperativeHospitalActivity.this, dataResultBaseResult.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PublishEditCooperativeHospitalActivity.this, dataResultBaseResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        }, this, false, false), options);
    }


    // 修改信息
    private void editProduct(CooperativeHospitalRequest request) {
        // Builds the same body as addProduct, plus the record id, and sends it to the edit
        // endpoint.
        Map<String, Object> options = new HashMap<>();
        // The id was set on the request in onCreate from the "id" extra.
        options.put("id", request.getId());
        options.put("medicalInstitutionName", request.getMedicalInstitutionName());
        options.put("contacts", request.getContacts());
        options.put("contactNumber", request.getContactNumber());
        if (!TextUtils.isEmpty(request.getProductName())) {
            options.put("productName", request.getProductName());
        }
        options.put("provinceCode", request.getProvinceCode());
        if (!TextUtils.isEmpty(request.getCityCode())) {
            options.put("cityCode", request.getCityCode());
        }

        options.put("grade", request.getGrade());
        options.put("fieldType", request.getFieldType());
        options.put("marketType", request.getMarketType());
        options.put("industryTypes", request.getIndustryTypes());
        options.put("departmentTypes", request.getDepartmentTypes());

        if (!TextUtils.isEmpty(request.getRemark())) {
            options.put("remark", request.getRemark());
        }

        // Closes the screen only when the edit succeeds with code 1; either way the server's
        // message is toasted.
        JlhbHttpMethods.getInstance().editCooperativeHospital(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse dataResultBaseResult) {
                if (dataResultBaseResult.getCode() == 1) {
                    Toast.makeText(PublishEditCooperativeHospitalActivity.this, dataResultBaseResult.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PublishEditCooperativeHospitalActivity.this, dataResultBaseResult.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        }, this, false, false), options);
    }


}
