package com.bribedex.yaoyundata.news;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.MainTwoActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.CooperativeHospitalActivity;
import com.bribedex.yaoyundata.home.DrugCatalogueActivity;
import com.bribedex.yaoyundata.home.FindAgentActivity;
import com.bribedex.yaoyundata.home.FindProductDetailActivity;
import com.bribedex.yaoyundata.home.HospitalPhotosActivity;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.member.MemberBuyActivity;
import com.bribedex.yaoyundata.mine.MyCollectActivity;
import com.bribedex.yaoyundata.mine.MyInviteActivity;
import com.bribedex.yaoyundata.mine.PublishEditBusinessActivity;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.wxapi.WXEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.response.NewsRulesRes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The News tab (tabs, filters, banner) and the article screen (read, collect, share). */
public class NewsTest extends AppTestSupport {

    @SuppressWarnings("unchecked")
    private static List<NewsRulesRes.DataBean> rows(RecyclerView rv) {
        return (List<NewsRulesRes.DataBean>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Waits for a fresh list (cleared by the last action) and returns the titles shown. */
    private static List<String> titles(RecyclerView rv) {
        waitFor("news rows", () -> !rows(rv).isEmpty());
        return texts(rv, R.id.tv_title);
    }

    /** A new personal user, signed in. */
    private static Map<String, Object> newUser() {
        String phone = "1365" + String.format("%07d", server().store.nextId() % 10_000_000);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", server().store.nextId());
        user.put("phone", phone);
        user.put("password", "123456");
        user.put("type", "1");
        user.put("nickName", "读者");
        user.put("headImg", "");
        user.put("dueTime", "");
        user.put("integral", 100);
        server().store.table("user").add(user);
        return signIn(phone);
    }

    /** Starts the app and opens the News tab; returns its fragment's root view once the first page is shown. */
    private View newsTab() {
        MainTwoActivity main = open(MainTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTwoActivity.class));
        tap(main.findViewById(R.id.rb_news));
        NewsFragment[] news = new NewsFragment[1];
        waitFor("the News tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsFragment && f.getView() != null) {
                    news[0] = (NewsFragment) f;
                }
            }
            return news[0] != null && !rows(news[0].getView().findViewById(R.id.recyclerView)).isEmpty();
        });
        if (SpEditor.getInstance(main).loadStringInfo("token").isEmpty()) {
            // a guest's Mine tab asks for the user info at start, and "not logged in" opens the login screen: wait
            // for it, so that it does not land after a tap
            waitFor("the Mine tab's login prompt", () -> {
                Intent started = nextStarted();
                return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName());
            });
        }
        return news[0].getView();
    }

    private NewsDetailActivity article(String id) {
        NewsDetailActivity a = open(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", id));
        waitFor("the article", () -> a.tvTitle.getText().length() > 0);
        return a;
    }

    /** Taps 收藏 (or 分享) in the 更多 menu of the article. */
    private static void more(NewsDetailActivity a, int item) {
        tap(a.findViewById(R.id.rl_more));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(item));
    }

    /** The News tab lists every article; 资讯 and 法规 list their own type, 最新 all of them newest first. */
    @Test
    public void newsTabsListByType() {
        View news = newsTab();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        assertEquals(5, rows(list).size());
        assertEquals("5", ((TextView) news.findViewById(R.id.tv_total_num)).getText().toString());
        layout(list);
        View card = list.getChildAt(0);
        assertEquals("国家医保局发布2024年医保药品目录调整方案", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-05-22", ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("医保", ((TextView) card.findViewById(R.id.tv_tag_one)).getText().toString());
        assertEquals("目录", ((TextView) card.findViewById(R.id.tv_tag_two)).getText().toString());

        tap(news.findViewById(R.id.rl_statute));
        assertEquals(List.of("药品管理法实施条例（修订草案）公开征求意见", "广东省医疗机构药品采购管理办法"), titles(list));
        assertEquals(View.VISIBLE, news.findViewById(R.id.view_statute).getVisibility());
        tap(news.findViewById(R.id.rl_information));
        assertEquals(3, titles(list).size());
        for (NewsRulesRes.DataBean row : rows(list)) {
            assertTrue(List.of("1", "2", "5").contains(row.getId()));
        }
        assertEquals(View.GONE, news.findViewById(R.id.view_statute).getVisibility());
        tap(news.findViewById(R.id.rl_newest));
        assertEquals(5, titles(list).size());
        assertEquals("国家医保局发布2024年医保药品目录调整方案", texts(list, R.id.tv_title).get(0));
    }

    /** An article whose tags end in a comma is listed with its one tag. */
    @Test
    public void newsWithATrailingCommaInItsTagsIsListed() {
        server().store.table("news").get(0).put("tags", "医保,");
        RecyclerView list = newsTab().findViewById(R.id.recyclerView);
        assertEquals("医保", texts(list, R.id.tv_tag_one).get(0));
    }

    /** A province keeps its own articles; a title search narrows further; 全国 lifts the province again. */
    @Test
    public void newsFilterByProvinceAndTitle() {
        View news = newsTab();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        ListDataSave cities = new ListDataSave(RuntimeEnvironment.getApplication(), "mc_yun_city");
        waitFor("city cache", () -> !cities.getDataJson("city_list_json").isEmpty());

        tap(news.findViewById(R.id.rl_province));
        pick("浙江省");
        assertEquals(List.of("浙江省第一批药品集采中选结果公布"), titles(list));
        assertEquals("浙江省", ((TextView) news.findViewById(R.id.tv_province)).getText().toString());

        EditText search = news.findViewById(R.id.et_search);
        search.setText("广东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no match", () -> !rows(list).isEmpty());
        assertEquals(0, rows(list).get(0).getItemType());

        tap(news.findViewById(R.id.rl_province));
        pick("全国");
        assertEquals(List.of("广东省医疗机构药品采购管理办法"), titles(list));
        search.setText("");
        tap(news.findViewById(R.id.img_search));
        assertEquals(5, titles(list).size());
    }

    /** In the selection dialog on screen, taps the entry with this title. */
    private static void pick(String title) {
        waitFor("selection dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.recyclerView);
        int at = texts(rv, R.id.tv_title).indexOf(title);
        assertTrue(title + " in the dialog", at >= 0);
        tap(rv.getChildAt(at));
        waitFor("dialog closed", () -> !dialog.isShowing());
    }

    /** Each news banner opens its target; the gated ones send a guest to login first. */
    @Test
    public void newsBannerJumps() {
        View news = newsTab();
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) news.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9);
        Class<?>[] guest = {LoginActivity.class, NewsDetailActivity.class, DrugCatalogueActivity.class,
                HospitalPhotosActivity.class, LoginActivity.class, FindAgentActivity.class, LoginActivity.class,
                LoginActivity.class, MyInviteActivity.class};
        Class<?>[] member = {FindProductDetailActivity.class, NewsDetailActivity.class, DrugCatalogueActivity.class,
                HospitalPhotosActivity.class, CooperativeHospitalActivity.class, FindAgentActivity.class,
                PublishEditBusinessActivity.class, MemberBuyActivity.class, MyInviteActivity.class};
        for (int i = 0; i < 9; i++) {
            tapBanner(pager, i);
            Intent next = nextStarted(guest[i]);
            if (i == 1) {
                assertEquals("1", next.getStringExtra("id"));
            }
        }
        newUser();
        for (int i = 0; i < 9; i++) {
            tapBanner(pager, i);
            Intent next = nextStarted(member[i]);
            if (i == 0) {
                assertEquals("1", next.getStringExtra("id"));
            } else if (i == 6) {
                assertEquals("0", next.getStringExtra("type"));
            }
        }
    }

    /** Taps the banner page of this index (a page made by the banner's own adapter, as it shows it). */
    private static void tapBanner(ViewPager pager, int index) {
        View page = (View) pager.getAdapter().instantiateItem(pager, index);
        tap(page);
        pager.getAdapter().destroyItem(pager, index, page);
    }

    /** A row opens the article with its id, which shows title, date, source, tags and text; an unknown id tells so. */
    @Test
    public void readAnArticle() {
        View news = newsTab();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        layout(list);
        tap(list.getChildAt(2));
        Intent intent = nextStarted(NewsDetailActivity.class);
        assertEquals("3", intent.getStringExtra("id"));
        NewsDetailActivity a = open(NewsDetailActivity.class, intent);
        waitFor("the article", () -> a.tvTitle.getText().length() > 0);
        assertEquals("药品管理法实施条例（修订草案）公开征求意见", a.tvTitle.getText().toString());
        assertEquals("2024-05-18", a.tvPublishTime.getText().toString());
        assertEquals("国家药监局", a.tvSource.getText().toString());
        assertEquals("法规  药品管理", a.tvTags.getText().toString());
        assertTrue(a.tvContent.getText().toString().startsWith("为贯彻落实药品管理法"));

        open(NewsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", "999"));
        waitFor("unknown article told", () -> "资讯不存在".equals(toast()));
    }

    /** A guest is sent to login; a user collects a 法规 article, finds it under 法规 in My collections, sees it 已收藏 on reopening, and uncollects it. */
    @Test
    public void collectAndUncollectAnArticle() {
        more(article("3"), R.id.ll_collect);
        nextStarted(LoginActivity.class);

        Map<String, Object> user = newUser();
        NewsDetailActivity a = article("3");
        more(a, R.id.ll_collect);
        waitFor("collected", () -> "收藏成功".equals(toast()));

        MyCollectActivity collect = open(MyCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        // the 资讯 page (its empty row) first: 资讯 and 法规 share one list, so a late 资讯 answer would add its row to 法规
        waitFor("资讯 collections", () -> list.getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        RecyclerView tabs = collect.findViewById(R.id.recycler_category);
        layout(tabs);
        tap(tabs.getChildAt(1).findViewById(R.id.rl_item));
        waitFor("法规 collections", () -> list.getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals(List.of("药品管理法实施条例（修订草案）公开征求意见"), texts(list, R.id.tv_title));
        tap(list.getChildAt(0));
        assertEquals("3", nextStarted(NewsDetailActivity.class).getStringExtra("id"));

        NewsDetailActivity again = article("3");
        tap(again.findViewById(R.id.rl_more));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已收藏", ((TextView) menu.findViewById(R.id.tv_collect)).getText().toString());
        tap(menu.findViewById(R.id.ll_collect));
        waitFor("uncollected", () -> "已取消收藏".equals(toast()));
        List<Map<String, Object>> rows = server().store.table("collect");
        synchronized (rows) {
            assertTrue(rows.stream().noneMatch(c -> String.valueOf(user.get("id")).equals(String.valueOf(c.get("userId")))));
        }
    }

    /** Sharing to WeChat (the stand-in answers done) credits the share points. */
    @Test
    public void shareAnArticleCreditsPoints() {
        Map<String, Object> user = newUser();
        NewsDetailActivity a = article("1");
        more(a, R.id.ll_share);
        waitFor("share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_wechat));
        open(WXEntryActivity.class, nextStarted(WXEntryActivity.class));
        waitFor("points credited", () -> toast() != null && toast().startsWith("分享成功"));
        assertTrue(((Number) user.get("integral")).longValue() > 100);
        assertNull(nextStarted());
    }
}
