/*
 * Collects a partner registration form with a name, an 11-character phone number, optional free
 * text, and multi-select chips in five grids: cities of the chosen province, market, industry,
 * field and department. onViewCreated builds the grids, reads the saved token and phone, and then
 * asks the server for the option lists. The server callback fills four grids and loads the cities
 * for province code 330000 from cached city JSON. The province dialog swaps the city grid for
 * another province. Submit validates the form, writes comma-joined codes into the shared
 * businessRequest, posts it, and clears the selections on success.
 */
package com.bribedex.yaoyundata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribedex.yaoyundata.R;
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

/**
 * 合作商家窗口
 */

public class BusinessFragment extends Fragment {

    /**
     * ButterKnife binds these views in onCreateView, so every method that touches them depends on
     * that bind having run first.
     */
    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.et_contact_phone)
    EditText etPhone;
    @BindView(R.id.et_investment_scope)
    EditText etInvestmentScope;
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
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * tvProvince shows the title picked in the province dialog, and rlProvince is the row that
     * opens that dialog when tapped.
     */
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;

    /**
     * Each grid has one adapter over its option list, and the adapter redraws whenever that list
     * or an item's selected flag changes.
     */
    private PublishSelectionAdapter businessAreaAdapter;
    private PublishSelectionAdapter marketClassificationAdapter;
    private PublishSelectionAdapter industryCategoryAdapter;
    private PublishSelectionAdapter fieldAdapter;
    private PublishSelectionAdapter productDepartmentAdapter;
    /**
     * Each grid pairs an option list (everything shown) with a select list that holds references
     * to the chosen option objects. The click handlers and clearInfo keep an item's selected flag
     * and its membership in the select list in step, and contains and remove rely on
     * PublishTabModel's equals.
     */
    private List<PublishTabModel> businessAreaLists, businessAreaSelectLists;
    private List<PublishTabModel> marketClassificationLists, marketClassificationSelectLists;
    private List<PublishTabModel> industryCategoryLists, industryCategorySelectLists;
    private List<PublishTabModel> fieldLists, fieldSelectLists;
    private List<PublishTabModel> productDepartmentLists, productDepartmentSelectLists;
    /**
     * Created once per view and reused for every submission. Its province code comes from the
     * server callback or the province dialog, and its other fields are overwritten on each submit.
     */
    private BusinessRequest businessRequest;

    /**
     * Read once in onViewCreated and not re-read on click. When it is empty, the publish and
     * submit buttons open the login screen instead of acting.
     */
    private String token;
    /**
     * Reads cached JSON stored under the name "mc_yun_city". The key "city_list_json" holds a list
     * of provinces, each with its child cities.
     */
    private ListDataSave listDataSave;
    /**
     * When this saved phone is non-empty, it prefills the contact phone field.
     */
    private String phone;

    /**
     * Passes an empty Bundle, and the fragment reads no arguments from it.
     */
    public static BusinessFragment newInstance() {
        BusinessFragment fragment = new BusinessFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as a fragment requires.
        // The views are bound, and ImmersionBar sizes the statusBar view and switches the status
        // bar to dark icons.
        View view = inflater.inflate(R.layout.frgment_shoper, container, false);
        ButterKnife.bind(this, view);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run first, because the server callback and the click handlers write into the
        // lists and adapters created here.
        initRecycleView();
        listDataSave = new ListDataSave(getActivity().getApplicationContext(), "mc_yun_city");
        businessRequest = new BusinessRequest();
        token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
        phone = SpEditor.getInstance(getActivity()).loadStringInfo("phone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        // The fetch is started last because its callback sets the province code on
        // businessRequest, which has to exist by then.
        getCommonSelection();
    }

    /**
     * All three buttons share this handler. Each branch first asks ClickDelayedUtil.noDoubleClick
     * and returns when it reports false, so a quick repeated tap does nothing.
     */
    @OnClick({R.id.tv_sure, R.id.rl_province, R.id.tv_publish})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_province:
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                // The province list is rebuilt from the cache each time the dialog opens. On a
                // pick, the province code is stored, both city lists are emptied, and the grid is
                // refilled from getCityList. Earlier city choices are dropped and the new city
                // objects start unselected.
                DialogFragmentHelper.showSelectProvinceDialog(requireActivity().getSupportFragmentManager(), "选择省份",
                        initProvince(), (obj) -> {
                            SelectionModel selectionModel = (SelectionModel) obj;
                            tvProvince.setText(selectionModel.getTitle());
                            businessRequest.setProvinceCode(selectionModel.getCode());
                            businessAreaSelectLists.clear();
                            businessAreaLists.clear();
                            businessAreaLists.addAll(getCityList(selectionModel.getCode()));
                            businessAreaAdapter.notifyDataSetChanged();
                        }, false);
                break;
            // Publishing needs a login: with no token the login screen opens, and otherwise the
            // user's own partner list opens.
            case R.id.tv_publish: //跳转到我的合作商，发布
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(getActivity());
                    return;
                }
                MyBusinessActivity.open(getActivity());
                break;
            // Checks run in this order: login, name, phone present, phone exactly 11 characters,
            // then at least one chip in each of the five grids. The first failure shows a toast
            // and stops. The phone check counts characters only, so 10 or 12 characters fail.
            case R.id.tv_sure: //提交
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(getActivity());
                    return;
                }
                if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入姓名或企业名称");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入联系电话");
                    return;
                }
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.getInstance().show(getActivity(), "联系电话格式不正确");
                    return;
                }
                if (businessAreaSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(getActivity(), "请选择业务区域");
                    return;
                }
                if (marketClassificationSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(getActivity(), "请选择市场分类");
                    return;
                }
                if (industryCategorySelectLists.size() == 0) {
                    ToastUtils.getInstance().show(getActivity(), "请选择行业分类");
                    return;
                }
                if (fieldSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(getActivity(), "请选择领域");
                    return;
                }
                if (productDepartmentSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(getActivity(), "请选择想做产品科室分类");
                    return;
                }
                // The values are copied onto the reused request. "other" is set to null when the
                // field is empty, so text from an earlier submission is not carried into this one.
                businessRequest.setContacts(etAgentName.getText().toString());
                businessRequest.setContactNumber(etPhone.getText().toString());
                if (!TextUtils.isEmpty(etInvestmentScope.getText().toString())) {
                    businessRequest.setOther(etInvestmentScope.getText().toString());
                } else {
                    businessRequest.setOther(null);
                }
                // Each select list is joined by getStringByList in the order the user tapped. For
                // example, tapping codes 5 then 2 gives "5,2".
                businessRequest.setCityCodes(getStringByList(businessAreaSelectLists));
                businessRequest.setMarketTypes(getStringByList(marketClassificationSelectLists));
                businessRequest.setIndustryTypes(getStringByList(industryCategorySelectLists));
                businessRequest.setFieldTypes(getStringByList(fieldSelectLists));
                businessRequest.setDepartmentTypes(getStringByList(productDepartmentSelectLists));
                addBusiness(businessRequest);
                break;
        }
    }

    /**
     * 初始化省份
     */
    private List<SelectionModel> initProvince() {
        // The cached JSON is parsed as a list of ProvinceModelRes, and each entry is mapped to a
        // SelectionModel of name and code, keeping the stored order.
        List<SelectionModel> provinces = new ArrayList<>();
        String cityJson = listDataSave.getDataJson("city_list_json");
        Type listType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        Gson gson = new Gson();
        List<ProvinceModelRes> provinceModels = gson.fromJson(cityJson, listType);
        for (ProvinceModelRes model : provinceModels) {
            SelectionModel province = new SelectionModel(model.getName(), model.getCode());
            provinces.add(province);
        }

        return provinces;
    }

    /**
     * The same setup is repeated for five grids, each shown four columns wide. Every option list
     * and select list starts empty and is filled later by the server callback or getCityList.
     */
    private void initRecycleView() {
        businessAreaLists = new ArrayList<>();
        businessAreaSelectLists = new ArrayList<>();
        businessAreaAdapter = new PublishSelectionAdapter(businessAreaLists);
        rvBusinessArea.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvBusinessArea.setAdapter(businessAreaAdapter);
        businessAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles the item. If the item is already chosen, it is removed and
                // unflagged; otherwise it is added and flagged. Tapping position 2 twice leaves
                // the select list as it was. The whole grid is redrawn afterwards.
                if (businessAreaSelectLists.contains(businessAreaLists.get(position))) {
                    businessAreaSelectLists.remove(businessAreaLists.get(position));
                    businessAreaLists.get(position).setSelected(false);
                } else {
                    businessAreaSelectLists.add(businessAreaLists.get(position));
                    businessAreaLists.get(position).setSelected(true);
                }
                businessAreaAdapter.notifyDataSetChanged();
            }
        });

        marketClassificationLists = new ArrayList<>();
        marketClassificationSelectLists = new ArrayList<>();
        marketClassificationAdapter = new PublishSelectionAdapter(marketClassificationLists);
        rvMarketClassification.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMarketClassification.setAdapter(marketClassificationAdapter);
        marketClassificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (marketClassificationSelectLists.contains(marketClassificationLists.get(position))) {
                    marketClassificationSelectLists.remove(marketClassificationLists.get(position));
                    marketClassificationLists.get(position).setSelected(false);
                } else {
                    marketClassificationSelectLists.add(marketClassificationLists.get(position));
                    marketClassificationLists.get(position).setSelected(true);
                }
                marketClassificationAdapter.notifyDataSetChanged();
            }
        });

        industryCategoryLists = new ArrayList<>();
        industryCategorySelectLists = new ArrayList<>();
        industryCategoryAdapter = new PublishSelectionAdapter(industryCategoryLists);
        rvIndustryCategory.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvIndustryCategory.setAdapter(industryCategoryAdapter);
        industryCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (industryCategorySelectLists.contains(industryCategoryLists.get(position))) {
                    industryCategorySelectLists.remove(industryCategoryLists.get(position));
                    industryCategoryLists.get(position).setSelected(false);
                } else {
                    industryCategorySelectLists.add(industryCategoryLists.get(position));
                    industryCategoryLists.get(position).setSelected(true);
                }
                industryCategoryAdapter.notifyDataSetChanged();
            }
        });

        fieldLists = new ArrayList<>();
        fieldSelectLists = new ArrayList<>();
        fieldAdapter = new PublishSelectionAdapter(fieldLists);
        rvField.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvField.setAdapter(fieldAdapter);
        fieldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (fieldSelectLists.contains(fieldLists.get(position))) {
                    fieldSelectLists.remove(fieldLists.get(position));
                    fieldLists.get(position).setSelected(false);
                } else {
                    fieldSelectLists.add(fieldLists.get(position));
                    fieldLists.get(position).setSelected(true);
                }
                fieldAdapter.notifyDataSetChanged();
            }
        });

        productDepartmentLists = new ArrayList<>();
        productDepartmentSelectLists = new ArrayList<>();
        productDepartmentAdapter = new PublishSelectionAdapter(productDepartmentLists);
        rvProductDepartment.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvProductDepartment.setAdapter(productDepartmentAdapter);
        productDepartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is first set to true, and then the branch below sets its final value,
                // so the net result is the same toggle as in the other grids.
                productDepartmentLists.get(position).setSelected(true);
                if (productDepartmentSelectLists.contains(productDepartmentLists.get(position))) {
                    productDepartmentSelectLists.remove(productDepartmentLists.get(position));
                    productDepartmentLists.get(position).setSelected(false);
                } else {
                    productDepartmentSelectLists.add(productDepartmentLists.get(position));
                    productDepartmentLists.get(position).setSelected(true);
                }
                productDepartmentAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取市级或区级
    private List<PublishTabModel> getCityList(String pCode) {
        // The same cached JSON is parsed again, and the loop stops at the first province whose
        // code equals pCode.
        String cityJson = listDataSave.getDataJson("city_list_json");
        Type listType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        Gson gson = new Gson();
        List<ProvinceModelRes> provinceModels = gson.fromJson(cityJson, listType);
        List<PublishTabModel> mCitys = new ArrayList<>();
        for (ProvinceModelRes model : provinceModels) {
            // pCode is used as the receiver of equals, so a null code cannot be passed in.
            if (!pCode.equals(model.getCode())) {
                continue;
            }

            // The province's children become city chips with a title and a code. When no province
            // matches or the match has no children, an empty list is returned, and the area grid
            // then shows nothing.
            if (model.getChildren() != null && model.getChildren().size() > 0) {
                for (CityModelRes cityModelRes : model.getChildren()) {
                    PublishTabModel publishTabModel = new PublishTabModel();
                    publishTabModel.setTitle(cityModelRes.getName());
                    publishTabModel.setCode(cityModelRes.getCode());
                    mCitys.add(publishTabModel);
                }
            }
            break;
        }
        return mCitys;
    }


    /**
     * Joins the codes of the given items with commas. A null or empty list returns "".
     */
    private String getStringByList(List<PublishTabModel> list) {
        StringBuilder str = new StringBuilder();
        if (list == null || list.size() == 0) {
            return "";
        }
        for (PublishTabModel model : list) {
            str.append(model.getCode());
            str.append(",");
        }
        // Drops the trailing comma added after the last code. For codes "1", "2" and "3", the
        // builder holds "1,2,3," and this returns "1,2,3".
        return str.substring(0, str.length() - 1);
    }

    /**
     * 获取公共查询条件
     */
    private void getCommonSelection() {
        // Requests the shared option lists through JlhbHttpMethods. The lambda runs with the
        // parsed response wrapped in a ProgressObserver that is bound to the activity.
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<BaseResponse<SelectDataRes>>(
                (response) -> {
                    // Only response code 1 is handled. Any other code, or null data, leaves the
                    // grids unchanged and shows no message.
                    if (response.getCode() != 1) {
                        return;
                    }

                    if (response.getData() != null) {
                        // The four option lists are cleared before refilling so that a repeat
                        // fetch does not duplicate chips.
                        fieldLists.clear();
                        marketClassificationLists.clear();
                        industryCategoryLists.clear();
                        productDepartmentLists.clear();
                        List<FieldTypesRes> fieldTypesRes = response.getData().getFieldTypes();
                        List<MarketTypesRes> marketTypesRes = response.getData().getMarketTypes();
                        List<IndustryTypesRes> industryTypesRes = response.getData().getIndustryTypes();
                        List<DepartmentTypesRes> departmentTypesRes = response.getData().getDepartmentTypes();
                        // Each server entry maps its value to code and its label to title. The
                        // matching adapter is notified only when the server list is non-empty.
                        if (fieldTypesRes != null && fieldTypesRes.size() > 0) {
                            for (FieldTypesRes res : fieldTypesRes) {
                                PublishTabModel publishTabModel = new PublishTabModel();
                                publishTabModel.setCode(res.getValue());
                                publishTabModel.setTitle(res.getLabel());
                                fieldLists.add(publishTabModel);
                            }
                            fieldAdapter.notifyDataSetChanged();
                        }

                        if (marketTypesRes != null && marketTypesRes.size() > 0) {
                            for (MarketTypesRes res : marketTypesRes) {
                                PublishTabModel publishTabModel = new PublishTabModel();
                                publishTabModel.setCode(res.getValue());
                                publishTabModel.setTitle(res.getLabel());
                                marketClassificationLists.add(publishTabModel);
                            }
                            marketClassificationAdapter.notifyDataSetChanged();
                        }

                        if (industryTypesRes != null && industryTypesRes.size() > 0) {
                            for (IndustryTypesRes res : industryTypesRes) {
                                PublishTabModel publishTabModel = new PublishTabModel();
                                publishTabModel.setCode(res.getValue());
                                publishTabModel.setTitle(res.getLabel());
                                industryCategoryLists.add(publishTabModel);
                            }
                            industryCategoryAdapter.notifyDataSetChanged();
                        }

                        if (departmentTypesRes != null && departmentTypesRes.size() > 0) {
                            for (DepartmentTypesRes res : departmentTypesRes) {
                                PublishTabModel publishTabModel = new PublishTabModel();
                                publishTabModel.setCode(res.getValue());
                                publishTabModel.setTitle(res.getLabel());
                                productDepartmentLists.add(publishTabModel);
                            }
                            productDepartmentAdapter.notifyDataSetChanged();
                        }

                        // After the option lists are filled, province code 330000 is set on the
                        // request as the default and its cities are loaded into the area grid.
                        // This replaces whatever the area grid held before.
                        businessRequest.setProvinceCode("330000");
                        List<PublishTabModel> citys = getCityList("330000");
                        businessAreaLists.clear();
                        businessAreaLists.addAll(citys);
                        businessAreaAdapter.notifyDataSetChanged();
                    }
                },
                getActivity(), false, false));
    }

    /**
     * 提交合作商信息
     */
    private void addBusiness(BusinessRequest request) {
        // Builds the body from the request, using the server's field names as keys. "other" is
        // added only when non-empty, so an empty note omits the key instead of sending null.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("contacts", request.getContacts());
        mapParams.put("contactNumber", request.getContactNumber());
        mapParams.put("provinceCode", request.getProvinceCode());
        mapParams.put("cityCodes", request.getCityCodes());
        mapParams.put("marketTypes", request.getMarketTypes());
        mapParams.put("industryTypes", request.getIndustryTypes());
        mapParams.put("fieldTypes", request.getFieldTypes());
        mapParams.put("departmentTypes", request.getDepartmentTypes());
        if (!TextUtils.isEmpty(request.getOther())) {
            mapParams.put("other", request.getOther());
        }

        JlhbHttpMethods.getInstance().addBusiness(new ProgressObserver<BaseResponse<Object>>(
                        response -> {
                            // Both branches show the server's message. Only code 1 resets the form
                            // through clearInfo, so on failure the user's input stays in place for
                            // a retry.
                            if (response.getCode() == 1) {
                                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                                clearInfo();
                            } else {
                                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        getActivity(), false, false),
                mapParams);
    }

    /**
     * Clears the name, the free text and the request's "other" value. Every chip in all five grids
     * is unflagged and every select list is emptied before each grid is redrawn. The phone, the
     * province and the loaded city options are kept for the next submission.
     */
    private void clearInfo() {
        etAgentName.setText("");
        etInvestmentScope.setText("");
        businessRequest.setOther(null);
        for (PublishTabModel model : fieldLists) {
            model.setSelected(false);
        }
        fieldSelectLists.clear();
        fieldAdapter.notifyDataSetChanged();

        for (PublishTabModel model : businessAreaLists) {
            model.setSelected(false);
        }
        businessAreaSelectLists.clear();
        businessAreaAdapter.notifyDataSetChanged();

        for (PublishTabModel model : industryCategoryLists) {
            model.setSelected(false);
        }
        industryCategorySelectLists.clear();
        industryCategoryAdapter.notifyDataSetChanged();

        for (PublishTabModel model : marketClassificationLists) {
            model.setSelected(false);
        }
        marketClassificationSelectLists.clear();
        marketClassificationAdapter.notifyDataSetChanged();

        for (PublishTabModel model : productDepartmentLists) {
            model.setSelected(false);
        }
        productDepartmentSelectLists.clear();
        productDepartmentAdapter.notifyDataSetChanged();
    }
}
