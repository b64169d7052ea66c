/*
 * Hosts the app's bottom tabs as fragments in one container and switches between them by hiding
 * and showing, not replacing. onCreate either adds the home fragment fresh or, after recreation,
 * finds the restored fragments by tag and shows only the one saved under CHECK_TAG.
 * setRadioBtnEvent then wires each radio button to look up or create its fragment and hand it to
 * switchContent, which keeps checkedFragmentTag pointing at the visible one. onResume reloads
 * token and role, which gate the publish and mine tabs and choose whether publish or business is
 * shown. EventBus events can open login or click a tab.
 */
package com.bribedex.yaoyundata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    private String tag = "MainActivity";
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
     * Fragment manager tags, one per tab; onSaveInstanceState and checkTabButton map between these
     * and the radio buttons.
     */
    private final String INDEX_TAG = "INDEX_TAG";
    private final String NEWS_TAG = "NEWS_TAG";
    private final String PUBLISH_TAG = "PUBLISH_TAG";
    private final String BUSINESS_TAG = "BUSINESS_TAG";
    private final String MINE_TAG = "MINE_TAG";

    /**
     * Bundle key under which the visible tab's tag survives recreation.
     */
    private final String CHECK_TAG = "checkedFragment";
    /**
     * Tag of the fragment now shown; switchContent hides the fragment under it before showing the
     * next, and does nothing if no fragment exists under it.
     */
    private String checkedFragmentTag;
    /**
     * Kept so onActivityResult can forward results; myCenterMineFragment holds the business tab's
     * fragment, as set in the rbBusiness listener.
     */
    private Fragment myCenterPublishFragment, myCenterMineFragment;
    /**
     * Loaded in onResume; an empty token means no login, which blocks the publish and mine tabs.
     */
    private String token, role;
    /**
     * Time of the last back press, opening the window for the double-press exit.
     */
    private long exitTime = 0;

    /* 跳转主页 */
    public static void openActivity(Context context, Bundle params) {

        // Copies params into the new intent's extras.
        Intent i = new Intent(context, MainActivity.class);
        i.putExtras(params);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any use of the radio button fields below.
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy; the @Subscribe methods receive events only between
        // the two.
        EventBus.getDefault().register(this);

        // First launch adds only home; the other tabs are created the first time they are
        // selected.
        if (savedInstanceState == null) {
            Fragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_content, homeFragment, INDEX_TAG).commitAllowingStateLoss();
            checkedFragmentTag = INDEX_TAG;
            rbIndex.setChecked(true);
            rbNews.setChecked(false);
            rbBusiness.setChecked(false);
            rbPublish.setChecked(false);
            rbMine.setChecked(false);
        } else {
            // After recreation the fragment manager has already restored the added fragments, so
            // they are found by tag instead of created again.
            checkedFragmentTag = savedInstanceState.getString(CHECK_TAG);

            Fragment homeFragment = null;
            Fragment newsFragment = null;
            Fragment publishFragment = null;
            Fragment businessFragment = null;
            Fragment myCenterFragment = null;
            // instanceof also rejects null, so a tab that was never opened stays null and is
            // skipped when hiding.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(INDEX_TAG);
            if (fragment instanceof HomeFragment) {
                homeFragment = fragment;
            }

            fragment = getSupportFragmentManager().findFragmentByTag(NEWS_TAG);
            if (fragment instanceof NewsFragment) {
                newsFragment = fragment;
            }

            fragment = getSupportFragmentManager().findFragmentByTag(PUBLISH_TAG);
            if (fragment instanceof PublishFragment) {
                publishFragment = fragment;
            }

            fragment = getSupportFragmentManager().findFragmentByTag(BUSINESS_TAG);
            if (fragment instanceof BusinessFragment) {
                businessFragment = fragment;
            }


            fragment = getSupportFragmentManager().findFragmentByTag(MINE_TAG);
            if (fragment instanceof MineFragment) {
                myCenterFragment = fragment;
            }
            // If the saved tag names no restored fragment, nothing is hidden or shown here.
            if (getSupportFragmentManager().findFragmentByTag(checkedFragmentTag) == null) {
                Log.e(tag, "checkedFragmentTag  fail");
            } else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                /* 隐藏所有fragment，然后根据checkId来显示 */
                if (homeFragment != null && !INDEX_TAG.equals(checkedFragmentTag)) {
                    ft.hide(homeFragment);
                }

                if (newsFragment != null && !NEWS_TAG.equals(checkedFragmentTag)) {
                    ft.hide(newsFragment);
                }

                if (publishFragment != null && !PUBLISH_TAG.equals(checkedFragmentTag)) {
                    ft.hide(publishFragment);
                }
                if (businessFragment != null && !BUSINESS_TAG.equals(checkedFragmentTag)) {
                    ft.hide(businessFragment);
                }
                if (myCenterFragment != null && !MINE_TAG.equals(checkedFragmentTag)) {

                    ft.hide(myCenterFragment);
                }

                ft.show(Objects.requireNonNull(getSupportFragmentManager().findFragmentByTag(checkedFragmentTag))).commit();
            }
        }
        // Listeners are attached last, so the setChecked calls above do not trigger tab switches.
        setRadioBtnEvent();

    }

    /* 设置tab的点击事件 */
    private void setRadioBtnEvent() {
        // Listeners fire both when a button is checked and when it is unchecked; only the checked
        // case acts.
        rbIndex.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                // Each listener records its tab in the static CommonConstant.MAIN_SELECT: 1 home,
                // 2 news, 3 publish or business, 5 mine.
                CommonConstant.MAIN_SELECT = 1;
                Fragment homeFragment;
                // Reuses the fragment already added under the tag, otherwise creates one;
                // switchContent adds it if it is not added yet.
                homeFragment = getSupportFragmentManager().findFragmentByTag(INDEX_TAG) == null ? HomeFragment.newInstance() : getSupportFragmentManager().findFragmentByTag(INDEX_TAG);
                switchContent(homeFragment, INDEX_TAG);

            }
        });

        rbNews.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 2;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(NEWS_TAG) == null ?
                        NewsFragment.newInstance() : getSupportFragmentManager().findFragmentByTag(NEWS_TAG);
                switchContent(fragment, NEWS_TAG);
            }
        });

        rbPublish.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 3;
                // Without a token, login opens and checkedFragmentTag is unchanged, so the
                // previous fragment stays visible and its button is checked again.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(MainActivity.this);
                    // Posting runs checkTabButton after the current check change finishes instead
                    // of changing the buttons from inside their own listener.
                    rbPublish.post(() -> checkTabButton(checkedFragmentTag));
                    return;
                }
                // Sticky, so the publish fragment still receives it if it registers after this
                // post, as when it is being created just below.
                EventBus.getDefault().postSticky(new FreshPublishFragmentEvent(1));
                // Kept in the field so onActivityResult can forward results to it.
                myCenterPublishFragment = getSupportFragmentManager().findFragmentByTag(PUBLISH_TAG) == null ? PublishFragment.newInstance() : getSupportFragmentManager().findFragmentByTag(PUBLISH_TAG);
                switchContent(myCenterPublishFragment, PUBLISH_TAG);
            }

        });

        rbBusiness.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                //3 当前点击 发布的角标
                CommonConstant.MAIN_SELECT = 3;
                // Stored in myCenterMineFragment, so onActivityResult forwards results to the
                // business fragment.
                myCenterMineFragment = getSupportFragmentManager().findFragmentByTag(BUSINESS_TAG) == null ? BusinessFragment.newInstance() : getSupportFragmentManager().findFragmentByTag(BUSINESS_TAG);
                switchContent(myCenterMineFragment, BUSINESS_TAG);
                // Every selection of the business tab sends a browse record with the value "19".
                addCurrentBrowseRecord("19");
            }
        });

        rbMine.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                CommonConstant.MAIN_SELECT = 5;
                // Without a token only login opens; there is no fragment switch, and
                // checkedFragmentTag keeps its old value.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(MainActivity.this);
                    return;
                }
                // Posted sticky before the switch, so a MineFragment created just below still
                // receives it.
                EventBus.getDefault().postSticky(new FreshMineFragmentEvent(1));
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(MINE_TAG) == null ? MineFragment.newInstance() : getSupportFragmentManager().findFragmentByTag(MINE_TAG);
                switchContent(fragment, MINE_TAG);
            }
        });


    }

    /**
     * Checks the radio button matching a tag; any other tag, PUBLISH_TAG included, leaves the
     * buttons as they are.
     */
    private void checkTabButton(String fragmentTag) {
        if (INDEX_TAG.equals(fragmentTag)) rbIndex.setChecked(true);
        else if (NEWS_TAG.equals(fragmentTag)) rbNews.setChecked(true);
        else if (BUSINESS_TAG.equals(fragmentTag)) rbBusiness.setChecked(true);
        else if (MINE_TAG.equals(fragmentTag)) rbMine.setChecked(true);
    }

    /**
     * Hides the fragment under checkedFragmentTag, shows to (adding it under toTag first if
     * needed) and records toTag. It does nothing when to is null, when no fragment exists under
     * the current tag, or when to is already shown. Example: on news with home already added,
     * choosing home hides news, shows home and sets checkedFragmentTag to INDEX_TAG.
     */
    public void switchContent(Fragment to, String toTag) {
        if (to == null) {
            Log.e(tag, "switchContent to " + toTag + " fail");
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(checkedFragmentTag) == null) {
            Log.e(tag, "switchContent checkedFragmentTag " + checkedFragmentTag + " fail");
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(checkedFragmentTag) != to) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // A fragment just made by newInstance is not added yet, so it goes into the container
            // under toTag, where later lookups by tag find it.
            if (!to.isAdded()) {

                Objects.requireNonNull(getSupportFragmentManager().findFragmentByTag(checkedFragmentTag));
                ft.hide(Objects.requireNonNull(getSupportFragmentManager().findFragmentByTag(checkedFragmentTag)))
                        .add(R.id.frame_content, to, toTag).commitAllowingStateLoss();
                // Applies the commit now, so findFragmentByTag(toTag) finds the new fragment
                // straight away, for example on the next switch.
                fm.executePendingTransactions();
            } else {
                Objects.requireNonNull(getSupportFragmentManager().findFragmentByTag(checkedFragmentTag));
                ft.hide(Objects.requireNonNull(getSupportFragmentManager().findFragmentByTag(checkedFragmentTag))).show(to)
                        .commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            // Updated only after a real switch; the early returns leave the previous tag.
            checkedFragmentTag = toTag;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Taken from the buttons. When no fragment exists under that tag (or none is checked),
        // checkedFragmentTag is saved instead.
        String checked = rbIndex.isChecked() ?
                        INDEX_TAG :
                        rbNews.isChecked() ?
                                NEWS_TAG :
                                rbPublish.isChecked() ?
                                        PUBLISH_TAG :
                                        rbBusiness.isChecked()?
                                                BUSINESS_TAG:
                                        rbMine.isChecked() ?
                                                MINE_TAG :

                                                "";
        // Example: if mine is checked but its fragment was never added because there was no token,
        // the lookup fails and the tag of the shown tab is saved instead.
        outState.putString(CHECK_TAG, getSupportFragmentManager().findFragmentByTag(checked) != null ?
                checked : checkedFragmentTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the publish and business fragments, once each has been selected,
        // before the default handling.
        if (myCenterPublishFragment != null) {
            myCenterPublishFragment.onActivityResult(requestCode, resultCode, data);

        }
        if (myCenterMineFragment != null) {
            myCenterMineFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginChange(LoginEvent message) {

        // SINGLE_TOP reuses a LoginActivity already on top of the stack rather than stacking
        // another when several LoginEvents arrive.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    //点击切换tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainClickChange(ClickTypeEvent messagecenter) {
        // For index 3, no token falls back to home. Otherwise role "1" or "2" clicks business and
        // any other role clicks publish, as onResume shows them. Unknown indexes go home.
        switch (messagecenter.getIndex()) {
            case 2:
                // performClick checks the button, which fires its listener just as a tap would.
                rbNews.performClick();
                break;
            case 3:
                if (TextUtils.isEmpty(token)) {
                    rbIndex.performClick();
                    return;
                }
                if ("1".equals(role) || "2".equals(role)) {
                    rbBusiness.performClick();
                } else
                    rbPublish.performClick();

                break;
            default:
                rbIndex.performClick();
                break;
        }

    }
    /**
     * Sends value as a browse record; the result listener does nothing with the response.
     */
    public void addCurrentBrowseRecord(String value){
        JlhbHttpMethods.getInstance().addBrowseRecord(
                new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) baseResponse -> {
                
        }, MainActivity.this, false, false),  value);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: presses at 0 ms and 1500 ms exit. At 0 ms and 2500 ms the second press
            // shows the toast again and restarts the 2000 ms window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {

                finish();
                // Ends the whole process after finishing this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 获取当前角色
        role = SpEditor.getInstance(MainActivity.this).loadStringInfo("role");
        // Reloaded on every resume, so coming back from LoginActivity picks up the new token and
        // role before the next tab click.
        token = SpEditor.getInstance(MainActivity.this).loadStringInfo("token");
        // 控制商家底部tab
        if ("1".equals(role) || "2".equals(role)) {
            rbPublish.setVisibility(View.GONE);
            rbBusiness.setVisibility(View.VISIBLE);
        }else {
            rbPublish.setVisibility(View.VISIBLE);
            rbBusiness.setVisibility(View.GONE);
        }
    }
}
