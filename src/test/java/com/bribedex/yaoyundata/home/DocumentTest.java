/*
 * Checks the four generic document lists and the two area-based document screens. The four lists
 * share the LISTS table, so browse and search run the same steps for each screen. A row tap must
 * start MedicationGuideDetailActivity with the list's title, export type, row title and a PDF URL.
 * The area screens first list provinces, and picking one starts a documents screen carrying that
 * area's code. openArea makes this hop for the browse test, while the search test builds the
 * documents intent directly.
 */
package com.bribedex.yaoyundata.home;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The document lists: 临床路径 / 用药指南 / 产品说明书 / 药品标准 and the area documents
 * 医共体目录 / 中药炮制规范.
 */
public class DocumentTest extends DirectoryTestSupport {

    /**
     * Columns: screen class, its openActivity as a Consumer of the host, title, exportType passed
     * to the PDF screen, browse record type, expected titles in order, and a search term that
     * matches exactly one title. For 临床路径 these are exportType 9, record 12 and the term 肺炎.
     */
    private static final Object[][] LISTS = {
            {ClinicalPathwayActivity.class, (Consumer<Activity>) ClinicalPathwayActivity::openActivity, "临床路径", "9", "12",
                    Arrays.asList("急性心肌梗死临床路径", "社区获得性肺炎临床路径", "2型糖尿病临床路径"), "肺炎"},
            {MedicationGuideActivity.class, (Consumer<Activity>) MedicationGuideActivity::openActivity, "用药指南", "10", "13",
                    Arrays.asList("高血压合理用药指南（第2版）", "糖尿病基层用药指南", "抗菌药物临床应用指导原则"), "糖尿病"},
            {ProductDescriptionActivity.class, (Consumer<Activity>) ProductDescriptionActivity::openActivity, "产品说明书", "8",
                    "14", Arrays.asList("阿莫西林胶囊说明书", "复方丹参滴丸说明书", "头孢克肟片说明书"), "头孢"},
            {DrugStandardActivity.class, (Consumer<Activity>) DrugStandardActivity::openActivity, "药品标准", "11", "15",
                    Arrays.asList("中国药典2020年版一部", "阿莫西林胶囊质量标准", "中药饮片炮制通则"), "炮制"},
    };

    /** Each document list pages its docs; a row opens the PDF screen with the list's title and export type. */
    @Test
    @SuppressWarnings("unchecked")
    public void documentListsBrowse() {
        // Each list is started through its own openActivity, so nextStarted returns the intent the
        // app built.
        for (Object[] l : LISTS) {
            ((Consumer<Activity>) l[1]).accept(host());
            Activity a = Robolectric.buildActivity((Class<Activity>) l[0], nextStarted()).setup().get();
            RecyclerView list = a.findViewById(R.id.recyclerView);
            waitRows((String) l[2], list);
            // The expected titles are compared as a whole list, so row order matters; the three
            // rows also give a total of 3.
            assertEquals(l[5], texts(list, R.id.tv_title));
            assertEquals("3", ((TextView) a.findViewById(R.id.tv_total_num)).getText().toString());
            waitFor(l[2] + " browse record", () -> browseTypes().contains((String) l[4]));

            // Row 1 is tapped, so the title extra is checked against the second expected title
            // rather than the first.
            tapRow(list, 1);
            Intent pdf = nextStarted();
            assertEquals(MedicationGuideDetailActivity.class.getName(), pdf.getComponent().getClassName());
            assertEquals(l[2], pdf.getStringExtra("topTitle"));
            assertEquals(l[3], pdf.getStringExtra("exportType"));
            assertEquals(((List<?>) l[5]).get(1), pdf.getStringExtra("title"));
            assertTrue(pdf.getStringExtra("pdfUrl").endsWith("files/sample.pdf"));
        }
    }

    /** The name search (search key or the magnifier) narrows each document list. */
    @Test
    @SuppressWarnings("unchecked")
    public void documentListsSearch() {
        // key flips after every list, so 临床路径 and 产品说明书 submit with the search key while 用药指南 and
        // 药品标准 use the magnifier.
        boolean key = true;
        for (Object[] l : LISTS) {
            Activity a = Robolectric.buildActivity((Class<Activity>) l[0]).setup().get();
            RecyclerView list = a.findViewById(R.id.recyclerView);
            waitRows((String) l[2], list);
            EditText search = a.findViewById(R.id.et_search);
            search.setText((String) l[6]);
            if (key) {
                search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            } else {
                tap(a.findViewById(R.id.img_search));
            }
            key = !key;
            waitRows(l[2] + " " + l[6], list);
            List<String> titles = texts(list, R.id.tv_title);
            // Exactly one title must remain, and it must contain the term; the list's title and
            // the remaining titles go into the failure message.
            assertEquals(l[2] + " " + titles, 1, titles.size());
            assertTrue(titles.get(0).contains((String) l[6]));
        }
    }

    /** 医共体目录 and 中药炮制规范 list the areas; an area opens its documents. */
    @Test
    public void areaDocumentsBrowse() {
        // Two separate flows: 医共体目录 areas lead to MedicalCommunityActivity with record 20, and
        // 中药炮制规范 areas lead to ChineseMedicineActivity with record 16.
        MedicalCommunityListActivity.openActivity(host());
        Activity areas = Robolectric.buildActivity(MedicalCommunityListActivity.class, nextStarted()).setup().get();
        Activity docs = openArea(areas, "医共体目录", MedicalCommunityActivity.class);
        assertEquals(Arrays.asList("杭州市医共体用药目录", "宁波市县域医共体药品目录"), texts(docs.findViewById(R.id.recyclerView), R.id.tv_title));
        waitFor("the browse record", () -> browseTypes().contains("20"));

        ChineseMedicineListActivity.openActivity(host());
        Activity areas2 = Robolectric.buildActivity(ChineseMedicineListActivity.class, nextStarted()).setup().get();
        Activity docs2 = openArea(areas2, "中药炮制规范", ChineseMedicineActivity.class);
        RecyclerView list = docs2.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("浙江省中药炮制规范（2015年版）", "浙江省中药饮片炮制规范补充"), texts(list, R.id.tv_title));
        waitFor("the browse record", () -> browseTypes().contains("16"));
        // Area documents open the same PDF screen; for 中药炮制规范 the exportType is 12.
        tapRow(list, 0);
        Intent pdf = nextStarted();
        assertEquals(MedicationGuideDetailActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("12", pdf.getStringExtra("exportType"));
    }

    /** The name search narrows an area's documents and keeps to the area. */
    @Test
    public void areaDocumentsSearch() {
        // Per screen: a term matching both of the area's documents, those two titles in order, and
        // a term matching only the second. The intent carries code 330000 and title 浙江省, as a tap
        // on 浙江省 in openArea would.
        Object[][] cases = {{MedicalCommunityActivity.class, "目录", Arrays.asList("杭州市医共体用药目录", "宁波市县域医共体药品目录"), "宁波"},
                {ChineseMedicineActivity.class, "规范", Arrays.asList("浙江省中药炮制规范（2015年版）", "浙江省中药饮片炮制规范补充"), "补充"}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) c[0];
            Intent intent = new Intent(host(), screen).putExtra("code", "330000").putExtra("title", "浙江省");
            Activity a = Robolectric.buildActivity(screen, intent).setup().get();
            RecyclerView list = a.findViewById(R.id.recyclerView);
            waitRows("浙江", list);
            EditText search = a.findViewById(R.id.et_search);
            search.setText((String) c[1]);
            // The first search is submitted with the magnifier and the second with the search key;
            // both results must stay within the 浙江 documents.
            tap(a.findViewById(R.id.img_search));
            waitRows(c[1] + " in 浙江", list);
            assertEquals(c[2], texts(list, R.id.tv_title));
            search.setText((String) c[3]);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitRows((String) c[3], list);
            assertEquals(Collections.singletonList(((List<?>) c[2]).get(1)), texts(list, R.id.tv_title));
        }
    }

    /** Waits for the area list, checks it, taps 浙江省 and starts the documents screen it asks for. */
    private static Activity openArea(Activity areas, String title, Class<? extends Activity> docs) {
        // Checks the area screen's title and its three provinces in order. Row 0, 浙江省, must start
        // the given documents screen with code 330000.
        RecyclerView list = areas.findViewById(R.id.recyclerView);
        waitRows(title, list);
        assertEquals(title, ((TextView) areas.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(Arrays.asList("浙江省", "北京市", "广东省"), texts(list, R.id.tv_title));
        tapRow(list, 0);
        Intent next = nextStarted();
        assertEquals(docs.getName(), next.getComponent().getClassName());
        assertEquals("330000", next.getStringExtra("code"));
        // The documents screen is built from the started intent, and its top bar shows the area
        // name rather than the list title.
        Activity a = Robolectric.buildActivity(docs, next).setup().get();
        waitRows("documents", a.findViewById(R.id.recyclerView));
        assertEquals("浙江省", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
        return a;
    }
}
