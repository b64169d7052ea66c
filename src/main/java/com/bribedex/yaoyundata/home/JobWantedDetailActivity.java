/*
 * Shows the detail of one job-wanted ad, loaded by the "id" extra. It lets the user collect or
 * uncollect the ad, share it to WeChat, and reveal and dial the contact number. onCreate registers
 * with EventBus and starts two requests, one for the points setting and one for the detail. Their
 * callbacks fill the shared fields isCollect, shareTitle, contactNumber, phoneEncrypt and
 * integral, which onClickView reads later. A number containing "*" is swapped for the real one
 * through getRealPhone. When revealing costs points, the user confirms first. A WeChat share
 * result calls shareGetIntegral only when this screen tagged the share.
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
import com.bribedex.yaoyundata.utils.PhoneTool;
import com.bribedex.yaoyundata.widget.ShowCollectSharePopWindow;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.IntegralSettingRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobWantedDetailActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_apply_area)
    TextView tvApplyArea;
    @BindView(R.id.tv_apply_job)
    TextView tvApplyJob;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_info_tips)
    TextView tvInfoTips;
    @BindView(R.id.tv_treatment_money)
    TextView tvTreatmentMoney;
    @BindView(R.id.tv_work_info)
    TextView tvWorkInfo;

    private ShowCollectSharePopWindow showCollectSharePopWindow;
    /**
     * Starts from the detail response's collected flag and flips only when doCollect or
     * removeCollect gets code 1. It is handed to the popup each time the popup opens.
     */
    private boolean isCollect;
    private String id;
    private String shareTitle;
    /**
     * Stays null until the detail loads, so phone taps before then are ignored. It may hold a
     * masked value containing "*" until getRealPhone replaces it.
     */
    private String contactNumber;
    /**
     * Token sent to getRealPhone to get the number without the mask.
     */
    private String phoneEncrypt;
    /*  查询用户积分设置  */
    private String integral = "0";
    /**
     * Read from SpEditor under "phone" and compared with contactNumber to block calling oneself.
     */
    private String userPhone;

    /**
     * The bundle should carry an "id" string, since onCreate loads the detail only from that
     * extra.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, JobWantedDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_recruitment_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // Paired with the unregister in onDestroy; wxLogin receives share results only while
        // registered.
        EventBus.getDefault().register(this);

        showCollectSharePopWindow = new ShowCollectSharePopWindow(this);
        // Both requests run on their own. Until the setting response arrives, integral stays "0".
        getIntegralData();
        userPhone = SpEditor.getInstance(this).loadStringInfo("phone");
        Bundle extras = getIntent().getExtras();
        // Without extras, id stays null, no detail is requested and contactNumber stays null.
        if (extras != null) {
            id = extras.getString("id");
            getWantedData(id);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_more, R.id.tv_phone})
    public void onClickView(View view) {
        // Drops rapid repeat taps, so dialogs and requests are not opened or sent twice.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                showCollectSharePopWindow.showPopWindow(view);
                // Passes the current state so the popup offers collect or remove to match.
                showCollectSharePopWindow.setCollect(isCollect);
                showCollectSharePopWindow.setOnPopWindowClickLister(type -> {
                    // Type "1" toggles the collect state. Any other type is handled as a share.
                    if (type.equals("1")) {
                        if (isCollect) {
                            removeCollect(id);
                        } else {
                            doCollect(id);
                        }
                    } else {
                        DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), o -> {
                            int shareFlag = (int) o;
                            // When WeChat is not installed, the share dialog's choice does
                            // nothing.
                            if (WxShareUtil.getInstance(JobWantedDetailActivity.this).isWeiXinAppInstall()) {
                                // Tags the share with this screen's key so wxLogin can tell this
                                // share's result from results started elsewhere.
                                CommonConstant.WX_SHARE_ENUM = "JobWantedDetail";
                                doShare(JobWantedDetailActivity.this, "https://share.example" +
                                                Env.SHARE_LINK,shareTitle
                                        , "药云数据", shareFlag);
                            }

                        }, false);
                    }

                });
                break;
            case R.id.tv_phone:
                if (contactNumber == null) {
                    return;
                }
                if (userPhone.equals(contactNumber)) {
                    ToastUtils.getInstance().show(JobWantedDetailActivity.this,"不能给自己拨打电话！");
                    return;
                }

                // A number without "*" is already unmasked, so the call dialog opens directly with
                // it.
                if (!contactNumber.contains("*")) {
                    DialogFragmentHelper.showCallPhoneDialog(getSupportFragmentManager(), contactNumber, o -> PhoneTool.callPhone(JobWantedDetailActivity.this, (String) o)
                            , false);
                    return;
                }

                // Example: integral "5" asks the user to confirm spending 5 points and reveals on
                // confirm. "0" or an empty value reveals at once.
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

    /**
     * Any code other than 1 toasts the server message and leaves the views and fields as they
     * were. Code 1 with non-null data copies the data into the views and into the fields that the
     * tap handlers use.
     */
    private void getWantedData(String id) {
        ProgressObserver<BaseResponse> o1 = new ProgressObserver<>(response -> {
            if (response.getCode() != 1) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                JobWantedDetailRes data = (JobWantedDetailRes) response.getData();
                if (data != null) {
                    isCollect = data.isCollected();
                    tvWork.setText(data.getPosition());
                    shareTitle = data.getPosition();
                    tvName.setText(data.getRealName());
                    // Shown as received; it may be masked until getRealPhone replaces it.
                    tvPhone.setText(data.getPhone());
                    contactNumber=data.getPhone();
                    tvUserName.setText(data.getRealName());
                    phoneEncrypt=data.getPhoneEncrypt();
                    tvAge.setText(data.getAge() + "岁");
                    // Education codes "1" to "7" each map to a label. Any other value, including
                    // null, leaves the view's text unchanged.
                    if ("1".equals(data.getEducation())) {
                        tvEducation.setText("初中及以下");
                    } else if ("2".equals(data.getEducation())) {
                        tvEducation.setText("中专/中技");
                    } else if ("3".equals(data.getEducation())) {
                        tvEducation.setText("高中");
                    } else if ("4".equals(data.getEducation())) {
                        tvEducation.setText("大专");
                    } else if ("5".equals(data.getEducation())) {
                        tvEducation.setText("本科");
                    } else if ("6".equals(data.getEducation())) {
                        tvEducation.setText("硕士");
                    } else if ("7".equals(data.getEducation())) {
                        tvEducation.setText("博士");
                    }
                    // Sex "1" and "2" map to their labels. Anything else, including null, shows
                    // the third label.
                    if ("1".equals(data.getSex())) {
                        tvSex.setText("男");
                    } else if ("2".equals(data.getSex())) {
                        tvSex.setText("女");
                    } else {
                        tvSex.setText("不限");
                    }

                    // The district is appended only when it is non-empty: province+city+district,
                    // otherwise province+city.
                    if (!TextUtils.isEmpty(data.getJobAreaName())) {
                        tvApplyArea.setText(data.getJobProvinceName() + data.getJobCityName() + data.getJobAreaName());
                    } else {
                        tvApplyArea.setText(data.getJobProvinceName() + data.getJobCityName());
                    }

                    tvApplyJob.setText(data.getPosition());
                    tvExperience.setText(data.getYears() + "年");
                    // Only the start of the salary range is shown, followed by the "K/月" suffix.
                    tvTreatmentMoney.setText(data.getSalaryStart() + "K/月");
                    tvWorkInfo.setText(data.getSynopsis());
                }
            }
        }, JobWantedDetailActivity.this, true, false);
        JlhbHttpMethods.getInstance().jobWantedDetail(o1, id);
    }

    /**
     * Sends type "7" with the ad id. isCollect becomes true only on code 1, and the server message
     * is toasted in both cases.
     */
    private void doCollect(String relationId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "7");
        params.put("relationId", relationId);
        ProgressObserver<BaseResponse> o1 = new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                isCollect = true;
            }
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, JobWantedDetailActivity.this, false, false);
        JlhbHttpMethods.getInstance().doCollect(o1, params);
    }

    /**
     * Same request shape as doCollect. isCollect becomes false only on code 1.
     */
    private void removeCollect(String relationId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "7");
        params.put("relationId", relationId);
        ProgressObserver<BaseResponse> o1 = new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                isCollect = false;
            }
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, JobWantedDetailActivity.this, false, false);
        JlhbHttpMethods.getInstance().removeCollect(o1, params);
    }

    /**
     *   获取真实联系方式
     * @param encrypt
     */
    private void getRealPhone(String encrypt) {
        // On code 1 the data is the unmasked number. Storing it in contactNumber means the next
        // tap finds no "*" and goes straight to the call dialog. On failure the message is toasted
        // and the masked number stays.
        Map<String, String> params = new HashMap<>();
        params.put("encrypt", encrypt);
        ProgressObserver<BaseResponse> o1 = new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                String phoneResponse = (String) response.getData();
                contactNumber = phoneResponse;
                tvPhone.setText(phoneResponse);
            } else {
                ToastUtils.getInstance().show(JobWantedDetailActivity.this,response.getMsg());
            }
        }, JobWantedDetailActivity.this, false, false);
        JlhbHttpMethods.getInstance().getRealPhone(o1, params);
    }

    /**
     * Takes the QUERY_PHONE value from the expend setting into integral. Null data or a null
     * setting leaves integral at its current value. Code 216 closes the screen.
     */
    private void getIntegralData() {
        ProgressObserver<BaseResponse> observer = new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                IntegralSettingRes data = (IntegralSettingRes) response.getData();
                if (data == null) {
                    return;
                }
                IntegralSettingRes.DataBean expendSetting = data.getExpendSetting();
                if (expendSetting == null) {
                    return;
                }
                integral = expendSetting.getQUERY_PHONE();

            } else if (response.getCode() == 216) {
                finish();
            }
        }, JobWantedDetailActivity.this, false, false);
        JlhbHttpMethods.getInstance().integralSetting(observer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent event) {
        // Acts only on type "2" when the share key still holds this screen's value.
        if ("2".equals(event.getType())
                && "JobWantedDetail".equals(CommonConstant.WX_SHARE_ENUM)) {
            shareGetIntegral();
        }

    }

}
