/*
 * Tests four list screens: products, partner listings, cooperative units and bidding notices. Most
 * tests first add their own rows to the server's store through own(), using names made unique with
 * nextId(). Each then opens the screen with Robolectric, waits for the list and compares the
 * values shown with the store's published rows. It also checks that opening the screen adds a
 * browse record of that screen's type. After that it taps filter buttons, picks dialog entries by
 * title and waits for the reload after each pick. shown(), published() and sorted() turn list rows
 * and table rows into plain string lists that can be compared.
 */
package com.bribedex.yaoyundata.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.AgentDetailRes;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationDetailRes;
import com.veldatec.creditmaster.retrofit.response.CooperativeHospitalDetailRes;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Products, partner listings, cooperative units and bidding notices, browsed and then filtered or searched.
 */
public class BrowseTest extends HomeTabTestSupport {

    /**
     * Builds an explicit intent for the screen against the test application, with no extras.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A value of each real row of the list (the "no data" placeholder row gives nothing). */
    @SuppressWarnings("unchecked")
    private static <T> List<String> shown(RecyclerView rv, Function<T, String> value) {
        // rows(rv) returns the adapter's data, which can include the placeholder row.
        List<String> out = new ArrayList<>();
        for (Object row : rows(rv)) {
            // Item type 0 marks the placeholder, so a list that holds only the placeholder gives
            // an empty result. Every other row is cast to T, so the function passed in must match
            // the row class of the list.
            if (((MultiItemEntity) row).getItemType() != 0) {
                out.add(value.apply((T) row));
            }
        }
        return out;
    }

    /** Waits until the list, cleared for a new query, holds its answer (rows or the placeholder) again. */
    private static void waitList(RecyclerView rv) {
        // This returns as soon as any row is present, including the placeholder. It therefore
        // waits for a new answer only if the list was emptied when the query started.
        waitFor("the list", () -> !rows(rv).isEmpty());
    }

    /** A field of the stand-in's published rows of a table. */
    private static List<String> published(String table, String field) {
        List<String> out = new ArrayList<>();
        List<Map<String, Object>> rows = server().store.table(table);
        // The table list is locked while it is read, as the other readers of the store in these
        // tests do, so it does not change during the loop.
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                // A row without a status counts as published. A status is compared as a string, so
                // 1 and "1" both match.
                if (!row.containsKey("status") || "1".equals(String.valueOf(row.get("status")))) {
                    out.add(String.valueOf(row.get(field)));
                }
            }
        }
        return out;
    }

    /**
     * Compares the two lists while ignoring order. Duplicates still count, so ["a","a"] does not
     * equal ["a"].
     */
    private static void sorted(List<String> expected, List<String> actual) {
        List<String> a = new ArrayList<>(expected);
        List<String> b = new ArrayList<>(actual);
        Collections.sort(a);
        Collections.sort(b);
        assertEquals(a, b);
    }

    /** Products page with counters and a browse record; content tag (国谈 offered once), industry chip, department, name. */
    @Test
    public void productsBrowseAndFilter() {
        // a1 is seeded with exclusive "1", industry "2" and department "1". b1 is seeded with
        // exclusive "2", industry "1" and department "2". The filter steps below rely on these
        // differences.
        String a1 = own("product", "1", "productName", "试验甲片" + server().store.nextId(), "industryTypes", "2",
                "departmentTypes", "1", "exclusive", "1").get("productName").toString();
        String b1 = own("product", "1", "productName", "试验乙片" + server().store.nextId(), "industryTypes", "1",
                "departmentTypes", "2", "exclusive", "2").get("productName").toString();
        // The count is taken before the screen opens, so the later wait shows that opening it
        // added a type "1" record.
        long records = browseRecords("1");
        FindProductActivity a = Robolectric.buildActivity(FindProductActivity.class,
                intent(FindProductActivity.class).putExtras(new android.os.Bundle())).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<ProductDetailRes, String> name = ProductDetailRes::getProductName;
        assertTrue(shown(rv, name).containsAll(List.of(a1, b1)));
        // The total counter must equal the number of published product rows. The page size shows
        // "20" and the current page shows "1".
        assertEquals(String.valueOf(published("product", "id").size()), text(a, R.id.tv_total_num));
        assertEquals("20", text(a, R.id.tv_page_size));
        assertEquals("1", text(a, R.id.tv_current_number));
        waitFor("browse record", () -> browseRecords("1") > records);

        tap(a.findViewById(R.id.rl_screen));
        List<String> tags = dialogTitles(a);
        // The tag dialog must list 17 titles, with 国谈 appearing exactly once.
        assertEquals(17, tags.size());
        assertEquals(1, Collections.frequency(tags, "国谈"));
        // With 独家 picked, a1 (exclusive "1") stays in the list and b1 (exclusive "2") drops out.
        pick(a, "独家");
        waitList(rv);
        assertEquals("独家", text(a, R.id.tv_screen));
        assertTrue(shown(rv, name).contains(a1));
        assertFalse(shown(rv, name).contains(b1));
        tap(a.findViewById(R.id.rl_screen));
        // The tag is reset to 全部 so that only the chip filter applies in the next step.
        pick(a, "全部");
        waitList(rv);

        RecyclerView chips = a.findViewById(R.id.recycler_category);
        waitFor("industry chips", () -> !rows(chips).isEmpty());
        // The chip is found by its title text. If no chip has that title, indexOf gives -1 and
        // row() is asked for index -1.
        tap(row(chips, texts(chips, R.id.tv_title).indexOf("中成药")).findViewById(R.id.rl_item));
        waitList(rv);
        assertTrue(shown(rv, name).contains(a1));
        assertFalse(shown(rv, name).contains(b1));
        tap(a.findViewById(R.id.rl_drugs));
        // The department pick is made while the 中成药 chip is still active, and a1 (department "1")
        // drops out under 外科.
        pick(a, "外科");
        waitList(rv);
        assertEquals("外科", text(a, R.id.tv_drugs));
        assertFalse(shown(rv, name).contains(a1));

        tap(a.findViewById(R.id.rl_drugs));
        pick(a, "全部");
        waitList(rv);
        // The department is reset and the first chip is tapped, so the name search below runs with
        // no other narrowing.
        tap(row(chips, 0).findViewById(R.id.rl_item));
        waitList(rv);
        ((EditText) a.findViewById(R.id.et_search)).setText(b1);
        tap(a.findViewById(R.id.img_search));
        waitList(rv);
        // Searching for b1's full, unique name must leave exactly that one row.
        assertEquals(List.of(b1), shown(rv, name));
    }

    /** Partner listings with their names; field chip, province and city, industry, department, market. */
    @Test
    public void partnersBrowseAndFilter() {
        // The Ningbo row is seeded with province 330000, city 330200, two markets and two fields.
        // The Guangzhou row is seeded with 440000 and 440100 and a single market and field.
        String ningbo = own("businessChance", "1", "contacts", "试验甲" + server().store.nextId(),
                "provinceCode", "330000", "cityCodes", "330200", "marketTypes", "1,2", "fieldTypes", "1,2",
                "industryTypes", "1", "departmentTypes", "1").get("contacts").toString();
        String guangzhou = own("businessChance", "1", "contacts", "试验乙" + server().store.nextId(),
                "provinceCode", "440000", "cityCodes", "440100", "marketTypes", "1", "fieldTypes", "1",
                "industryTypes", "1", "departmentTypes", "1").get("contacts").toString();
        long records = browseRecords("18");
        FindAgentActivity a = Robolectric.buildActivity(FindAgentActivity.class, intent(FindAgentActivity.class))
                .setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<AgentDetailRes, String> contacts = AgentDetailRes::getContacts;
        assertTrue(shown(rv, contacts).containsAll(List.of(ningbo, guangzhou)));
        assertEquals(String.valueOf(published("businessChance", "id").size()), text(a, R.id.tv_total_num));
        waitFor("browse record", () -> browseRecords("18") > records);

        // The province and city dialogs need the cached city list, so the test waits for it first.
        waitForCities();
        RecyclerView chips = a.findViewById(R.id.recycler_category);
        waitFor("field chips", () -> !rows(chips).isEmpty());
        tap(row(chips, texts(chips, R.id.tv_title).indexOf("心脑血管")).findViewById(R.id.rl_item));
        waitList(rv);
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitList(rv);
        // With 浙江省 picked, the Guangzhou row (province 440000) must be gone.
        assertFalse(shown(rv, contacts).contains(guangzhou));
        tap(a.findViewById(R.id.rl_city));
        pick(a, "宁波市");
        waitList(rv);
        tap(a.findViewById(R.id.rl_field));
        pick(a, "化学药");
        waitList(rv);
        tap(a.findViewById(R.id.rl_department));
        pick(a, "内科");
        waitList(rv);
        assertEquals("宁波市", text(a, R.id.tv_city));
        // An index found with shown() is used on rows(), which lines up only when the list holds
        // no placeholder row.
        AgentDetailRes mine = (AgentDetailRes) rows(rv).get(shown(rv, contacts).indexOf(ningbo));
        // The market codes "1,2" must be shown as their names joined by a comma. The field names
        // are checked the same way on the next line.
        assertEquals("等级医院,基层医疗", mine.getMarketNames());
        assertEquals("心脑血管,消化系统", mine.getFieldNames());

        tap(a.findViewById(R.id.rl_market));
        pick(a, "民营医院");
        waitList(rv);
        assertEquals("民营医院", text(a, R.id.tv_market));
        // The Ningbo row carries markets 1 and 2, and with 民营医院 picked it is no longer listed.
        assertFalse(shown(rv, contacts).contains(ningbo));
    }

    /**
     * Cooperative units with market names; province, city (no progress dialog is left on screen after it),
     * grade, market and a name search.
     */
    @Test
    public void cooperativeUnitsBrowseAndFilter() {
        // This table uses the single-valued fields cityCode, marketType and fieldType, unlike the
        // businessChance rows above.
        String ningbo = own("cooperationHospital", "1", "medicalInstitutionName", "试验甲医院" + server().store.nextId(),
                "provinceCode", "330000", "cityCode", "330200", "grade", "3", "marketType", "1", "fieldType", "2")
                .get("medicalInstitutionName").toString();
        String guangzhou = own("cooperationHospital", "1", "medicalInstitutionName", "试验乙医院" + server().store.nextId(),
                "provinceCode", "440000", "cityCode", "440100", "grade", "3", "marketType", "1", "fieldType", "2")
                .get("medicalInstitutionName").toString();
        long records = browseRecords("17");
        CooperativeHospitalActivity a = Robolectric.buildActivity(CooperativeHospitalActivity.class,
                intent(CooperativeHospitalActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<CooperativeHospitalDetailRes, String> name = CooperativeHospitalDetailRes::getMedicalInstitutionName;
        assertTrue(shown(rv, name).containsAll(List.of(ningbo, guangzhou)));
        waitFor("browse record", () -> browseRecords("17") > records);

        waitForCities();
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitList(rv);
        assertTrue(shown(rv, name).contains(ningbo));
        assertFalse(shown(rv, name).contains(guangzhou));
        tap(a.findViewById(R.id.rl_city));
        pick(a, "宁波市");
        waitList(rv);
        CooperativeHospitalDetailRes unit = (CooperativeHospitalDetailRes) rows(rv).get(shown(rv, name).indexOf(ningbo));
        assertEquals("等级医院", unit.getMarketName());
        assertEquals("消化系统", unit.getFieldName());
        // Once the city pick is done, no dialog that was shown may still be showing.
        waitFor("no progress dialog left", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        tap(a.findViewById(R.id.rl_grade));
        pick(a, "三甲");
        waitList(rv);
        // With grade 三甲 picked, the Ningbo row seeded with grade "3" must not be listed.
        assertFalse(shown(rv, name).contains(ningbo));
        tap(a.findViewById(R.id.rl_grade));
        pick(a, "全部");
        waitList(rv);
        tap(a.findViewById(R.id.rl_market));
        pick(a, "等级医院");
        waitList(rv);
        ((EditText) a.findViewById(R.id.et_search)).setText(ningbo);
        tap(a.findViewById(R.id.img_search));
        waitList(rv);
        assertEquals(List.of(ningbo), shown(rv, name));
    }

    /** After a province and then 全国, the city button asks for a province again. */
    @Test
    public void cooperativeUnitsCityAfterNationwide() {
        CooperativeHospitalActivity a = Robolectric.buildActivity(CooperativeHospitalActivity.class,
                intent(CooperativeHospitalActivity.class)).setup().get();
        waitForCities();
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        tap(a.findViewById(R.id.rl_province));
        pick(a, "全国");
        tap(a.findViewById(R.id.rl_city));
        assertEquals("请选择省份", toast());
        // dialog(a) may return null, so both no dialog at all and a closed one count as a pass.
        assertTrue(dialog(a) == null || !dialog(a).isShowing());
    }

    /** Bidding notices, by province and title; a row opens its detail with the PDF address. */
    @Test
    public void biddingNoticesBrowseAndFilter() {
        // No rows are seeded here, so the checks use whatever bidding rows the store publishes.
        long records = browseRecords("2");
        BiddingInformationActivity a = Robolectric.buildActivity(BiddingInformationActivity.class,
                intent(BiddingInformationActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<BiddingInformationDetailRes, String> title = BiddingInformationDetailRes::getTitle;
        // The comparison ignores order because the list order need not match the table order.
        sorted(published("bidding", "title"), shown(rv, title));
        assertEquals(String.valueOf(published("bidding", "id").size()), text(a, R.id.tv_total_num));
        waitFor("browse record", () -> browseRecords("2") > records);

        waitForCities();
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitList(rv);
        assertEquals("浙江省", text(a, R.id.tv_province));
        // The store holds two notices that must match 浙江省.
        assertEquals(2, shown(rv, title).size());
        EditText et = a.findViewById(R.id.et_search);
        et.setText("杭州");
        // The search is sent through the keyboard's search action rather than the search button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitList(rv);
        assertEquals(List.of("杭州市公立医院医用耗材招标公告"), shown(rv, title));

        // Intents started earlier are cleared, so nextStarted() returns the one started by the
        // tap.
        drainStarted();
        tap(row(rv, 0));
        Intent started = nextStarted();
        assertEquals(BiddingInformationDetailActivity.class.getName(), target(started));
        assertEquals("2", started.getStringExtra("id"));
        // The PDF address must be GLIDE_PREFIX followed by the file path.
        assertEquals(Env.GLIDE_PREFIX + "files/sample.pdf", started.getStringExtra("pdfUrl"));
    }
}
