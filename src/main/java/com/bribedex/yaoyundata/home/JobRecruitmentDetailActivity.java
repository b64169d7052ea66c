/*
 * Shows one job posting, fetched by the id in the extras, and lets a signed-in user collect it,
 * share it and reveal its masked contact number. onCreate starts two requests. The detail request
 * fills the text views and sets the collect flag, the masked number and its encrypted form. The
 * other loads the point cost charged for a reveal. Taps on more and phone read that state and send
 * users without a token to login first. EventBus delivers share callbacks, which earn points only
 * when this screen started the share.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.event.WXRespTypeEvent;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.utils.PhoneTool;
import com.bribedex.yaoyundata.widget.ShowCollectSharePopWindow;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.IntegralSettingRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘详情：按 "id" 加载一条招聘；可收藏（类型 "6"）、分享，并查看被隐藏的联系电话（可能消耗积分）。
 */
public class JobRecruitmentDetailActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_treatment_money)
    TextView tvTreatmentMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_apply_area)
    TextView tvApplyArea;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_work_info)
    TextView tvWorkInfo;

    private ShowCollectSharePopWindow showCollectSharePopWindow;
    /**
     * Mirrors the server's collected state. It is set from the detail and flipped only when a
     * collect or remove call returns code 1.
     */
    private boolean isCollect;
    private String id;
    /**
     * An empty token sends the collect, share and phone actions to the login screen.
     */
    private String token;
    private String shareTitle;
    /**
     * The number on screen: masked at first, then replaced by the real one after a successful
     * reveal.
     */
    private String contactNumber;
    /**
     * Encrypted form that the reveal request sends to the server in place of the masked number.
     */
    private String phoneEncrypt;
    /*  查询用户积分设置  */
    private String integral = "0";
    /**
     * The logged-in user's own phone, used to block calling oneself.
     */
    private String userPhone;

    /**
     * The bundle should hold the posting's "id". Without extras, nothing loads.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, JobRecruitmentDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_recruit_detail);
        // Binding must follow setContentView, and ImmersionBar needs the bound statusBar view.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        showCollectSharePopWindow = new ShowCollectSharePopWindow(this);
        // Until this returns, integral stays "0" and a reveal goes ahead without the confirmation
        // dialog.
        getIntegralData();
        token = SpEditor.getInstance(this).loadStringInfo("token");
        userPhone = SpEditor.getInstance(this).loadStringInfo("phone");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
            getRecruitData(id);
        }
    }

    /**
     * Every tap passes through ClickDelayedUtil first, and a false result drops it.
     */
    @OnClick({R.id.rl_back, R.id.rl_more, R.id.tv_phone})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                // The collect mark and the click listener are both refreshed on every tap, so the
                // popup reflects the latest isCollect.
                showCollectSharePopWindow.showPopWindow(view);
                showCollectSharePopWindow.setCollect(isCollect);
                showCollectSharePopWindow.setOnPopWindowClickLister(type -> {
                    if (TextUtils.isEmpty(token)) {
                        LoginActivity.openActivity(JobRecruitmentDetailActivity.this);
                    } else if (type.equals("1")) {
                        if (isCollect) {
                            removeCollect(id);
                        } else {
                            doCollect(id);
                        }
                    } else {
                        DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), o -> {
                            // The dialog returns the share scene as an Integer, which is passed on
                            // to doShare.
                            int shareFlag = (int) o;
                            // Without the app installed, choosing a scene does nothing.
                            if (WxShareUtil.getInstance(JobRecruitmentDetailActivity.this).isWeiXinAppInstall()) {
                                // Marks this screen as the share source, so wxLogin rewards only
                                // shares started here.
                                CommonConstant.WX_SHARE_ENUM = "JobRecruitmentDetail";
                                doShare(JobRecruitmentDetailActivity.this, "https://share.example" + Env.SHARE_LINK,
                                        shareTitle, getString(R.string.app_name), shareFlag);
                            }
                        }, false);
                    }
                });
                break;
            case R.id.tv_phone:
                // Checked before anything else, so a logged-out user never sees a number dialog.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // Nothing to reveal before the detail has loaded.
                if (TextUtils.isEmpty(contactNumber)) {
                    return;
                }
                if (contactNumber.equals(userPhone)) {
                    ToastUtils.getInstance().show(JobRecruitmentDetailActivity.this, "不能给自己拨打电话！");
                    return;
                }
                // A number without "*" is already unmasked, so it can be called directly.
                if (!contactNumber.contains("*")) {
                    // The dialog hands back the number as a String for PhoneTool to dial.
                    DialogFragmentHelper.showCallPhoneDialog(getSupportFragmentManager(), contactNumber,
                            o -> PhoneTool.callPhone(JobRecruitmentDetailActivity.this, (String) o), false);
                    return;
                }
                // Trace: with integral "5", a confirmation appears and the reveal runs only after
                // the user confirms. With "0" or empty, the reveal runs at once.
                if (!TextUtils.isEmpty(integral) && Integer.parseInt(integral) > 0) {
                    DialogFragmentHelper.showTipsDialog(this, "确定消耗" + integral + "积分查看吗？",
                            o -> getRealPhone(phoneEncrypt));
                } else {
                    getRealPhone(phoneEncrypt);
                }
                break;
            default:
                break;
        }
    }

    private void getRecruitData(String id) {
        // Code 1 fills the screen, 216 closes it without a message, and any other code shows the
        // server's message.
        JlhbHttpMethods.getInstance().jobRecruitDetail(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                JobRecruitDetailRes data = response.getData();
                // A null payload leaves every view as laid out.
                if (data != null) {
                    isCollect = data.isCollected();
                    shareTitle = data.getPost();
                    tvWork.setText(data.getPost());
                    tvCompany.setText(data.getEnterpriseName());
                    // Both the masked number and its encrypted form are kept for the reveal flow
                    // in onClickView.
                    contactNumber = data.getPhone();
                    phoneEncrypt = data.getPhoneEncrypt();
                    tvPhone.setText(data.getPhone());
                    // Salary, years and age read "start-end" when an end is present, else start alone.
                    if (!TextUtils.isEmpty(data.getSalaryEnd())) {
                        // Example: start "8" and end "12" give "8-12K". An empty end gives "8K".
                        tvTreatmentMoney.setText(data.getSalaryStart() + "-" + data.getSalaryEnd() + "K");
                    } else {
                        tvTreatmentMoney.setText(data.getSalaryStart() + "K");
                    }
                    if (!TextUtils.isEmpty(data.getYearsEnd())) {
                        tvExperience.setText(data.getYearsStart() + "-" + data.getYearsEnd() + "年");
                    } else {
                        tvExperience.setText(data.getYearsStart() + "年");
                    }
                    if (!TextUtils.isEmpty(data.getAgeEnd())) {
                        tvAge.setText(data.getAgeStart() + "-" + data.getAgeEnd() + "岁");
                    } else {
                        tvAge.setText(data.getAgeStart() + "岁");
                    }
                    // Codes "1" to "7" map to education levels, for example "5" to 本科. Any other
                    // value leaves the text unchanged.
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
                    if ("1".equals(data.getSex())) {
                        tvSex.setText("男");
                    } else if ("2".equals(data.getSex())) {
                        tvSex.setText("女");
                    } else {
                        // Any sex code other than "1" or "2", including null, shows 不限.
                        tvSex.setText("不限");
                    }
                    // Empty or null parts become "", so the joined address never shows "null".
                    // Province P, no city and area A give "PA".
                    String jobProvinceName = TextUtils.isEmpty(data.getJobProvinceName()) ? "" : data.getJobProvinceName();
                    String jobCityName = TextUtils.isEmpty(data.getJobCityName()) ? "" : data.getJobCityName();
                    String jobAreaName = TextUtils.isEmpty(data.getJobAreaName()) ? "" : data.getJobAreaName();
                    tvApplyArea.setText(jobProvinceName + jobCityName + jobAreaName);
                    tvWorkInfo.setText(data.getContent());
                }
            } else if (response.getCode() == 216) {
                finish();
            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, JobRecruitmentDetailActivity.this, true, false), id);
    }

    private void doCollect(String relationId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "6");
        params.put("relationId", relationId);
        JlhbHttpMethods.getInstance().doCollect(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                isCollect = true;
            }
            // The server message is shown whether the call succeeded or not.
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, JobRecruitmentDetailActivity.this, false, false), params);
    }

    /**
     * Mirrors doCollect with the same parameters, and clears isCollect only on code 1.
     */
    private void removeCollect(String relationId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "6");
        params.put("relationId", relationId);
        JlhbHttpMethods.getInstance().removeCollect(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                isCollect = false;
            }
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, JobRecruitmentDetailActivity.this, false, false), params);
    }

    /**
     *   获取真实联系方式
     */
    private void getRealPhone(String encrypt) {
        Map<String, String> params = new HashMap<>();
        params.put("encrypt", encrypt);
        // On failure the masked number stays and the server message is shown.
        JlhbHttpMethods.getInstance().getRealPhone(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                // Storing the full number means later phone taps, which find no "*", go straight
                // to the call dialog.
                contactNumber = response.getData();
                tvPhone.setText(response.getData());
            } else {
                ToastUtils.getInstance().show(JobRecruitmentDetailActivity.this, response.getMsg());
            }
        }, JobRecruitmentDetailActivity.this, false, false), params);
    }

    /**
     * Loads the point cost of a reveal into integral. Failures and a missing expend setting keep
     * the previous value.
     */
    private void getIntegralData() {
        JlhbHttpMethods.getInstance().integralSetting(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                IntegralSettingRes data = response.getData();
                if (data == null || data.getExpendSetting() == null) {
                    return;
                }
                // Holds the cost as text, which onClickView parses as an int.
                integral = data.getExpendSetting().getQUERY_PHONE();
            }
        }, JobRecruitmentDetailActivity.this, false, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent event) {
        // Only type "2", with this screen marked as the share source, triggers the reward request.
        // All other events are ignored.
        if ("2".equals(event.getType())
                && "JobRecruitmentDetail".equals(CommonConstant.WX_SHARE_ENUM)) {
            shareGetIntegral();
        }
    }
}
