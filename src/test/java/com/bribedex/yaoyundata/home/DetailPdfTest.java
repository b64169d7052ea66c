package com.bribedex.yaoyundata.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.constant.Env;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bidding notice, win-bid product and catalogue, documents: the paged PDF, collect, share and the PDF
 * download that only a VIP member gets. The PDF is shown only when the screen opens it on the UI thread:
 * the PDF view, like any view, refuses a call from the download's worker thread.
 */
public class DetailPdfTest extends DetailTestSupport {

    private static final String NOT_VIP = "导出为会员权益，请先开通VIP会员";

    /** Opens a PDF screen with the storage permission it asks for granted, as the user allows it. */
    private <T extends Activity> T openPdfScreen(Class<T> type, String... extras) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(type, extras);
    }

    /** Collects from the popup, sees 已收藏 on the next open, then uncollects. */
    private void collectAndUncollect(Activity a, Map<String, Object> user, String type, String id) {
        tap(a.findViewById(R.id.rl_more));
        assertEquals("收藏", popupCollectText());
        tapPopup(R.id.ll_collect);
        waitFor("collected", () -> "收藏成功".equals(toast()));
        assertTrue(collected(user, type, id));
        tap(a.findViewById(R.id.rl_more));
        assertEquals("已收藏", popupCollectText());
        tapPopup(R.id.ll_collect);
        waitFor("uncollected", () -> "已取消收藏".equals(toast()));
        assertFalse(collected(user, type, id));
    }

    /** Not VIP: the server's refusal is shown. VIP: the PDF is saved as title + id and handed to a PDF viewer. */
    private void downloadAsVipOnly(Activity a, Map<String, Object> user, String fileName) throws Exception {
        tap(a.findViewById(R.id.tv_import));
        waitFor("refusal", () -> NOT_VIP.equals(toast()));
        makeVip(user);
        tap(a.findViewById(R.id.tv_import));
        Intent view = startedAction(Intent.ACTION_VIEW);
        assertEquals("application/pdf", view.getType());
        File file = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    /** Title, province, date and the paged PDF. */
    @Test
    public void biddingNoticeShowsItsPdf() {
        newMember("1");
        Activity a = openPdfScreen(BiddingInformationDetailActivity.class, "id", "1",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_position, "1/1");
        // the detail and the PDF come by two requests, in either order
        waitText(a, R.id.tv_title, "浙江省2024年第一批药品集中带量采购公告");
        assertEquals("浙江省", text(a, R.id.tv_location));
        assertEquals("2024-05-20", text(a, R.id.tv_publish_time));
    }

    /** Collect and uncollect a bidding notice (type 5). */
    @Test
    public void biddingNoticeIsCollected() {
        Map<String, Object> user = newMember("1");
        Activity a = openPdfScreen(BiddingInformationDetailActivity.class, "id", "2",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_title, "杭州市公立医院医用耗材招标公告");
        collectAndUncollect(a, user, "5", "2");
    }

    /** Share a bidding notice to WeChat for points. */
    @Test
    public void biddingNoticeShareEarnsPoints() {
        Map<String, Object> user = newMember("1");
        Activity a = openPdfScreen(BiddingInformationDetailActivity.class, "id", "1",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_title, "浙江省2024年第一批药品集中带量采购公告");
        tap(a.findViewById(R.id.rl_more));
        tapPopup(R.id.ll_share);
        shareToWeChat(user);
    }

    /** Download the bidding PDF (VIP only). */
    @Test
    public void biddingPdfDownloadsForVipOnly() throws Exception {
        Map<String, Object> user = newMember("1");
        Activity a = openPdfScreen(BiddingInformationDetailActivity.class, "id", "3",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_title, "北京市医疗机构药品阳光采购通知");
        downloadAsVipOnly(a, user, "北京市医疗机构药品阳光采购通知3");
    }

    /** The win-bid product's name, price, norms, dosage, pack ratio, maker, province and date. */
    @Test
    public void winBidProductDetailShowsTheProduct() {
        newMember("1");
        Activity a = open(BidWinProductDetailActivity.class, "id", "2");
        waitText(a, R.id.tv_detail_title, "头孢克肟片");
        assertEquals("¥28.00", text(a, R.id.tv_price));
        assertEquals("0.1g*6片", text(a, R.id.tv_size));
        assertEquals("片剂", text(a, R.id.tv_dosage));
        assertEquals("6", text(a, R.id.tv_packaging_conversion));
        assertEquals("广州白云山制药有限公司", text(a, R.id.tv_production_enterprises));
        assertEquals("广东省", text(a, R.id.tv_location));
        assertEquals("2024-05-14", text(a, R.id.tv_publish_time));
    }

    /** Collect and uncollect a win-bid product (type 3). */
    @Test
    public void winBidProductIsCollected() {
        Map<String, Object> user = newMember("1");
        Activity a = open(BidWinProductDetailActivity.class, "id", "3");
        waitText(a, R.id.tv_detail_title, "复方丹参滴丸");
        collectAndUncollect(a, user, "3", "3");
    }

    /** Share a win-bid product to WeChat for points. */
    @Test
    public void winBidProductShareEarnsPoints() {
        Map<String, Object> user = newMember("1");
        Activity a = open(BidWinProductDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_detail_title, "阿莫西林胶囊");
        tap(a.findViewById(R.id.rl_more));
        tapPopup(R.id.ll_share);
        shareToWeChat(user);
    }

    /** The win-bid catalogue's title, province, date and paged PDF. */
    @Test
    public void winBidCatalogueShowsItsPdf() {
        newMember("1");
        Activity a = openPdfScreen(CommonPdfActivity.class, "id", "1", "exportType", "4",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_position, "1/1");
        waitText(a, R.id.tv_title, "浙江省2024年药品集采中选结果目录");
        assertEquals("浙江省", text(a, R.id.tv_location));
        assertEquals("2024-05-19", text(a, R.id.tv_publish_time));
    }

    /** After one denial of the storage permission the catalogue asks for it again; once allowed, the PDF shows. */
    @Test
    public void winBidCatalogueAsksAgainForStorageAfterADenial() {
        newMember("1");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Activity a = open(CommonPdfActivity.class, "id", "1", "exportType", "4",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_title, "浙江省2024年药品集采中选结果目录");
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertNotNull("the storage prompt", asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitText(a, R.id.tv_position, "1/1");
    }

    /** Collect and uncollect a catalogue (type 4). */
    @Test
    public void winBidCatalogueIsCollected() {
        Map<String, Object> user = newMember("1");
        Activity a = openPdfScreen(CommonPdfActivity.class, "id", "2", "exportType", "4",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_title, "北京市第三批中选药品目录");
        collectAndUncollect(a, user, "4", "2");
    }

    /** Share a catalogue to WeChat for points. */
    @Test
    public void winBidCatalogueShareEarnsPoints() {
        Map<String, Object> user = newMember("1");
        Activity a = openPdfScreen(CommonPdfActivity.class, "id", "1", "exportType", "4",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_title, "浙江省2024年药品集采中选结果目录");
        tap(a.findViewById(R.id.rl_more));
        tapPopup(R.id.ll_share);
        shareToWeChat(user);
    }

    /** Download a catalogue PDF (VIP only). */
    @Test
    public void winBidCataloguePdfDownloadsForVipOnly() throws Exception {
        Map<String, Object> user = newMember("1");
        Activity a = openPdfScreen(CommonPdfActivity.class, "id", "3", "exportType", "4",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf");
        waitText(a, R.id.tv_title, "广东联盟中成药集采中选目录");
        downloadAsVipOnly(a, user, "广东联盟中成药集采中选目录3");
    }

    private Activity openGuide() {
        return openPdfScreen(MedicationGuideDetailActivity.class, "id", "1",
                "pdfUrl", Env.GLIDE_PREFIX + "files/sample.pdf", "title", "高血压合理用药指南（第2版）",
                "time", "2024-05-10 08:00:00", "source", "国家卫生健康委", "topTitle", "用药指南", "exportType", "10");
    }

    /** A document's title, source, date and paged PDF. */
    @Test
    public void documentShowsItsPdf() {
        newMember("1");
        Activity a = openGuide();
        waitText(a, R.id.tv_position, "1/1");
        assertEquals("用药指南", text(a, R.id.tv_top_title));
        assertEquals("高血压合理用药指南（第2版）", text(a, R.id.tv_title));
        assertEquals("国家卫生健康委", text(a, R.id.tv_standard_source));
        assertEquals("2024-05-10", text(a, R.id.tv_time));
    }

    /** A PDF that cannot be fetched closes the loading dialog, which keeps back from leaving, and says so. */
    @Test
    public void documentPdfThatCannotBeFetchedClosesTheLoadingDialog() {
        newMember("1");
        openPdfScreen(MedicationGuideDetailActivity.class, "id", "1", "pdfUrl", "http://127.0.0.1:1/sample.pdf",
                "title", "高血压合理用药指南（第2版）", "time", "2024-05-10 08:00:00", "source", "国家卫生健康委",
                "topTitle", "用药指南", "exportType", "10");
        waitFor("the loading dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("文件下载失败", toast());
    }

    /** Share a document to WeChat for points. */
    @Test
    public void documentShareEarnsPoints() {
        Map<String, Object> user = newMember("1");
        Activity a = openGuide();
        tap(a.findViewById(R.id.rl_share));
        shareToWeChat(user);
    }

    /** Download a document PDF (VIP only). */
    @Test
    public void documentPdfDownloadsForVipOnly() throws Exception {
        Map<String, Object> user = newMember("1");
        Activity a = openGuide();
        downloadAsVipOnly(a, user, "高血压合理用药指南（第2版）1");
    }
}
