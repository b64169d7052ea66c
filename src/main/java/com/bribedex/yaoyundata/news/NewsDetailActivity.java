/*
 * Loads one news or regulation item by the "id" extra and fills in the title, source, tags,
 * publish time and HTML body. The detail response also seeds isCollect, collectType and
 * shareTitle, which the more menu reads later. Without a saved token, every menu choice opens
 * login. Choice "1" adds or removes the collection, and any other choice opens the share dialog.
 * Before sharing, the screen writes "NewsDetail" to CommonConstant.WX_SHARE_ENUM, so the
 * share-success event on EventBus is acted on only while that tag is set. The EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.bribedex.yaoyundata.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.bribedex.yaoyundata.widget.ShowCollectSharePopWindow;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.NewsRulesDetailRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯法规详情：按 "id" 加载一条资讯或法规；更多菜单可收藏（类型取自资讯自身的 type，"1" 资讯 / "2" 法规）和分享。
 */
public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private ShowCollectSharePopWindow showCollectSharePopWindow;
    /**
     * Starts from the server's isCollected value and changes only when a collect or remove request
     * returns code 1.
     */
    private boolean isCollect;
    /**
     * Read once in onCreate. An empty value routes every menu choice to LoginActivity.
     */
    private String token;
    /**
     * id comes from the extras and keys both the detail request and the collect requests.
     * shareTitle is the item title and stays null until the detail arrives.
     */
    private String id, shareTitle;
    /**
     * The collect type: the news' own type, "1" 资讯 or "2" 法规.
     */
    private String collectType;

    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        showCollectSharePopWindow = new ShowCollectSharePopWindow(this);
        token = SpEditor.getInstance(this).loadStringInfo("token");
        EventBus.getDefault().register(this);

        // Without extras no request is sent and id stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            getData(id);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_more})
    public void onClickView(View view) {
        // Returns before either branch when ClickDelayedUtil.noDoubleClick reports false.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                showCollectSharePopWindow.showPopWindow(view);
                // The menu is shown first and then given the current collect state, so its collect
                // entry matches isCollect. The listener is set again each time the menu opens.
                showCollectSharePopWindow.setCollect(isCollect);
                showCollectSharePopWindow.setOnPopWindowClickLister(type -> {
                    if (TextUtils.isEmpty(token)) {
                        LoginActivity.openActivity(NewsDetailActivity.this);
                    } else {
                        // Type "1" toggles collection. Any other value opens the share dialog.
                        if (type.equals("1")) {
                            if (isCollect) {
                                removeCollect(id);
                            } else {
                                doCollect(id);
                            }
                        } else {
                            // The dialog returns the chosen scene as an Integer, which is passed
                            // on to doShare. If WeChat is not installed, the choice does nothing.
                            DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), o -> {
                                int scene = (Integer) o;
                                if (WxShareUtil.getInstance(NewsDetailActivity.this).isWeiXinAppInstall()) {
                                    // Set before doShare so that the later share-success event is
                                    // matched in wxLogin.
                                    CommonConstant.WX_SHARE_ENUM = "NewsDetail";
                                    doShare(NewsDetailActivity.this, "https://share.example" + Env.SHARE_LINK, shareTitle,
                                            getString(R.string.app_name), scene);
                                }
                            }, false);
                        }
                    }
                });
                break;
        }
    }

    private void getData(String id) {
        // Code 1 fills the views, code 216 closes the screen without a message, and any other code
        // toasts the server message.
        JlhbHttpMethods.getInstance().newsRulesDetail(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                NewsRulesDetailRes newsRulesDetailRes = response.getData();
                if (newsRulesDetailRes != null) {
                    isCollect = newsRulesDetailRes.isCollected();
                    collectType = newsRulesDetailRes.getType();
                    shareTitle = newsRulesDetailRes.getTitle();
                    tvTitle.setText(newsRulesDetailRes.getTitle());
                    tvSource.setText(newsRulesDetailRes.getSource());
                    // Tags arrive comma-separated and are shown with two spaces, so "a,b" becomes
                    // "a  b". An empty value leaves the layout's text.
                    if (!TextUtils.isEmpty(newsRulesDetailRes.getTags())) {
                        tvTags.setText(newsRulesDetailRes.getTags().replace(",", "  "));
                    }
                    // Slashes in the create time become hyphens before DateUtil.getDate parses it,
                    // and the result is reformatted for display.
                    Date createTime = DateUtil.getDate(newsRulesDetailRes.getCreateTime().replace("/", "-"));
                    tvPublishTime.setText(DateUtil.getDateString(createTime));
                    if (!TextUtils.isEmpty(newsRulesDetailRes.getContent())) {
                        // The body is HTML and is rendered as styled text by Html.fromHtml.
                        tvContent.setText(Html.fromHtml(newsRulesDetailRes.getContent()));
                    }
                }
            } else if (response.getCode() == 216) {
                finish();
            } else {
                Toast.makeText(NewsDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true, false), id);
    }

    /**
     * Sends type and relationId. On code 1 the local flag is set, so the next menu shows the item
     * as collected. The server message is toasted whatever the code.
     */
    private void doCollect(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("type", collectType);
        map.put("relationId", id);
        JlhbHttpMethods.getInstance().doCollect(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                isCollect = true;
            }
            Toast.makeText(NewsDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, false, false), map);
    }

    /**
     * Works like doCollect with the same request map, except that isCollect is cleared on code 1.
     */
    private void removeCollect(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("type", collectType);
        map.put("relationId", id);
        JlhbHttpMethods.getInstance().removeCollect(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                isCollect = false;
            }
            Toast.makeText(NewsDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, false, false), map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that the bus stops holding a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every WXRespTypeEvent. Type "2" is a successful share, while
     * login events are "1" and are ignored here. shareGetIntegral runs only while WX_SHARE_ENUM
     * still holds this screen's tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent event) {
        if ("2".equals(event.getType()) && "NewsDetail".equals(CommonConstant.WX_SHARE_ENUM)) {
            shareGetIntegral();
        }
    }
}
