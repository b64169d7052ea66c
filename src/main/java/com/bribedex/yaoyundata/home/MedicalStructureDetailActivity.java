/*
 * Shows one medical institution's details, read from string extras in the launching Intent, with a
 * back button that closes the screen. openActivity copies the caller's Bundle into the Intent.
 * onCreate binds the views, styles the status bar, and then fills each text view from its key. The
 * same name value is shown as both the title and the hospital name.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

public class MedicalStructureDetailActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_market_classification)
    TextView tvMarketClassification;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * The keys read in onCreate are name, grade, marketName, provinceName, address, contacts,
     * contactNumber, synopsis and remark.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MedicalStructureDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_structure_detail);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, every field keeps the default text from its layout.
        if (bundle == null) return;
        // A missing key yields null, and setText(null) leaves that TextView empty.
        tvTitle.setText(bundle.getString("name"));
        tvHospitalName.setText(bundle.getString("name"));
        tvGrade.setText(bundle.getString("grade"));
        tvMarketClassification.setText(bundle.getString("marketName"));
        tvProvince.setText(bundle.getString("provinceName"));
        tvAddress.setText(bundle.getString("address"));
        // Unlike the other fields, the contacts string is passed through
        // MyStringUtils.makeContactsStr before it is displayed.
        tvContacts.setText(MyStringUtils.makeContactsStr(bundle.getString("contacts")));
        tvContactPhone.setText(bundle.getString("contactNumber"));
        tvInfo.setText(bundle.getString("synopsis"));
        tvRemark.setText(bundle.getString("remark"));
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // When noDoubleClick rejects the tap, the screen stays open.
                if (!ClickDelayedUtil.noDoubleClick(view)) return;
                finish();
                break;
            default:
                break;
        }
    }
}
