/*
 * Covers the home tab of MainTwoActivity and the product search screens under Robolectric against
 * the test server. home() builds the main activity, waits for the tile grid and the banner pager
 * to have adapters, and drains the guest login prompt from the Mine tab, so each later tap's
 * intent can be read with nextStarted. The banner and grid tests tap every entry as a guest and
 * again after signIn, comparing target() of the started intent with an expected map. The search
 * tests carry extras from SearchActivity into FindProductActivity, and check hot tags and the
 * history kept in MMKV under "history".
 */
package com.bribedex.yaoyundata.home;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribedex.yaoyundata.MainTwoActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.flowlayout.TBFoldLayout;
import com.bribedex.yaoyundata.search.SearchActivity;
import com.tencent.mmkv.MMKV;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;
import com.xw.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's banner jumps and 18-tile grid, and the product search with hot and history tags.
 */
public class HomeTabTest extends HomeTabTestSupport {

    /**
     * target() returns full class names, so every expected short name is appended to this prefix.
     */
    private static final String PKG = "com.bribedex.yaoyundata.";

    private static MainTwoActivity home() {
        MainTwoActivity activity = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Requires both the grid adapter with at least one tile and the adapter of the banner's
        // inner ViewPager, since tapBanner reads pages from that pager.
        waitFor("the home tab", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && ((ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter() != null);
        // The Mine tab asks for a guest's user info at start: the answer is "not logged in" and opens the login
        // screen. Wait for it, so that it does not land after a tap.
        boolean[] seen = {false};
        waitFor("the Mine tab's login prompt", () -> {
            // Drains every started intent on each poll, so no earlier start stays queued for the
            // first tap.
            for (Intent started; (started = nextStarted()) != null; ) {
                // The |= keeps seen true once the login intent has passed, even if later polls
                // drain only other intents.
                seen[0] |= (PKG + "login.LoginActivity").equals(target(started));
            }
            return seen[0];
        });
        return activity;
    }

    /** Taps the banner page at this position and returns what it started. */
    private static Intent tapBanner(Banner banner, int position) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Lays the banner out 1080 px wide, so page n sits at left 1080 × n; position 2, for
        // example, is the child whose left is 2160.
        layout(banner, 1080, 532);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are matched by their offset, not by child index; if none sits at that offset,
            // the loop ends in the AssertionError below.
            if (pager.getChildAt(i).getLeft() == 1080 * position) {
                tap(pager.getChildAt(i));
                return nextStarted();
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /** Each jump type opens its screen; types 1, 102, 104 and 105 ask a guest to log in first. */
    @Test
    public void bannerJumps() {
        MainTwoActivity activity = home();
        Banner banner = activity.findViewById(R.id.banner);
        List<Map<String, Object>> banners = server().store.table("banner");
        Map<Integer, String> signedIn = new LinkedHashMap<>();
        signedIn.put(1, "home.FindProductDetailActivity");
        signedIn.put(2, "news.NewsDetailActivity");
        signedIn.put(100, "home.DrugCatalogueActivity");
        signedIn.put(101, "home.HospitalPhotosActivity");
        signedIn.put(102, "home.CooperativeHospitalActivity");
        signedIn.put(103, "home.FindAgentActivity");
        signedIn.put(104, "mine.PublishEditBusinessActivity");
        signedIn.put(105, "member.MemberBuyActivity");
        signedIn.put(106, "mine.MyInviteActivity");
        // Requires one expected entry per seeded banner, so the seed and this map have to change
        // together.
        assertEquals(signedIn.size(), banners.size());
        for (int i = 0; i < banners.size(); i++) {
            int type = ((Number) banners.get(i).get("jumpType")).intValue();
            // For a guest, gated types start LoginActivity; every other type opens the same screen
            // it opens after sign-in.
            boolean gated = type == 1 || type == 102 || type == 104 || type == 105;
            assertEquals("guest, type " + type, PKG + (gated ? "login.LoginActivity" : signedIn.get(type)),
                    target(tapBanner(banner, i)));
        }
        // The same banner is tapped again without rebuilding the activity, so the login gate is
        // checked at tap time.
        signIn("13800000001");
        for (int i = 0; i < banners.size(); i++) {
            int type = ((Number) banners.get(i).get("jumpType")).intValue();
            Intent started = tapBanner(banner, i);
            assertEquals("type " + type, PKG + signedIn.get(type), target(started));
            if (type == 1 || type == 2) {
                // Product (1) and news (2) jumps pass the banner's relationId as the id extra.
                assertEquals(banners.get(i).get("relationId"), started.getStringExtra("id"));
            }
            if (type == 104) {
                // Type 104 opens the publish screen with type "0".
                assertEquals("0", started.getStringExtra("type"));
            }
        }
    }

    /** Every one of the 18 tiles opens its screen, 求职/招聘, 药品标准 and 找商机 included; 找商机 asks a guest to log in. */
    @Test
    public void gridOpensEveryDirectory() {
        MainTwoActivity activity = home();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Insertion order is the expected order of the grid titles, checked against the key list
        // below.
        Map<String, String> tiles = new LinkedHashMap<>();
        tiles.put("找产品", "FindProductActivity");
        tiles.put("找合作伙伴", "FindAgentActivity");
        tiles.put("找合作单位", "CooperativeHospitalActivity");
        tiles.put("医共体目录", "MedicalCommunityListActivity");
        tiles.put("招采信息", "BiddingInformationActivity");
        tiles.put("中标产品", "WinBidInformationActivity");
        tiles.put("医疗机构", "MedicalStructureActivity");
        tiles.put("药品目录", "DrugCatalogueActivity");
        tiles.put("商业目录", "BusinessEnterpriseActivity");
        tiles.put("生产企业", "BusinessEnterpriseActivity");
        tiles.put("产品说明书", "ProductDescriptionActivity");
        tiles.put("医院照片", "HospitalPhotosActivity");
        tiles.put("临床路径", "ClinicalPathwayActivity");
        tiles.put("用药指南", "MedicationGuideActivity");
        tiles.put("中药炮制规范", "ChineseMedicineListActivity");
        tiles.put("求职/招聘", "JobRecruitmentActivity");
        tiles.put("药品标准", "DrugStandardActivity");
        tiles.put("找商机", "FindBusinessActivity");
        List<String> titles = texts(grid, R.id.tv_title);
        assertEquals(new ArrayList<>(tiles.keySet()), titles);
        for (Map.Entry<String, String> tile : tiles.entrySet()) {
            // row() lays the grid out and returns the view at the title's index, so the tap hits
            // the tile with that title.
            tap(row(grid, titles.indexOf(tile.getKey())));
            Intent started = nextStarted();
            String expected = "找商机".equals(tile.getKey()) ? "login.LoginActivity" : "home." + tile.getValue();
            assertEquals(tile.getKey(), PKG + expected, target(started));
            // Both directory tiles open the same activity and differ only in the type extra: "1"
            // for 商业目录, "2" for 生产企业.
            if ("商业目录".equals(tile.getKey()) || "生产企业".equals(tile.getKey())) {
                assertEquals("商业目录".equals(tile.getKey()) ? "1" : "2", started.getStringExtra("type"));
            }
        }
        // Signs in on the same activity; the one gated tile must then open FindBusinessActivity.
        signIn("13800000001");
        tap(row(grid, titles.indexOf("找商机")));
        assertEquals(PKG + "home.FindBusinessActivity", target(nextStarted()));
    }

    /** Taps 分类 until its dialog shows (the categories come with the screen's first answer). */
    private static void openCategories(SearchActivity search) {
        // Taps on each poll while no dialog shows; once the dialog is showing, no further tap is
        // made.
        waitFor("categories", () -> {
            if (dialog(search) == null || !dialog(search).isShowing()) {
                tap(search.findViewById(R.id.rl_screen));
            }
            return dialog(search) != null && dialog(search).isShowing();
        });
    }

    /** Back from the product list, 分类 opens again. */
    @Test
    public void categoriesAfterReturn() {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        openCategories(c.get());
        pick(c.get(), "中成药");
        EditText et = c.get().findViewById(R.id.et_search);
        et.setText("阿莫西林");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(FindProductActivity.class.getName(), target(nextStarted()));
        // Steps the same controller through pause, stop, restart and resume to mimic coming back
        // from the product list; the dialog must open again and reset to 全部.
        c.pause().stop().restart().resume();
        openCategories(c.get());
        pick(c.get(), "全部");
        assertEquals("全部", text(c.get(), R.id.tv_drugs));
    }

    /**
     * A keyword with a category opens the product list filtered by both (the category reaches the list under the
     * key the list reads); hot and history tags search too; the history is kept in MMKV and tv_clear empties it.
     */
    @Test
    public void searchWithCategoryHotAndHistoryTags() {
        // A maker name with a fresh id matches only the two products created below, so the result
        // does not depend on seeded rows.
        String maker = "试验药业" + server().store.nextId();
        // Both rows copy seeded product 1 and differ only in industryTypes, "2" here and "1"
        // below; only this one is expected under 中成药.
        String chinese = own("product", "1", "productName", "试验丙丸", "enterpriseName", maker, "industryTypes", "2")
                .get("productName").toString();
        own("product", "1", "productName", "试验丁片", "enterpriseName", maker, "industryTypes", "1");
        // Empties the stored history, so the tag counts that follow (1, then 2, then 0) depend on
        // this test alone.
        MMKV.defaultMMKV().encode("history", "");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        RecyclerView hot = search.findViewById(R.id.recyclerView);
        waitFor("hot searches", () -> !rows(hot).isEmpty());
        assertEquals("阿莫西林", texts(hot, R.id.tv_title).get(0));
        openCategories(search);
        pick(search, "中成药");
        EditText et = search.findViewById(R.id.et_search);
        et.setText(maker);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> true);
        Intent started = nextStarted();
        assertEquals(FindProductActivity.class.getName(), target(started));
        // The keyword travels in the history extra and the category in classify; the product list
        // is then built from this same intent.
        assertEquals(maker, started.getStringExtra("history"));
        assertEquals("中成药", started.getStringExtra("classify"));
        FindProductActivity list = Robolectric.buildActivity(FindProductActivity.class, started).setup().get();
        RecyclerView products = list.findViewById(R.id.recyclerView);
        waitFor("products", () -> !rows(products).isEmpty());
        List<String> names = new ArrayList<>();
        for (Object p : rows(products)) {
            names.add(((ProductDetailRes) p).getProductName());
        }
        // both products of the maker match the keyword; only one is 中成药
        assertEquals(List.of(chinese), names);

        // A fresh SearchActivity reads the history saved by the first search, so it shows exactly
        // one tag, the maker.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        RecyclerView hot2 = again.findViewById(R.id.recyclerView);
        waitFor("hot searches", () -> !rows(hot2).isEmpty());
        TBFoldLayout tags = again.findViewById(R.id.flow_list);
        assertEquals(1, tags.getChildCount());
        tap(tags.getChildAt(0));
        assertEquals(maker, nextStarted().getStringExtra("history"));
        // Taps the first hot row, whose title was asserted as 阿莫西林 above.
        tap(row(hot2, 0).findViewById(R.id.ll_item));
        assertEquals("阿莫西林", nextStarted().getStringExtra("history"));
        // History is one comma-joined string in search order: the maker first, then the hot word.
        assertEquals(maker + ",阿莫西林", MMKV.defaultMMKV().decodeString("history"));

        SearchActivity last = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        tags = last.findViewById(R.id.flow_list);
        assertEquals(2, tags.getChildCount());
        // tv_clear must empty both the tag layout and the stored string.
        tap(last.findViewById(R.id.tv_clear));
        assertEquals(0, tags.getChildCount());
        assertEquals("", MMKV.defaultMMKV().decodeString("history"));
    }

    /** A new keyword searched twice from the search screen is then among its hot tags. */
    @Test
    public void keywordSearchedTwiceBecomesHotTag() {
        // A fresh id keeps the word new, so only the two searches below can make it a hot tag.
        String word = "试验热词" + server().store.nextId();
        for (int i = 0; i < 2; i++) {
            EditText et = open(SearchActivity.class).findViewById(R.id.et_search);
            et.setText(word);
            // Moves the clock on one second before each search, so the two searches do not share
            // the same instant.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Opens the product list from the started intent and waits for its rows before the
            // next round.
            FindProductActivity list = open(FindProductActivity.class, nextStarted(FindProductActivity.class));
            waitFor("the product list", () -> !rows(list.findViewById(R.id.recyclerView)).isEmpty());
        }
        RecyclerView hot = open(SearchActivity.class).findViewById(R.id.recyclerView);
        waitFor("hot searches", () -> !rows(hot).isEmpty());
        assertTrue(texts(hot, R.id.tv_title).contains(word));
    }
}
