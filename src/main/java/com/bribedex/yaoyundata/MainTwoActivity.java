/*
 * Hosts the bottom-tab main screen: a ViewPager2 with swiping turned off holds four fragments.
 * Radio buttons switch pages and record the chosen tab in CommonConstant.MAIN_SELECT. onResume
 * reloads role and token from SpEditor and rebuilds the fragment list whenever either changed.
 * Roles "1" and "2" get the business page as the third page, and any other role gets the publish
 * page. The publish and mine tabs open LoginActivity when no token is stored, EventBus events from
 * other screens open login or move the pager, and activity results are forwarded by hand to the
 * publish and business fragments.
 */
package com.bribedex.yaoyundata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.yaoyundata.fragment.BusinessFragment;
import com.bribedex.yaoyundata.fragment.HomeFragment;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.MineFragment;
import com.bribedex.yaoyundata.news.NewsFragment;
import com.bribedex.yaoyundata.publish.PublishFragment;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.event.ClickTypeEvent;
import com.veldatec.creditmaster.retrofit.event.FreshMineFragmentEvent;
import com.veldatec.creditmaster.retrofit.event.FreshPublishFragmentEvent;
import com.veldatec.creditmaster.retrofit.event.LoginEvent;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTwoActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    @BindView(R.id.rb_index)
    RadioButton rbIndex;
    @BindView(R.id.rb_news)
    RadioButton rbNews;
    @BindView(R.id.rb_publish)
    RadioButton rbPublish;
    @BindView(R.id.rb_business)
    RadioButton rbBusiness;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    /**
     * Kept so onActivityResult can forward results; onResume replaces them with new instances each
     * time it rebuilds the adapter.
     */
    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private PublishFragment publishFragment;
    private BusinessFragment businessFragment;
    private MineFragment mineFragment;

    /**
     * Copies of the stored role and token, refreshed in onResume. The tab listeners and
     * MainClickChange treat an empty token as logged out.
     */
    private String role;
    private String token;

    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainTwoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_two);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //禁止左右滑动
        viewPager.setUserInputEnabled(false);
        // There are four pages, so a limit of 4 keeps every fragment alive once created instead of
        // recreating it when the user moves away.
        viewPager.setOffscreenPageLimit(4);
        //事件
        setRadioBtnEvent();
    }

    private void setRadioBtnEvent() {
        // Each listener acts only when its button becomes checked, because unchecking fires the
        // same callback with isChecked false.
        rbIndex.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 1;
                viewPager.setCurrentItem(0, false);
            }

        });

        rbNews.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 2;
                viewPager.setCurrentItem(1, false);
            }

        });

        rbPublish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 3;
                // Without a token the login screen opens and the pager stays where it was,
                // although this button remains checked.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // Posted sticky so the publish fragment still receives it if it registers after
                // the post.
                EventBus.getDefault().postSticky(new FreshPublishFragmentEvent(1));
                viewPager.setCurrentItem(2, false);

            }

        });

        rbBusiness.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 3;
                // Index 2 is the third slot, which holds either the publish or the business
                // fragment, depending on the role seen in onResume.
                viewPager.setCurrentItem(2, false);
                //添加我的浏览记录
                addCurrentBrowseRecord("19");
            }

        });

        rbMine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 5;
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                EventBus.getDefault().postSticky(new FreshMineFragmentEvent(1));
                // The mine fragment is the last of the four pages, index 3.
                viewPager.setCurrentItem(3, false);

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the publish and business fragments, so each one must ignore
        // request codes it did not start. MineFragment starts its picker itself and gets its own.
        if (publishFragment != null) {
            publishFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (businessFragment != null) {
            businessFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so the subscriber methods keep getting events
        // while this activity sits stopped behind other screens.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginChange(LoginEvent loginEvent) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses a LoginActivity already on top instead of stacking
        // another when several LoginEvents arrive.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainClickChange(ClickTypeEvent clickTypeEvent) {
        // Index 2 shows news. Index 3 shows the third page when a token exists and home otherwise.
        // Any other value, 1 or 5 included, goes home. Only the pager moves here; the radio
        // buttons are not rechecked.
        switch (clickTypeEvent.getIndex()) {
            case 2:
                viewPager.setCurrentItem(1, false);
                break;
            case 3:
                if (TextUtils.isEmpty(token)) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    if ("1".equals(role) || "3".equals(role)) {
                        viewPager.setCurrentItem(2, false);
                    } else {
                        viewPager.setCurrentItem(2, false);
                    }
                }
                break;
            default:
                viewPager.setCurrentItem(0, false);
                break;

        }
    }

    public void addCurrentBrowseRecord(String categoryId) {
        // The callback is empty, so the result of recording the browse of category "19" is neither
        // checked nor shown.
        JlhbHttpMethods.getInstance().addBrowseRecord(new ProgressObserver<>(response -> {

        }, this, false, false), categoryId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. For example, a press at t=0 shows the toast and
        // stores 0; another at t=1500 finishes and ends the process, while one at t=2500 only
        // shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window.
     */
    private long exitTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The previous values are kept to compare with the fresh ones loaded below.
        String lastRole = role;
        String lastToken = token;
        role = SpEditor.getInstance(this).loadStringInfo("role");
        token = SpEditor.getInstance(this).loadStringInfo("token");
        // TextUtils.equals treats two nulls as equal, so a user who stays logged out does not
        // cause a rebuild. The adapter check forces the first build on the first resume.
        if (viewPager.getAdapter() != null && TextUtils.equals(lastRole, role) && TextUtils.equals(lastToken, token)) {
            return;
        }

        // A new adapter with new fragments is built when the role or the token changed, which
        // also puts the pager back on the home page.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();

        homeFragment = HomeFragment.newInstance();
        fragmentList.add(homeFragment);
        newsFragment = NewsFragment.newInstance();
        fragmentList.add(newsFragment);
        publishFragment = PublishFragment.newInstance();
        businessFragment = BusinessFragment.newInstance();
        // Both fragments are created either way, so onActivityResult reaches both even though only
        // one is placed in the pager.
        if ("1".equals(role) || "2".equals(role)) {
            rbPublish.setVisibility(View.GONE);
            rbBusiness.setVisibility(View.VISIBLE);
            fragmentList.add(businessFragment);
        } else {
            rbPublish.setVisibility(View.VISIBLE);
            rbBusiness.setVisibility(View.GONE);
            fragmentList.add(publishFragment);
        }

        mineFragment = MineFragment.newInstance();
        fragmentList.add(mineFragment);

        viewPager.setAdapter(new TabFragmentAdapter(this, fragmentList));
        viewPager.setCurrentItem(0, false);
        // If home was not already checked, this fires its listener, which also sets MAIN_SELECT to
        // 1.
        rbIndex.setChecked(true);
    }

}
