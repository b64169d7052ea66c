/*
 * Drives the home directory screens under Robolectric against the test server. Each test starts a
 * screen either through its openActivity helper from a bare host activity, then builds the started
 * intent, or by building it directly. It then waits until the adapter holds rows and compares the
 * visible row texts. Filter tests tap a picker or a strip entry, or type a name and submit with
 * the search key or the magnifier, then wait for the reloaded list. Browse tests also poll the
 * server's browseRecord table for the type code the screen posts. Some tests sign in between two
 * builds of the same intent to compare what different users see.
 */
package com.bribedex.yaoyundata.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import stubserver.Handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Home directories: medical institutions, drug catalogues by type, business catalogue and manufacturers,
 * hospital photos, job postings / seekers — browse, then filter or search.
 */
public class DirectoryTest extends DirectoryTestSupport {

    /** The grid's 医疗机构 opens the list with its market strip; a row opens the detail with its fields. */
    @Test
    public void medicalInstitutionsBrowse() {
        // Going through openActivity and then nextStarted gives Robolectric the intent the app
        // itself builds, so the screen runs with exactly the extras the grid would pass.
        MedicalStructureActivity.openActivity(host());
        MedicalStructureActivity a = Robolectric.buildActivity(MedicalStructureActivity.class, nextStarted()).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rows load asynchronously, so every assertion below reads the list only after waitRows
        // has seen the adapter data become non-empty.
        waitRows("institutions", list);

        // The market strip starts with 全部 and then the six markets; strip position 2 is therefore
        // 基层医疗, which the filter test taps.
        assertEquals(Arrays.asList("全部", "等级医院", "基层医疗", "民营医院", "零售药店", "诊所", "电商"),
                texts(a.findViewById(R.id.recycler_category), R.id.tv_title));
        assertEquals(Arrays.asList("杭州市第一人民医院", "宁波市鄞州区社区卫生服务中心", "北京朝阳医院", "广州和睦家医院"),
                texts(list, R.id.tv_title));
        assertEquals("等级医院", texts(list, R.id.tv_tag_one).get(0));
        assertEquals("4", ((TextView) a.findViewById(R.id.tv_total_num)).getText().toString());
        // Polled rather than asserted, because the browse record for this list (type 6) may reach
        // the server after the rows are shown.
        waitFor("the browse record", () -> browseTypes().contains("6"));

        // Row 0 is 杭州市第一人民医院; this detail gets the row's fields as string extras rather than an
        // id, so name, market and remark are read straight from the intent.
        tapRow(list, 0);
        Intent detail = nextStarted();
        assertEquals(MedicalStructureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("杭州市第一人民医院", detail.getStringExtra("name"));
        assertEquals("等级医院", detail.getStringExtra("marketName"));
        assertEquals("药剂科周一至周五接待", detail.getStringExtra("remark"));
    }

    /**
     * Province, market strip, market dialog and name narrow the institutions; nothing left shows the placeholder.
     * A picker still open when the system rebuilds the screen (a rotation) closes, and the rebuilt screen filters.
     */
    @Test
    public void medicalInstitutionsFilter() {
        // The province picker needs the city data, so the test waits for it before building the
        // screen.
        waitForCities();
        // Kept as a controller rather than an activity so that recreate() can be called while the
        // picker dialog is still showing.
        ActivityController<MedicalStructureActivity> screen = Robolectric.buildActivity(MedicalStructureActivity.class).setup();
        waitRows("institutions", screen.get().findViewById(R.id.recyclerView));
        tap(screen.get().findViewById(R.id.rl_province));
        waitFor("province picker", () -> dialog(screen.get()) != null);
        // recreate() destroys and rebuilds the activity as a rotation would; the new instance must
        // load its list again and must not carry the old picker.
        MedicalStructureActivity a = screen.recreate().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows("institutions", list);
        assertNull(dialog(a));

        tap(a.findViewById(R.id.rl_province));
        // Filters stack: 浙江省 leaves two rows, strip entry 基层医疗 narrows them to one, and the market
        // dialog then replaces the strip choice with 等级医院, so each step is checked against the
        // previous result.
        pick(a, "浙江省");
        waitRows("浙江", list);
        assertEquals(Arrays.asList("杭州市第一人民医院", "宁波市鄞州区社区卫生服务中心"), texts(list, R.id.tv_title));

        RecyclerView strip = a.findViewById(R.id.recycler_category);
        tap(strip.getChildAt(2).findViewById(R.id.rl_item));
        waitRows("基层医疗", list);
        assertEquals(Collections.singletonList("宁波市鄞州区社区卫生服务中心"), texts(list, R.id.tv_title));

        tap(a.findViewById(R.id.rl_screen));
        pick(a, "等级医院");
        waitRows("等级医院", list);
        assertEquals(Collections.singletonList("杭州市第一人民医院"), texts(list, R.id.tv_title));
        // The market chosen in the dialog is also written into tv_screen.
        assertEquals("等级医院", ((TextView) a.findViewById(R.id.tv_screen)).getText().toString());

        ((EditText) a.findViewById(R.id.et_search)).setText("朝阳");
        tap(a.findViewById(R.id.img_search));
        waitRows("朝阳 in 浙江", list);
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_total_num)).getText().toString());
        // 朝阳 only matches the Beijing row, so with 浙江省 and 等级医院 still set nothing matches. The
        // total reads 0, and the list's only child has no tv_title, which means it is the
        // placeholder.
        assertEquals(Collections.singletonList(null), texts(list, R.id.tv_title));
    }

    /** The catalogue opens on 医保目录; each type tapped lists its rows in its own row layout. */
    @Test
    public void drugCatalogueBrowse() {
        DrugCatalogueActivity.openActivity(host());
        DrugCatalogueActivity a = Robolectric.buildActivity(DrugCatalogueActivity.class, nextStarted()).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        RecyclerView strip = a.findViewById(R.id.recycler_category);
        // The catalogue opens on type 1, 医保目录, which has no province filter; that is why
        // rl_province is expected to be GONE here.
        waitRows("医保目录", list);
        assertEquals(Arrays.asList("医保目录", "基药目录", "低价药目录", "紧缺药目录", "带量采购目录", "国谈目录", "急救药目录",
                "精神类药目录", "麻醉类药目录"), texts(strip, R.id.tv_title));
        assertEquals(Arrays.asList("XJ01CAA040  阿莫西林", "ZA12AAF0147  复方丹参滴丸"), texts(list, R.id.tv_title));
        assertEquals("甲类", texts(list, R.id.tv_specs).get(0));
        assertEquals(View.GONE, a.findViewById(R.id.rl_province).getVisibility());

        // Indexed by catalogue type number, that is strip position + 1. Slots 0 and 1 are unused
        // because type 1 was checked above. For i = 2 the tap selects 低价药目录, type 3, and the first
        // title must end with 甲硝唑片.
        String[] expected = {null, null, "头孢克肟", "甲硝唑片", "注射用青霉素钠", "阿托伐他汀钙片", "信迪利单抗注射液",
                "盐酸肾上腺素注射液", "地西泮片", "盐酸吗啡注射液"};
        for (int i = 1; i < 9; i++) {
            tap(strip.getChildAt(i).findViewById(R.id.rl_item));
            // The tapped strip label is used only as the wait's description.
            waitRows(texts(strip, R.id.tv_title).get(i), list);
            String first = texts(list, R.id.tv_title).get(0);
            assertTrue(first + " for type " + (i + 1), first.endsWith(expected[i + 1]));
        }
        // 精神类药 shows the tenth column, 麻醉类药 (same layout) does not
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_ten).getVisibility());
        // The loop ended on position 8, 麻醉类药目录, so the GONE check above read that layout; position
        // 7 switches back to 精神类药目录 for the visible case.
        tap(strip.getChildAt(7).findViewById(R.id.rl_item));
        waitRows("精神类药目录", list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.rl_ten).getVisibility());
        // Nine distinct codes are expected, one for each of the nine catalogue types shown,
        // including the opening 医保目录.
        waitFor("the browse records", () -> browseTypes().containsAll(
                Arrays.asList("51", "52", "53", "54", "55", "56", "57", "58", "59")));
    }

    /** 低价药 filters by province, 带量采购 by supply province, and the name narrows both. */
    @Test
    public void drugCatalogueFilter() {
        waitForCities();
        DrugCatalogueActivity a = Robolectric.buildActivity(DrugCatalogueActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        RecyclerView strip = a.findViewById(R.id.recycler_category);
        waitRows("医保目录", list);

        tap(strip.getChildAt(2).findViewById(R.id.rl_item));
        waitRows("低价药目录", list);
        // rl_province, hidden on 医保目录, must become visible once 低价药目录 is selected.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_province).getVisibility());
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitRows("低价药 浙江", list);
        assertEquals(Collections.singletonList("DJ001  甲硝唑片"), texts(list, R.id.tv_title));

        // The province chosen under 低价药 stays selected when switching to 带量采购, so this list is
        // already limited to 浙江.
        tap(strip.getChildAt(4).findViewById(R.id.rl_item));
        waitRows("带量采购 浙江", list);
        assertEquals(Collections.singletonList("DL001  阿托伐他汀钙片"), texts(list, R.id.tv_title));

        tap(a.findViewById(R.id.rl_province));
        // The province is reset to 全国 first, so that the name 氨氯 alone is what leaves 氨氯地平片.
        pick(a, "全国");
        waitRows("带量采购 全国", list);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("氨氯");
        // onEditorAction with IME_ACTION_SEARCH simulates the keyboard's search key, the second
        // way to submit besides tapping img_search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows("带量采购 氨氯", list);
        assertEquals(Collections.singletonList("DL002  氨氯地平片"), texts(list, R.id.tv_title));
    }

    /** The grid's 商业目录 and 生产企业 list their rows; a row opens the detail of its type. */
    @Test
    public void businessCatalogueAndManufacturersBrowse() {
        // Each case holds the type extra, the exportType extra, the expected title, the browse
        // record type and the first row name. Type 1 is the business catalogue (exportType 6,
        // record 7); type 2 is the manufacturers (exportType 1, record 8).
        String[][] cases = {{"1", "6", "商业目录", "7", "浙江英特药业有限责任公司"}, {"2", "1", "生产企业", "8", "浙江华康制药股份有限公司"}};
        for (String[] c : cases) {
            Bundle bundle = new Bundle();
            bundle.putString("type", c[0]);
            bundle.putString("exportType", c[1]);
            BusinessEnterpriseActivity.openActivity(host(), bundle);
            BusinessEnterpriseActivity a = Robolectric.buildActivity(BusinessEnterpriseActivity.class, nextStarted())
                    .setup().get();
            RecyclerView list = a.findViewById(R.id.recyclerView);
            waitRows(c[2], list);
            assertEquals(c[2], ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(4, texts(list, R.id.tv_title).size());
            assertEquals(c[4], texts(list, R.id.tv_title).get(0));
            assertTrue(texts(list, R.id.tv_province).get(0).contains("杭州市"));
            waitFor("the browse record", () -> browseTypes().contains(c[3]));

            // Unlike the institution detail, this detail receives only the list's type and the
            // row's id.
            tapRow(list, 0);
            Intent detail = nextStarted();
            assertEquals(BusinessEnterpriseDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(c[0], detail.getStringExtra("type"));
            assertEquals("1", detail.getStringExtra("id"));
        }
    }

    /** Province and name narrow the business catalogue and the manufacturers. */
    @Test
    public void businessCatalogueAndManufacturersFilter() {
        waitForCities();
        // For each type the case holds the single row expected under 北京市 and the single row
        // expected for the name 宁波. The exportType extra matches the browse test: 6 for type 1,
        // otherwise 1.
        String[][] cases = {{"1", "国药控股北京有限公司", "宁波医药股份有限公司"}, {"2", "北京同仁堂股份有限公司", "宁波天衡制药有限公司"}};
        for (String[] c : cases) {
            Intent intent = new Intent(host(), BusinessEnterpriseActivity.class)
                    .putExtra("type", c[0]).putExtra("exportType", "1".equals(c[0]) ? "6" : "1");
            BusinessEnterpriseActivity a = Robolectric.buildActivity(BusinessEnterpriseActivity.class, intent).setup().get();
            RecyclerView list = a.findViewById(R.id.recyclerView);
            waitRows("list", list);

            tap(a.findViewById(R.id.rl_province));
            pick(a, "北京市");
            waitRows("北京", list);
            assertEquals(Collections.singletonList(c[1]), texts(list, R.id.tv_title));

            // Resetting to 全国 before searching makes the 宁波 result depend on the name alone, not
            // on the earlier Beijing filter.
            tap(a.findViewById(R.id.rl_province));
            pick(a, "全国");
            waitRows("全国", list);
            EditText search = a.findViewById(R.id.et_search);
            search.setText("宁波");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitRows("宁波", list);
            assertEquals(Collections.singletonList(c[2]), texts(list, R.id.tv_title));
        }
    }

    /** Published hospital photos as cards; a card needs login, then opens the detail with its department. */
    @Test
    public void hospitalPhotosBrowse() {
        HospitalPhotosActivity.openActivity(host());
        // The start intent is kept so that the same screen can be built again after signing in.
        Intent start = nextStarted();
        HospitalPhotosActivity guest = Robolectric.buildActivity(HospitalPhotosActivity.class, start).setup().get();
        RecyclerView list = guest.findViewById(R.id.recyclerView);
        waitRows("photos", list);
        assertEquals(Arrays.asList("广州老百姓大药房", "宁波市第二医院", "杭州市第一人民医院"), texts(list, R.id.tv_title));
        assertEquals("药店门头", texts(list, R.id.tv_photo_type).get(0));
        waitFor("the browse record", () -> browseTypes().contains("11"));
        // A guest's tap on a card starts LoginActivity instead of the detail.
        tap(list.getChildAt(0).findViewById(R.id.rl_item));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("13800000002");
        // A new instance from the same intent, now signed in as 13800000002. Card 1 is 宁波市第二医院,
        // and its detail receives id 2.
        HospitalPhotosActivity a = Robolectric.buildActivity(HospitalPhotosActivity.class, start).setup().get();
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        waitRows("photos", rows);
        tap(rows.getChildAt(1).findViewById(R.id.rl_item));
        Intent detail = nextStarted();
        assertEquals(HospitalPhotosDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
    }

    /** The rows get their 科室分类 also when the department table answers after the first page. */
    @Test
    public void hospitalPhotosLabelledWhenTablesAnswerLate() {
        // The server's routes map is read by reflection so that the selectData handler can be
        // wrapped; the original handler is kept so it can be put back.
        Map<String, Handler> routes = ReflectionHelpers.getField(server(), "routes");
        Handler selectData = routes.get("GET /api/businessChance/selectData");
        CountDownLatch pageShown = new CountDownLatch(1);
        // The wrapper holds the department-table request on the latch until the first page is on
        // screen, which forces the labels to arrive after the rows.
        routes.put("GET /api/businessChance/selectData", req -> {
            pageShown.await();
            return selectData.handle(req);
        });
        try {
            RecyclerView list = open(HospitalPhotosActivity.class).findViewById(R.id.recyclerView);
            waitRows("photos", list);
            // Releasing the latch lets selectData answer; the rows already shown must then pick up
            // 外科, 内科, 内科.
            pageShown.countDown();
            waitFor("the department labels", () -> Arrays.asList("外科", "内科", "内科")
                    .equals(texts(list, R.id.tv_department_classification)));
        } finally {
            // The countDown is repeated in finally so that a failed wait cannot leave the handler
            // stuck in await, and the original handler is restored for later tests.
            pageShown.countDown();
            routes.put("GET /api/businessChance/selectData", selectData);
        }
    }

    /** The photo type and the name narrow the photos. */
    @Test
    public void hospitalPhotosFilter() {
        // Built without extras, since this test only exercises the type and name filters.
        HospitalPhotosActivity a = Robolectric.buildActivity(HospitalPhotosActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows("photos", list);

        tap(a.findViewById(R.id.rl_screen));
        pick(a, "医院门头");
        waitRows("医院门头", list);
        assertEquals(Collections.singletonList("杭州市第一人民医院"), texts(list, R.id.tv_title));
        assertEquals("医院门头", ((TextView) a.findViewById(R.id.tv_screen)).getText().toString());

        // Searching 宁波 while 医院门头 is set matches nothing (total 0). Switching the type to 科室门头
        // keeps the search text and then finds 宁波市第二医院.
        EditText search = a.findViewById(R.id.et_search);
        search.setText("宁波");
        tap(a.findViewById(R.id.img_search));
        waitRows("医院门头 宁波", list);
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_total_num)).getText().toString());

        tap(a.findViewById(R.id.rl_screen));
        pick(a, "科室门头");
        waitRows("科室门头 宁波", list);
        assertEquals(Collections.singletonList("宁波市第二医院"), texts(list, R.id.tv_title));
    }

    /** A personal user sees job postings (→ posting detail), other roles see job seekers (→ seeker detail). */
    @Test
    public void jobsBrowse() {
        // 13800000001 gets the postings list, whose header button reads 求职 and whose rows open
        // JobRecruitmentDetailActivity.
        signIn("13800000001");
        JobRecruitmentActivity.openActivity(host());
        Intent start = nextStarted();
        JobRecruitmentActivity a = Robolectric.buildActivity(JobRecruitmentActivity.class, start).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows("postings", list);
        assertEquals("求职", ((TextView) a.findViewById(R.id.tv_export)).getText().toString());
        assertEquals(Arrays.asList("医药代表", "区域经理", "招商专员"), texts(list, R.id.tv_work));
        assertEquals("浙江华康制药股份有限公司", texts(list, R.id.tv_company).get(0));
        tapRow(list, 0);
        Intent posting = nextStarted();
        assertEquals(JobRecruitmentDetailActivity.class.getName(), posting.getComponent().getClassName());
        assertEquals("1", posting.getStringExtra("id"));
        waitFor("the browse record", () -> browseTypes().contains("10"));

        // After signing in as 13800000002, the same intent builds the seeker list. Its button
        // reads 招聘, row 1 opens JobWantedDetailActivity with id 2, and the browse record becomes 9
        // instead of 10.
        signIn("13800000002");
        JobRecruitmentActivity b = Robolectric.buildActivity(JobRecruitmentActivity.class, start).setup().get();
        RecyclerView seekers = b.findViewById(R.id.recyclerView);
        waitRows("seekers", seekers);
        assertEquals("招聘", ((TextView) b.findViewById(R.id.tv_export)).getText().toString());
        assertEquals(Arrays.asList("医药代表", "区域经理", "招商专员"), texts(seekers, R.id.tv_work));
        assertEquals("28岁", texts(seekers, R.id.tv_age).get(0));
        tapRow(seekers, 1);
        Intent seeker = nextStarted();
        assertEquals(JobWantedDetailActivity.class.getName(), seeker.getComponent().getClassName());
        assertEquals("2", seeker.getStringExtra("id"));
        waitFor("the browse record", () -> browseTypes().contains("9"));
    }

    /** Province and keyword narrow the postings (and the seekers by position). */
    @Test
    public void jobsFilter() {
        waitForCities();
        signIn("13800000001");
        JobRecruitmentActivity a = Robolectric.buildActivity(JobRecruitmentActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows("postings", list);
        // 浙江省 leaves the first two postings; the keyword 区域 then narrows within that province.
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitRows("浙江", list);
        assertEquals(Arrays.asList("医药代表", "区域经理"), texts(list, R.id.tv_work));
        ((EditText) a.findViewById(R.id.et_search)).setText("区域");
        tap(a.findViewById(R.id.img_search));
        waitRows("区域", list);
        assertEquals(Collections.singletonList("区域经理"), texts(list, R.id.tv_work));

        // 13800000003 also gets the seeker list, where the keyword is matched against the sought
        // position.
        signIn("13800000003");
        JobRecruitmentActivity b = Robolectric.buildActivity(JobRecruitmentActivity.class).setup().get();
        RecyclerView seekers = b.findViewById(R.id.recyclerView);
        waitRows("seekers", seekers);
        EditText search = b.findViewById(R.id.et_search);
        search.setText("招商");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows("招商", seekers);
        assertEquals(Collections.singletonList("招商专员"), texts(seekers, R.id.tv_work));
    }
}
