/*
 * Tests that open the medical institution, business catalogue, manufacturer and hospital photo
 * detail screens against the in-process server store, and check each field the screen shows. Each
 * test first calls newMember, then opens a screen with string extras and waits for a known text
 * before asserting, because the screen's data arrives asynchronously. The photo download test adds
 * its own record through newPhoto so that the download count and point balance it checks change
 * only because of this test.
 */
package com.bribedex.yaoyundata.home;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.mine.ShowImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.MedicalStructureDetailRes;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Medical institution, business catalogue and manufacturer details, hospital photos. */
public class DetailOtherTest extends DetailTestSupport {

    /** A row of the medical institutions opens its detail with every field of the row. */
    @Test
    public void medicalInstitutionRowOpensItsDetail() {
        newMember("1");
        MedicalStructureActivity list = open(MedicalStructureActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits until the adapter exists and holds more than one row, because the list fills only
        // after its request returns.
        waitFor("institutions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        @SuppressWarnings("unchecked")
        List<MedicalStructureDetailRes> rows = ((BaseQuickAdapter<MedicalStructureDetailRes, ?>) rv.getAdapter()).getData();
        // Scans every row and keeps the index of the last row with the hospital's name; it stays
        // -1 when no row matches.
        int at = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ("杭州市第一人民医院".equals(rows.get(i).getName())) {
                at = i;
            }
        }
        tapRow(rv, at);
        // started returns the intent the row tap launched, and opening that intent gives the
        // detail screen exactly the extras the list passed to it.
        MedicalStructureDetailActivity a = open(started(MedicalStructureDetailActivity.class), MedicalStructureDetailActivity.class);
        assertEquals("杭州市第一人民医院", text(a, R.id.tv_title));
        assertEquals("三级甲等", text(a, R.id.tv_grade));
        assertEquals("等级医院", text(a, R.id.tv_market_classification));
        assertEquals("浙江省", text(a, R.id.tv_province));
        assertEquals("浙江省杭州市上城区浣纱路261号", text(a, R.id.tv_address));
        // The contact name arrives masked, with the given name replaced by asterisks.
        assertEquals("刘**", text(a, R.id.tv_contacts));
        assertEquals("0571-87065701", text(a, R.id.tv_contact_phone));
        assertEquals("集医疗、教学、科研于一体的综合性医院。", text(a, R.id.tv_info));
        assertEquals("药剂科周一至周五接待", text(a, R.id.tv_remark));
    }

    /** A business catalogue entry (type 1) and a manufacturer (type 2) show scope, area, address and contact. */
    @Test
    public void businessCatalogueAndManufacturerDetailsShowTheirEntries() {
        newMember("1");
        // The type extra selects the kind of record, so the same id "1" gives a catalogue entry
        // here and a manufacturer below, with different titles.
        BusinessEnterpriseDetailActivity business = open(BusinessEnterpriseDetailActivity.class, "type", "1", "id", "1");
        waitText(business, R.id.tv_detail_title, "浙江英特药业有限责任公司");
        assertEquals("商业详情", text(business, R.id.tv_title));
        assertEquals("药品批发、医疗器械经营", text(business, R.id.tv_business_scope));
        assertEquals("浙江省杭州市", text(business, R.id.tv_location_province));
        assertEquals("浙江省杭州市滨江区江南大道96号", text(business, R.id.tv_register_address));
        assertEquals("吴*", text(business, R.id.tv_contact_name));
        assertEquals("0571-87770001", text(business, R.id.tv_contact_phone));
        BusinessEnterpriseDetailActivity maker = open(BusinessEnterpriseDetailActivity.class, "type", "2", "id", "1");
        waitText(maker, R.id.tv_detail_title, "浙江华康制药股份有限公司");
        assertEquals("生产企业详情", text(maker, R.id.tv_title));
        assertEquals("化学药制剂、中成药的生产", text(maker, R.id.tv_business_scope));
        assertEquals("浙江省杭州市西湖区文三路90号", text(maker, R.id.tv_register_address));
        assertEquals("GMP认证企业", text(maker, R.id.tv_other));
    }

    /** A photo of its own published by another member, so that downloads counted on it are this test's. */
    private static String newPhoto() {
        // Copies record 3 into a new LinkedHashMap, so setting a new id and count changes only the
        // copy and not the stored record 3.
        Map<String, Object> photo = new LinkedHashMap<>(server().store.byId("hospitalPhoto", "3"));
        String id = String.valueOf(server().store.nextId());
        photo.put("id", id);
        // Starting the count at 0 lets the final assertion expect exactly 1 from this test's
        // single download.
        photo.put("downloadNum", 0);
        server().store.table("hospitalPhoto").add(photo);
        return id;
    }

    /** The photo, time, hospital, address, type, department (from the list) and description. */
    @Test
    public void hospitalPhotoDetailShowsThePhoto() {
        newMember("1");
        // The department shown in tv_department_classification comes from this extra, as the list
        // would pass it, and not from the detail response.
        HospitalPhotosDetailActivity a = open(HospitalPhotosDetailActivity.class, "id", "1", "departmentName", "内科");
        waitText(a, R.id.tv_detail_title, "杭州市第一人民医院");
        assertEquals("拍照时间：2024-05-10", text(a, R.id.tv_photo_time));
        assertEquals("浙江省杭州市上城区浣纱路261号", text(a, R.id.tv_address));
        assertEquals("医院门头", text(a, R.id.tv_photo_type));
        assertEquals("内科", text(a, R.id.tv_department_classification));
        assertEquals("医院正门", text(a, R.id.tv_desc));
        ImageView photo = a.findViewById(R.id.img_icon);
        waitFor("the photo", () -> photo.getDrawable() != null);
    }

    /** The hospital photo opens full screen. */
    @Test
    public void hospitalPhotoOpensFullScreen() {
        newMember("1");
        HospitalPhotosDetailActivity a = open(HospitalPhotosDetailActivity.class, "id", "2", "departmentName", "内科");
        waitText(a, R.id.tv_detail_title, "宁波市第二医院");
        tap(a.findViewById(R.id.img_icon));
        Intent intent = started(ShowImageActivity.class);
        // The full-screen intent carries the absolute URL, which is Env.GLIDE_PREFIX followed by
        // the file path from the record.
        assertEquals(Env.GLIDE_PREFIX + "files/banner2.png", intent.getStringExtra("imgUrl"));
        ImageView view = open(intent, ShowImageActivity.class).findViewById(R.id.img_show);
        waitFor("the photo", () -> view.getDrawable() != null);
    }

    /** Another member's photo costs 10 points after a confirm, then the browser opens the file. */
    @Test
    public void hospitalPhotoDownloadsForPoints() {
        Map<String, Object> user = newMember("1");
        String id = newPhoto();
        HospitalPhotosDetailActivity a = open(HospitalPhotosDetailActivity.class, "id", id, "departmentName", "外科");
        waitText(a, R.id.tv_detail_title, "广州老百姓大药房");
        // Waits for the screen to show the loaded cost of 10 before tapping, so the confirm asks
        // about that amount.
        waitCost(a, "10");
        tap(a.findViewById(R.id.tv_sure));
        confirmPoints("确定消耗10积分下载吗？");
        // The file is handed to a browser through an ACTION_VIEW intent whose data is the photo's
        // absolute URL.
        Intent browser = startedAction(Intent.ACTION_VIEW);
        assertEquals(Env.GLIDE_PREFIX + "files/banner3.png", browser.getDataString());
        assertEquals("正在打开浏览器下载..", toast());
        // 90 is the balance left after the 10-point charge.
        assertEquals(90, points(user));
        // The stored count may be any Number type, so comparing its longValue to 1L avoids a
        // mismatch between Integer and Long.
        assertEquals(1L, ((Number) server().store.byId("hospitalPhoto", id).get("downloadNum")).longValue());
    }
}
