/*
 * A three-level province, city and district picker. After layout it reads a province tree cached
 * as JSON and parses it with Gson. One RecyclerView shows the current level's list, while three
 * header rows show the path chosen so far. Picking a province or city fills the next level's list
 * from that item's children and swaps in a new adapter. Picking the last level joins names and
 * codes with & and passes the string to OnSelectAddressCallBack. Tapping a header row steps back
 * to that level, and setCode can preselect a path by name before loading runs.
 */
package com.bribedex.yaoyundata.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.adapter.SelectAreaAdapter;
import com.bribedex.yaoyundata.home.adapter.SelectCityAdapter;
import com.bribedex.yaoyundata.home.adapter.SelectProvinceAdapter;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldatec.creditmaster.retrofit.response.AreaModelRes;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends RelativeLayout implements View.OnClickListener {
    View rootView;
    private Context mContext;
    RelativeLayout rlProvince,rlCity,rlArea;
    TextView tvProvince,tvCity,tvArea;
    View viewProvince,viewCity,viewArea;
    RecyclerView recyclerView;
    ListDataSave listDataSave;
    SelectProvinceAdapter selectProvinceAdapter;
    SelectCityAdapter selectCityAdapter;
    SelectAreaAdapter selectAreaAdapter;
    /**
     * The chosen item at each level. Item clicks set them, a province-row tap clears city and
     * district, a city-row tap clears district, and the callback string reads all three.
     */
    ProvinceModelRes currentProvinceModel = null;
    CityModelRes currentCityModel = null;
    AreaModelRes currentAreaModel = null;
    /**
     * These lists are cleared and refilled in place, and the same list object is given to the
     * adapter and its click listener, so a click position indexes the list that adapter shows.
     */
    List<CityModelRes> cityModelAdapterLists = new ArrayList<>();//右侧recycle展示的城市列表数据
    List<AreaModelRes> areaModelAdapterLists = new ArrayList<>();//右侧recycle展示的area列表数据
    List<ProvinceModelRes> provinceModelAdapterLists = new ArrayList<>();//右侧recycle展示的省份列表数据
    /**
     * The parsed tree; provinceModelAdapterLists holds the same model objects, so setSelected on
     * one list marks the item in both.
     */
    List<ProvinceModelRes> provinceModelLists = new ArrayList<>();//城市列表数据
    /**
     * 选择地址页面，主界面带过来的地址信息：
     */
    String provinceName = "";//省
    String cityName = "";//市
    String areaName = "";//区界
    /**
     * When false the district level is skipped: a city click fires the callback with four fields,
     * and a restore hides the district row.
     */
    Boolean isShowArea = true;//是否显示区界
    private OnSelectAddressCallBack onSelectAddressCallBack;

    public interface OnSelectAddressCallBack{
        void onSelectAddressCallBack(String address);//info:江苏省&320000&苏州市&320500(&110&苏州市姑苏区&地址码)
    }
    public void setOnSelectAddressCallBack(OnSelectAddressCallBack onSelectAddressCallBack){
        this.onSelectAddressCallBack = onSelectAddressCallBack;
    }
    /**
     * Values are only stored here and are read by initData, which runs from a posted runnable, so
     * they must be set before it runs. Names must be non-null, and a restore is tried only when
     * all three are non-empty, even with isShowArea false.
     */
    public void setCode( String provinceName, String cityName, String areaName,boolean isShowArea){
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.isShowArea = isShowArea;
    }
    public AddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Binds the header rows with their text and indicator views, and gives the RecyclerView an
     * empty SelectAreaAdapter until data loads.
     */
    private void init(Context context){
        mContext = context;
        rootView = inflate(context, R.layout.layout_picker_view,this);
        rlProvince = rootView.findViewById(R.id.rl_province);
        tvProvince = rootView.findViewById(R.id.tv_province);
        viewProvince = rootView.findViewById(R.id.view_province);
        rlCity = rootView.findViewById(R.id.rl_city);
        tvCity = rootView.findViewById(R.id.tv_city);
        viewCity = rootView.findViewById(R.id.view_city);
        rlArea = rootView.findViewById(R.id.rl_area);
        tvArea = rootView.findViewById(R.id.tv_area);
        viewArea = rootView.findViewById(R.id.view_area);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new SelectAreaAdapter(new ArrayList<>()));
        rlProvince.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlArea.setOnClickListener(this);
        // Loading waits for the view's message queue, so a setCode call made right after
        // construction is already applied when initData reads the names.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initData(context);
            }
        });
    }

    /**
     * 初始化
     * @param context
     */
    private void initData(Context context) {
        String listJson = null;//城市列表数据
        // The tree comes from the JSON string under key city_list_json in the mc_yun_city store,
        // which must already hold the list.
        listDataSave = new ListDataSave(context,"mc_yun_city");
        listJson = listDataSave.getDataJson("city_list_json");
        Gson gson = new Gson();
        provinceModelLists = gson.fromJson(listJson,new TypeToken<List<ProvinceModelRes>>(){}.getType());
        provinceModelAdapterLists.addAll(provinceModelLists);//recycle用于更新的省份母数据
        // initSelected matches names exactly with equals, so a name matching no item leaves that
        // level unchosen and shows that level's list instead.
        if(!provinceName.isEmpty()&&!cityName.isEmpty()&&!areaName.isEmpty()){//传过来的地址信息都不为空时，选中对应省市区
            initSelected(provinceName,cityName,areaName);//选中省市区县
        }else {//无选中，从省份开始选择
            initProvinceRecycleView(provinceModelAdapterLists);
            recyclerView.setAdapter(selectProvinceAdapter);
        }
    }

    /**
     * Rebuilds the display list from provinceModelLists and walks down the tree by name. At each
     * level it marks the matching item selected and unmarks the rest, and it stops at the first
     * level without a match by showing that level's list. Example with isShowArea true and all
     * three names found: the province and city rows show their names, the district row shows
     * areaName in color_378CFE, and the district list is shown with that item marked.
     */
    public void initSelected(String provinceName, String cityName, String areaName) {
        provinceModelAdapterLists.clear();
        provinceModelAdapterLists.addAll(provinceModelLists);
        for (ProvinceModelRes provinceModelRes: provinceModelAdapterLists) {
            if(provinceModelRes.getName().equals(provinceName)){
                provinceModelRes.setSelected(true);
                currentProvinceModel = provinceModelRes;
                rlProvince.setVisibility(VISIBLE);
                tvProvince.setText(currentProvinceModel.getName());
                viewProvince.setVisibility(GONE);
            }else {
                provinceModelRes.setSelected(false);
            }
        }

        tvProvince.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        rlProvince.setVisibility(VISIBLE);
        if(currentProvinceModel != null) {
            tvProvince.setText(currentProvinceModel.getName());
        } else {
            initProvinceRecycleView(provinceModelAdapterLists);
        }

        if(currentProvinceModel != null){//选中过省份，切换市
            cityModelAdapterLists.clear();
            cityModelAdapterLists.addAll(currentProvinceModel.getChildren());
            //展示城市，展示市
            if(currentProvinceModel != null) {
                for (CityModelRes subBeanX : cityModelAdapterLists) {
                    if (subBeanX.getName().equals(cityName)) {
                        subBeanX.setSelected(true);
                        currentCityModel = subBeanX;
                        rlCity.setVisibility(VISIBLE);
                        tvCity.setText(currentCityModel.getName());
                        viewCity.setVisibility(GONE);
                    }else {
                        subBeanX.setSelected(false);
                    }
                }
            }
            if (isShowArea){
                if (currentCityModel != null) {//选中过市，切换县
                    viewProvince.setVisibility(GONE);
                    rlCity.setVisibility(VISIBLE);
                    tvCity.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvCity.setText(currentCityModel.getName());
                    viewCity.setVisibility(GONE);
                    //展示区县
                    areaModelAdapterLists.clear();
                    areaModelAdapterLists.addAll(currentCityModel.getChildren());
                    if(currentCityModel != null) {
                        for (AreaModelRes AreaModelRes : areaModelAdapterLists) {
                            if (AreaModelRes.getName().equals(areaName)) {
                                AreaModelRes.setSelected(true);
                                currentAreaModel = AreaModelRes;
                                rlArea.setVisibility(VISIBLE);
                                tvArea.setText(currentAreaModel.getName());
                                viewArea.setVisibility(GONE);
                            }else {
                                AreaModelRes.setSelected(false);
                            }
                        }
                        // The district adapter is built and shown even when no district name
                        // matched, so the user picks from this city's districts.
                        initAreaRecycle(areaModelAdapterLists);
                        recyclerView.setAdapter(selectAreaAdapter);
                    }
                    if (currentAreaModel != null) {
                        rlArea.setVisibility(VISIBLE);
                        tvArea.setTextColor(mContext.getResources().getColor(R.color.color_378CFE));
                        tvArea.setText(currentAreaModel.getName());
                        viewArea.setVisibility(GONE);
                    }
                } else {
                    // City not found: initCityRecycle builds the city list and also attaches it to
                    // the RecyclerView.
                    initCityRecycle(cityModelAdapterLists);
                }
            }else {
                // Without the district level the city is the last level, so the district row is
                // hidden and the city list is shown with the restored city marked.
                viewProvince.setVisibility(GONE);
                rlCity.setVisibility(VISIBLE);
                rlArea.setVisibility(GONE);
                tvCity.setTextColor(mContext.getResources().getColor(R.color.color_378CFE));
                if(currentCityModel != null) {
                    tvCity.setText(currentCityModel.getName());
                }
                initCityRecycle(cityModelAdapterLists);
                recyclerView.setAdapter(selectCityAdapter);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Header taps step back. Each tap resets the choices below its level and, if that level
        // had a choice, re-marks it and shows that level's list again. With nothing chosen at the
        // tapped level, the list in view stays as it is.
        switch (view.getId()){
            case R.id.rl_province:
                currentCityModel = null;
                currentAreaModel = null;
                tvProvince.setTextColor(mContext.getResources().getColor(R.color.color_378CFE));
                viewProvince.setVisibility(VISIBLE);
                rlArea.setVisibility(GONE);
                if(currentProvinceModel != null){//选中过省份，切换省
                    // The row shows the prompt while the list is open, and picking a province
                    // writes its name back.
                    tvProvince.setText("选择省份/地区");
                    rlCity.setVisibility(GONE);
                    //展示省份
                    for (ProvinceModelRes provinceModelRes : provinceModelAdapterLists) {
                        // Here the selection is matched by code, whereas initSelected matches by
                        // name.
                        if(provinceModelRes.getCode().equals(currentProvinceModel.getCode())) {
                            provinceModelRes.setSelected(true);
                        }else {
                            provinceModelRes.setSelected(false);
                        }
                    }
                    initProvinceRecycleView(provinceModelAdapterLists);
                }
                break;
            case R.id.rl_city:
                currentAreaModel = null;
                tvProvince.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                viewProvince.setVisibility(INVISIBLE);
                // Only acts when a city was chosen: the district row is hidden and
                // cityModelAdapterLists, still the current province's children, is shown again.
                if(currentCityModel != null){//选中过市，切换市
                    tvCity.setText("选择城市");
                    rlArea.setVisibility(GONE);
                    //展示城市，展示市
                    for (CityModelRes subBeanX : cityModelAdapterLists) {
                        if(subBeanX.getCode().equals(currentCityModel.getCode())) {
                            subBeanX.setSelected(true);
                        }else {
                            subBeanX.setSelected(false);
                        }
                    }
                    initCityRecycle(cityModelAdapterLists);
                }
                break;
            case R.id.rl_area:
                tvProvince.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                viewProvince.setVisibility(INVISIBLE);
                tvCity.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                viewCity.setVisibility(INVISIBLE);
                if(currentAreaModel != null){//选中过县，切换县
                    //展示区县
                    for (AreaModelRes AreaModelRes : areaModelAdapterLists) {
                        if(AreaModelRes.getCode().equals(currentAreaModel.getCode())) {
                            AreaModelRes.setSelected(true);
                        }else {
                            AreaModelRes.setSelected(false);
                        }
                    }
                    // Unlike the other two cases, the existing district adapter and its click
                    // listener are reattached instead of being rebuilt. notifyDataSetChanged then
                    // redraws the new selection marks, and no choice is cleared.
                    recyclerView.setAdapter(selectAreaAdapter);
                    selectAreaAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Builds a new province adapter over the given list and shows it. A click takes the province
     * at that position, fills cityModelAdapterLists with its children and moves to the city list.
     * The city row then shows its prompt and indicator until a city is picked.
     */
    public void initProvinceRecycleView(List<ProvinceModelRes> cityModelLists) {
        selectProvinceAdapter = new SelectProvinceAdapter(cityModelLists);
        recyclerView.setAdapter(selectProvinceAdapter);
        selectProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentProvinceModel = cityModelLists.get(position);
                tvProvince.setText(currentProvinceModel.getName());
                viewProvince.setVisibility(GONE);
                rlCity.setVisibility(VISIBLE);
                tvCity.setText("选择城市");
                viewCity.setVisibility(VISIBLE);
                cityModelAdapterLists.clear();
                cityModelAdapterLists.addAll(currentProvinceModel.getChildren());
                initCityRecycle(cityModelAdapterLists);
            }
        });
    }
    /**
     * Same pattern for cities. With isShowArea true, a click opens that city's district list.
     * Otherwise the city is the final choice and the callback gets four fields: for example,
     * province Prov with code p1 and city City with code c1 give Prov&p1&City&c1.
     */
    public void initCityRecycle(List<CityModelRes> subBeanXLists) {
        selectCityAdapter = new SelectCityAdapter(subBeanXLists);
        recyclerView.setAdapter(selectCityAdapter);
        selectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentCityModel = subBeanXLists.get(position);
                tvCity.setText(currentCityModel.getName());
                if(isShowArea){
                    viewCity.setVisibility(GONE);
                    rlArea.setVisibility(VISIBLE);
                    tvArea.setText("选择地区");
                    viewArea.setVisibility(VISIBLE);
                    areaModelAdapterLists.clear();
                    areaModelAdapterLists.addAll(currentCityModel.getChildren());
                    initAreaRecycle(areaModelAdapterLists);
                }else {
                    // With no callback registered, the final pick only updates the row text.
                    if(onSelectAddressCallBack != null){
                        String address = currentProvinceModel.getName() +"&" +
                                currentProvinceModel.getCode() +"&"+
                                currentCityModel.getName() +"&"+
                                currentCityModel.getCode();
                        onSelectAddressCallBack.onSelectAddressCallBack(address);
                    }
                }
            }
        });
    }
    /**
     * Final level: a click records the district and sends six fields, extending the example to
     * Prov&p1&City&c1&Dist&d1. It reads currentProvinceModel and currentCityModel, which the
     * province and city steps set before this list is built.
     */
    public void initAreaRecycle(List<AreaModelRes> subBeanXLists) {
        selectAreaAdapter = new SelectAreaAdapter(subBeanXLists);
        recyclerView.setAdapter(selectAreaAdapter);
        selectAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentAreaModel = subBeanXLists.get(position);
                tvArea.setText(currentAreaModel.getName());
                if(onSelectAddressCallBack != null){
                    String address = currentProvinceModel.getName() +"&" +
                            currentProvinceModel.getCode() +"&"+
                            currentCityModel.getName() +"&"+
                            currentCityModel.getCode() +"&"+
                            currentAreaModel.getName() +"&"+
                            currentAreaModel.getCode();
                    onSelectAddressCallBack.onSelectAddressCallBack(address);
                }
            }
        });
    }
}
