/*
 * Shows one record's details (institution name, product, area, contacts, remark, grade and four
 * classification labels), loaded by the "id" string in the launching bundle. onCreate first
 * requests the shared option lists for field, market, department and industry codes, and only when
 * they arrive does it call getDetailData, because the title helpers translate the record's codes
 * through those lists. The contact number may arrive masked with '*'. Tapping the phone row then
 * asks the server what revealing it costs, asks the user to confirm, and fetches the real number,
 * which replaces both contactNumber and the displayed text. An unmasked number goes straight to a
 * call dialog.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.bribedex.yaoyundata.utils.PhoneTool;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalDetailRes;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.FieldTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.MarketTypesRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperativeHospitalDetailActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_market_classification)
    TextView tvMarketClassification;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_industry_classification)
    TextView tvIndustryClassification;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_grade)
    TextView tvGrade;

    private String id;
    /**
     * Holds the point cost returned by the last reveal check, as a string.
     */
    private String integral = "0";
    private String fieldType;
    /**
     * Encrypted form of the contact number from the detail response; it is sent back to the server
     * to check the cost of revealing the number and to reveal it.
     */
    private String phoneEncrypt;
    /**
     * The signed-in user's phone from local storage; it is compared with the contact number to
     * block calls to oneself.
     */
    private String userPhone;
    /**
     * Null until the detail loads; it then holds the possibly masked number, which is replaced by
     * the real one after a reveal.
     */
    private String contactNumber;
    /**
     * Owner user id of the record; getRealPhone sends it as detailUserId.
     */
    private String userID;

    //类型
    private List<FieldTypesRes> fieldTypesResListS;
    private List<MarketTypesRes> marketTypesResListS;
    private List<DepartmentTypesRes> departmentTypesResListS;
    private List<IndustryTypesRes> industryTypesResListS;

    /**
     * The bundle should carry an "id" string; without it nothing is requested and the screen stays
     * empty.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CooperativeHospitalDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperative_hospital_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).
                statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        fieldTypesResListS = new ArrayList<>();
        marketTypesResListS = new ArrayList<>();
        departmentTypesResListS = new ArrayList<>();
        industryTypesResListS = new ArrayList<>();
        // Loaded once here, so a phone change during the screen's lifetime is not seen.
        userPhone = SpEditor.getInstance(this).loadStringInfo("phone");

        // Starts the chained load: option lists first, then the details.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            getCommonSelection(id);
        }


    }

    @OnClick({R.id.rl_back, R.id.ll_phone})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_phone:
                // Ignores quick repeat taps, and taps made before the detail has loaded, because
                // only a response sets contactNumber.
                if (!ClickDelayedUtil.noDoubleClick(view) || contactNumber == null) {
                    return;
                }
                if (userPhone.equals(contactNumber)) {
                    ToastUtils.getInstance().show(this, "不能给自己拨打电话！");
                    return;
                }
                // A number with no '*' is treated as fully visible and offered for dialing; the
                // dialog passes the number back as data to PhoneTool.callPhone.
                if (!contactNumber.contains("*")) {
                    DialogFragmentHelper.showCallPhoneDialog(getSupportFragmentManager(), contactNumber, data -> {
                        PhoneTool.callPhone(CooperativeHospitalDetailActivity.this, (String) data);
                    }, false);
                    return;
                }
                // Masked number: checks the reveal cost using this record's id and the encrypted
                // number.
                getIntegralData(id, phoneEncrypt);
                break;
            default:
                break;
        }

    }

    //获取详情
    private void getDetailData(String id) {
        JlhbHttpMethods.getInstance().cooperativeHospitalDetail(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Code 1 means success and data is a CooperativeHospitalDetailRes; any other code
                // shows the server message and leaves the fields unchanged.
                if (response.getCode() == 1) {
                    CooperativeHospitalDetailRes detailRes = (CooperativeHospitalDetailRes) response.getData();
                    if (detailRes != null) {
                        tvDetailTitle.setText(detailRes.getMedicalInstitutionName());
                        tvPhone.setText(detailRes.getContactNumber());
                        tvProduct.setText(detailRes.getProductName());
                        // Province and city are joined with no separator.
                        tvArea.setText(detailRes.getProvinceName() + detailRes.getCityName());
                        phoneEncrypt = detailRes.getContactNumberEncrypt();
                        contactNumber = detailRes.getContactNumber();
                        fieldType = detailRes.getFieldType();
                        // These lookups return empty text if the option lists were not loaded,
                        // which is why getCommonSelection must finish first.
                        String fieldTitle = getFieldTitle(detailRes.getFieldType());
                        tvField.setText(fieldTitle);
                        String marketTitle = getMarketTitle(detailRes.getMarketType());
                        tvMarketClassification.setText(marketTitle);
                        String departmentTitle = getDepartmentTitle(detailRes.getDepartmentTypes());
                        tvDepartment.setText(departmentTitle);
                        String industryTitle = getIndustryTitle(detailRes.getIndustryTypes());
                        tvIndustryClassification.setText(industryTitle);

                        tvContact.setText(MyStringUtils.makeContactsStr(detailRes.getContacts()));
                        tvRemark.setText(detailRes.getRemark());
                        userID = detailRes.getUserId();

                        // The grade is compared as a string, so codes 1 to 6 map to fixed labels
                        // and any other value, including a missing one, gets the last label.
                        if ("1".equals(String.valueOf(detailRes.getGrade()))) {
                            tvGrade.setText("特三甲");
                        } else if ("2".equals(String.valueOf(detailRes.getGrade()))) {
                            tvGrade.setText("三甲");
                        } else if ("3".equals(String.valueOf(detailRes.getGrade()))) {
                            tvGrade.setText("三乙");
                        } else if ("4".equals(String.valueOf(detailRes.getGrade()))) {
                            tvGrade.setText("二甲");
                        } else if ("5".equals(String.valueOf(detailRes.getGrade()))) {
                            tvGrade.setText("二已");
                        } else if ("6".equals(String.valueOf(detailRes.getGrade()))) {
                            tvGrade.setText("基层");
                        } else {
                            tvGrade.setText("其他");
                        }
                    }
                } else {
                    Toast.makeText(CooperativeHospitalDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this, false, false, new String[]{}), id);
    }

    /**
     * 获取渠道市场
     */
    private String getMarketTitle(String type) {
        // Returns the label of the first entry whose value equals the code exactly, or "" when the
        // list or the code is empty or nothing matches; for example, code "2" with an entry {value
        // "2", label X} gives X.
        if (marketTypesResListS.size() == 0) return "";
        String title = "";
        if (TextUtils.isEmpty(type)) return title;
        for (MarketTypesRes res : marketTypesResListS) {
            if (type.equals(res.getValue())) {
                title = res.getLabel();
                break;
            }
        }
        return title;
    }

    /**
     * 获取 领域技术
     */
    private String getFieldTitle(String type) {
        // Same lookup as getMarketTitle, run against the field option list.
        if (fieldTypesResListS.size() == 0) return "";
        String title = "";
        if (TextUtils.isEmpty(type)) return title;
        for (FieldTypesRes res : fieldTypesResListS) {
            if (type.equals(res.getValue())) {
                title = res.getLabel();
                break;
            }
        }

        return title;
    }

    /**
     * 获取 科室
     */
    private String getDepartmentTitle(String department) {
        // Accepts comma-separated codes and appends the label of every matching entry, followed by
        // a comma, for each code in order. For "3,7", where 3 maps to A and 7 maps to B, the
        // builder holds "A,B," and the result is "A,B". Codes with no match are skipped, so no
        // matches gives "".
        List<String> idsFromString = getIDSFromString(department);
        if (departmentTypesResListS.size() == 0) return "";
        String title = "";
        if (TextUtils.isEmpty(department)) return title;
        StringBuilder builder = new StringBuilder();
        for (String id : idsFromString) {
            for (DepartmentTypesRes res : departmentTypesResListS) {
                if (id.equals(res.getValue())) {
                    builder.append(res.getLabel()).append(",");
                }
            }
        }
        // Cuts the trailing comma; the length check also means a lone "," left by one empty label
        // stays "".
        if (!TextUtils.isEmpty(builder.toString()) && builder.length() > 1) {
            title = builder.substring(0, builder.length() - 1);
        }
        return title;
    }

    /**
     * 获取 终端
     */
    private String getIndustryTitle(String type) {
        // Same multi-code lookup as getDepartmentTitle, run against the industry option list.
        List<String> idsFromString = getIDSFromString(type);
        if (industryTypesResListS.size() == 0) return "";
        String title = "";
        if (TextUtils.isEmpty(type)) return title;
        StringBuilder builder = new StringBuilder();
        for (String id : idsFromString) {
            for (IndustryTypesRes res : industryTypesResListS) {
                if (id.equals(res.getValue())) {
                    builder.append(res.getLabel()).append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(builder.toString()) && builder.length() > 1) {
            title = builder.substring(0, builder.length() - 1);
        }
        return title;
    }

    /**
     * 获取id
     */
    private List<String> getIDSFromString(String type) {
        // Splits on commas; String.split drops trailing empty pieces, so "1,2," gives ["1","2"],
        // while empty pieces in the middle are kept. A value with no comma becomes a one-element
        // list, and empty input gives an empty list.
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(type)) return list;
        if (type.contains(",")) {
            String[] array = type.split(",");
            for (int i = 0; i < array.length; i++) {
                list.add(array[i]);
            }
        } else {
            list.add(type);
        }

        return list;
    }

    /**
     * 获取下拉所有数据
     */
    private void getCommonSelection(String id) {
        // Clears the lists before refilling them so a repeat call does not duplicate entries. Only
        // code 1 fills them and goes on to getDetailData; any other code loads no details and
        // shows no message.
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    fieldTypesResListS.clear();
                    marketTypesResListS.clear();
                    departmentTypesResListS.clear();
                    industryTypesResListS.clear();
                    fieldTypesResListS.addAll(((SelectDataRes) response.getData()).getFieldTypes());
                    marketTypesResListS.addAll(((SelectDataRes) response.getData()).getMarketTypes());
                    departmentTypesResListS.addAll(((SelectDataRes) response.getData()).getDepartmentTypes());
                    industryTypesResListS.addAll(((SelectDataRes) response.getData()).getIndustryTypes());
                    getDetailData(id);

                }

            }
        }, getApplicationContext(), false, false, new String[]{}));
    }


    //查询真实手机号
    private void getRealPhone(String str, String type, String detailPerson, String detailDepartment) {
        // Sends the encrypted number, the type, the record owner's id and, as relatedId, the
        // record id that getIntegralData passes in. On success the real number replaces
        // contactNumber, so the next tap on the phone row offers a call instead of another reveal.
        Map map = new HashMap<>();
        map.put("encrypt", str);
        map.put("type", type);
        map.put("detailUserId", detailPerson);
        map.put("relatedId", detailDepartment);
        JlhbHttpMethods.getInstance().getRealPhoneNumber(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    contactNumber = (String) response.getData();
                    tvPhone.setText(contactNumber);
                } else {
                    ToastUtils.getInstance().show(CooperativeHospitalDetailActivity.this, response.getMsg());
                }
            }
        }, this, false, false, new String[]{}), map);
    }

    //查询积分
    private void getIntegralData(String relatedId, String phoneEncrypt) {
        // Type "3" is sent here and again in getRealPhone. Code 2 means data is the point cost,
        // code 1 means data is already the real number with no confirmation needed, and any other
        // code shows the server message.
        Map map = new HashMap<>();
        map.put("type", "3");
        map.put("relatedId", relatedId);
        map.put("encrypt", phoneEncrypt);
        JlhbHttpMethods.getInstance().checkRealPhone(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // A cost that is empty or not above zero shows nothing, so the tap has no visible
                // effect.
                if (response.getCode() == 2) {
                    integral = (String) response.getData();
                    if (!TextUtils.isEmpty(integral)) {
                        if (Integer.parseInt(integral) > 0) {
                            // For a cost of "5", the prompt asks the user to confirm spending 5
                            // points; only after confirming is the real number requested.
                            DialogFragmentHelper.showTipsDialog(CooperativeHospitalDetailActivity.this, "确定消耗" + integral + "积分查看吗？", data -> {
                                getRealPhone(phoneEncrypt, "3", userID, relatedId);
                            });
                        }
                    }
                } else if (response.getCode() == 1) {
                    contactNumber = (String) response.getData();
                    tvPhone.setText(contactNumber);
                } else {
                    ToastUtils.getInstance().show(CooperativeHospitalDetailActivity.this, response.getMsg());
                }
            }
        }, this, false, false, new String[]{}), map);
    }


}
