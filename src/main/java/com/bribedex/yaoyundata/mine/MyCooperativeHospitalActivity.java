/*
 * Shows a paged, filterable list of the user's cooperative hospitals and opens the publish/edit
 * screen for a new entry or a tapped one. Each filter change (search text, status tab, province,
 * city, screen dialog) sets current to 1 and isRefresh to true, clears the shared row list and
 * calls getData with the filter fields. Pull-to-refresh does the same, while load-more keeps the
 * rows and asks for the next page. onResume first loads the market and field lookup lists through
 * getCommonSelection and only then fetches page 1, so rows can get labels. The fields current and
 * isRefresh are shared state: getData reads them to pick the page and writes current back on
 * success.
 */
package com.bribedex.yaoyundata.mine;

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
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalDetailRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalListRes;
import com.veldatec.creditmaster.retrofit.response.FieldTypesRes;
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

public class MyCooperativeHospitalActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    /**
     * Page counter, 1-based. Every new query resets it to 1 and load-more advances it once the next
     * page arrives.
     */
    private int current = 1;
    /**
     * Sent as pageSize on every request and never changed.
     */
    private int pageSize = 20;
    /**
     * Search text from etSearch; getData leaves it out of the request while it is empty.
     */
    private String medicalInstitutionName = "";
    /**
     * "0" is the code initProvince gives the nationwide entry; unlike the city, getData always
     * sends the province code.
     */
    private String provinceCode = "0";
    /**
     * Empty until a city is picked, and getData omits the key while it is empty.
     */
    private String cityCode = "";
    /**
     * Written by the rl_screen dialog; getData sends it whenever it is non-empty, so the starting
     * "0" is sent too.
     */
    private String marketType = "0";
    /**
     * getData drops grade when it is empty or "0", so the default asks for every grade.
     */
    private String grade = "0";//等级(0=全部1=特三甲 2=三甲 3=三乙 4=二甲 5=二已 6=基层 7=其他)
    /**
     * "1" or "2", set by the left and right tabs.
     */
    private String status = "1";
    /**
     * true means getData requests page current and the caller has already cleared the list; false
     * means it requests current + 1 and appends.
     */
    private boolean isRefresh = true;
    /**
     * Reads the province/city tree stored as JSON under "city_list_json" in the "mc_yun_city"
     * store.
     */
    private ListDataSave listDataSave;
    private CooperativeHospitalAdapter cooperativeHospitalAdapter;
    /**
     * The adapter's backing list: this one instance is cleared and appended to and never replaced,
     * so notifyDataSetChanged is enough for the adapter to see changes.
     */
    private List<CooperativeHospitalDetailRes> cooperativeHospitalDetailResLists;
    /***** 共有数据 ****/
    private List<MarketTypesRes> marketTypesResListS;   //相匹配市场类型
    /**
     * Both lookup lists are refilled by getCommonSelection before the first page request of each
     * resume.
     */
    private List<FieldTypesRes> fieldTypesResListS;  //相匹配科室名称

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;

    /**
     * The list screen needs no extras, unlike the publish/edit screen it opens.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyCooperativeHospitalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cooperative_hospital);
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);
        // The statusBar view stands in for the system status bar area, with dark icons over a
        // light background.
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        listDataSave = new ListDataSave(this.getApplicationContext(), "mc_yun_city");
        marketTypesResListS = new ArrayList<>();
        fieldTypesResListS = new ArrayList<>();
        // initRecycleView creates the row list that the search and refresh listeners and onResume
        // clear, so it runs first.
        initRecycleView();
        editSearch();
        initSrl();
        // While the screen filter is gone, its dialog in onClickView can't be opened.
        rlScreen.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        cooperativeHospitalDetailResLists = new ArrayList<CooperativeHospitalDetailRes>();
        // The adapter gets the same list instance the activity later clears and fills.
        cooperativeHospitalAdapter = new CooperativeHospitalAdapter(cooperativeHospitalDetailResLists);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(cooperativeHospitalAdapter);

        cooperativeHospitalAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Ignores a repeated tap on the same view within ClickDelayedUtil's interval.
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Item type 0 is the placeholder row getData adds when a refresh returns no rows; it
            // has no id, so taps on it are ignored.
            if (cooperativeHospitalDetailResLists.get(i).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            // "type" "1" plus the row's id and status message opens an existing entry, while the
            // publish button sends "0" with no id.
            bundle.putString("type", "1");
            bundle.putString("id", cooperativeHospitalDetailResLists.get(i).getId());
            bundle.putString("statusMsg", cooperativeHospitalDetailResLists.get(i).getStatusMsg());
            PublishEditCooperativeHospitalActivity.openActivity(this, bundle);
        });
    }

    private void editSearch() {
        etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            // Other editor actions are ignored; returning false lets the system also handle the
            // action.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                medicalInstitutionName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                cooperativeHospitalDetailResLists.clear();
                notifyDataSetChanged(cooperativeHospitalAdapter);
                getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
                hideInput();
            }
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears a no-more-data state left from a previous load-more, so paging works again
            // after refresh.
            refreshLayout.setNoMoreData(false);
            // The header closes after a fixed 1500 ms whatever the request returns.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            cooperativeHospitalDetailResLists.clear();
            notifyDataSetChanged(cooperativeHospitalAdapter);
            current = 1;
            getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Unlike refresh, the list is kept and the next page is appended to it; current
            // advances only once that page arrives.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
        });
    }

    /**
     * ButterKnife routes clicks on these ids here, and the double-click guard applies to every one
     * of them.
     */
    @OnClick({R.id.rl_back, R.id.img_search, R.id.rl_left, R.id.rl_right, R.id.rl_province, R.id.rl_city, R.id.rl_screen, R.id.tv_publish})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_search:
                // Same reset and reload as the keyboard search action.
                medicalInstitutionName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                cooperativeHospitalDetailResLists.clear();
                notifyDataSetChanged(cooperativeHospitalAdapter);
                getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);

                hideInput();
                break;
            case R.id.rl_left:
                // The two tabs swap highlight colors and underline visibility, then reload page 1
                // with the new status.
                status = "1";
                tvLeft.setTextColor(getResources().getColor(R.color.color_313F51));
                viewLeft.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewRight.setVisibility(View.GONE);
                isRefresh = true;
                current = 1;
                cooperativeHospitalDetailResLists.clear();
                notifyDataSetChanged(cooperativeHospitalAdapter);
                getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
                break;
            case R.id.rl_right:
                status = "2";
                tvLeft.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewLeft.setVisibility(View.GONE);
                tvRight.setTextColor(getResources().getColor(R.color.color_313F51));
                viewRight.setVisibility(View.VISIBLE);
                isRefresh = true;
                current = 1;
                cooperativeHospitalDetailResLists.clear();
                notifyDataSetChanged(cooperativeHospitalAdapter);
                getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
                break;
            case R.id.rl_province:
                // The dialog lists the nationwide entry followed by the cached provinces.
                DialogFragmentHelper.showSelectProvinceDialog(this.getSupportFragmentManager(), "选择省份", initProvince(), object -> {
                    SelectionModel data = (SelectionModel) object;
                    tvProvince.setText(data.getTitle());
                    provinceCode = data.getCode();
                    // the previous city belongs to the old province
                    cityCode = "";
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    // Picking the nationwide "0" writes "请选择", the exact text the rl_city case
                    // checks before opening the city dialog.
                    tvCity.setText("0".equals(provinceCode) ? "请选择" : "请选择城市");
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
                }, false);
                break;
            case R.id.rl_city:
                // This compares against the exact text "请选择", which the province handler writes
                // for "全国".
                if ("请选择".equals(tvCity.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请选择省份");
                    return;
                }
                // getCityList returns an empty list when the province code isn't in the cache or
                // has no children, and the dialog receives that empty list.
                DialogFragmentHelper.showSelectProvinceDialog(this.getSupportFragmentManager(), "选择城市", getCityList(provinceCode), object -> {
                    SelectionModel data = (SelectionModel) object;
                    tvCity.setText(data.getTitle());
                    cityCode = data.getCode();
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
                }, false);
                break;
            case R.id.rl_screen:
                // The code chosen from initGrade's list is stored in marketType, not grade, and
                // the list reloads from page 1.
                DialogFragmentHelper.showSelectProvinceDialog(this.getSupportFragmentManager(), "选择医院等级", initGrade(), object -> {
                    SelectionModel data = (SelectionModel) object;
                    tvScreen.setText(data.getTitle());
                    marketType = data.getCode();
                    current = 1;
                    isRefresh = true;
                    cooperativeHospitalDetailResLists.clear();
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                    getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
                }, false);
                break;
            case R.id.tv_publish:
                // "type" "0" with no id, unlike the row tap which passes "1" and an id.
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                PublishEditCooperativeHospitalActivity.openActivity(this, bundle);
                break;
        }
    }

    /**
     * Parses the cached JSON with Gson into provinces and returns the nationwide entry "0" first,
     * then every province in stored order.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> provinces = new ArrayList<>();
        String citysStr = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> list = new Gson().fromJson(citysStr, type);
        SelectionModel allProvince = new SelectionModel("全国", "0");
        provinces.add(allProvince);
        for (ProvinceModelRes provinceModelRes : list) {
            SelectionModel provinceModel = new SelectionModel(provinceModelRes.getName(), provinceModelRes.getCode());
            provinces.add(provinceModel);
        }
        return provinces;
    }

    /**
     * Scans the cached provinces in order and stops at the first code match, returning its
     * children as entries; with no match the list is empty.
     */
    private List<SelectionModel> getCityList(String provinceCode) {
        String citysStr = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> list = new Gson().fromJson(citysStr, type);
        List<SelectionModel> cityModels = new ArrayList<>();
        for (ProvinceModelRes provinceModelRes : list) {
            if (provinceCode.equals(provinceModelRes.getCode())) {
                if (provinceModelRes.getChildren() != null && provinceModelRes.getChildren().size() > 0) {
                    for (CityModelRes cityModelRes : provinceModelRes.getChildren()) {
                        SelectionModel cityModel = new SelectionModel(cityModelRes.getName(), cityModelRes.getCode());
                        cityModels.add(cityModel);
                    }
                }
                break;
            }
        }
        return cityModels;
    }

    /**
     * Codes "0" to "7" follow the grade table on the grade field, with "0" meaning all.
     */
    private List<SelectionModel> initGrade() {
        List<SelectionModel> selectionModels = new ArrayList<>();
        SelectionModel selectionModel = new SelectionModel("全部", "0");
        SelectionModel selectionModel1 = new SelectionModel("特三甲", "1");
        SelectionModel selectionModel2 = new SelectionModel("三甲", "2");
        SelectionModel selectionModel3 = new SelectionModel("三乙", "3");
        SelectionModel selectionModel4 = new SelectionModel("二甲", "4");
        SelectionModel selectionModel5 = new SelectionModel("二已", "5");
        SelectionModel selectionModel6 = new SelectionModel("基层", "6");
        SelectionModel selectionModel7 = new SelectionModel("其他", "7");
        selectionModels.add(selectionModel);
        selectionModels.add(selectionModel1);
        selectionModels.add(selectionModel2);
        selectionModels.add(selectionModel3);
        selectionModels.add(selectionModel4);
        selectionModels.add(selectionModel5);
        selectionModels.add(selectionModel6);
        selectionModels.add(selectionModel7);
        return selectionModels;
    }

    /**
     * The parameters shadow the fields of the same names; every caller passes those fields.
     */
    private void getData(String provinceCode, String cityCode, String medicalInstitutionName, String marketType, String status, String grade) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Example: after page 1 has loaded, current is 1, so load-more sends 2 and a refresh sends
        // 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("provinceCode", provinceCode);
        // Optional keys are left out when empty, while provinceCode and status are always sent.
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("cityCode", cityCode);
        }
        map.put("status", status);
        if (!TextUtils.isEmpty(medicalInstitutionName)) {
            map.put("medicalInstitutionName", medicalInstitutionName);
        }
        if (!TextUtils.isEmpty(marketType)) {
            map.put("marketType", marketType);
        }
        // Unlike marketType above, a grade of "0" is dropped here as well as an empty one.
        if (!TextUtils.isEmpty(grade) && !"0".equals(grade)) {
            map.put("grade", grade);
        }

        // The callback acts only when the response code is 1; any other code leaves the list,
        // counters and page number labels unchanged.
        JlhbHttpMethods.getInstance().myCooperativeHospitalList(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                List<CooperativeHospitalDetailRes> cooperativeHospitalDetailResList = ((CooperativeHospitalListRes) response.getData()).getData();
                tvTotalNum.setText(String.valueOf(((CooperativeHospitalListRes) response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((CooperativeHospitalListRes) response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((CooperativeHospitalListRes) response.getData()).getPages()));
                // The shown page number is capped at the page count: for example, current 5 with 4
                // pages shows 4.
                if (((CooperativeHospitalListRes) response.getData()).getCurrent() > ((CooperativeHospitalListRes) response.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((CooperativeHospitalListRes) response.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((CooperativeHospitalListRes) response.getData()).getCurrent()));
                }
                // A non-empty page moves current to the page just requested and appends its
                // labelled rows; on refresh the caller already cleared the list, so appending
                // replaces it.
                if (cooperativeHospitalDetailResList != null && cooperativeHospitalDetailResList.size() > 0) {
                    current = page;
                    cooperativeHospitalDetailResLists.addAll(makeDataFromRequest(cooperativeHospitalDetailResList));
                    notifyDataSetChanged(cooperativeHospitalAdapter);
                } else {
                    // The page counter is synced to the server's page count, so the next
                    // load-more asks for the page after the last one again.
                    current = ((CooperativeHospitalListRes) response.getData()).getPages();
                    // An empty refresh shows a single item-type-0 placeholder row; an empty
                    // load-more adds nothing.
                    if (isRefresh) {
                        CooperativeHospitalDetailRes cooper = new CooperativeHospitalDetailRes();
                        cooper.setItemType(0);
                        cooperativeHospitalDetailResLists.add(cooper);
                        notifyDataSetChanged(cooperativeHospitalAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Loads the market and field lookup lists, then requests page 1. The list is fetched only
     * after the lists are filled, so makeDataFromRequest can resolve labels. This first request
     * sends the current name, market type and grade, the same as load-more.
     */
    private void getCommonSelection() {
        // When the response code is not 1, neither lookup list changes and getData is not called,
        // so no page is fetched.
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                // Cleared before refilling so repeated resumes don't pile up duplicate lookup
                // entries.
                fieldTypesResListS.clear();
                marketTypesResListS.clear();
                fieldTypesResListS.addAll(((SelectDataRes) response.getData()).getFieldTypes());
                marketTypesResListS.addAll(((SelectDataRes) response.getData()).getMarketTypes());
                getData(provinceCode, cityCode, medicalInstitutionName, marketType, status, grade);
            }
        }, getApplicationContext(), false, false));
    }

    /**
     * Every row is returned; market and field names are filled in when their types are present.
     * The rows passed in are modified in place.
     */
    private List<CooperativeHospitalDetailRes> makeDataFromRequest(List<CooperativeHospitalDetailRes> cooperativeHospitalDetailResList) {
        // The returned list is new, but it holds the same row objects, whose names are set in
        // place.
        List<CooperativeHospitalDetailRes> cooperativeHospitalDetailRes = new ArrayList<>(cooperativeHospitalDetailResList.size());
        for (CooperativeHospitalDetailRes data : cooperativeHospitalDetailResList) {
            // A type that matches no lookup value still sets the name, to the empty string from
            // getMarketTitle or getFieldTitle.
            if (!TextUtils.isEmpty(data.getMarketType())){
                String market = getMarketTitle(data.getMarketType());
                data.setMarketName(market);
            }
            if (!TextUtils.isEmpty(data.getFieldType())) {
                String name = getFieldTitle(data.getFieldType());
                data.setFieldName(name);
            }
            cooperativeHospitalDetailRes.add(data);
        }
        return cooperativeHospitalDetailRes;
    }

    /**
     * Returns "" when the lookup list is empty, the type is empty, or no value matches; otherwise
     * the label of the first entry whose value equals the type.
     */
    private String getMarketTitle(String marketType) {
        if (marketTypesResListS.size()==0){
            return "";
        }
        if (TextUtils.isEmpty(marketType)) {
            return "";
        }
        String fieldName = "";
        for (MarketTypesRes res : marketTypesResListS) {
            if (marketType.equals(res.getValue())) {
                fieldName = res.getLabel();
                break;
            }
        }
        return fieldName;
    }

    /**
     * Same lookup as getMarketTitle, over the field types; the first matching value wins.
     */
    private String getFieldTitle(String field) {
        if (fieldTypesResListS.size()==0){
            return "";
        }
        if (TextUtils.isEmpty(field)) {
            return "";
        }
        String fieldName = "";
        for (FieldTypesRes fieldTypesRes : fieldTypesResListS) {
            if (field.equals(fieldTypesRes.getValue())) {
                fieldName = fieldTypesRes.getLabel();
                break;
            }
        }
        return fieldName;
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the search box's window token; HIDE_NOT_ALWAYS keeps a keyboard the user opened
            // explicitly.
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list also refreshes after returning from the
        // publish/edit screen. The filter fields keep their values, and the first request sends
        // them.
        isRefresh = true;
        current = 1;
        cooperativeHospitalDetailResLists.clear();
        notifyDataSetChanged(cooperativeHospitalAdapter);
        // onResume also runs right after onCreate, so this is the screen's first load as well.
        getCommonSelection();
    }
}
