/*
 * Screen for entering or editing a job-seeking request, which sends the form to the server when it
 * is submitted. onCreate reads the caller's extras and then queues the loading of cached
 * province/city/district data into three parallel lists for the area picker. In edit mode ("1") it
 * also fetches the stored request through getData, which fills both the form and wantedRequest.
 * The sex, education and area pickers write their codes straight into wantedRequest, while the
 * text fields are copied into it only after submit validation passes. The request is then sent as
 * a key/value map to either the add or the update endpoint, and the screen finishes when the
 * server returns code 1.
 */
package com.bribedex.yaoyundata.home;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.request.JobWantedRequest;
import com.veldatec.creditmaster.retrofit.response.AreaModelRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  @description: 求职需求
 */
public class RequireJobActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.et_work_years)
    EditText etWorkYears;
    @BindView(R.id.tv_require_area)
    TextView tvRequireArea;
    @BindView(R.id.ll_require_area)
    LinearLayout llRequireArea;
    @BindView(R.id.et_require_work)
    EditText etRequireWork;
    @BindView(R.id.et_expected_start)
    EditText etExpectedStart;
    @BindView(R.id.et_expected_end)
    EditText etExpectedEnd;
    @BindView(R.id.et_job_info)
    EditText etJobInfo;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * Shared by the picker callbacks, getData and the submit handler, so a code picked or loaded
     * earlier stays in it until it is overwritten. Sex, education and area are never read back
     * from the views; they are only set here.
     */
    private JobWantedRequest wantedRequest;  // 求职需求实体
    private String phone;  // 用户手机号
    /**
     * Only "0" and "1" lead to a network call on submit; any other value, including null when no
     * extras were passed, validates the form and then sends nothing.
     */
    private String type;  // 0 添加   1 编辑
    private String id;  // 求职需求id
    private String statusMsg;  // 失败理由

    /**
     * Three lists that line up by index: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c in that province. They stay empty
     * until initDataCity fills them from the cache.
     */
    private List<ProvinceModelRes> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityModelRes>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaModelRes>>> options3Items = new ArrayList<>();
    private ListDataSave listDataSave;

    /**
     * The bundle is read in onCreate under the keys "type", "id" and "statusMsg".
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RequireJobActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_require_job);
        ButterKnife.bind(this);

        ImmersionBar
                .with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        // Read once here and sent as the "phone" field with every add or edit request.
        phone = SpEditor.getInstance(this).loadStringInfo("phone");
        listDataSave = new ListDataSave(this, "mc_yun_city");
        // Posting defers the JSON parse until after onCreate returns, on the main thread. An area
        // tap that arrives before the lists are filled is ignored by the empty check in the click
        // handler.
        tvRequireArea.post(() -> initDataCity());
        wantedRequest = new JobWantedRequest();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // In edit mode the id is put on wantedRequest at once, but the other fields arrive
            // later through the asynchronous detail call. A submit made before that call returns
            // checks only what is on screen at that moment.
            if ("1".equals(type)) {
                id = bundle.getString("id");
                statusMsg = bundle.getString("statusMsg");
                getData(id);
                wantedRequest.setId(id);
                // The server's reason text is shown only when it is present; an empty or missing
                // statusMsg hides the view.
                if (!TextUtils.isEmpty(statusMsg)) {
                    tvReason.setText(statusMsg);
                    tvReason.setVisibility(View.VISIBLE);
                } else {
                    tvReason.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.ll_sex, R.id.ll_education, R.id.ll_require_area, R.id.tv_sure})
    public void onClickView(View view) {
        // Clicks that the helper rejects are dropped before any branch runs, so one fast double
        // tap cannot open two dialogs or send two submits.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_sex:
                List<SelectionModel> dataList = initSex();
                DialogFragmentHelper.showSelectCommonDialog(getSupportFragmentManager(), dataList,
                        o -> {
                            SelectionModel model = (SelectionModel) o;
                            // The numeric code goes into the request, and the label replaces the
                            // placeholder. Submit validation looks only at the label, so both must
                            // change together.
                            wantedRequest.setSex(model.getCode());
                            tvSex.setText(model.getTitle());
                            tvSex.setTextColor(getResources().getColor(R.color.color_313F51));
                        }, false);
                break;
            case R.id.ll_education:
                List<SelectionModel> data = initEducation();
                DialogFragmentHelper.showSelectCommonDialog(getSupportFragmentManager(), data,
                        o -> {
                            SelectionModel model = (SelectionModel) o;
                            wantedRequest.setEducation(model.getCode());
                            tvEducation.setText(model.getTitle());
                            tvEducation.setTextColor(getResources().getColor(R.color.color_313F51));
                        }, false);
                break;
            case R.id.ll_require_area:
                // If any of the three lists is still empty, because the cache had no data or had
                // not been read yet, the tap does nothing.
                if (options1Items.isEmpty() || options2Items.isEmpty() || options3Items.isEmpty()) {
                    return;
                } else {
                    initCityPickView();
                }
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etAge.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入年龄");
                    return;
                }
                // Sex, education and area have no input field. They are detected as unset while
                // their TextView still shows its exact placeholder string, so changing a
                // placeholder in the layout also requires changing the string here.
                if (tvSex.getText().equals("请选择性别")) {
                    ToastUtils.getInstance().show(this, "请选择性别");
                    return;
                }
                if (tvEducation.getText().equals("请选择学历")) {
                    ToastUtils.getInstance().show(this, "请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(etWorkYears.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入工作年限");
                    return;
                }
                if (tvRequireArea.getText().equals("请选择应聘区域")) {
                    ToastUtils.getInstance().show(this, "请选择应聘区域");
                    return;
                }
                if (TextUtils.isEmpty(etRequireWork.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入应聘职务名称");
                    return;
                }
                if (TextUtils.isEmpty(etExpectedStart.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入最低薪资");
                    return;
                }
                if (TextUtils.isEmpty(etExpectedEnd.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入最高薪资");
                    return;
                }
                // Both salaries are parsed as ints, and the maximum must be strictly greater than
                // the minimum. Example: 3000 and 3000 is rejected, while 3000 and 5000 passes.
                if (Integer.parseInt(etExpectedEnd.getText().toString()) <= Integer.parseInt(etExpectedStart.getText().toString())) {
                    ToastUtils.getInstance().show(this, "最高薪资不得低于最低薪资");
                    return;
                }
                wantedRequest.setRealName(etName.getText().toString());
                wantedRequest.setAge(etAge.getText().toString());
                wantedRequest.setYears(etWorkYears.getText().toString());
                wantedRequest.setPosition(etRequireWork.getText().toString());
                wantedRequest.setSalaryStart(etExpectedStart.getText().toString());
                wantedRequest.setSalaryEnd(etExpectedEnd.getText().toString());
                wantedRequest.setPhone(phone);
                // The synopsis is always copied, even when empty. addJobWanted leaves "synopsis"
                // out of the map when it is empty, while editJobWanted always sends it.
                wantedRequest.setSynopsis(etJobInfo.getText().toString());

                // Text fields reach wantedRequest only after every check has passed, so a rejected
                // submit leaves the earlier values in place.
                if ("0".equals(type)) {
                    addJobWanted(wantedRequest);
                } else if ("1".equals(type)) {
                    editJobWanted(wantedRequest);
                }
                break;
        }
    }

    /**
     * 选择地址
     */
    private void initCityPickView() {
        // The callback receives the selected index at each of the three levels. Each level falls
        // back to an empty name and code when its list is empty. Example: a province with no
        // cities gives city "" and district "", so the label shows only the province name and
        // empty codes are stored.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String province = options1Items.size() > 0 ?
                    options1Items.get(options1).getPickerViewText() : "";
            String city = (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    ? options2Items.get(options1).get(option2).getName() : "";
            // The outer size check is on options2Items even though options3Items is the list being
            // indexed. This holds up because the two lists always have the same length.
            String county = (options2Items.size() > 0
                    && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(option2).size() > 0)
                    ? options3Items.get(options1).get(option2).get(options3).getName() : "";
            // The names are joined with no separator, the same way getData builds the label for a
            // loaded request.
            String cityAll = province + city + county;

            wantedRequest.setJobProvinceCode(options1Items.size() > 0 ?
                    options1Items.get(options1).getCode() : "");
            wantedRequest.setJobProvinceName(province);
            wantedRequest.setJobCityCode((options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    ? options2Items.get(options1).get(option2).getCode() : "");
            wantedRequest.setJobCityName(city);
            wantedRequest.setJobAreaCode((options2Items.size() > 0
                    && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(option2).size() > 0)
                    ? options3Items.get(options1).get(option2).get(options3).getCode() : "");
            wantedRequest.setJobAreaName(county);

            tvRequireArea.setTextColor(getResources().getColor(R.color.color_313F51));
            tvRequireArea.setText(cityAll);
        })

                .setTitleText("选择应聘区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The picker is rebuilt each time the area row is tapped, so any earlier selection is not
        // restored.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initDataCity() {
        // The cache key "city_list_json" under the store "mc_yun_city" must be filled elsewhere;
        // this method only reads it.
        String dataJson = listDataSave.getDataJson("city_list_json"); // 读取缓存的省市区数据

        //添加省份数据
        List<ProvinceModelRes> provinces = new Gson().fromJson(dataJson, new TypeToken<List<ProvinceModelRes>>() {
        }.getType());
        // When the cache holds nothing that Gson can turn into a list, the method returns without
        // changes and the area picker stays disabled.
        if (provinces == null) return;
        // A province with no cities still adds an empty list to options2Items and options3Items.
        // Likewise, a city with no districts adds an empty list to options3Items_1. The three
        // lists therefore always line up by index.
        for (ProvinceModelRes p : provinces) {
            options1Items.add(p);//省份
            ArrayList<CityModelRes> options2Items_1 = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaModelRes>> options3Items_1 = new ArrayList<>();//该省的所有地区列表（第三级）
            if (p.getChildren() != null && p.getChildren().size() > 0) {
                for (CityModelRes c : p.getChildren()) {//遍历该省份的所有城市
                    options2Items_1.add(c);//添加城市
                    ArrayList<AreaModelRes> options3Items_2 = new ArrayList<>();//该城市的所有地区列表
                    if (c.getChildren() != null && c.getChildren().size() > 0) {
                        options3Items_2.addAll(c.getChildren());//添加该城市所有地区数据
                    }
                    options3Items_1.add(options3Items_2);//添加该省所有地区数据
                }
            }
            //添加城市数据
            options2Items.add(options2Items_1);
            //添加地区数据
            options3Items.add(options3Items_1);
        }
    }

    /**
     * The codes 1 to 7 must match the code-to-label mapping in getData, which turns a stored code
     * back into one of these labels.
     */
    private List<SelectionModel> initEducation() {
        List<SelectionModel> dataBeans = new ArrayList<>();
        SelectionModel model1 = new SelectionModel("初中及以下", "1");
        SelectionModel model2 = new SelectionModel("中专/中技", "2");
        SelectionModel model3 = new SelectionModel("高中", "3");
        SelectionModel model4 = new SelectionModel("专科", "4");
        SelectionModel model5 = new SelectionModel("本科", "5");
        SelectionModel model6 = new SelectionModel("硕士", "6");
        SelectionModel model7 = new SelectionModel("博士", "7");
        dataBeans.add(model1);
        dataBeans.add(model2);
        dataBeans.add(model3);
        dataBeans.add(model4);
        dataBeans.add(model5);
        dataBeans.add(model6);
        dataBeans.add(model7);
        return dataBeans;
    }

    /**
     * Code "0" means no preference, and getData also stores "0" when the loaded sex is empty.
     */
    private List<SelectionModel> initSex() {
        List<SelectionModel> dataBeans = new ArrayList<>();
        SelectionModel model1 = new SelectionModel("不限", "0");
        SelectionModel model2 = new SelectionModel("男", "1");
        SelectionModel model3 = new SelectionModel("女", "2");
        dataBeans.add(model1);
        dataBeans.add(model2);
        dataBeans.add(model3);
        return dataBeans;
    }

    /**
     * 获取求职需求详情
     */
    public void getData(String id) {
        JlhbHttpMethods.getInstance().jobWantedDetail(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<JobWantedDetailRes>>() {
            @Override
            public void onNext(BaseResponse<JobWantedDetailRes> response) {
                // Only code 1 fills the form; any other code, or a null payload, leaves every
                // field and its placeholder as it was.
                if (response.getCode() == 1) {
                    JobWantedDetailRes data = response.getData();
                    if (data == null) return;
                    etName.setText(data.getRealName());
                    etAge.setText(data.getAge());
                    // A code outside 1 to 7 leaves the placeholder text in place, so submit will
                    // still ask for an education, even though the text color changes below.
                    if ("1".equals(data.getEducation())) {
                        tvEducation.setText("初中及以下");
                    } else if ("2".equals(data.getEducation())) {
                        tvEducation.setText("中专/中技");
                    } else if ("3".equals(data.getEducation())) {
                        tvEducation.setText("高中");
                    } else if ("4".equals(data.getEducation())) {
                        tvEducation.setText("专科");
                    } else if ("5".equals(data.getEducation())) {
                        tvEducation.setText("本科");
                    } else if ("6".equals(data.getEducation())) {
                        tvEducation.setText("硕士");
                    } else if ("7".equals(data.getEducation())) {
                        tvEducation.setText("博士");
                    }
                    tvEducation.setTextColor(getResources().getColor(R.color.color_313F51));
                    if ("1".equals(data.getSex())) {
                        tvSex.setText("男");
                    } else if ("2".equals(data.getSex())) {
                        tvSex.setText("女");
                    } else {
                        tvSex.setText("不限");
                    }
                    tvSex.setTextColor(getResources().getColor(R.color.color_313F51));
                    etWorkYears.setText(data.getYears());
                    tvRequireArea.setText(data.getJobProvinceName() + data.getJobCityName() + data.getJobAreaName());
                    tvRequireArea.setTextColor(getResources().getColor(R.color.color_313F51));
                    etRequireWork.setText(data.getPosition());
                    etExpectedStart.setText(data.getSalaryStart());
                    etExpectedEnd.setText(data.getSalaryEnd());
                    if (!TextUtils.isEmpty(data.getSynopsis())) {
                        etJobInfo.setText(data.getSynopsis());
                    }

                    // A null name becomes "" before joining, so a missing city or district does
                    // not show up as the text "null" in the label.
                    String proName = TextUtils.isEmpty(data.getJobProvinceName()) ? "" : data.getJobProvinceName();
                    String cityName = TextUtils.isEmpty(data.getJobCityName()) ? "" : data.getJobCityName();
                    String areaName = TextUtils.isEmpty(data.getJobAreaName()) ? "" : data.getJobAreaName();
                    tvRequireArea.setText(proName + cityName + areaName);
                    tvRequireArea.setTextColor(getResources().getColor(R.color.color_313F51));

                    // Codes are copied from the loaded record so that a submit made without
                    // reopening the pickers still sends the stored area, education and sex.
                    // Opening a picker afterwards overwrites the matching code.
                    wantedRequest.setJobCityCode(data.getJobCityCode());
                    wantedRequest.setJobCityName(data.getJobCityName());
                    wantedRequest.setJobProvinceCode(data.getJobProvinceCode());
                    wantedRequest.setJobProvinceName(data.getJobProvinceName());
                    wantedRequest.setJobAreaCode(data.getJobAreaCode());
                    wantedRequest.setJobAreaName(data.getJobAreaName());
                    wantedRequest.setEducation(data.getEducation());
                    // An empty sex is stored as "0" so the request matches the no-preference label
                    // shown above.
                    if (TextUtils.isEmpty(data.getSex())) {
                        wantedRequest.setSex("0");
                    } else {
                        wantedRequest.setSex(data.getSex());
                    }
                }
            }
        }, this, false, false), id);
    }

    /**
     * 求职需求添加
     */
    private void addJobWanted(JobWantedRequest model) {
        // Built by hand from wantedRequest; there is no "id" key, and "synopsis" is left out when
        // it is empty.
        Map<String, Object> map = new HashMap<>();
        map.put("realName", model.getRealName());
        map.put("age", model.getAge());
        map.put("sex", model.getSex());
        map.put("education", model.getEducation());
        map.put("years", model.getYears());
        map.put("jobProvinceCode", model.getJobProvinceCode());
        map.put("jobCityCode", model.getJobCityCode());
        map.put("jobAreaCode", model.getJobAreaCode());
        map.put("position", model.getPosition());
        map.put("salaryStart", model.getSalaryStart());
        map.put("salaryEnd", model.getSalaryEnd());
        map.put("phone", model.getPhone());
        if (!TextUtils.isEmpty(model.getSynopsis()))
            map.put("synopsis", model.getSynopsis());
        JlhbHttpMethods.getInstance().addJobWanted(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                // Either way the server's message is shown as a toast, but only code 1 closes the
                // screen. On failure the form stays filled so the user can retry.
                if (response.getCode() == 1) {
                    Toast.makeText(RequireJobActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(RequireJobActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, RequireJobActivity.this, false, false), map);
    }

    /**
     * 求职需求编辑
     */
    private void editJobWanted(JobWantedRequest model) {
        // Same fields as addJobWanted plus "id" taken from the intent extras. "synopsis" is sent
        // even when empty, so clearing the text can be saved.
        Map<String, Object> map = new HashMap<>();
        map.put("id", model.getId());
        map.put("realName", model.getRealName());
        map.put("age", model.getAge());
        map.put("sex", model.getSex());
        map.put("education", model.getEducation());
        map.put("years", model.getYears());
        map.put("jobProvinceCode", model.getJobProvinceCode());
        map.put("jobCityCode", model.getJobCityCode());
        map.put("jobAreaCode", model.getJobAreaCode());
        map.put("position", model.getPosition());
        map.put("salaryStart", model.getSalaryStart());
        map.put("salaryEnd", model.getSalaryEnd());
        map.put("phone", model.getPhone());
        map.put("synopsis", model.getSynopsis());
        JlhbHttpMethods.getInstance().updateJobWanted(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                // The screen closes only on code 1, and the server's message is shown in both
                // cases.
                if (response.getCode() == 1) {
                    Toast.makeText(RequireJobActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(RequireJobActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, RequireJobActivity.this, false, false), map);
    }
}
