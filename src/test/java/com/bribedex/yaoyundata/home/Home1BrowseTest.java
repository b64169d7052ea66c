package com.bribedex.yaoyundata.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
 * J21–J28: products, partner listings, cooperative units and bidding notices, browsed and then filtered or searched.
 */
public class Home1BrowseTest extends Home1TestSupport {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A value of each real row of the list (the "no data" placeholder row gives nothing). */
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

    /** Waits until the list, cleared for a new query, holds its answer (rows or the placeholder) again. */
    private static void waitList(RecyclerView rv) {
        waitFor("the list", () -> !rows(rv).isEmpty());
    }

    /** A field of the stand-in's published rows of a table. */
    private static List<String> published(String table, String field) {
        List<String> out = new ArrayList<>();
        List<Map<String, Object>> rows = server().store.table(table);
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (!row.containsKey("status") || "1".equals(String.valueOf(row.get("status")))) {
                    out.add(String.valueOf(row.get(field)));
                }
            }
        }
        return out;
    }

    private static void sorted(List<String> expected, List<String> actual) {
        List<String> a = new ArrayList<>(expected);
        List<String> b = new ArrayList<>(actual);
        Collections.sort(a);
        Collections.sort(b);
        assertEquals(a, b);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J21–J22: products page with counters and a browse record; content tag (国谈 offered once), industry chip, department, name. */
    @Test
    public void productsBrowseAndFilter() {
        long records = browseRecords("1");
        FindProductActivity a = Robolectric.buildActivity(FindProductActivity.class,
                intent(FindProductActivity.class).putExtras(new android.os.Bundle())).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<ProductDetailRes, String> name = ProductDetailRes::getProductName;
        sorted(published("product", "productName"), shown(rv, name));
        assertEquals(String.valueOf(published("product", "id").size()), text(a, R.id.tv_total_num));
        assertEquals("20", text(a, R.id.tv_page_size));
        assertEquals("1", text(a, R.id.tv_current_number));
        waitFor("browse record", () -> browseRecords("1") > records);

        tap(a.findViewById(R.id.rl_screen));
        List<String> tags = dialogTitles(a);
        assertEquals(17, tags.size());
        assertEquals(1, Collections.frequency(tags, "国谈"));
        pick(a, "独家");
        waitList(rv);
        assertEquals("独家", text(a, R.id.tv_screen));
        assertTrue(shown(rv, name).contains("阿莫西林胶囊"));
        assertFalse(shown(rv, name).contains("复方丹参滴丸"));
        tap(a.findViewById(R.id.rl_screen));
        pick(a, "全部");
        waitList(rv);

        RecyclerView chips = a.findViewById(R.id.recycler_category);
        waitFor("industry chips", () -> !rows(chips).isEmpty());
        tap(row(chips, texts(chips, R.id.tv_title).indexOf("中成药")).findViewById(R.id.rl_item));
        waitList(rv);
        assertTrue(shown(rv, name).contains("复方丹参滴丸"));
        assertFalse(shown(rv, name).contains("阿莫西林胶囊"));
        tap(a.findViewById(R.id.rl_drugs));
        pick(a, "外科");
        waitList(rv);
        assertEquals("外科", text(a, R.id.tv_drugs));
        assertFalse(shown(rv, name).contains("复方丹参滴丸"));

        tap(a.findViewById(R.id.rl_drugs));
        pick(a, "全部");
        waitList(rv);
        tap(row(chips, 0).findViewById(R.id.rl_item));
        waitList(rv);
        ((EditText) a.findViewById(R.id.et_search)).setText("头孢");
        tap(a.findViewById(R.id.img_search));
        waitList(rv);
        assertEquals(List.of("注射用头孢曲松钠"), shown(rv, name));
    }

    /** J23–J24: partner listings with their names; field chip, province and city, market, industry, department. */
    @Test
    public void partnersBrowseAndFilter() {
        long records = browseRecords("18");
        FindAgentActivity a = Robolectric.buildActivity(FindAgentActivity.class, intent(FindAgentActivity.class))
                .setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<AgentDetailRes, String> contacts = AgentDetailRes::getContacts;
        sorted(published("businessChance", "contacts"), shown(rv, contacts));
        assertEquals(String.valueOf(published("businessChance", "id").size()), text(a, R.id.tv_total_num));
        waitFor("browse record", () -> browseRecords("18") > records);

        waitForCities();
        RecyclerView chips = a.findViewById(R.id.recycler_category);
        waitFor("field chips", () -> !rows(chips).isEmpty());
        tap(row(chips, texts(chips, R.id.tv_title).indexOf("心脑血管")).findViewById(R.id.rl_item));
        waitList(rv);
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitList(rv);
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
        assertTrue(shown(rv, contacts).contains("王明"));
        AgentDetailRes first = (AgentDetailRes) rows(rv).get(shown(rv, contacts).indexOf("王明"));
        assertEquals("等级医院,基层医疗", first.getMarketNames());
        assertEquals("心脑血管,消化系统", first.getFieldNames());
        assertFalse(shown(rv, contacts).contains("赵强"));

        tap(a.findViewById(R.id.rl_market));
        pick(a, "民营医院");
        waitList(rv);
        assertEquals("民营医院", text(a, R.id.tv_market));
        assertEquals(Collections.emptyList(), shown(rv, contacts));
    }

    /**
     * J25–J26: cooperative units with market names; province, city (no progress dialog is left on screen after it),
     * grade, market and a name search.
     */
    @Test
    public void cooperativeUnitsBrowseAndFilter() {
        long records = browseRecords("17");
        CooperativeHospitalActivity a = Robolectric.buildActivity(CooperativeHospitalActivity.class,
                intent(CooperativeHospitalActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<CooperativeHospitalDetailRes, String> name = CooperativeHospitalDetailRes::getMedicalInstitutionName;
        sorted(published("cooperationHospital", "medicalInstitutionName"), shown(rv, name));
        waitFor("browse record", () -> browseRecords("17") > records);

        waitForCities();
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitList(rv);
        assertTrue(shown(rv, name).containsAll(List.of("杭州市第一人民医院", "宁波市第二医院")));
        assertFalse(shown(rv, name).contains("广州市天河区人民医院"));
        tap(a.findViewById(R.id.rl_city));
        pick(a, "宁波市");
        waitList(rv);
        assertTrue(shown(rv, name).contains("宁波市第二医院"));
        assertFalse(shown(rv, name).contains("杭州市第一人民医院"));
        CooperativeHospitalDetailRes unit = (CooperativeHospitalDetailRes) rows(rv).get(
                shown(rv, name).indexOf("宁波市第二医院"));
        assertEquals("等级医院", unit.getMarketName());
        waitFor("no progress dialog left", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        tap(a.findViewById(R.id.rl_grade));
        pick(a, "三甲");
        waitList(rv);
        assertEquals(Collections.emptyList(), shown(rv, name));
        tap(a.findViewById(R.id.rl_grade));
        pick(a, "全部");
        waitList(rv);
        tap(a.findViewById(R.id.rl_market));
        pick(a, "等级医院");
        waitList(rv);
        ((EditText) a.findViewById(R.id.et_search)).setText("第二");
        tap(a.findViewById(R.id.img_search));
        waitList(rv);
        assertEquals(List.of("宁波市第二医院"), shown(rv, name));
    }

    /** J27–J28: bidding notices, by province and title; a row opens its detail with the PDF address. */
    @Test
    public void biddingNoticesBrowseAndFilter() {
        long records = browseRecords("2");
        BiddingInformationActivity a = Robolectric.buildActivity(BiddingInformationActivity.class,
                intent(BiddingInformationActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitList(rv);
        Function<BiddingInformationDetailRes, String> title = BiddingInformationDetailRes::getTitle;
        sorted(published("bidding", "title"), shown(rv, title));
        assertEquals(String.valueOf(published("bidding", "id").size()), text(a, R.id.tv_total_num));
        waitFor("browse record", () -> browseRecords("2") > records);

        waitForCities();
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitList(rv);
        assertEquals("浙江省", text(a, R.id.tv_province));
        assertEquals(2, shown(rv, title).size());
        EditText et = a.findViewById(R.id.et_search);
        et.setText("杭州");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitList(rv);
        assertEquals(List.of("杭州市公立医院医用耗材招标公告"), shown(rv, title));

        drainStarted();
        tap(row(rv, 0));
        Intent started = nextStarted();
        assertEquals(BiddingInformationDetailActivity.class.getName(), target(started));
        assertEquals("2", started.getStringExtra("id"));
        assertEquals(Env.GLIDE_PREFIX + "files/sample.pdf", started.getStringExtra("pdfUrl"));
    }
}
