/*
 * Shows the detail page of one record loaded from the server by id: a business catalogue entry or
 * a manufacturing enterprise, chosen by the "type" extra. openActivity passes the extras through.
 * onCreate binds the views, styles the status bar, hides the more button and then calls getBundle,
 * which sets the title and picks the request. Both requests fill the same text views from
 * differently shaped responses, so the two kinds share one layout.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.BusinessCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.EnterpriseDetailRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

public class BusinessEnterpriseDetailActivity extends BaseActivity{
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.tv_location_province)
    TextView tvLocationProvince;
    @BindView(R.id.tv_register_address)
    TextView tvRegisterAddress;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * Identifier of the record, read from the "id" extra and passed unchanged to whichever request
     * runs.
     */
    private String id;
    /**
     * Detail kind, where "1" loads a business catalogue entry and "2" loads an enterprise.
     * getBundle replaces the default whenever extras are present.
     */
    private String type = "1";

    /**
     * The bundle should carry the "type" and "id" keys that getBundle reads.
     */
    public static void openActivity(Context context,Bundle bundle){
        Intent intent = new Intent(context,BusinessEnterpriseDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_enterprise_detail);
        ButterKnife.bind(this);

        // Attaches the statusBar placeholder view to the immersive status bar and turns on dark
        // status bar text.
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // The more button in the shared title bar is hidden on this screen.
        rlMore.setVisibility(View.GONE);
        getBundle();
    }

    public void getBundle(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // getString returns null for a missing key. When type is null, or any value other than
            // "1" or "2", no title is set and nothing is loaded.
            type = bundle.getString("type");
            id = bundle.getString("id");

            if("1".equals(type)){
                tvTitle.setText("商业详情");
                getBusinessData(id);
            }else if("2".equals(type)){
                tvTitle.setText("生产企业详情");
                getData(id);
            }
        }
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.rl_back: {
                // Ignores the tap when ClickDelayedUtil rejects it; otherwise the screen closes.
                if (!ClickDelayedUtil.noDoubleClick(view))
                    return;
                finish();
            }
            break;

        }
    }

    private void getData(String id){
        JlhbHttpMethods.getInstance().enterpriseDetail(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {

            // A code of 1 marks success. Any other code shows the server message as a toast and
            // leaves the fields unchanged.
            if(response.getCode() == 1){
                // The cast relies on the enterpriseDetail response carrying an
                // EnterpriseDetailRes; a null data object leaves every view as it was.
                EnterpriseDetailRes enterpriseDetailRes = (EnterpriseDetailRes) response.getData();
                if(enterpriseDetailRes != null){
                    // The enterprise name fills both the header title and the name row.
                    tvDetailTitle.setText(enterpriseDetailRes.getEnterpriseName());
                    tvEnterpriseName.setText(enterpriseDetailRes.getEnterpriseName());
                    tvProvince.setText(enterpriseDetailRes.getProvinceName());
                    tvBusinessScope.setText(enterpriseDetailRes.getBusinessScope());
                    // Province and city are joined with no separator, so "A" and "B" show as "AB".
                    // Java string concatenation turns a null part into the text "null".
                    tvLocationProvince.setText(enterpriseDetailRes.getProvinceName()+enterpriseDetailRes.getCityName());
                    tvRegisterAddress.setText(enterpriseDetailRes.getAddress());
                    tvContactName.setText(MyStringUtils.makeContactsStr(enterpriseDetailRes.getContacts()));
                    tvContactPhone.setText(enterpriseDetailRes.getContactNumber());
                    tvOther.setText(enterpriseDetailRes.getOther());

                }
            }else {
                Toast.makeText(BusinessEnterpriseDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        },this,true,false),id);

    }

    private void getBusinessData(String id){
        // Fills the screen the same way as getData, but from a business catalogue record, whose
        // name comes from getName rather than getEnterpriseName.
        JlhbHttpMethods.getInstance().businessCatalogueDetail(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if(response.getCode() == 1){
                BusinessCatalogueDetailRes res = (BusinessCatalogueDetailRes) response.getData();
                if(res != null){
                    tvDetailTitle.setText(res.getName());
                    tvEnterpriseName.setText(res.getName());
                    tvProvince.setText(res.getProvinceName());
                    tvBusinessScope.setText(res.getBusinessScope());
                    tvLocationProvince.setText(res.getProvinceName()+res.getCityName());
                    tvRegisterAddress.setText(res.getAddress());
                    tvContactName.setText(MyStringUtils.makeContactsStr(res.getContacts()));
                    tvContactPhone.setText(res.getContactNumber());
                    tvOther.setText(res.getOther());

                }

            }else {
                Toast.makeText(BusinessEnterpriseDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        },this,true,false),id);
    }
}
