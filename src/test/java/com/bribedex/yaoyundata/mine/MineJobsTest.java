/*
 * Drives the Mine tab and the screens it leads to under Robolectric, with each test signing in a
 * fresh account of one role through newUser and seeding rows straight into the server's store
 * through add and copy. A screen is reached the way the app reaches it: open runs the app's own
 * starter on a blank Activity, and launch builds whichever activity the captured Intent names.
 * Screens are read back as text. text walks the visible TextViews, rows lays a RecyclerView out
 * large enough to bind every item, and shown, rowWith and the per-id joiners turn rows into
 * "|"-joined strings. Server answers arrive later, so checks go through waitFor or awaitShown
 * rather than asserting at once. The static copies counter is shared by every test in the class
 * and gives copied rows rising creation times.
 */
package com.bribedex.yaoyundata.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.MainActivity;
import com.bribedex.yaoyundata.MainTwoActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.home.BidWinProductDetailActivity;
import com.bribedex.yaoyundata.home.BiddingInformationDetailActivity;
import com.bribedex.yaoyundata.home.CommonPdfActivity;
import com.bribedex.yaoyundata.home.JobRecruitmentDetailActivity;
import com.bribedex.yaoyundata.home.JobWantedDetailActivity;
import com.bribedex.yaoyundata.home.PublishJobActivity;
import com.bribedex.yaoyundata.home.RequireJobActivity;
import com.bribedex.yaoyundata.home.UploadHospitalPhotoActivity;
import com.bribedex.yaoyundata.login.ForgetPwdActivity;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.login.LoginCancelActivity;
import com.bribedex.yaoyundata.login.RegisterActivity;
import com.bribedex.yaoyundata.news.NewsDetailActivity;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.response.SubscribeTypeDetailRes;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab's jobs, each from where the app starts it, against the backend stand-in, as a
 * new user of the role the job needs.
 */
public class MineJobsTest extends AppTestSupport {

    /**
     * Runs before each test and blocks until the customer phone constant is set and the city list
     * JSON under "mc_yun_city"/"city_list_json" is non-empty. Screens that read the phone number
     * or the province tree then never start from empty values.
     */
    @Before
    public void startCallsAnswered() {
        // MainApplication's start calls (common data, the province tree) fill what these screens read.
        waitFor("the start calls", () -> !TextUtils.isEmpty(CommonConstant.CUSTOMER_PHONE)
                && !TextUtils.isEmpty(new ListDataSave(app(), "mc_yun_city").getDataJson("city_list_json")));
    }

    // ---- The Mine tab

    @Test
    public void profileRoleVerificationAndTilesByRole() {
        // Role "3" is the role the tab labels 企业. The nickname is put on the returned map after
        // sign-in, and the tab is expected to show it, so the test relies on the server answering
        // from this same map.
        Map<String, Object> user = newUser("3");
        user.put("nickName", "华康药业");
        // mineTab builds a new MainActivity on each call, so each call renders the profile as the
        // store holds it at that moment.
        View tab = mineTab().getView();
        waitFor("the profile", () -> "华康药业".equals(text(tab.findViewById(R.id.tv_name))));
        assertEquals(user.get("phone"), text(tab.findViewById(R.id.tv_phone)));
        assertEquals("企业", text(tab.findViewById(R.id.tv_role)));
        // With no auth entry on the user, the card offers verification.
        waitFor("the verification card", () -> "去认证".equals(text(tab.findViewById(R.id.tv_go_auth))));
        // role 3: tiles 1–5 and the joined tile 8; every tile opens its screen
        RecyclerView tiles = tab.findViewById(R.id.recyclerView);
        // shown joins each tile's visible texts with "|". The "\n" in the last two labels sits
        // inside one TextView, so each of those tiles counts as a single entry, giving six entries
        // for role 3.
        assertEquals("我的收藏|我的订阅|我的积分|我的订单|已发布\n产品|已发布\n求职招聘", shown(tiles));
        List<Class<?>> screens = Arrays.asList(MyCollectActivity.class, SubscribeActivity.class,
                MyIntegralActivity.class, OrderListActivity.class, MyProductActivity.class,
                MyJobRecruitmentActivity.class);
        // screens is index-aligned with the tile order. Each tap must start exactly one screen,
        // and nextStarted hands back that screen's intent for the check.
        for (int i = 0; i < screens.size(); i++) {
            tap(rows(tiles).get(i));
            assertEquals(screens.get(i).getName(), nextStarted().getComponent().getClassName());
        }

        // Setting auth.status to "1" on the stored user changes what the server answers. A new tab
        // is built because the one above has already rendered the unverified card.
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("status", "1");
        user.put("auth", auth);
        View again = mineTab().getView();
        waitFor("the verified card", () -> "已认证".equals(text(again.findViewById(R.id.tv_go_auth))));
        // Once verified, the card's img_x is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.img_x).getVisibility());

        // Signing in a role "1" account replaces the session. The personal tab hides the whole
        // verification card and shows eight tiles in place of six.
        newUser("1");
        View personal = mineTab().getView();
        assertEquals("个人", text(personal.findViewById(R.id.tv_role)));
        assertEquals(View.GONE, personal.findViewById(R.id.rl_go_auth).getVisibility());
        assertEquals("我的收藏|我的订阅|我的积分|我的订单|已发布\n商机|已发布\n合作单位|已发布\n求职招聘|已发布\n医院照片",
                shown(personal.findViewById(R.id.recyclerView)));
    }

    @Test
    public void editNicknameAndAvatar() throws Exception {
        // With an empty nickName the tab shows the phone in tv_name, which is what the first wait
        // checks.
        Map<String, Object> user = newUser("1");
        MineFragment mine = mineTab();
        View tab = mine.getView();
        waitFor("the profile", () -> user.get("phone").equals(text(tab.findViewById(R.id.tv_name))));
        tap(tab.findViewById(R.id.img_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText nickname = dialog.findViewById(R.id.et_nickname);
        // The dialog opens prefilled with the name the tab shows, here the phone.
        assertEquals(user.get("phone"), nickname.getText().toString());
        // Saving before any picture is picked is refused with a toast, so a head image is required
        // for the first save.
        tap(dialog.findViewById(R.id.tv_sure));
        assertEquals("请上传头像地址", toast());

        // After the pick and the save, headImg points under the server's /files/ path, which shows
        // the picture was uploaded before the profile was saved.
        pickHead(mine, dialog);
        saveNickname(tab, "小王");
        assertEquals("小王", user.get("nickName"));
        assertTrue(String.valueOf(user.get("headImg")).startsWith(server().baseUrl() + "/files/"));
    }

    @Test
    public void aSavedOrCancelledPictureIsNotSentAgain() throws Exception {
        // The steps are: save with a picture, save with only a new name, pick a picture and
        // cancel, then save a name again. headImg must still equal the value from the first save,
        // so neither the saved pick nor the cancelled one reaches the later saves.
        Map<String, Object> user = newUser("1");
        MineFragment mine = mineTab();
        View tab = mine.getView();
        waitFor("the profile", () -> user.get("phone").equals(text(tab.findViewById(R.id.tv_name))));
        tap(tab.findViewById(R.id.img_edit));
        pickHead(mine, ShadowDialog.getLatestDialog());
        saveNickname(tab, "小王");
        // This captures the head URL from the first upload for the final comparison.
        Object head = user.get("headImg");
        tap(tab.findViewById(R.id.img_edit));
        saveNickname(tab, "小李");
        tap(tab.findViewById(R.id.img_edit));
        pickHead(mine, ShadowDialog.getLatestDialog());
        // The picked picture is dropped by cancelling the same edit dialog it was picked in.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        tap(tab.findViewById(R.id.img_edit));
        saveNickname(tab, "小张");
        assertEquals(head, user.get("headImg"));
    }

    /** On the launcher: the picked picture of a personal user, whose launcher holds a Publish page it never shows. */
    @Test
    public void pictureOnTheLaunchersMineTab() throws Exception {
        // This opens MainTwoActivity in place of MainActivity, so the picker result travels
        // through the other host's activity.
        Map<String, Object> user = newUser("1");
        MainTwoActivity main = open(c -> c.startActivity(new Intent(c, MainTwoActivity.class)));
        tap(main.findViewById(R.id.rb_mine));
        MineFragment[] mine = new MineFragment[1];
        // Only a MineFragment whose view exists counts. The one-slot array carries the fragment
        // out of the lambda.
        waitFor("the Mine tab", () -> (mine[0] = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && f.getView() != null).findFirst().orElse(null)) != null);
        View tab = mine[0].getView();
        waitFor("the profile", () -> user.get("phone").equals(text(tab.findViewById(R.id.tv_name))));
        tap(tab.findViewById(R.id.img_edit));
        // pickHead delivers the picker result to mine[0].requireActivity(), which here is
        // MainTwoActivity.
        pickHead(mine[0], ShadowDialog.getLatestDialog());
        saveNickname(tab, "小王");
        assertTrue(String.valueOf(user.get("headImg")).startsWith(server().baseUrl() + "/files/"));
    }

    @Test
    public void callCustomerService() {
        // Role "2" account. The customer-service row does not depend on role in this check.
        newUser("2");
        View tab = mineTab().getView();
        tap(tab.findViewById(R.id.rl_mine_customer));
        // shownDialog waits for a showing dialog that contains tv_call, because the dialog appears
        // only after the tap is handled.
        Dialog dialog = shownDialog(R.id.tv_call);
        assertEquals("呼叫  400-000-0000", text(dialog.findViewById(R.id.tv_call)));
        tap(dialog.findViewById(R.id.tv_call));
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    // ---- Collections and subscriptions

    @Test
    public void collectionsPerTypeOpenTheirItems() {
        // Each pair is {type, relationId}, each pointing at seeded item "1". No row has type 2,
        // and the 法规 tab below expects an empty list.
        Map<String, Object> user = newUser("1");
        for (String[] c : new String[][]{{"1", "1"}, {"3", "1"}, {"4", "1"}, {"5", "1"}, {"6", "1"}, {"7", "1"}}) {
            add("collect", user, "type", c[0], "relationId", c[1]);
        }
        // The same screen serves every type. The category tabs switch the list in place.
        MyCollectActivity screen = open(c -> MyCollectActivity.openActivity(c));
        RecyclerView tabs = screen.findViewById(R.id.recycler_category);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("资讯|法规|中标产品|中标目录|招采信息|招聘|求职", shown(tabs));

        // The first tab is selected on open, so the news collection loads without a tap.
        waitFor("the collected news", () -> shown(list).contains("国家医保局发布2024年医保药品目录调整方案"));
        tap(rows(list).get(0));
        assertOpened(NewsDetailActivity.class, "1");

        tap(rowWith(tabs, "法规").findViewById(R.id.rl_item));
        // An empty result still leaves one adapter item and one laid-out row, with tv_total_num at
        // "0". The wait checks all three so it does not pass on the previous tab's rows.
        waitFor("no collected rules", () -> list.getAdapter().getItemCount() == 1 && rows(list).size() == 1
                && "0".equals(text(screen.findViewById(R.id.tv_total_num))));

        tap(rowWith(tabs, "中标产品").findViewById(R.id.rl_item));
        waitFor("the collected product", () -> shown(list).contains("阿莫西林胶囊"));
        tap(rows(list).get(0));
        assertOpened(BidWinProductDetailActivity.class, "1");

        tap(rowWith(tabs, "中标目录").findViewById(R.id.rl_item));
        waitFor("the collected catalogue", () -> shown(list).contains("浙江省2024年药品集采中选结果目录"));
        // Catalogue rows open from their ll_item child rather than from the row itself.
        tap(rows(list).get(0).findViewById(R.id.ll_item));
        // Catalogue PDFs open with exportType "4" and a pdfUrl under the server's /files/ path.
        Intent pdf = assertOpened(CommonPdfActivity.class, "1");
        assertEquals("4", pdf.getStringExtra("exportType"));
        assertEquals(server().baseUrl() + "/files/sample.pdf", pdf.getStringExtra("pdfUrl"));

        tap(rowWith(tabs, "招采信息").findViewById(R.id.rl_item));
        waitFor("the collected notice", () -> shown(list).contains("浙江省2024年第一批药品集中带量采购公告"));
        tap(rows(list).get(0));
        // Notices also open with a pdfUrl, but in their own detail screen.
        assertEquals(server().baseUrl() + "/files/sample.pdf",
                assertOpened(BiddingInformationDetailActivity.class, "1").getStringExtra("pdfUrl"));

        tap(rowWith(tabs, "招聘").findViewById(R.id.rl_item));
        waitFor("the collected posting", () -> shown(list).contains("浙江华康制药股份有限公司"));
        tap(rows(list).get(0));
        assertOpened(JobRecruitmentDetailActivity.class, "1");

        tap(rowWith(tabs, "求职").findViewById(R.id.rl_item));
        // The collected job seeker's name is shown masked with "*".
        waitFor("the collected seeker", () -> shown(list).contains("孙*"));
        tap(rows(list).get(0));
        assertOpened(JobWantedDetailActivity.class, "1");
    }

    @Test
    public void downloadCollectedCataloguePdfNeedsVip() throws Exception {
        // With an empty dueTime the export is refused with the VIP toast. Setting dueTime 30 days
        // ahead on the stored user lets the next tap download.
        Map<String, Object> user = newUser("1");
        add("collect", user, "type", "4", "relationId", "1");
        MyCollectActivity screen = open(c -> MyCollectActivity.openActivity(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // the first tab's page, answered after the tap, would take the list over
        waitFor("the first tab's page", () -> list.getAdapter() != null);
        tap(rowWith(screen.findViewById(R.id.recycler_category), "中标目录").findViewById(R.id.rl_item));
        waitFor("the collected catalogue", () -> shown(list).contains("浙江省2024年药品集采中选结果目录"));

        tap(rows(list).get(0).findViewById(R.id.tv_export));
        waitFor("the VIP answer", () -> "导出为会员权益，请先开通VIP会员".equals(toast()));

        // inDays gives "yyyy/MM/dd HH:mm:ss" 30 days past now, so the membership counts as
        // unexpired.
        user.put("dueTime", inDays(30));
        tap(rows(list).get(0).findViewById(R.id.tv_export));
        // awaitStarted is used because the viewer intent starts only after the download completes.
        Intent view = awaitStarted("the downloaded PDF opened");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file lands in the app's external Downloads folder, named after the catalogue title
        // followed by "1.pdf".
        File pdf = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "浙江省2024年药品集采中选结果目录1.pdf");
        // ISO-8859-1 maps each byte to one char, so the "%PDF" header can be checked as a string
        // without decoding errors.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void chooseSubscribedTypes() {
        // The taps select 资讯 and 中标目录 and toggle 法规 on then off, so only values "1" and "4" should
        // be saved.
        Map<String, Object> user = newUser("2");
        SubscribeActivity screen = open(c -> SubscribeActivity.openActivity(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the types", () -> shown(list).equals("资讯|法规|中标产品|中标目录|招采信息|招聘|求职"));
        tap(rowWith(list, "资讯").findViewById(R.id.rl_item));
        tap(rowWith(list, "中标目录").findViewById(R.id.rl_item));
        tap(rowWith(list, "法规").findViewById(R.id.rl_item));
        tap(rowWith(list, "法规").findViewById(R.id.rl_item));
        tap(screen.findViewById(R.id.tv_sure));
        waitFor("the saved answer", () -> "订阅成功".equals(toast()));
        // The rows are filtered by this user's id as a string. The expected order follows the
        // store's row order.
        assertEquals(Arrays.asList("1", "4"), server().store.table("userSubscribe").stream()
                .filter(r -> String.valueOf(user.get("id")).equals(r.get("userId")))
                .map(r -> String.valueOf(r.get("value"))).collect(Collectors.toList()));

        // Reopening the screen must read the saved choices back as checked items.
        SubscribeActivity again = open(c -> SubscribeActivity.openActivity(c));
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitFor("the types", () -> list2.getAdapter().getItemCount() == 7);
        // The adapter is read as a BaseQuickAdapter to inspect the isCheck flags on the data,
        // since the check state is not asserted through views.
        @SuppressWarnings("unchecked")
        List<SubscribeTypeDetailRes> types = ((BaseQuickAdapter<SubscribeTypeDetailRes, ?>) list2.getAdapter()).getData();
        assertEquals("资讯,中标目录", types.stream().filter(SubscribeTypeDetailRes::isCheck)
                .map(SubscribeTypeDetailRes::getLabel).collect(Collectors.joining(",")));
        // tv_dynamics leads to the feed of subscribed types.
        tap(again.findViewById(R.id.tv_dynamics));
        assertEquals(SubscriptionDynamicsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void subscriptionFeedByChip() {
        // Subscriptions are added as "4" then "1", yet the chips read 资讯|中标目录, so the chips follow
        // type order rather than insertion order.
        Map<String, Object> user = newUser("1");
        add("userSubscribe", user, "value", "4");
        add("userSubscribe", user, "value", "1");
        SubscriptionDynamicsActivity screen = open(c -> SubscriptionDynamicsActivity.openActivity(c));
        RecyclerView chips = screen.findViewById(R.id.recycler_category);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the news of the first chip", () -> shown(list).contains("国家医保局发布2024年医保药品目录调整方案"));
        assertEquals("资讯|中标目录", shown(chips));
        // With at least one subscription, the empty view stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_none_data).getVisibility());

        tap(rowWith(chips, "中标目录").findViewById(R.id.rl_item));
        waitFor("the catalogues", () -> shown(list).contains("浙江省2024年药品集采中选结果目录"));
        View row = rowWith(list, "浙江省2024年药品集采中选结果目录");
        tap(row.findViewById(R.id.ll_item));
        assertEquals("4", assertOpened(CommonPdfActivity.class, "1").getStringExtra("exportType"));
        // Export from the feed is held to the same VIP check. This user has no dueTime.
        tap(row.findViewById(R.id.tv_export));
        waitFor("the export check", () -> "导出为会员权益，请先开通VIP会员".equals(toast()));

        // A fresh account without subscriptions gets the empty view and no chip row.
        newUser("1");
        SubscriptionDynamicsActivity none = open(c -> SubscriptionDynamicsActivity.openActivity(c));
        waitFor("the empty view", () -> none.findViewById(R.id.ll_none_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.recycler_category).getVisibility());
    }

    // ---- Points and orders

    @Test
    public void pointsBalanceAndHistory() {
        // Both history rows net to zero, and the balance is set to 135 while the account starts at
        // 100. The expected "135" therefore comes from the user's integral field, not from summing
        // the rows.
        Map<String, Object> user = newUser("1");
        add("integralDetail", user, "content", "分享获得积分", "integral", "5");
        add("integralDetail", user, "content", "查看联系方式", "integral", "-5");
        user.put("integral", 135L);
        MyIntegralActivity screen = open(c -> MyIntegralActivity.open(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the history", () -> list.getAdapter().getItemCount() == 2);
        waitFor("the balance", () -> "135".equals(text(screen.findViewById(R.id.tv_integral))));
        String rows = shown(list);
        // Negative amounts keep their "-". Positive ones gain a "+" before the number and "积分"
        // after it.
        assertTrue(rows, rows.contains("查看联系方式") && rows.contains("-5积分"));
        assertTrue(rows, rows.contains("分享获得积分") && rows.contains("+5积分"));
        // No recharge orders exist, so the total spent on recharges reads 0.
        assertEquals("充值积分消耗总金额：\u00a5 0", text(screen.findViewById(R.id.tv_total_price)));
        // tv_total_num counts the history rows.
        assertEquals("2", text(screen.findViewById(R.id.tv_total_num)));
    }

    @Test
    public void pointsHistoryScrolledWhileRefreshing() {
        // Twenty history rows are seeded.
        Map<String, Object> user = newUser("1");
        for (int i = 1; i <= 20; i++) {
            add("integralDetail", user, "content", "分享获得积分", "integral", "5");
        }
        MyIntegralActivity screen = open(c -> MyIntegralActivity.open(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the history", () -> list.getAdapter().getItemCount() == 20);
        // The list gets a 1080x600 viewport, so only part of the 20 rows is attached and scrolling
        // moves through the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // the user pulls to refresh and scrolls on before page 1 is back
        ((SmartRefreshLayout) screen.findViewById(R.id.srl)).autoRefresh();
        // The scroll is issued while the refresh of page 1 is still pending.
        list.scrollBy(0, 3000);
        // After the refresh the list must again hold exactly 20 items.
        waitFor("the refreshed history", () -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void pointsRules() {
        // The rules text comes from the server.
        newUser("1");
        MyIntegralActivity points = open(c -> MyIntegralActivity.open(c));
        tap(points.findViewById(R.id.ll_integral_info));
        IntegralInfoActivity rules = launch(nextStarted());
        waitFor("the rules", () -> text(rules.findViewById(R.id.tv_info)).equals(
                "积分可用于查看联系方式和下载医院照片。分享可获得5积分，邀请好友注册可获得20积分。"));
    }

    @Test
    public void pointsMallPage() {
        newUser("2");
        // This reads the token that sign-in saved under "token", which the mall URLs carry.
        String token = SpEditor.getInstance(app()).loadStringInfo("token");
        MyIntegralActivity points = open(c -> MyIntegralActivity.open(c));
        tap(points.findViewById(R.id.tv_open_shop));
        WebViewActivity mall = launch(nextStarted());
        assertEquals("积分商城", text(mall.findViewById(R.id.tv_top_title)));
        ShadowWebView web = shadowOf((android.webkit.WebView) mall.findViewById(R.id.webView));
        // The points screen loads the mall with the token appended as a query parameter.
        assertEquals("https://shop.example/wap?token=" + token, web.getLastLoadedUrl());

        // The tab's img_jump passes its mall URL, on a different host, as the "url" extra, so the
        // check is on the intent rather than on a loaded page.
        tap(mineTab().getView().findViewById(R.id.img_jump));
        Intent fromTab = nextStarted();
        assertEquals(WebViewActivity.class.getName(), fromTab.getComponent().getClassName());
        assertEquals("https://shop.mall.example/wap?token=" + token, fromTab.getStringExtra("url"));
    }

    @Test
    public void myOrders() {
        // payStatus "0" should read 待支付 and "2" should read 支付成功. The price ends each row text
        // with a ¥ prefix.
        Map<String, Object> user = newUser("1");
        add("order", user, "orderNo", "1001", "kind", "memberConfig", "content", "开通会员-月度会员",
                "remark", "1个月", "price", "30", "payStatus", "0");
        add("order", user, "orderNo", "1002", "kind", "integralConfig", "content", "积分充值-100积分",
                "remark", "100积分", "price", "10", "payStatus", "2");
        OrderListActivity screen = open(c -> OrderListActivity.openActivity(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the orders", () -> list.getAdapter().getItemCount() == 2);
        // rowWith matches one "|" segment exactly, so content and remark must be a single TextView
        // joined by "\n".
        String unpaid = text(rowWith(list, "开通会员-月度会员\n1个月"));
        assertTrue(unpaid, unpaid.contains("|待支付|") && unpaid.endsWith("|¥30"));
        String paid = text(rowWith(list, "积分充值-100积分\n100积分"));
        assertTrue(paid, paid.contains("|支付成功|") && paid.endsWith("|¥10"));
    }

    // ---- My publications by status, with their filters

    @Test
    public void myProductsByStatusAndFilters() {
        // Three copies of seeded product "1" are made. 甲药 and 乙药 differ by departmentTypes, and 丙药
        // is refused with status "2" and a message.
        Map<String, Object> user = newUser("3");
        copy("product", "1", user, "productName", "甲药", "departmentTypes", "1");
        copy("product", "1", user, "productName", "乙药", "departmentTypes", "2");
        Map<String, Object> refused = copy("product", "1", user, "productName", "丙药", "status", "2",
                "statusMsg", "资料不全");
        MyProductActivity screen = open(c -> MyProductActivity.openActivity(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // 乙药 was copied after 甲药 and appears first, so the list is newest first by the createTime
        // that copy assigns.
        awaitShown("the published products", () -> titles(list), "乙药|甲药");

        // rl_right switches to the refused list.
        tap(screen.findViewById(R.id.rl_right));
        awaitShown("the refused products", () -> titles(list), "丙药");
        tap(rows(list).get(0));
        Intent edit = nextStarted();
        assertEquals(PublishEditProductActivity.class.getName(), edit.getComponent().getClassName());
        // Editing a refused item passes type "1" with its id and refusal message. tv_publish below
        // starts a new one with type "0".
        assertEquals("1", edit.getStringExtra("type"));
        assertEquals(refused.get("id"), edit.getStringExtra("id"));
        assertEquals("资料不全", edit.getStringExtra("statusMsg"));
        tap(screen.findViewById(R.id.tv_publish));
        assertEquals("0", nextStarted().getStringExtra("type"));

        tap(screen.findViewById(R.id.rl_left));
        awaitShown("the published products", () -> titles(list), "乙药|甲药");
        tap(screen.findViewById(R.id.tv_drugs));
        // 外科 leaves 乙药 (departmentTypes "2"), and 内科 below leaves 甲药 ("1").
        pick("外科");
        awaitShown("the department filter", () -> titles(list), "乙药");
        assertEquals("外科", text(screen.findViewById(R.id.tv_drugs)));
        tap(screen.findViewById(R.id.tv_drugs));
        pick("内科");
        awaitShown("the department filter", () -> titles(list), "甲药");
        ((EditText) screen.findViewById(R.id.et_search)).setText("乙");
        tap(screen.findViewById(R.id.img_search));
        waitFor("nothing matches", () -> "0".equals(text(screen.findViewById(R.id.tv_total_num))));
    }

    @Test
    public void myBusinessByStatusAndFilters() {
        // Two published chances differ in city, province, market and department. The third is
        // refused.
        Map<String, Object> user = newUser("2");
        copy("businessChance", "1", user, "contacts", "甲商", "cityCodes", "330100", "cityNames", "杭州市",
                "marketTypes", "1", "departmentTypes", "1");
        copy("businessChance", "1", user, "contacts", "乙商", "provinceCode", "440000", "provinceName", "广东省",
                "cityCodes", "440100", "cityNames", "广州市", "marketTypes", "2", "departmentTypes", "2");
        Map<String, Object> refused = copy("businessChance", "1", user, "contacts", "丙商", "status", "2",
                "statusMsg", "信息不实");
        MyBusinessActivity screen = open(c -> MyBusinessActivity.open(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // tv_name shows the contact masked, so the names read "乙*" and "甲*".
        awaitShown("the published chances", () -> names(list), "乙*|甲*");

        tap(screen.findViewById(R.id.rl_right));
        awaitShown("the refused chances", () -> names(list), "丙*");
        tap(rows(list).get(0));
        Intent edit = nextStarted();
        assertEquals(PublishEditBusinessActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(refused.get("id"), edit.getStringExtra("id"));
        assertEquals("信息不实", edit.getStringExtra("statusMsg"));

        tap(screen.findViewById(R.id.rl_left));
        awaitShown("the published chances again", () -> names(list), "乙*|甲*");
        // 甲商's row shows its city, the label for marketTypes "1", field labels carried over from
        // the seed, and its department last.
        String shown = text(rowWith(list, "甲*"));
        assertTrue(shown, shown.contains("|杭州市|") && shown.contains("|等级医院|") && shown.contains("|心脑血管,消化系统|")
                && shown.endsWith("|内科"));
        // 甲商 keeps the seed's province and 乙商 was moved to 广东省, so 浙江省 leaves only 甲*.
        tap(screen.findViewById(R.id.rl_province));
        pick("浙江省");
        awaitShown("the province filter", () -> names(list), "甲*");
        tap(screen.findViewById(R.id.rl_city));
        pick("杭州市");
        waitFor("the city filter", () -> names(list).equals("甲*") && "杭州市".equals(text(screen.findViewById(R.id.tv_city))));
        // another province drops the city of the old one
        tap(screen.findViewById(R.id.rl_province));
        pick("广东省");
        awaitShown("the new province's chances", () -> names(list), "乙*");
        // Changing province resets the city picker to its prompt.
        assertEquals("请选择城市", text(screen.findViewById(R.id.tv_city)));

        tap(screen.findViewById(R.id.rl_province));
        // 全国 clears the province filter.
        pick("全国");
        awaitShown("every province", () -> names(list), "乙*|甲*");
        tap(screen.findViewById(R.id.rl_market));
        // 基层医疗 leaves 乙* (marketTypes "2"). 全部 below clears the market filter.
        pick("基层医疗");
        awaitShown("the market filter", () -> names(list), "乙*");
        tap(screen.findViewById(R.id.rl_market));
        pick("全部");
        awaitShown("every market", () -> names(list), "乙*|甲*");
        tap(screen.findViewById(R.id.rl_department));
        pick("内科");
        awaitShown("the department filter", () -> names(list), "甲*");
    }

    @Test
    public void myCooperativeUnitsByStatusAndFilters() {
        Map<String, Object> user = newUser("2");
        // 甲医院 keeps every seed value, including its field type and its location.
        copy("cooperationHospital", "1", user, "medicalInstitutionName", "甲医院");
        // a unit published without a field type is listed too
        copy("cooperationHospital", "1", user, "medicalInstitutionName", "乙医院", "provinceCode", "440000",
                "provinceName", "广东省", "cityCode", "440100", "cityName", "广州市", "fieldType", "");
        Map<String, Object> refused = copy("cooperationHospital", "1", user, "medicalInstitutionName", "丙医院",
                "status", "2", "statusMsg", "资质不符");
        MyCooperativeHospitalActivity screen = open(c -> MyCooperativeHospitalActivity.openActivity(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        awaitShown("the published units", () -> titles(list), "乙医院|甲医院");
        // The seed's field label is still shown for 甲医院.
        assertTrue(shown(list).contains("心脑血管"));

        tap(screen.findViewById(R.id.rl_right));
        awaitShown("the refused units", () -> titles(list), "丙医院");
        tap(rows(list).get(0));
        Intent edit = nextStarted();
        assertEquals(PublishEditCooperativeHospitalActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(refused.get("id"), edit.getStringExtra("id"));
        assertEquals("资质不符", edit.getStringExtra("statusMsg"));

        tap(screen.findViewById(R.id.rl_left));
        awaitShown("the published units", () -> titles(list), "乙医院|甲医院");
        tap(screen.findViewById(R.id.rl_province));
        pick("广东省");
        awaitShown("the province filter", () -> titles(list), "乙医院");
        tap(screen.findViewById(R.id.rl_city));
        // 乙医院 is in 广州市, so 深圳市 under 广东省 leaves nothing, and the total reads "0".
        pick("深圳市");
        waitFor("the city filter", () -> "0".equals(text(screen.findViewById(R.id.tv_total_num))));
        tap(screen.findViewById(R.id.rl_province));
        pick("全国");
        awaitShown("every province", () -> titles(list), "乙医院|甲医院");
        ((EditText) screen.findViewById(R.id.et_search)).setText("甲");
        tap(screen.findViewById(R.id.img_search));
        awaitShown("the name filter", () -> titles(list), "甲医院");
    }

    @Test
    public void myHospitalPhotosByStatusAndFilters() {
        Map<String, Object> user = newUser("1");
        // 乙医院 gets photoType "4", which the 学术照片 filter below selects.
        copy("hospitalPhoto", "1", user, "name", "甲医院");
        copy("hospitalPhoto", "1", user, "name", "乙医院", "photoType", "4");
        Map<String, Object> refused = copy("hospitalPhoto", "1", user, "name", "丙医院", "status", "2",
                "statusMsg", "照片模糊");
        MyHospitalPhotosActivity screen = open(c -> MyHospitalPhotosActivity.openActivity(c));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        awaitShown("the published photos", () -> titles(list), "乙医院|甲医院");

        tap(screen.findViewById(R.id.rl_right));
        awaitShown("the refused photos", () -> titles(list), "丙医院");
        // Photo rows open from their rl_item child.
        tap(rows(list).get(0).findViewById(R.id.rl_item));
        Intent edit = nextStarted();
        assertEquals(UploadHospitalPhotoActivity.class.getName(), edit.getComponent().getClassName());
        // As with products, editing passes type "1" and uploading new passes "0".
        assertEquals("1", edit.getStringExtra("type"));
        assertEquals(refused.get("id"), edit.getStringExtra("id"));
        assertEquals("照片模糊", edit.getStringExtra("statusMsg"));
        tap(screen.findViewById(R.id.tv_upload));
        assertEquals("0", nextStarted().getStringExtra("type"));

        tap(screen.findViewById(R.id.rl_left));
        awaitShown("the published photos", () -> titles(list), "乙医院|甲医院");
        tap(screen.findViewById(R.id.rl_screen));
        pick("学术照片");
        awaitShown("the type filter", () -> titles(list), "乙医院");
        ((EditText) screen.findViewById(R.id.et_search)).setText("甲");
        tap(screen.findViewById(R.id.img_search));
        waitFor("nothing matches", () -> "0".equals(text(screen.findViewById(R.id.tv_total_num))));
    }

    @Test
    public void myJobEntriesFromTheJoinedTile() {
        // A personal account's job-wanted entries, listed by the tv_work text of each row.
        Map<String, Object> user = newUser("1");
        copy("jobWanted", "1", user, "position", "甲岗位");
        copy("jobWanted", "1", user, "position", "乙岗位", "jobProvinceCode", "440000", "jobProvinceName", "广东省");
        Map<String, Object> refused = copy("jobWanted", "1", user, "position", "丙岗位", "status", "2",
                "statusMsg", "请补充简介");
        RecyclerView tiles = mineTab().getView().findViewById(R.id.recyclerView);
        // The screen is reached through the joined tile, whose label contains "\n".
        tap(rowWith(tiles, "已发布\n求职招聘"));
        MyJobRecruitmentActivity screen = launch(nextStarted());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        awaitShown("the published entries", () -> works(list), "乙岗位|甲岗位");

        tap(screen.findViewById(R.id.rl_right));
        awaitShown("the refused entries", () -> works(list), "丙岗位");
        tap(rows(list).get(0));
        Intent edit = nextStarted();
        // Refused job-wanted entries reopen in RequireJobActivity with their id and message.
        assertEquals(RequireJobActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(refused.get("id"), edit.getStringExtra("id"));
        assertEquals("请补充简介", edit.getStringExtra("statusMsg"));

        tap(screen.findViewById(R.id.rl_left));
        awaitShown("the published entries", () -> works(list), "乙岗位|甲岗位");
        tap(screen.findViewById(R.id.rl_province));
        pick("广东省");
        awaitShown("the province filter", () -> works(list), "乙岗位");
        tap(screen.findViewById(R.id.rl_province));
        pick("全国");
        awaitShown("every province", () -> works(list), "乙岗位|甲岗位");
        ((EditText) screen.findViewById(R.id.et_search)).setText("甲");
        tap(screen.findViewById(R.id.img_search));
        awaitShown("the keyword filter", () -> works(list), "甲岗位");

        // a recruiter sees and publishes postings
        Map<String, Object> recruiter = newUser("3");
        // A role "3" account's recruit copy fills the posting's "post" field, which its row shows
        // in tv_work.
        copy("jobRecruit", "1", recruiter, "post", "丁岗位");
        MyJobRecruitmentActivity postings = open(c -> MyJobRecruitmentActivity.openActivity(c));
        RecyclerView list2 = postings.findViewById(R.id.recyclerView);
        awaitShown("the postings", () -> works(list2), "丁岗位");
        // In the recruiter's list, tv_export starts publishing a new posting.
        tap(postings.findViewById(R.id.tv_export));
        assertEquals(PublishJobActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- Invites

    @Test
    public void inviteCodeAndRanking() {
        // Five invites with phones ending 1 to 5 are stored under this user.
        Map<String, Object> user = newUser("1");
        for (int i = 1; i <= 5; i++) {
            add("invite", user, "inviteeUserPhone", "1370000000" + i);
        }
        MyInviteActivity screen = open(c -> MyInviteActivity.open(c));
        String userId = String.valueOf(user.get("id"));
        // The invite code shown is the user's id.
        assertEquals(userId, text(screen.findViewById(R.id.tv_invite_number)));
        RecyclerView ranking = screen.findViewById(R.id.recyclerView_record);
        String phone = String.valueOf(user.get("phone"));
        waitFor("the ranking", () -> ranking.getAdapter().getItemCount() > 0
                && text(rows(ranking).get(0)).endsWith(phone.substring(0, 3) + "****" + phone.substring(7) + "|成功邀请5人"));
        // Copying puts the id on the clipboard and shows a toast.
        tap(screen.findViewById(R.id.tv_copy_number));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void inviteRecordsRefreshOnce() {
        Map<String, Object> user = newUser("1");
        // createTime is given explicitly, since add fills it only when absent.
        add("invite", user, "inviteeUserPhone", "13700000001", "createTime", "2024-06-01 10:00:00");
        add("invite", user, "inviteeUserPhone", "13700000002", "createTime", "2024-06-02 10:00:00");
        MyInviteActivity screen = open(c -> MyInviteActivity.open(c));
        tap(screen.findViewById(R.id.tv_invite_list));
        RecyclerView records = screen.findViewById(R.id.recyclerView);
        // The records are newest first, numbered from 1, with masked phones and the time cut to a
        // yyyy/MM/dd date.
        waitFor("the records", () -> shown(records).equals("1|137****0002|2024/06/02|2|137****0001|2024/06/01"));
        // a pull to refresh shows page 1 once
        boolean[] answered = {false};
        // The observer flags the first change that leaves items in the adapter, marking the
        // refreshed page's arrival.
        records.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = records.getAdapter().getItemCount() > 0;
            }
        });
        ((SmartRefreshLayout) screen.findViewById(R.id.srl)).autoRefresh();
        waitFor("the refreshed page", () -> answered[0]);
        // After the refresh the same two records show once each, with no doubled page.
        assertEquals("1|137****0002|2024/06/02|2|137****0001|2024/06/01", shown(records));
    }

    @Test
    public void shareInviteLinkToWechat() {
        newUser("2");
        MyInviteActivity screen = open(c -> MyInviteActivity.open(c));
        // The wait lets the screen's loads finish before the share tap.
        waitFor("the ranking", () -> screen.<RecyclerView>findViewById(R.id.recyclerView_record).getAdapter().getItemCount() > 0);
        tap(screen.findViewById(R.id.tv_share));
        Dialog share = shownDialog(R.id.img_wechat);
        tap(share.findViewById(R.id.img_wechat));
        Intent wechat = nextStarted();
        // The share target is the wxapi.WXEntryActivity class under the app's own package.
        assertEquals(app().getPackageName() + ".wxapi.WXEntryActivity", wechat.getComponent().getClassName());
        // The static share marker is left at "MyInvite" for the entry activity to read.
        assertEquals("MyInvite", CommonConstant.WX_SHARE_ENUM);
    }

    @Test
    public void saveInviteQrPoster() {
        Map<String, Object> user = newUser("1");
        MyInviteActivity screen = open(c -> MyInviteActivity.open(c));
        waitFor("the ranking", () -> screen.<RecyclerView>findViewById(R.id.recyclerView_record).getAdapter().getItemCount() > 0);
        tap(screen.findViewById(R.id.tv_share_picture));
        // the system asks for storage; the user allows it
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The poster tap asks for both read and write storage permissions.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(storage)));
        // Robolectric does not answer permission requests itself, so the test grants them on the
        // shadow app and delivers the result by hand. 0 is PERMISSION_GRANTED.
        shadowOf(app()).grantPermissions(storage);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, storage,
                new int[]{0, 0});
        // The poster dialog shows the invite code and a QR image.
        Dialog poster = shownDialog(R.id.tv_save);
        assertEquals(String.valueOf(user.get("id")), text(poster.findViewById(R.id.tv_invite_number)));
        assertNotNull(((ImageView) poster.findViewById(R.id.img_code)).getDrawable());

        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        assertTrue(camera.isDirectory() || camera.mkdirs()); // a phone has its camera folder
        tap(poster.findViewById(R.id.tv_save));
        assertEquals("保存成功", toast());
        // The poster is written as a non-empty PNG in DCIM/Camera.
        File saved = new File(camera, "示例应用.png");
        assertTrue(saved.length() > 0);
        // Saving dismisses the poster.
        assertFalse(poster.isShowing());
        // The last broadcast asks the media scanner to index the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app()).getBroadcastIntents()
                .get(shadowOf(app()).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void inviteRules() {
        newUser("1");
        MyInviteActivity invite = open(c -> MyInviteActivity.open(c));
        tap(invite.findViewById(R.id.tv_info));
        InviteExplainActivity rules = launch(nextStarted());
        waitFor("the rules", () -> "每成功邀请一位好友注册，您可获得20积分。".equals(text(rules.findViewById(R.id.tv_info))));
    }

    // ---- Data flow, settings, version, about, feedback

    @Test
    public void dataFlow() {
        // Three data-flow rows are expected for a role "3" account, and the 阿莫西林胶囊 row carries its
        // price, spec, unit, quantity, hospital and maker.
        newUser("3");
        tap(mineTab().getView().findViewById(R.id.rl_mine_data));
        DataFlowActivity screen = launch(nextStarted());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the flows", () -> list.getAdapter().getItemCount() == 3);
        String row = text(rowWith(list, "阿莫西林胶囊"));
        for (String s : new String[]{"12.50", "0.25g*24粒", "盒", "120", "杭州市第一人民医院", "浙江华康制药股份有限公司"}) {
            assertTrue(row, row.contains(s));
        }
        assertEquals("3", text(screen.findViewById(R.id.tv_total_num)));
    }

    @Test
    public void settings() {
        // An empty password makes the row offer 设置密码, which opens RegisterActivity with type "2".
        Map<String, Object> user = newUser("2");
        tap(mineTab().getView().findViewById(R.id.rl_mine_set));
        SettingActivity settings = launch(nextStarted());
        waitFor("the password row", () -> "设置密码".equals(text(settings.findViewById(R.id.tv_pwd))));
        tap(settings.findViewById(R.id.rl_pwd));
        Intent setPwd = nextStarted();
        assertEquals(RegisterActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals("2", setPwd.getStringExtra("type"));
        // rows and screens are index-aligned. Each tap must start exactly the paired screen.
        int[] rows = {R.id.rl_mine_update, R.id.rl_mine_about, R.id.rl_mine_opinion, R.id.rl_login_cancel};
        Class<?>[] screens = {UpdateVersionActivity.class, AboutUsActivity.class, FeedBackActivity.class,
                LoginCancelActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(settings.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        tap(settings.findViewById(R.id.rl_vip_xy));
        assertEquals("https://pharma-portal.example/agreement/vip.html", nextStarted().getStringExtra("url"));
        // Logging out starts LoginActivity and finishes the settings screen.
        tap(settings.findViewById(R.id.tv_login_out));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // A non-empty password switches the row to 修改密码, which opens ForgetPwdActivity.
        user.put("password", "654321");
        SettingActivity again = open(c -> SettingActivity.open(c));
        waitFor("the password row", () -> "修改密码".equals(text(again.findViewById(R.id.tv_pwd))));
        tap(again.findViewById(R.id.rl_pwd));
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void versionCheck() {
        // With only the seeded version present, the server's newest version equals the app's
        // 1.0.3.
        newUser("1");
        UpdateVersionActivity current = open(c -> UpdateVersionActivity.open(c));
        waitFor("the answer", () -> "已是最新版本".equals(text(current.findViewById(R.id.tv_content))));
        assertEquals("当前版本：1.0.3", text(current.findViewById(R.id.tv_current_version)));
        assertEquals("最新版本：1.0.3", text(current.findViewById(R.id.tv_new_version)));

        // A newer version row without an owner is added, with versionCode as a long.
        Map<String, Object> newer = add("appVersion", null, "versionName", "1.0.4", "versionCode", 4L,
                "content", "新增数据流向导出", "downloadUrl", "https://download.example/app-1.0.4.apk");
        // The finally block takes the row back out of the store, so a later run of the first half
        // still sees 1.0.3 as newest.
        try {
            UpdateVersionActivity outdated = open(c -> UpdateVersionActivity.open(c));
            waitFor("the update", () -> "新增数据流向导出".equals(text(outdated.findViewById(R.id.tv_content))));
            assertEquals("最新版本：1.0.4", text(outdated.findViewById(R.id.tv_new_version)));
            // The update dialog's tv_sure opens the download URL through ACTION_VIEW.
            tap(shownDialog(R.id.tv_sure).findViewById(R.id.tv_sure));
            Intent download = nextStarted();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://download.example/app-1.0.4.apk", download.getDataString());
        } finally {
            server().store.table("appVersion").remove(newer);
        }
    }

    @Test
    public void aboutUs() {
        // No account is created here. The screen shows only the app name and the version.
        AboutUsActivity about = open(c -> AboutUsActivity.open(c));
        assertEquals(app().getString(R.string.app_name), text(about.findViewById(R.id.tv_app_name)));
        assertEquals("版本号：1.0.3", text(about.findViewById(R.id.tv_version)));
    }

    @Test
    public void sendFeedback() {
        // An empty submission is refused with a toast and the screen stays open. A filled one
        // finishes the screen and stores a feedback row under the user's id.
        Map<String, Object> user = newUser("1");
        FeedBackActivity screen = open(c -> FeedBackActivity.open(c));
        tap(screen.findViewById(R.id.tv_sure));
        waitFor("the refusal", () -> "请输入反馈内容".equals(toast()));
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.et_content)).setText("希望增加导出格式");
        tap(screen.findViewById(R.id.tv_sure));
        waitFor("the thanks", () -> "提交成功，感谢您的反馈".equals(toast()));
        assertTrue(screen.isFinishing());
        assertTrue(server().store.table("feedback").stream().anyMatch(r ->
                "希望增加导出格式".equals(r.get("content")) && String.valueOf(user.get("id")).equals(r.get("userId"))));
    }

    // ---- helpers

    private static Application app() {
        // This is the Robolectric application shared by every helper here.
        return RuntimeEnvironment.getApplication();
    }

    /** Picks a picture through the edit dialog's picker (request 404). */
    private static void pickHead(MineFragment mine, Dialog dialog) throws Exception {
        // Tapping upload must start ISListActivity. nextStarted(ISListActivity.class) takes that
        // intent for the result below.
        tap(dialog.findViewById(R.id.tv_upload));
        Intent picker = nextStarted(ISListActivity.class);
        File image = new File(app().getFilesDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // This writes a real 40x40 PNG for the picker to return. The quality argument is
            // ignored for PNG.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered through the fragment's host activity in the picker's "result"
        // list extra, as one file path.
        shadowOf(mine.requireActivity()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(image.getPath()))));
    }

    /** Types the nickname in the open edit dialog, saves, and waits for the tab to show it. */
    private static void saveNickname(View tab, String name) {
        // This uses the latest dialog, so the edit dialog must be the last one opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText(name);
        tap(dialog.findViewById(R.id.tv_sure));
        waitFor("the new nickname", () -> name.equals(text(tab.findViewById(R.id.tv_name))));
    }

    /** A new account of this role on the stand-in (100 points, no VIP), signed in. */
    private static Map<String, Object> newUser(String role) {
        // The phone is 13900000000 plus the store id, so id 7 gives "13900000007". The id stays a
        // long, while add stores ids as strings.
        long id = server().store.nextId();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("phone", String.valueOf(13900000000L + id));
        user.put("password", "");
        user.put("type", role);
        user.put("nickName", "");
        user.put("headImg", "");
        user.put("dueTime", "");
        user.put("integral", 100L);
        user.put("createTime", Store.now());
        // The account is stored before signIn, which signs in by this phone.
        server().store.table("user").add(user);
        signIn((String) user.get("phone"));
        return user;
    }

    /** A new row of a stand-in table, the owner's when one is given. */
    private static Map<String, Object> add(String table, Map<String, Object> owner, Object... keyValues) {
        // Row ids are strings, and the owner's id is stringified into userId.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(server().store.nextId()));
        if (owner != null) {
            row.put("userId", String.valueOf(owner.get("id")));
        }
        // keyValues are read as key/value pairs, and an odd count throws at keyValues[i + 1]. A
        // later pair with the same key replaces an earlier one, which lets copy put its overrides
        // last.
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        // An explicit createTime is kept, and only missing ones get the current time.
        row.putIfAbsent("createTime", Store.now());
        server().store.table(table).add(row);
        return row;
    }

    /**
     * This counter is shared by every copy call in the run and gives each copied row a later
     * minute.
     */
    private static int copies;

    /** A copy of a seeded row, published by the owner after the copies before, with some values changed. */
    private static Map<String, Object> copy(String table, String seedId, Map<String, Object> owner, Object... keyValues) {
        // createTime is built from the counter on a fixed day. For copies = 75 the hour is 75 / 60
        // % 24 = 1 and the minute is 75 % 60 = 15, giving 01:15:00. The time wraps back to 00:00
        // after 1440 copies.
        copies++;
        List<Object> values = new ArrayList<>(Arrays.asList("createTime",
                String.format("2024-07-01 %02d:%02d:00", copies / 60 % 24, copies % 60)));
        // Seed values are copied except id, userId and createTime, so the new row gets its own id,
        // owner and time.
        server().store.byId(table, seedId).forEach((k, v) -> {
            if (!"id".equals(k) && !"userId".equals(k) && !"createTime".equals(k)) {
                values.add(k);
                values.add(v);
            }
        });
        // The caller's pairs come after the seed's, and add's later puts replace earlier ones, so
        // overrides win.
        values.addAll(Arrays.asList(keyValues));
        return add(table, owner, values.toArray());
    }

    private static String inDays(int days) {
        // Calendar.getInstance uses local time, and the date rolls over month ends as needed.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(c.getTime());
    }

    /** Runs what the app does to open a screen from the one before and builds it from the intent it started. */
    private static <T extends Activity> T open(Consumer<Context> starter) {
        // A blank set-up Activity serves as the context the app's starter launches from. The
        // starter must start a screen, or launch fails its null check.
        starter.accept(Robolectric.buildActivity(Activity.class).setup().get());
        return launch(nextStarted());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) {
        assertNotNull("no screen was started", intent);
        try {
            // The class is loaded from the intent's component name. setup runs create, start and
            // resume with the intent as the activity's intent.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling the main looper runs work the screen posted while starting.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /** The Mine tab of the host that login opens. */
    private static MineFragment mineTab() {
        // MainActivity is started through its own openActivity with an empty Bundle, as in the
        // app.
        MainActivity main = open(c -> MainActivity.openActivity(c, new Bundle()));
        tap(main.findViewById(R.id.rb_mine));
        MineFragment[] mine = new MineFragment[1];
        waitFor("the Mine tab", () -> {
            // The loop keeps the last MineFragment that has a view.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    private static Intent assertOpened(Class<?> screen, String id) {
        Intent intent = nextStarted();
        // The intent is null-checked first, so a missing screen fails with its name.
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The returned intent lets callers check further extras.
        assertEquals(id, intent.getStringExtra("id"));
        return intent;
    }

    /** Waits until the screen shows the expected text. */
    private static void awaitShown(String what, Supplier<String> shown, String expected) {
        // If the wait fails, assertEquals runs once more so the failure reports the expected and
        // last shown text.
        try {
            waitFor(what, () -> expected.equals(shown.get()));
        } catch (AssertionError e) {
            assertEquals(what, expected, shown.get());
        }
    }

    private static Intent awaitStarted(String what) {
        Intent[] started = new Intent[1];
        // Each try asks nextStarted for an intent, and the array carries the first non-null one
        // out of the lambda.
        waitFor(what, () -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The latest dialog that shows this view. */
    private static Dialog shownDialog(int viewId) {
        Dialog[] dialog = new Dialog[1];
        waitFor("a dialog with " + viewId, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The search runs from the newest shown dialog backwards and takes only one still
            // showing that contains the view.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                    dialog[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return dialog[0];
    }

    /** Picks an entry of the select dialog the last tap opened. */
    private static void pick(String entry) {
        // Screens also use R.id.recyclerView, but shownDialog looks only in dialogs, so this finds
        // the picker's list.
        RecyclerView list = shownDialog(R.id.recyclerView).findViewById(R.id.recyclerView);
        tap(rowWith(list, entry));
    }

    /** The bound rows of a list, laid out large enough to hold them all. */
    private static List<View> rows(RecyclerView list) {
        // A horizontal list gets 20000x300 and a vertical one 1080x20000, so every item is bound
        // as a child. Rows past 20000 px would still be left out.
        boolean across = list.getLayoutManager().canScrollHorizontally();
        int w = across ? 20000 : 1080;
        int h = across ? 300 : 20000;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, w, h);
        List<View> rows = new ArrayList<>();
        // After layout, the children are the bound rows in layout order.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View rowWith(RecyclerView list, String text) {
        for (View row : rows(list)) {
            // Row text is split on "|" and one segment must equal the text exactly. Text that
            // itself contains "|" can never match.
            for (String t : text(row).split("\\|")) {
                if (t.equals(text)) {
                    return row;
                }
            }
        }
        // The failure message lists everything the list shows.
        throw new AssertionError("no row shows " + text + " in " + shown(list));
    }

    /** The texts the rows show, rows and texts joined with "|". */
    private static String shown(RecyclerView list) {
        // Rows with no visible text are dropped, so the segment count can be lower than the row
        // count.
        return rows(list).stream().map(MineJobsTest::text).filter(s -> !s.isEmpty()).collect(Collectors.joining("|"));
    }

    /** The tv_title of each row. */
    private static String titles(RecyclerView list) {
        return joinedTexts(list, R.id.tv_title);
    }

    private static String names(RecyclerView list) {
        return joinedTexts(list, R.id.tv_name);
    }

    private static String works(RecyclerView list) {
        return joinedTexts(list, R.id.tv_work);
    }

    private static String joinedTexts(RecyclerView list, int id) {
        // Rows without the id are skipped. text is applied to the found view, which joins its
        // children's texts if it is a group.
        return rows(list).stream().<View>map(r -> r.findViewById(id)).filter(v -> v != null).map(MineJobsTest::text)
                .collect(Collectors.joining("|"));
    }

    /** The visible texts of a view and its children, joined with "|". */
    private static String text(View view) {
        List<String> out = new ArrayList<>();
        // The walk is depth-first, so texts come in view-tree order.
        collect(view, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        // A GONE or INVISIBLE view hides its whole subtree from the text.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts are left out so typed input never appears in row text, and empty TextViews add
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && !(view instanceof EditText)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
