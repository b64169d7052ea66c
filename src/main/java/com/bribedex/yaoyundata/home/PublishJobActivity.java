/*
 * Runs a form screen that either creates a job recruitment posting or edits an existing one,
 * decided by the "type" extra: "0" adds and "1" edits. onCreate reads the saved phone and queues a
 * load of cached province, city and area data into three index-aligned lists for the region
 * picker. In edit mode it fetches the posting by id and fills the form. The region picker, the
 * education and sex dialogs and getData all write codes into the shared recruitRequest. The
 * confirm tap then checks every field in order, copies the text inputs into that request and sends
 * it to the add or update endpoint.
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
import com.veldatec.creditmaster.retrofit.request.JobRecruitRequest;
import com.veldatec.creditmaster.retrofit.response.AreaModelRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CityModelRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布招聘页面
 */
public class PublishJobActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.et_require_work)
    EditText etRequireWork;
    @BindView(R.id.tv_require_area)
    TextView tvRequireArea;
    @BindView(R.id.ll_require_area)
    LinearLayout llRequireArea;
    @BindView(R.id.et_work_experience_start)
    EditText etWorkExperienceStart;
    @BindView(R.id.et_work_experience_end)
    EditText etWorkExperienceEnd;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.et_age_start)
    EditText etAgeStart;
    @BindView(R.id.et_age_end)
    EditText etAgeEnd;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.et_expected_start)
    EditText etExpectedStart;
    @BindView(R.id.et_expected_end)
    EditText etExpectedEnd;
    @BindView(R.id.et_job_demand)
    EditText etJobDemand;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Backed by the store named "mc_yun_city"; initDataCity reads it once to fill the three picker
     * lists below.
     */
    private ListDataSave listDataSave;
    /**
     * Province level of the picker. Index i here matches index i in options2Items and
     * options3Items, because initDataCity appends to all three lists once per province.
     */
    private List<ProvinceModelRes> options1Items = new ArrayList<>();
    /**
     * Cities per province: options2Items.get(i) lists the cities of province i, and an empty list
     * means that province has no cities.
     */
    private ArrayList<ArrayList<CityModelRes>> options2Items = new ArrayList<>();
    /**
     * Areas per city: options3Items.get(i).get(j) holds the areas of city j in province i, and may
     * be empty.
     */
    private ArrayList<ArrayList<ArrayList<AreaModelRes>>> options3Items = new ArrayList<>();
    /**
     * Collects the fields that the views alone do not give: region codes and names, education
     * code, sex code and id. At submit the text fields are copied in, and the add or update method
     * builds its params from it.
     */
    private JobRecruitRequest recruitRequest;
    private String phone;
    /**
     * "0" sends a new posting and "1" updates the posting named by id. With any other value,
     * including null when no bundle is passed, the confirm tap validates and fills the request but
     * sends nothing.
     */
    private String type;
    private String id;
    /**
     * Message from the extras, shown in tvReason only when non-empty.
     */
    private String statusMsg;

    /**
     * The bundle may be null; the activity then starts with no extras, so type stays null.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PublishJobActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_job);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // Stored phone under key "phone", sent as the "phone" param with every add or update.
        phone = SpEditor.getInstance(this).loadStringInfo("phone");
        listDataSave = new ListDataSave(this, "mc_yun_city");
        // Parsing runs in a later message on the main thread, after onCreate returns. Until it
        // finishes the three lists are empty, so taps on the area row do nothing.
        tvRequireArea.post(() -> {
            initDataCity();
        });
        // Created before the bundle check so that the getData callback, which arrives later, and
        // the id setter below both write into this instance.
        recruitRequest = new JobRecruitRequest();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Only edit mode loads existing data; in add mode the form starts with its layout
            // placeholders.
            if ("1".equals(type)) {
                id = bundle.getString("id");
                statusMsg = bundle.getString("statusMsg");
                // Asynchronous: the views and region, education and sex codes are filled when the
                // response arrives. The id is set below right away, so it is present even if the
                // fetch fails.
                getData(id);
                recruitRequest.setId(id);
                if (!TextUtils.isEmpty(statusMsg)) {
                    tvReason.setText(statusMsg);
                    tvReason.setVisibility(View.VISIBLE);
                } else {
                    tvReason.setVisibility(View.GONE);
                }
            }
        }

    }

    @OnClick({R.id.rl_back, R.id.ll_require_area, R.id.ll_education, R.id.ll_sex, R.id.tv_sure})
    public void onClickView(View view) {
        // A tap that ClickDelayedUtil.noDoubleClick rejects is dropped before any branch runs.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_require_area:
                // The picker opens only once initDataCity has filled all three lists. With no
                // cached region JSON the row never responds.
                if (!options1Items.isEmpty() && !options2Items.isEmpty() && !options3Items.isEmpty()) {
                    initCityPickView();
                }
                break;
            case R.id.ll_education:
                // The chosen option's code goes into the request and its title into the view. The
                // darker colour replaces the placeholder look, and the confirm check below tests
                // that text against the prompt.
                DialogFragmentHelper.showSelectCommonDialog(getSupportFragmentManager(), initEducation(), data -> {
                    SelectionModel model = (SelectionModel) data;
                    recruitRequest.setEducation(model.getCode());
                    tvEducation.setText(model.getTitle());
                    tvEducation.setTextColor(getResources().getColor(R.color.color_313F51));
                }, false);
                break;
            case R.id.ll_sex:
                DialogFragmentHelper.showSelectCommonDialog(getSupportFragmentManager(), initSex(), data -> {
                    SelectionModel model = (SelectionModel) data;
                    recruitRequest.setSex(model.getCode());
                    tvSex.setText(model.getTitle());
                    tvSex.setTextColor(getResources().getColor(R.color.color_313F51));
                }, false);
                break;
            case R.id.tv_sure:
                // Checks run top to bottom; the first failing one shows its toast and returns, so
                // nothing is sent and the later checks are skipped.
                if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(etRequireWork.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入招聘职务名称");
                    return;
                }
                // Picker and dialog fields are tested by comparing the shown text with its
                // placeholder prompt. Only a selection or the getData prefill changes that text.
                if (tvRequireArea.getText().equals("请选择招聘区域")) {
                    ToastUtils.getInstance().show(this, "请选择招聘区域");
                    return;
                }
                if (TextUtils.isEmpty(etWorkExperienceStart.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入最低年限");
                    return;
                }
                if (TextUtils.isEmpty(etWorkExperienceEnd.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入最高年限");
                    return;
                }
                // Both ends are parsed as int, and the upper value must be strictly greater. For
                // example, start 3 and end 3 is rejected, while start 3 and end 5 passes. Age and
                // salary below follow the same rule.
                if (Integer.parseInt(etWorkExperienceEnd.getText().toString()) <= Integer.parseInt(etWorkExperienceStart.getText().toString())) {
                    ToastUtils.getInstance().show(this, "最高年限不得低于最低年限");
                    return;
                }
                if (tvEducation.getText().equals("请选择学历")) {
                    ToastUtils.getInstance().show(this, "请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(etAgeStart.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入最低年龄");
                    return;
                }
                if (TextUtils.isEmpty(etAgeEnd.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入最高年龄");
                    return;
                }
                if (Integer.parseInt(etAgeEnd.getText().toString()) <= Integer.parseInt(etAgeStart.getText().toString())) {
                    ToastUtils.getInstance().show(this, "最高年龄不得低于最低年龄");
                    return;
                }
                if (tvSex.getText().equals("请选择性别")) {
                    ToastUtils.getInstance().show(this, "请选择性别");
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
                if (Integer.parseInt(etExpectedEnd.getText().toString()) <= Integer.parseInt(etExpectedStart.getText().toString())) {
                    ToastUtils.getInstance().show(this, "最高薪资不得低于最低薪资");
                    return;
                }
                // Reached only after every check passes. Years, ages and salaries are stored as
                // the entered strings, not as the parsed ints.
                recruitRequest.setEnterpriseName(etAgentName.getText().toString());
                recruitRequest.setPost(etRequireWork.getText().toString());
                recruitRequest.setYearsStart(etWorkExperienceStart.getText().toString());
                recruitRequest.setYearsEnd(etWorkExperienceEnd.getText().toString());
                recruitRequest.setAgeStart(etAgeStart.getText().toString());
                recruitRequest.setAgeEnd(etAgeEnd.getText().toString());
                recruitRequest.setSalaryStart(etExpectedStart.getText().toString());
                recruitRequest.setSalaryEnd(etExpectedEnd.getText().toString());
                recruitRequest.setPhone(phone);
                // The job description is always copied, even when empty. addJobRecruit leaves
                // "content" out of the params when it is empty, while editJobRecruit always sends it.
                recruitRequest.setContent(etJobDemand.getText().toString());
                // Chooses the endpoint from the extra read in onCreate.
                if ("0".equals(type)) {
                    addJobRecruit(recruitRequest);
                } else if ("1".equals(type)) {
                    editJobRecruit(recruitRequest);
                }
                break;
        }
    }

    /**
     * 展示省市区三级选择器
     */
    private void initCityPickView() {
        // The callback receives the selected index at each level. The names and codes it stores
        // come from the same three lists handed to setPicker, so the indices line up.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            String tx_one = "";
            String tx_two = "";
            if (options1Items.size() > 0) {
                tx = options1Items.get(options1).getPickerViewText();
            }
            // A province with no cities has an empty inner list. Without this guard get(option2)
            // would be read from an empty list; with it the city name and code stay "".
            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
            {
                tx_one = options2Items.get(options1).get(option2).getName();
            }

            // options2Items and options3Items have one entry per province, so the size test on
            // options2Items also stands for options3Items. A city with no areas leaves the area
            // name and code "".
            if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0)
            {
                tx_two = options3Items.get(options1).get(option2).get(options3).getName();
            }

            // The names are joined without a separator. For example, province "A", city "B" and
            // area "C" display as "ABC", and a province with no cities shows just "A".
            String opt2Tx = tx + tx_one + tx_two;
            // Codes are stored next to the names, with "" for any missing level. getData fills the
            // same six request fields when editing.
            recruitRequest.setJobProvinceCode(options1Items.size() > 0 ? options1Items.get(options1).getCode() : "");
            recruitRequest.setJobProvinceName(tx);
            recruitRequest.setJobCityCode(options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2).getCode() : "");
            recruitRequest.setJobCityName(tx_one);
            recruitRequest.setJobAreaCode(options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3).getCode() : "");
            recruitRequest.setJobAreaName(tx_two);
            tvRequireArea.setTextColor(getResources().getColor(R.color.color_313F51));
            tvRequireArea.setText(opt2Tx);
        })
                .setTitleText("选择招聘区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The picker takes the three lists as parallel levels: the second and third columns are
        // chosen by the current first and second indices.
        pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pickerView.show();
    }

    /**
     * 初始化省市区域
     */
    private void initDataCity() {
        // Reads the region tree cached under "city_list_json" and parses it with Gson into a list
        // of provinces with nested children.
        String city_json = listDataSave.getDataJson("city_list_json");
        Gson gson = new Gson();
        List<ProvinceModelRes> preposes = gson.fromJson(city_json, new TypeToken<List<ProvinceModelRes>>() {
        }.getType());
        // Nothing cached yet: the lists stay empty and the area row ignores taps.
        if (preposes == null) return;
        // Each province appends exactly one entry to each of the three lists, which keeps their
        // indices aligned for the picker.
        for (ProvinceModelRes provinceModelRes : preposes) {
            options1Items.add(provinceModelRes);
            List<CityModelRes> sub_zone = provinceModelRes.getChildren();
            ArrayList<CityModelRes> areaModel = new ArrayList<>();
            ArrayList<ArrayList<AreaModelRes>> item_zone_list = new ArrayList<>();
            // A province with no cities gets an empty entry in the city and area lists.
            if (sub_zone == null || sub_zone.size() <= 0) {
                options2Items.add(areaModel);
                options3Items.add(item_zone_list);
                continue;
            }
            // Each city is added to the city list and gets one area list at the same position, so
            // the city index j also picks its area list.
            for (CityModelRes cityModelRes : sub_zone) {
                areaModel.add(cityModelRes);
                List<AreaModelRes> item_zone = cityModelRes.getChildren();
                // A city with no areas is added to the city list and gets an empty area list.
                if (item_zone == null || item_zone.size() <= 0) {
                    item_zone_list.add(new ArrayList<>());
                    continue;
                }
                // The areas are copied into an ArrayList because options3Items holds ArrayList
                // elements, not plain List.
                ArrayList<AreaModelRes> item_zone_sub_list = new ArrayList<>();
                item_zone_sub_list.addAll(item_zone);
                item_zone_list.add(item_zone_sub_list);
            }
            // Here sub_zone is non-empty and the loop added every one of its cities to areaModel,
            // so this check passes and the city list stays aligned with the provinces.
            if (areaModel.size() > 0) {
                options2Items.add(areaModel);
            }
            options3Items.add(item_zone_list);
        }

    }

    /**
     * Education options in display order with codes "1" to "7". getData maps the same codes back
     * to these labels, so both must change together.
     */
    private List<SelectionModel> initEducation() {
        List<SelectionModel> educationModels = new ArrayList<>();
        SelectionModel education = new SelectionModel("初中及以下", "1");
        SelectionModel education_one = new SelectionModel("中专/中技", "2");
        SelectionModel education_two = new SelectionModel("高中", "3");
        SelectionModel education_three = new SelectionModel("专科", "4");
        SelectionModel education_four = new SelectionModel("本科", "5");
        SelectionModel education_five = new SelectionModel("硕士", "6");
        SelectionModel education_six = new SelectionModel("博士", "7");
        educationModels.add(education);
        educationModels.add(education_one);
        educationModels.add(education_two);
        educationModels.add(education_three);
        educationModels.add(education_four);
        educationModels.add(education_five);
        educationModels.add(education_six);
        return educationModels;
    }

    /**
     * Sex options with codes "0" for any, "1" and "2". getData shows 不限 for any other code and
     * stores "0" when the server sends none.
     */
    private List<SelectionModel> initSex() {
        List<SelectionModel> sexModels = new ArrayList<>();
        SelectionModel sex = new SelectionModel("不限", "0");
        SelectionModel sex_one = new SelectionModel("男", "1");
        SelectionModel sex_two = new SelectionModel("女", "2");
        sexModels.add(sex);
        sexModels.add(sex_one);
        sexModels.add(sex_two);
        return sexModels;
    }

    /**
     * Fetches one posting by id and prefills the form. Only a response with code 1 and non-null
     * data changes anything; otherwise the form keeps its placeholders and the request keeps only
     * its id.
     */
    public void getData(String recruitId) {
        JlhbHttpMethods.getInstance().jobRecruitDetail(new ProgressObserver(new ObserverOnNextListener<BaseResponse<JobRecruitDetailRes>>() {
            @Override
            public void onNext(BaseResponse<JobRecruitDetailRes> result) {
                if (result.getCode() == 1) {
                    JobRecruitDetailRes recruitRespon = result.getData();
                    if (recruitRespon != null) {
                        etAgentName.setText(recruitRespon.getEnterpriseName());
                        etRequireWork.setText(recruitRespon.getPost());
                        etWorkExperienceStart.setText(recruitRespon.getYearsStart());
                        etWorkExperienceEnd.setText(recruitRespon.getYearsEnd());
                        // Education codes match initEducation. An unknown code leaves the
                        // placeholder text, so the confirm check still asks for a choice even
                        // though the colour below changes.
                        if ("1".equals(recruitRespon.getEducation())) {
                            tvEducation.setText("初中及以下");
                        } else if ("2".equals(recruitRespon.getEducation())) {
                            tvEducation.setText("中专/中技");
                        } else if ("3".equals(recruitRespon.getEducation())) {
                            tvEducation.setText("高中");
                        } else if ("4".equals(recruitRespon.getEducation())) {
                            tvEducation.setText("专科");
                        } else if ("5".equals(recruitRespon.getEducation())) {
                            tvEducation.setText("本科");
                        } else if ("6".equals(recruitRespon.getEducation())) {
                            tvEducation.setText("硕士");
                        } else if ("7".equals(recruitRespon.getEducation())) {
                            tvEducation.setText("博士");
                        }
                        // The colour is set whether or not a code matched.
                        tvEducation.setTextColor(getResources().getColor(R.color.color_313F51));
                        etAgeStart.setText(recruitRespon.getAgeStart());
                        etAgeEnd.setText(recruitRespon.getAgeEnd());
                        if ("1".equals(recruitRespon.getSex())) {
                            tvSex.setText("男");
                        } else if ("2".equals(recruitRespon.getSex())) {
                            tvSex.setText("女");
                        } else {
                            tvSex.setText("不限");
                        }

                        // Null names become "", so joining them cannot produce the text "null".
                        String jobProvinceName = TextUtils.isEmpty(recruitRespon.getJobProvinceName()) ? "" : recruitRespon.getJobProvinceName();
                        String jobCityName = TextUtils.isEmpty(recruitRespon.getJobCityName()) ? "" : recruitRespon.getJobCityName();
                        String jobAreaName = TextUtils.isEmpty(recruitRespon.getJobAreaName()) ? "" : recruitRespon.getJobAreaName();
                        String jobName = jobProvinceName + jobCityName + jobAreaName;
                        tvRequireArea.setText(jobName);
                        tvRequireArea.setTextColor(getResources().getColor(R.color.color_313F51));
                        tvSex.setTextColor(getResources().getColor(R.color.color_313F51));
                        etExpectedStart.setText(recruitRespon.getSalaryStart());
                        etExpectedEnd.setText(recruitRespon.getSalaryEnd());
                        // Content is set only when non-empty, so an empty description leaves the
                        // field blank with its hint.
                        if (!TextUtils.isEmpty(recruitRespon.getContent())) {
                            etJobDemand.setText(recruitRespon.getContent());
                        }
                        // These values come from the picker and dialogs and are not read back from
                        // the views at submit, so they must be copied into the request here.
                        // Submitting without re-picking keeps the stored region.
                        recruitRequest.setJobCityCode(recruitRespon.getJobCityCode());
                        recruitRequest.setJobCityName(recruitRespon.getJobCityName());
                        recruitRequest.setJobProvinceCode(recruitRespon.getJobProvinceCode());
                        recruitRequest.setJobProvinceName(recruitRespon.getJobProvinceName());
                        recruitRequest.setJobAreaCode(recruitRespon.getJobAreaCode());
                        recruitRequest.setJobAreaName(recruitRespon.getJobAreaName());
                        recruitRequest.setEducation(recruitRespon.getEducation());
                        // An empty sex is stored as "0", which matches the 不限 shown above. Any
                        // other non-empty code is sent as received.
                        if (TextUtils.isEmpty(recruitRespon.getSex())) {
                            recruitRequest.setSex("0");
                        } else {
                            recruitRequest.setSex(recruitRespon.getSex());
                        }
                    }
                }
            }
        }, this, false, false), recruitId);
    }

    /**
     * Builds the form params from the request; every field except content is put in as it stands.
     */
    private void addJobRecruit(JobRecruitRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("enterpriseName", request.getEnterpriseName());
        params.put("post", request.getPost());
        params.put("jobProvinceCode", request.getJobProvinceCode());
        params.put("jobCityCode", request.getJobCityCode());
        params.put("jobAreaCode", request.getJobAreaCode());
        params.put("yearsStart", request.getYearsStart());
        params.put("yearsEnd", request.getYearsEnd());
        params.put("education", request.getEducation());
        params.put("ageStart", request.getAgeStart());
        params.put("ageEnd", request.getAgeEnd());
        params.put("sex", request.getSex());
        params.put("salaryStart", request.getSalaryStart());
        params.put("salaryEnd", request.getSalaryEnd());
        params.put("phone", request.getPhone());
        if (!TextUtils.isEmpty(request.getContent())) {
            params.put("content", request.getContent());
        }
        // On code 1 the server message is shown and the screen closes. On any other code only the
        // message is shown and the form stays as filled for another try.
        JlhbHttpMethods.getInstance().addJobRecruit(new ProgressObserver(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                if (result.getCode() == 1) {
                    Toast.makeText(PublishJobActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PublishJobActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this, false, false), params);
    }

    /**
     * Same as addJobRecruit, but adds the "id" taken from the intent, always sends "content", and
     * calls the update endpoint instead.
     */
    private void editJobRecruit(JobRecruitRequest request) {
        Map<String, String> params = new HashMap<>();
        // The id set in onCreate from the extras, present even when the detail fetch failed.
        params.put("id", request.getId());
        params.put("enterpriseName", request.getEnterpriseName());
        params.put("post", request.getPost());
        params.put("jobProvinceCode", request.getJobProvinceCode());
        params.put("jobCityCode", request.getJobCityCode());
        params.put("jobAreaCode", request.getJobAreaCode());
        params.put("yearsStart", request.getYearsStart());
        params.put("yearsEnd", request.getYearsEnd());
        params.put("education", request.getEducation());
        params.put("ageStart", request.getAgeStart());
        params.put("ageEnd", request.getAgeEnd());
        params.put("sex", request.getSex());
        params.put("salaryStart", request.getSalaryStart());
        params.put("salaryEnd", request.getSalaryEnd());
        params.put("phone", request.getPhone());
        params.put("content", request.getContent());
        // Same result handling as addJobRecruit: it closes only when the response code is 1.
        JlhbHttpMethods.getInstance().updateJobRecruit(new ProgressObserver(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                if (result.getCode() == 1) {
                    Toast.makeText(PublishJobActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PublishJobActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this, false, false), params);
    }
}
