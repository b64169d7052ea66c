/*
 * Drives the export button of three directory screens under Robolectric against the test server
 * reached through server(). A tap by a guest must start LoginActivity. A newly added member then
 * signs in, narrows the list by search, province or category, and calls export(). export() taps
 * twice: first with an empty dueTime, where the VIP message shows and no file is written, then
 * with a far-future dueTime, where the app writes an .xls file and starts an ACTION_VIEW intent
 * for it. The callers read that file as UTF-8 text and check which rows it holds; export() also
 * requires an exportRecord row pairing the user id with the export type.
 */
package com.bribedex.yaoyundata.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exports to Excel: login first; the stand-in's VIP check answers a member without VIP
 * with its message; a VIP member (made so by test code) gets the filtered rows written to a file that the app opens.
 */
public class ExportTest extends DirectoryTestSupport {

    /**
     * The toast that export() and the VIP wait expect for a member without VIP; the comparison
     * uses equals, so the text must match exactly.
     */
    private static final String NOT_VIP = "导出为会员权益，请先开通VIP会员";

    /** 医疗机构 of 浙江, back on 全部, exported to 医疗机构.xls; an empty list has nothing to export. */
    @Test
    public void medicalInstitutionsExport() throws IOException {
        // Built before any sign-in, so this instance acts as a guest and the export tap must open
        // the login screen instead.
        MedicalStructureActivity guest = Robolectric.buildActivity(MedicalStructureActivity.class).setup().get();
        waitRows("institutions", guest.findViewById(R.id.recyclerView));
        tap(guest.findViewById(R.id.tv_export));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // From here on, activities are built for a signed-in member without VIP.
        Map<String, Object> user = member("13900000034");
        waitForCities();
        MedicalStructureActivity a = Robolectric.buildActivity(MedicalStructureActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows("institutions", list);
        EditText search = a.findViewById(R.id.et_search);
        // A term that matches nothing empties the list, which leads the export tap to the no-data
        // toast instead of the VIP check.
        search.setText("无此机构");
        tap(a.findViewById(R.id.img_search));
        waitRows("nothing found", list);
        tap(a.findViewById(R.id.tv_export));
        assertEquals("暂无数据", toast());
        // Clearing the term and searching again restores the full list, so the province filter
        // starts from unfiltered rows.
        search.setText("");
        tap(a.findViewById(R.id.img_search));
        waitRows("institutions", list);
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitRows("浙江", list);
        // 全部, tapped after another market, sends no market, as the list leaves it out
        RecyclerView strip = a.findViewById(R.id.recycler_category);
        tap(strip.getChildAt(2).findViewById(R.id.rl_item));
        waitRows("基层医疗", list);
        tap(strip.getChildAt(0).findViewById(R.id.rl_item));
        waitRows("全部", list);
        // Reads the server's private routes map by reflection and wraps the export handler, so
        // each request's marketType is recorded before the original handler answers it.
        Map<String, Handler> routes = ReflectionHelpers.getField(server(), "routes");
        Handler route = routes.get("POST /api/medicalInstitution/export");
        List<String> markets = new ArrayList<>();
        routes.put("POST /api/medicalInstitution/export", req -> {
            markets.add(req.param("marketType"));
            return route.handle(req);
        });
        try {
            // "7" is the export type that the exportRecord row must carry for this screen.
            String xls = export(a, user, "医疗机构.xls", "7");
            assertTrue(xls.contains("杭州市第一人民医院") && xls.contains("宁波市鄞州区社区卫生服务中心"));
            assertFalse(xls.contains("北京朝阳医院"));
            // Expects exactly one export request, with req.param returning null for marketType, so
            // the count and the absent parameter are both pinned.
            assertEquals(Collections.singletonList(null), markets);
        } finally {
            // The original handler is put back even when an assertion fails, because the routes
            // map belongs to the shared server() instance.
            routes.put("POST /api/medicalInstitution/export", route);
        }
    }

    /** 低价药目录 of 浙江 exported to 低价药目录.xls. */
    @Test
    public void drugCatalogueExport() throws IOException {
        DrugCatalogueActivity guest = Robolectric.buildActivity(DrugCatalogueActivity.class).setup().get();
        waitRows("catalogue", guest.findViewById(R.id.recyclerView));
        tap(guest.findViewById(R.id.tv_export));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Map<String, Object> user = member("13900000037");
        waitForCities();
        DrugCatalogueActivity a = Robolectric.buildActivity(DrugCatalogueActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitRows("医保目录", list);
        // Child 2 of the category strip switches away from the default catalogue; each wait label
        // names the list that the tap is expected to load.
        tap(((RecyclerView) a.findViewById(R.id.recycler_category)).getChildAt(2).findViewById(R.id.rl_item));
        waitRows("低价药目录", list);
        tap(a.findViewById(R.id.rl_province));
        pick(a, "浙江省");
        waitRows("浙江", list);

        // "53" is the export type expected in the record; the xls must hold the matching row and
        // none of the excluded ones.
        String xls = export(a, user, "低价药目录.xls", "53");
        assertTrue(xls.contains("甲硝唑片"));
        assertFalse(xls.contains("维生素C片") || xls.contains("阿莫西林"));
    }

    /** After one denial of storage, 导出 asks for it again rather than only showing the hint. */
    @Test
    public void drugCatalogueExportAsksAgainAfterADenial() {
        member("13900000038");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // With rationale set to true for both storage permissions and nothing granted, the tap has
        // to go through the permission request path, unlike export(), which grants up front.
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        DrugCatalogueActivity a = Robolectric.buildActivity(DrugCatalogueActivity.class).setup().get();
        waitRows("医保目录", a.findViewById(R.id.recyclerView));
        tap(a.findViewById(R.id.tv_export));
        // getLastRequestedPermission is non-null only if the activity asked for a permission.
        assertNotNull("the storage prompt", shadowOf(a).getLastRequestedPermission());
    }

    /** The business catalogue and the manufacturers, searched for 宁波, exported to 商业目录.xls / 生产企业.xls. */
    @Test
    public void businessCatalogueAndManufacturersExport() throws IOException {
        // The guest check uses the same extras as the first case below: type "1" with export type
        // "6".
        Intent start = new Intent(host(), BusinessEnterpriseActivity.class).putExtra("type", "1").putExtra("exportType", "6");
        BusinessEnterpriseActivity guest = Robolectric.buildActivity(BusinessEnterpriseActivity.class, start).setup().get();
        waitRows("catalogue", guest.findViewById(R.id.recyclerView));
        tap(guest.findViewById(R.id.tv_export));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Map<String, Object> user = member("13900000040");
        // Each case holds the type extra, the exportType extra (also the expected record value),
        // the file name, a name that must appear after searching 宁波, and a name that must not.
        String[][] cases = {{"1", "6", "商业目录.xls", "宁波医药股份有限公司", "浙江英特药业有限责任公司"},
                {"2", "1", "生产企业.xls", "宁波天衡制药有限公司", "浙江华康制药股份有限公司"}};
        for (String[] c : cases) {
            // Resets dueTime on each pass, because export() leaves the previous case's member with
            // VIP, and the first tap must meet the refusal again.
            user.put("dueTime", "");
            Intent intent = new Intent(host(), BusinessEnterpriseActivity.class).putExtra("type", c[0])
                    .putExtra("exportType", c[1]);
            BusinessEnterpriseActivity a = Robolectric.buildActivity(BusinessEnterpriseActivity.class, intent).setup().get();
            RecyclerView list = a.findViewById(R.id.recyclerView);
            waitRows("list", list);
            EditText search = a.findViewById(R.id.et_search);
            search.setText("宁波");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitRows("宁波", list);

            // c[1] is both the exportType the screen was started with and the value the record
            // must echo.
            String xls = export(a, user, c[2], c[1]);
            assertTrue(xls.contains(c[3]));
            assertFalse(xls.contains(c[4]));
        }
    }

    /** A new member (no VIP), signed in. */
    private static Map<String, Object> member(String phone) {
        // Copies the first seeded user so the new row has the same fields, then gives it a fresh
        // id and the given phone; each test passes a phone of its own.
        List<Map<String, Object>> users = server().store.table("user");
        Map<String, Object> user = new LinkedHashMap<>(users.get(0));
        user.put("id", server().store.nextId());
        user.put("phone", phone);
        // The returned map is the same object held in the user table, so a later dueTime change by
        // export() reaches the server without another write.
        users.add(user);
        signIn(phone);
        return user;
    }

    /**
     * Taps 导出 with storage granted: first without VIP (the stand-in's message, no file), then as a VIP member (set by
     * test code). Returns the file the app wrote and opened.
     */
    private static String export(FragmentActivity a, Map<String, Object> user, String name, String exportType)
            throws IOException {
        // Granting both storage permissions first keeps the permission prompt out of the way, so
        // each tap reaches the VIP check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(a.getExternalFilesDir(null), name);
        // Deletes any file left by an earlier run, so the exists check and the final read reflect
        // this export only.
        file.delete();
        tap(a.findViewById(R.id.tv_export));
        waitFor("VIP message", () -> NOT_VIP.equals(toast()));
        assertFalse(file.exists());

        // A far-future dueTime makes this member a VIP for the second tap, through the live user
        // row.
        user.put("dueTime", "2099/12/31 00:00:00");
        tap(a.findViewById(R.id.tv_export));
        // A one-element array lets the lambda keep what it finds; started intents other than
        // ACTION_VIEW are drained and ignored until the view intent arrives.
        Intent[] view = new Intent[1];
        waitFor("file opened", () -> {
            Intent next = nextStarted();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                view[0] = next;
            }
            return view[0] != null;
        });
        assertEquals("application/vnd.ms-excel", view[0].getType());
        // The Chinese file name appears percent-encoded in the data URI, so it is compared in its
        // Uri.encode form.
        assertTrue(view[0].getData().toString().endsWith(Uri.encode(name)));
        assertTrue(exportRecorded(user, exportType));
        // The callers' checks are substring tests on this decoded text.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Both ids go through String.valueOf, so a numeric id and a string id compare equal; the
     * stream runs while holding the lock on the table list, the object rows are added to.
     */
    private static boolean exportRecorded(Map<String, Object> user, String exportType) {
        List<Map<String, Object>> table = server().store.table("exportRecord");
        synchronized (table) {
            return table.stream().anyMatch(row -> String.valueOf(user.get("id")).equals(String.valueOf(row.get("userId")))
                    && exportType.equals(row.get("exportType")));
        }
    }
}
