/*
 * Sets up process-wide state at app start. It registers the WeChat open SDK handle, installs Glide
 * as the image loader for the image selector and initializes MMKV. It then sends up to three
 * requests whose results land in static fields and local storage. The province list is requested
 * only when no JSON is saved under "city_list_json", so after one successful fetch it is read from
 * storage instead. Common data fills Env and CommonConstant statics that other screens read later,
 * and the silent login stores a token. The requests do not wait for each other, so their results
 * can arrive in any order.
 */
package com.bribedex.yaoyundata;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.veldatec.creditmaster.retrofit.BaseApplication;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AppCommonDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.yuyh.library.imgsel.ISNav;

import java.util.List;

public class MainApplication extends BaseApplication {

    /**
     * Set in onCreate before anything else runs, so getApp and the static mWXApi hold values only
     * after the application has been created.
     */
    public static MainApplication app;
    public static IWXAPI mWXApi;

    public static MainApplication getApp() {
        return app;
    }

    private ListDataSave listDataSaveCity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the requests below start, so their callbacks and anything they trigger
        // can reach the instance through getApp.
        app = this;
        registToWX();
        //选择器
        initISNav();
        MMKV.initialize(this);
        //获取所有省市
        listDataSaveCity = new ListDataSave(getApplicationContext(), "mc_yun_city");
        // An empty or missing string means no province list was saved yet; only then is the
        // network asked for it.
        String jsonData = listDataSaveCity.getDataJson("city_list_json");
        if (TextUtils.isEmpty(jsonData)) {
            getProvinceData();
        }
        getCommonData();
        silenceLogin();
    }

    private void initISNav() {
        ISNav.getInstance().init((context, url, imageView) ->
                Glide.with(context)
                        .load(url)
                        .into(imageView)
        );

    }

    /**
     * 向微信注册
     */
    private void registToWX() {
        mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mWXApi.registerApp("YOUR_WX_APP_ID");
    }

    private void getCommonData() {

        // Fields are copied only when the code is 1 and the data is non-null, and the agreement
        // links only when the agreement is present. Otherwise the statics keep whatever values
        // they already had.
        JlhbHttpMethods.getInstance().commonData(new ProgressObserver<>(respose -> {
            if (respose.getCode() == 1) {
                if (respose.getData() != null) {
                    Env.GLIDE_PREFIX = respose.getData().getFileUrlPrefix();

                    Env.SHARE_LINK = respose.getData().getInvitationLink();
                    AppCommonDataRes.DataBean agreement = respose.getData().getAgreement();
                    if (agreement != null) {
                        Env.VIP_AGREEMENT = agreement.getVipLink();
                        Env.PRIVATE_AGREEMENT = agreement.getSecretLink();
                        Env.USER_AGREEMENT = agreement.getUserLink();
                    }

                    CommonConstant.MANAGE_URL = respose.getData().getManagerUrl();
                    CommonConstant.CUSTOMER_PHONE = respose.getData().getCsTel();

                }
            }
        }, getApplicationContext(), false, false));

    }


    private void getProvinceData() {
        JlhbHttpMethods.getInstance().provinceData(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                // Raw cast: the response data goes to ListDataSave as an untyped list, with
                // whatever element type the server sent.
                List jsonList = (List) response.getData();
                listDataSaveCity.setDataList("city_list_json", jsonList);
            }
        }, getApplicationContext(), false, false));
    }

    private void silenceLogin() {
        JlhbHttpMethods.getInstance().silenceLogin(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                // The token saved here is the one MainTwoActivity reads in onResume to decide
                // which tabs need login. The request is asynchronous, so the first screen can
                // resume before the token is stored.
                SpEditor.getInstance(getApplicationContext()).saveStringInfo("token", response.getData().getToken());
            }
        }, getApplicationContext(), false, false));
    }
}
