/*
 * Shows this build's version name, asks the server for the latest app version and compares version
 * codes. When the server's code is higher it fills in the new version name and release notes, and
 * pops an update dialog whose confirm action passes the download URL to openBrowser. Otherwise it
 * shows a version name and the up-to-date text. The request runs once per onCreate, after the
 * views are bound.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.BuildConfig;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AppVersionRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新：当前版本与服务器上的最新版本；有更新时显示更新内容，并可在浏览器中下载。
 */
public class UpdateVersionActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void open(Context context) {
        Intent intent = new Intent(context, UpdateVersionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_version);
        // ButterKnife.bind must follow setContentView, and both must come before ImmersionBar and
        // the text calls, because those use the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        tvCurrentVersion.setText("当前版本：" + BuildConfig.VERSION_NAME);
        getData();
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    /**
     * A response code other than 1 returns without touching the views. Example: server code 12
     * against build code 10 shows the update. Equal codes, a lower code or null data fall to the
     * else branch, and null data shows this build's own version name.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        JlhbHttpMethods.getInstance().getAppVersion(new ProgressObserver<>(response -> {
            if (response.getCode() != 1) {
                return;
            }
            AppVersionRes appVersionRes = response.getData();
            // Newer means a higher version code than this build's.
            if (appVersionRes != null && appVersionRes.getVersionCode() > BuildConfig.VERSION_CODE) {
                tvNewVersion.setText("最新版本：" + appVersionRes.getVersionName());
                tvContent.setText(appVersionRes.getContent());
                DialogFragmentHelper.showUpdateDialog(this, o -> openBrowser(this, appVersionRes.getDownloadUrl()));
            } else {
                tvNewVersion.setText("最新版本：" + (appVersionRes != null ? appVersionRes.getVersionName() : BuildConfig.VERSION_NAME));
                tvContent.setText("已是最新版本");
            }
        }, this, true, false), map);
    }
}
