/*
 * Drives WinBidInformationActivity under Robolectric against the test server, through its product
 * tab (recyclerView) and its catalogue tab (rv_catalogue, reached by tapping rl_right). open()
 * starts the screen with an empty extras bundle and waits for the first rows. shown() collects one
 * field from the rows whose item type is not 0, so counts and name lists leave type-0 entries out.
 * Filters go through the province picker, the search field's IME action and the dosage/norms
 * dialog handled by screen(), with a wait for rows after each step. The export tests make a new
 * member VIP by setting dueTime on its live user row, then check the files written under the
 * activity's external files dir.
 */
package com.bribedex.yaoyundata.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidProductDetailRes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Win-bid products and catalogues (two tabs), their filters, the product export to Excel and a catalogue
 * row's own export.
 */
public class WinBidTest extends HomeTabTestSupport {

    /**
     * An empty Bundle gives the screen a non-null extras object with no keys.
     */
    private static WinBidInformationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinBidInformationActivity.class)
                .putExtras(new Bundle());
        WinBidInformationActivity a = Robolectric.buildActivity(WinBidInformationActivity.class, intent).setup().get();
        waitList(a.findViewById(R.id.recyclerView));
        return a;
    }

    private static void waitList(RecyclerView rv) {
        waitFor("the list", () -> !rows(rv).isEmpty());
    }

    /**
     * Keeps value(row) only for rows whose getItemType is not 0; the unchecked cast relies on the
     * caller passing the row type of that list.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<String> shown(RecyclerView rv, Function<T, String> value) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(rv)) {
            if (((MultiItemEntity) row).getItemType() != 0) {
                out.add(value.apply((T) row));
            }
        }
        return out;
    }

    private static void search(WinBidInformationActivity a, String words) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(words);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** In the dosage/norms dialog on screen, taps these entries (null: none) and confirms. */
    private static void screen(WinBidInformationActivity a, String dosage, String norms) {
        waitFor("screen dialog", () -> dialog(a) != null && dialog(a).isShowing());
        Dialog d = dialog(a);
        // Each pair names a dialog list and the title to tap in it; a null title leaves that list
        // alone, while "" is looked up like any other title.
        for (Object[] side : new Object[][]{{R.id.recyclerview_dosage, dosage}, {R.id.recyclerview_norms, norms}}) {
            if (side[1] != null) {
                RecyclerView rv = d.findViewById((Integer) side[0]);
                List<String> titles = new ArrayList<>();
                for (Object m : rows(rv)) {
                    titles.add(((PublishTabModel) m).getTitle());
                }
                // indexOf gives the adapter position of the title to tap.
                tap(row(rv, titles.indexOf(side[1])));
            }
        }
        tap(d.findViewById(R.id.tv_sure));
    }

    /** Both tabs page with their own counters and browse records; province, name and dosage/norms filters. */
    @Test
    public void productsAndCataloguesBrowseAndFilter() {
        // Browse-record counts of types "3" and "4" before the screen opens; the waits below pass
        // once each count grows, so records left by other tests do not matter.
        long products = browseRecords("3");
        long catalogues = browseRecords("4");
        signIn("13800000001");
        WinBidInformationActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Function<BidProductDetailRes, String> name = BidProductDetailRes::getName;
        // With no filter, every winBidProduct row is shown, and tv_total_num shows the same count.
        int productCount = server().store.table("winBidProduct").size();
        assertEquals(productCount, shown(rv, name).size());
        assertEquals(String.valueOf(productCount), text(a, R.id.tv_total_num));
        waitFor("browse record", () -> browseRecords("3") > products);

        waitForCities();
        tap(a.findViewById(R.id.rl_province));
        pick(a, "广东省");
        waitList(rv);
        assertEquals(List.of("头孢克肟片", "阿莫西林胶囊"), shown(rv, name));
        tap(a.findViewById(R.id.rl_province));
        pick(a, "全国");
        waitList(rv);
        search(a, "阿莫西林");
        waitList(rv);
        // 阿莫西林 matches two products nationwide; the dosage and norms picks then narrow the list to
        // one.
        assertEquals(2, shown(rv, name).size());
        tap(a.findViewById(R.id.rl_screen));
        screen(a, "胶囊剂", "0.5g*12粒");
        waitList(rv);
        assertEquals(1, shown(rv, name).size());
        assertEquals("0.5g*12粒", ((BidProductDetailRes) rows(rv).get(0)).getNorms());
        // Drains earlier starts, so the next nextStarted is the detail intent from this row tap.
        drainStarted();
        tap(row(rv, 0));
        Intent detail = nextStarted();
        assertEquals(BidWinProductDetailActivity.class.getName(), target(detail));
        assertEquals(((BidProductDetailRes) rows(rv).get(0)).getId(), detail.getStringExtra("id"));

        tap(a.findViewById(R.id.rl_right));
        RecyclerView rc = a.findViewById(R.id.rv_catalogue);
        waitList(rc);
        Function<BidCatalogueDetailRes, String> title = BidCatalogueDetailRes::getTitle;
        int catalogueCount = server().store.table("winBidCatalogue").size();
        assertEquals(catalogueCount, shown(rc, title).size());
        // the catalogue answer sets the counters, not the product list's numbers
        assertEquals(String.valueOf(catalogueCount), text(a, R.id.tv_total_num));
        // The counter reads page 1 after the switch to the catalogue tab.
        assertEquals("1", text(a, R.id.tv_page_number));
        waitFor("browse record", () -> browseRecords("4") > catalogues);
        tap(a.findViewById(R.id.rl_province));
        pick(a, "北京市");
        waitList(rc);
        // 北京市 leaves exactly one catalogue, and the total counter follows it to 1.
        assertEquals(List.of("北京市第三批中选药品目录"), shown(rc, title));
        assertEquals("1", text(a, R.id.tv_total_num));
        tap(a.findViewById(R.id.rl_province));
        pick(a, "全国");
        waitList(rc);
        search(a, "广东");
        waitList(rc);
        assertEquals(List.of("广东联盟中成药集采中选目录"), shown(rc, title));
        drainStarted();
        // Taps ll_item inside the row, the view that opens the PDF screen with export type "4".
        tap(row(rc, 0).findViewById(R.id.ll_item));
        Intent pdf = nextStarted();
        assertEquals(CommonPdfActivity.class.getName(), target(pdf));
        assertEquals("4", pdf.getStringExtra("exportType"));
        // Expected to be Env.GLIDE_PREFIX followed by files/sample.pdf.
        assertEquals(Env.GLIDE_PREFIX + "files/sample.pdf", pdf.getStringExtra("pdfUrl"));
    }

    /** A product without norms offers an empty norms choice; picking it with a dosage filters by the dosage. */
    @Test
    public void emptyNormsChoiceFiltersByDosage() {
        // A fresh id makes the product name unique, so the search below finds only this row, which
        // has an empty norms value.
        long id = server().store.nextId();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(id));
        row.put("name", "无规格试验片" + id);
        row.put("price", "1.00");
        row.put("norms", "");
        row.put("dosage", "片剂");
        row.put("packConversionRatio", "1");
        row.put("enterpriseName", "试验制药");
        row.put("provinceCode", "330000");
        row.put("provinceName", "浙江省");
        row.put("createTime", "2024-05-01 08:00:00");
        server().store.table("winBidProduct").add(row);
        WinBidInformationActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        search(a, "无规格试验片" + id);
        waitList(rv);
        tap(a.findViewById(R.id.rl_screen));
        // Picks the empty norms entry together with 片剂; the product must still be listed.
        screen(a, "片剂", "");
        waitList(rv);
        assertEquals(List.of("无规格试验片" + id), shown(rv, (BidProductDetailRes p) -> p.getName()));
    }

    /**
     * A member without VIP gets the server's message; as VIP the export writes 中标产品.xls with the rows of the
     * search (sent under the key the list uses), records it and opens it.
     */
    @Test
    public void exportProductsToExcel() throws Exception {
        // newMember(false) leaves dueTime empty, so the first export tap meets the VIP refusal.
        Map<String, Object> user = newMember(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WinBidInformationActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        search(a, "头孢");
        waitList(rv);
        // Drains earlier starts, so the first intent polled after the second tap is the one that
        // opens the file.
        drainStarted();
        tap(a.findViewById(R.id.tv_export));
        waitFor("VIP message", () -> "导出为会员权益，请先开通VIP会员".equals(toast()));

        user.put("dueTime", "2099/12/31 00:00:00");
        tap(a.findViewById(R.id.tv_export));
        Intent[] opened = new Intent[1];
        // The assignment inside the condition keeps each polled intent; the wait ends at the first
        // start, which must then be ACTION_VIEW.
        waitFor("the file opened", () -> (opened[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/vnd.ms-excel", opened[0].getType());
        File file = new File(a.getExternalFilesDir(null), "中标产品.xls");
        String xls = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(xls.contains("头孢克肟片"));
        assertFalse(xls.contains("阿莫西林"));
        List<Map<String, Object>> records = server().store.table("exportRecord");
        // Holds the lock on the table list while streaming it; export type "3" is the value
        // expected for a product export.
        synchronized (records) {
            assertTrue(records.stream().anyMatch(r -> "3".equals(r.get("exportType"))
                    && String.valueOf(user.get("id")).equals(String.valueOf(r.get("userId")))));
        }
    }

    /** The catalogue tab: a catalogue row's export button downloads and opens that catalogue's own PDF. */
    @Test
    public void catalogueRowExportsItsOwnPdf() {
        newMember(true);
        WinBidInformationActivity a = open();
        tap(a.findViewById(R.id.rl_right));
        RecyclerView rc = a.findViewById(R.id.rv_catalogue);
        waitList(rc);
        BidCatalogueDetailRes first = (BidCatalogueDetailRes) rows(rc).get(0);
        drainStarted();
        // Taps the row's own tv_export, not the screen-wide export button.
        tap(row(rc, 0).findViewById(R.id.tv_export));
        Intent[] opened = new Intent[1];
        waitFor("the PDF opened", () -> (opened[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
        // Expected under the external Downloads files dir, named title + id + ".pdf"; a length
        // above 0 shows that bytes were written.
        File pdf = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), first.getTitle() + first.getId() + ".pdf");
        assertTrue(pdf.length() > 0);
    }
}
