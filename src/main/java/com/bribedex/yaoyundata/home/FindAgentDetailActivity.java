/*
 * Shows one agent listing fetched by the "id" extra and lets the user call its contact number,
 * first revealing it if it is masked. onCreate reads the stored token and phone, then getData
 * loads the detail: on success it fills the text views, keeps contactNumber, phoneEncrypt and
 * userId, and calls getCommonData, which turns four comma-separated id strings into readable
 * labels using option lists from selectData. Tapping the phone either sends the user to login,
 * offers a direct call, or calls getIntegralData. Depending on the server's answer, that shows the
 * real number, or asks whether to spend points and then calls getRealPhone. The later calls
 * overwrite contactNumber, which changes what the next tap does.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.bribedex.yaoyundata.utils.PhoneTool;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AgentDetailRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.FieldTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.MarketTypesRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindAgentDetailActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_market_classification)
    TextView tvMarketClassification;
    @BindView(R.id.tv_industry_classification)
    TextView tvIndustryClassification;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_want_department)
    TextView tvWantDepartment;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * Empty means not logged in; it is assigned only in onCreate, so it is read once per activity
     * instance.
     */
    private String token;
    /**
     * Listing id from the extras; also sent as relatedId in the reveal requests.
     */
    private String id;
    /**
     * Owner of the listing, taken from the detail response and sent as detailUserId when the real
     * number is bought.
     */
    private String userId;
    /**
     * Compared with contactNumber to stop users calling their own number.
     */
    private String userPhone;
    /**
     * Point cost returned by checkRealPhone with code 2; it keeps this default "0" until such a
     * response arrives.
     */
    private String integral = "0"; //需要的积分数
    /**
     * May be masked with '*' as delivered by the detail response; replaced by the real number
     * after a successful reveal.
     */
    private String contactNumber; //联系方式
    private String phoneEncrypt; //加密的手机号

    /**
     * The bundle should carry "id"; onCreate loads nothing when the intent has no extras.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FindAgentDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_agent_detail);
        ButterKnife.bind(this);
        // Uses statusBar as the status bar spacer and switches to dark status bar icons for a
        // light background.
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        //获取token
        token = SpEditor.getInstance(this).loadStringInfo("token");
        userPhone = SpEditor.getInstance(this).loadStringInfo("phone");
        Bundle bundle = getIntent().getExtras();
        // With no extras, no request is made and the screen keeps its layout defaults.
        if (bundle != null) {
            id = bundle.getString("id");
            getData(id);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_phone})
    public void onClickView(View view) {
        // Returns early when ClickDelayedUtil judges the tap a repeat; this runs in addition to
        // the binding's own debouncing.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_phone:
                //判断是否登录
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // Nothing to call until getData has stored a number.
                if (TextUtils.isEmpty(contactNumber)) {
                    return;
                }
                if (userPhone.equals(contactNumber)) {
                    ToastUtils.getInstance().show(this, "不能给自己拨打电话！");
                    return;
                }
                // A '*' marks a masked number; an unmasked one goes straight to the call
                // confirmation dialog.
                if (!contactNumber.contains("*")) {
                    //直接拨打电话
                    DialogFragmentHelper.showCallPhoneDialog(getSupportFragmentManager(), contactNumber, value -> {
                        // The dialog hands back the number as an Object, so it is cast to String
                        // before dialling.
                        PhoneTool.callPhone(FindAgentDetailActivity.this, (String) value);
                    }, false);

                    return;
                }
                //查询查看真实手机号所需的积分
                getIntegralData(id, phoneEncrypt);
                break;
        }
    }

    //获取详情数据
    private void getData(String id) {
        // Only code 1 is handled; any other code leaves the views unchanged.
        JlhbHttpMethods.getInstance().agentDetail(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                AgentDetailRes detailRes = (AgentDetailRes) response.getData();
                if (detailRes != null) {
                    // The same contacts value, formatted by makeContactsStr, fills both the name
                    // heading and the user-name row.
                    tvName.setText(MyStringUtils.makeContactsStr(detailRes.getContacts()));
                    tvUserName.setText(MyStringUtils.makeContactsStr(detailRes.getContacts()));
                    // Shown as received, so a masked number appears with its '*' characters until
                    // revealed.
                    tvPhone.setText(detailRes.getContactNumber());
                    tvArea.setText(detailRes.getCityNames());
                    tvOther.setText(detailRes.getOther());
                    contactNumber = detailRes.getContactNumber();
                    phoneEncrypt = detailRes.getContactNumberEncrypt();
                    userId = detailRes.getUserId();
                    //获取常用数据
                    getCommonData(detailRes.getIndustryTypes(), detailRes.getMarketTypes(),
                            detailRes.getFieldTypes(), detailRes.getDepartmentTypes());
                }

            }
        }, this, true, false), id);
    }

    /**
     * Sends type "2", the listing id and the encrypted number; the response code chooses the path:
     * 2 means payment is needed, 1 returns the real number, anything else shows the server
     * message.
     */
    private void getIntegralData(String id, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("relatedId", id);
        params.put("encrypt", phone);
        JlhbHttpMethods.getInstance().checkRealPhone(new ProgressObserver<BaseResponse>(response -> {
            // With code 2 the data is the point cost as a string, e.g. "5".
            if (response.getCode() == 2) {
                integral = (String) response.getData();
                if (TextUtils.isEmpty(integral)) {
                    return;
                }
                // For "5" the dialog asks to confirm spending 5 points, and confirming calls
                // getRealPhone. A cost of 0 or less shows nothing.
                if (Integer.parseInt(integral) > 0) {
                    DialogFragmentHelper.showTipsDialog(this, "确定消耗" + integral + "积分查看吗？", o -> getRealPhone(phone, "2", userId, id));
                }
            } else if (response.getCode() == 1) {
                //可以直接获取真实手机号
                contactNumber = (String) response.getData();
                // Storing the real number means that, if it has no '*', the next tap goes straight
                // to the call dialog.
                tvPhone.setText(contactNumber);
            } else {
                ToastUtils.getInstance().show(this, response.getMsg());
            }
        }, this, false, false), params);
    }

    //获取真实手机号
    private void getRealPhone(String phone, String type, String detailUserId, String relatedId) {
        // Same encrypted number and type as the cost check, plus the owner id from the detail, so
        // the server can tie the purchase to this listing.
        Map<String, String> params = new HashMap<>();
        params.put("encrypt", phone);
        params.put("type", type);
        params.put("detailUserId", detailUserId);
        params.put("relatedId", relatedId);
        JlhbHttpMethods.getInstance().getRealPhoneNumber(new ProgressObserver<BaseResponse>(response -> {
            // On success the number is stored and displayed just as in the free-reveal path of
            // getIntegralData.
            if (response.getCode() == 1) {
                //获取真实手机号成功，显示真实手机号
                contactNumber = (String) response.getData();
                tvPhone.setText(contactNumber);
            } else {
                ToastUtils.getInstance().show(this, response.getMsg());
            }
        }, this, false, false), params);
    }

    //获取常用数据
    private void getCommonData(String industryIds, String marketIds, String fieldIds, String departmentIds) {
        // One selectData call returns every option list; each list is used only when non-empty,
        // otherwise its text view keeps the layout default.
        JlhbHttpMethods.getInstance()
                .selectData(new ProgressObserver<BaseResponse>(response -> {
                    if (response.getCode() == 1) {
                        //领域
                        List<FieldTypesRes> fieldTypes = ((SelectDataRes) response.getData()).getFieldTypes();
                        // fieldIds comes from the detail response and is matched against the
                        // option values in this list.
                        if (fieldTypes != null && fieldTypes.size() > 0) {
                            tvField.setText(getFieldTitle(fieldIds, fieldTypes));
                        }
                        //市场类型
                        List<MarketTypesRes> marketTypes = ((SelectDataRes) response.getData()).getMarketTypes();
                        if (marketTypes != null && marketTypes.size() > 0) {
                            tvMarketClassification.setText(getMarketTitle(marketIds, marketTypes));
                        }
                        //部门分类
                        List<DepartmentTypesRes> departmentTypes = ((SelectDataRes) response.getData()).getDepartmentTypes();
                        if (departmentTypes != null && departmentTypes.size() > 0) {
                            tvWantDepartment.setText(getDepartmentTitle(departmentIds, departmentTypes));
                        }
                        //行业分类
                        List<IndustryTypesRes> industryTypes = ((SelectDataRes) response.getData()).getIndustryTypes();
                        if (industryTypes != null && industryTypes.size() > 0) {
                            tvIndustryClassification.setText(getIndustryTitle(industryIds, industryTypes));
                        }
                    }
                }, this, false, false));
    }

    //统一处理对应ids的title
    /**
     * 市场分类ids转为title
     *
     * @param ids   ids
     * @param types types
     * @return title
     */
    private String getMarketTitle(String ids, List<MarketTypesRes> types) {
        // For each id, in the order given, appends the label of the first option whose value
        // equals it. Ids with no match are skipped. Example: ids "3,1" with options 1→A, 3→C gives
        // "C,A".
        List<String> dList = getIDSFromString(ids);

        // Empty option list or empty ids yields "" before any matching.
        if (types.size() == 0) {
            return "";
        }
        if (TextUtils.isEmpty(ids)) {
            return "";
        }

        StringBuilder title = new StringBuilder();

        for (String s : dList) {
            for (MarketTypesRes d : types) {
                if (s.equals(d.getValue())) {
                    title.append(d.getLabel()).append(",");
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(title.toString())) {
            return "";
        }
        //去除最后一个 ,
        if (title.length() > 1) {
            // Any non-empty title ends with the trailing comma, so this drops it; a title that is
            // just "," (one empty label) gives "".
            return title.substring(0, title.length() - 1);
        }
        return "";
    }

    /**
     * 领域ids转为title
     *
     * @param ids   ids
     * @param types types
     * @return title
     */
    private String getFieldTitle(String ids, List<FieldTypesRes> types) {
        // Unlike getMarketTitle this loop does not break, so if two options share a value both
        // labels are appended.
        List<String> dList = getIDSFromString(ids);

        if (types.size() == 0) {
            return "";
        }
        if (TextUtils.isEmpty(ids)) {
            return "";
        }

        StringBuilder title = new StringBuilder();

        for (String s : dList) {
            for (FieldTypesRes d : types) {
                if (s.equals(d.getValue())) {
                    title.append(d.getLabel()).append(",");
                }
            }
        }

        if (TextUtils.isEmpty(title.toString())) {
            return "";
        }
        //去除最后一个 ,
        if (title.length() > 1) {
            return title.substring(0, title.length() - 1);
        }
        return "";
    }

    /**
     * 部门分类ids转为title
     *
     * @param ids   ids
     * @param types types
     * @return title
     */
    private String getDepartmentTitle(String ids, List<DepartmentTypesRes> types) {
        // Same matching as getFieldTitle: every option whose value matches an id adds its label.
        List<String> dList = getIDSFromString(ids);

        if (types.size() == 0) {
            return "";
        }
        if (TextUtils.isEmpty(ids)) {
            return "";
        }

        StringBuilder title = new StringBuilder();

        for (String s : dList) {
            for (DepartmentTypesRes d : types) {
                if (s.equals(d.getValue())) {
                    title.append(d.getLabel()).append(",");
                }
            }
        }

        if (TextUtils.isEmpty(title.toString())) {
            return "";
        }
        //去除最后一个 ,
        if (title.length() > 1) {
            return title.substring(0, title.length() - 1);
        }
        return "";
    }

    /**
     * 行业分类ids转为title
     *
     * @param ids   ids
     * @param types types
     * @return title
     */
    private String getIndustryTitle(String ids, List<IndustryTypesRes> types) {
        // Same matching as getFieldTitle, over industry options.
        List<String> dList = getIDSFromString(ids);

        if (types.size() == 0) {
            return "";
        }
        if (TextUtils.isEmpty(ids)) {
            return "";
        }

        StringBuilder title = new StringBuilder();

        for (String s : dList) {
            for (IndustryTypesRes d : types) {
                if (s.equals(d.getValue())) {
                    title.append(d.getLabel()).append(",");
                }
            }
        }

        if (TextUtils.isEmpty(title.toString())) {
            return "";
        }
        //去除最后一个 ,
        if (title.length() > 1) {
            return title.substring(0, title.length() - 1);
        }
        return "";
    }


    //获取ids转list
    private List<String> getIDSFromString(String ids) {
        // Splits on commas without trimming: "1,,2" gives ["1","","2"], "1,2," gives ["1","2"]
        // because split drops trailing empty strings, and " 2" would not match "2". A string with
        // no comma becomes a one-item list.
        List<String> dList = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) {
            return dList;
        }
        if (ids.contains(",")) {
            //有多个
            String[] idArray = ids.split(",");
            for (int i = 0; i < idArray.length; i++) {
                dList.add(idArray[i]);
            }
        } else {
            dList.add(ids);
        }
        return dList;
    }
}
