/*
 * Shows one hospital photo's details, fetched by id, and lets the user download the full picture
 * through the browser. onCreate reads the saved token and user id and takes the photo id and
 * department name from the launching extras. It then starts two requests: one loads the
 * per-download points price into integral, and the other fills the views and records photoUrl and
 * publishUserId. The download button depends on those fields. Users without a token go to login,
 * and nothing happens while no photo URL has arrived. For another user's photo with a positive
 * price, a confirmation comes first; then getRealUrl fetches the real address and opens it in a
 * browser.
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

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.ShowImageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoDetailRes;
import com.veldatec.creditmaster.retrofit.response.IntegralSettingRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DateUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HospitalPhotosDetailActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_icon)
    RoundedImageView imgIcon;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_photo_time)
    TextView tvPhotoTime;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_photo_type)
    TextView tvPhotoType;
    @BindView(R.id.tv_department_classification)
    TextView tvDepartmentClassification;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * id comes from the launching extras, and token and currentUserID from stored preferences;
     * publishUserId stays null until getData succeeds.
     */
    private String id, token, currentUserID, publishUserId;
    private String departmentName;
    /**
     * Relative path from the detail response; Env.GLIDE_PREFIX is prepended wherever it is shown
     * or opened. It is null until a response with a non-empty URL arrives.
     */
    private String photoUrl;

    /**
     * The bundle must carry "id" and may carry "departmentName"; onCreate reads both back.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HospitalPhotosDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_photos_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        token = SpEditor.getInstance(this).loadStringInfo("token");
        currentUserID = SpEditor.getInstance(this).loadStringInfo("userId");

        // Without extras neither request is sent, so the screen stays empty and a download tap
        // stops at the login or empty-URL check.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            id = bundle.getString("id");
            departmentName = bundle.getString("departmentName");
            // Both requests run at once, and their responses may arrive in either order.
            getIntegralData();
            getData(id);
        }
    }

    /**
     * Points charged per download, as text from the integral-setting request; "0" or empty means
     * no confirmation is asked.
     */
    private String integral = "0";//默认为0

    @OnClick({R.id.img_icon, R.id.rl_back, R.id.tv_sure})
    public void onClickView(View view) {
        // Taps that ClickDelayedUtil rejects as repeats are dropped, so a quick double tap does
        // not send two download requests.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }

                if (TextUtils.isEmpty(photoUrl)) {
                    ToastUtils.getInstance().show(HospitalPhotosDetailActivity.this, "图片链接为空");
                    return;
                }
                // The publisher's own photos skip the price check entirely. Example: with integral
                // "5", another user's photo shows a dialog asking to confirm spending 5 points,
                // while the same tap by its publisher calls getRealUrl at once.
                if (currentUserID.equals(publishUserId)) {//自己发布的就直接下载
                    getRealUrl(id);
                } else {
                    // An empty or non-positive price downloads straight away; only a positive one
                    // asks first.
                    if (!TextUtils.isEmpty(integral) && (Integer.parseInt(integral) > 0)) {//需要消耗积分，先确认
                        DialogFragmentHelper.showTipsDialog(HospitalPhotosDetailActivity.this,
                                "确定消耗" + integral + "积分下载吗？", dialog -> {
                                    getRealUrl(id);
                                });
                    } else {//不需要付费
                        getRealUrl(id);
                    }
                }
                break;
            case R.id.img_icon:
                Bundle bundle = new Bundle();
                // The viewer receives the full URL, built the same way as the one loaded into
                // imgIcon.
                bundle.putString("imgUrl", Env.GLIDE_PREFIX + photoUrl);
                ShowImageActivity.open(HospitalPhotosDetailActivity.this, bundle);
                break;
        }
    }

    private void getData(String id) {
        JlhbHttpMethods.getInstance().hospitalPhotoDetail(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            // Code 1 fills the screen, 216 closes the activity, and any other code shows the
            // server message as a toast.
            if (response.getCode() == 1) {
                HospitalPhotoDetailRes data = (HospitalPhotoDetailRes) response.getData();
                if (data != null) {
                    // Only a non-empty URL is loaded and stored, so a response without one leaves
                    // photoUrl null and download taps stop at the empty-URL toast.
                    if (!TextUtils.isEmpty(data.getPhotoUrl())) {
                        Glide.with(this).load(Env.GLIDE_PREFIX + data.getPhotoUrl()).into(imgIcon);
                        photoUrl = data.getPhotoUrl();
                    }
                    publishUserId = data.getUserId();
                    tvDetailTitle.setText(data.getName());
                    if (!TextUtils.isEmpty(data.getShootingTime())) {
                        // Slashes are turned into dashes before parsing, so slash-separated and
                        // dash-separated times are read the same way.
                        Date date = DateUtil.getDate(data.getShootingTime().replace("/", "-"));
                        tvPhotoTime.setText("拍照时间：" + DateUtil.getDateString(date));
                    } else {
                        tvPhotoTime.setText("-");
                    }
                    // Both the title and the hospital name show data.getName().
                    tvHospitalName.setText(data.getName());
                    tvAddress.setText(data.getAddress());

                    // Type codes 1 to 5 map to hospital front, department front, pharmacy front,
                    // academic photo and other photo; any other value leaves tvPhotoType
                    // unchanged.
                    if ("1".equals(data.getPhotoType())) {
                        tvPhotoType.setText("医院门头");
                    } else if ("2".equals(data.getPhotoType())) {
                        tvPhotoType.setText("科室门头");
                    } else if ("3".equals(data.getPhotoType())) {
                        tvPhotoType.setText("药店门头");
                    } else if ("4".equals(data.getPhotoType())) {
                        tvPhotoType.setText("学术照片");
                    } else if ("5".equals(data.getPhotoType())) {
                        tvPhotoType.setText("其他照片");
                    }
                    // The department comes from the launching extras, not from the response.
                    tvDepartmentClassification.setText(departmentName);
                    tvDesc.setText(data.getPhotoDescribe());
                }
            } else if (response.getCode() == 216) {
                finish();
            } else {
                Toast.makeText(HospitalPhotosDetailActivity.this, response.getMsg(),
                        Toast.LENGTH_SHORT).show();
            }
        }, this, true, false), id);
    }

    /**
     * Asks the server for the downloadable address of photo id. On code 1 it prefixes
     * Env.GLIDE_PREFIX to the returned string and hands the result to openBrowser; on any other
     * code it shows the server message.
     */
    private void getRealUrl(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        JlhbHttpMethods.getInstance().getPictureUrl(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                ToastUtils.getInstance().show(HospitalPhotosDetailActivity.this, "正在打开浏览器下载..");
                String data = (String) response.getData();
                openBrowser(HospitalPhotosDetailActivity.this, Env.GLIDE_PREFIX + data);
            } else {
                ToastUtils.getInstance().show(HospitalPhotosDetailActivity.this, response.getMsg());
            }
        }, HospitalPhotosDetailActivity.this, false, false), map);
    }


    /**
     * Loads the points settings and keeps the export-photo price in integral. A null body or a
     * missing expend setting leaves the default unchanged, code 216 closes the activity, and other
     * codes are ignored without a message.
     */
    private void getIntegralData() {
        JlhbHttpMethods.getInstance().integralSetting(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                IntegralSettingRes integralSettingRes = (IntegralSettingRes) response.getData();
                if (integralSettingRes == null) {
                    return;
                }
                IntegralSettingRes.DataBean expendSetting = integralSettingRes.getExpendSetting();
                if (expendSetting == null) {
                    return;
                }
                integral = expendSetting.getEXPORT_PHOTO();
            } else if (response.getCode() == 216) {
                finish();
            }
        }, HospitalPhotosDetailActivity.this, false, false));
    }
}
