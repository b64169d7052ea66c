package com.bribedex.yaoyundata.home;

import com.bribedex.yaoyundata.R;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Partner and cooperative unit details and their phones for points. */
public class DetailPartnerTest extends DetailTestSupport {

    /** The partner's contact, area and the labels of its market, field, department and industry ids. */
    @Test
    public void partnerDetailShowsTheListing() {
        newMember("3");
        FindAgentDetailActivity a = open(FindAgentDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_industry_classification, "化学药");
        assertEquals("王*", text(a, R.id.tv_name));
        assertEquals("138****0002", text(a, R.id.tv_phone));
        assertEquals("杭州市,宁波市", text(a, R.id.tv_area));
        assertEquals("等级医院,基层医疗", text(a, R.id.tv_market_classification));
        assertEquals("心脑血管,消化系统", text(a, R.id.tv_field));
        assertEquals("内科", text(a, R.id.tv_want_department));
        assertEquals("浙江全省等级医院渠道，寻求心脑血管类产品。", text(a, R.id.tv_other));
    }

    /** The partner's phone costs 5 points after a confirm; then it is dialled. */
    @Test
    public void partnerPhoneIsRevealedForPointsAndCalled() {
        Map<String, Object> user = newMember("3");
        FindAgentDetailActivity a = open(FindAgentDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_phone, "138****0002");
        tap(a.findViewById(R.id.tv_phone));
        confirmPoints("确定消耗5积分查看吗？");
        waitText(a, R.id.tv_phone, "13800000002");
        assertEquals(95, points(user));
        tap(a.findViewById(R.id.tv_phone));
        assertEquals("tel:13800000002", call("13800000002").getDataString());
    }

    /** The unit's name, grade, product, area, labels, contact and remark. */
    @Test
    public void cooperativeUnitDetailShowsTheUnit() {
        newMember("1");
        CooperativeHospitalDetailActivity a = open(CooperativeHospitalDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_detail_title, "杭州市第一人民医院");
        assertEquals("三甲", text(a, R.id.tv_grade));
        assertEquals("阿莫西林胶囊", text(a, R.id.tv_product));
        assertEquals("浙江省杭州市", text(a, R.id.tv_area));
        assertEquals("心脑血管", text(a, R.id.tv_field));
        assertEquals("等级医院", text(a, R.id.tv_market_classification));
        assertEquals("内科,外科", text(a, R.id.tv_department));
        assertEquals("化学药", text(a, R.id.tv_industry_classification));
        assertEquals("王*", text(a, R.id.tv_contact));
        assertEquals("138****0002", text(a, R.id.tv_phone));
        assertEquals("已合作三年，可协助开发。", text(a, R.id.tv_remark));
    }

    /** A unit of field type "12" does not take the label of field type "1". */
    @Test
    public void cooperativeUnitFieldLabelMatchesTheWholeType() {
        newMember("1");
        Map<String, Object> unit = new LinkedHashMap<>(server().store.byId("cooperationHospital", "1"));
        String id = String.valueOf(server().store.nextId());
        unit.put("id", id);
        unit.put("medicalInstitutionName", "测试合作单位" + id);
        unit.put("fieldType", "12");
        server().store.table("cooperationHospital").add(unit);
        CooperativeHospitalDetailActivity a = open(CooperativeHospitalDetailActivity.class, "id", id);
        waitText(a, R.id.tv_detail_title, "测试合作单位" + id);
        assertEquals("", text(a, R.id.tv_field));
    }

    /** A unit removed after the list showed it gives the server's message; a tap on its empty phone row does nothing. */
    @Test
    public void removedCooperativeUnitPhoneTapDoesNothing() {
        newMember("1");
        CooperativeHospitalDetailActivity a = open(CooperativeHospitalDetailActivity.class,
                "id", String.valueOf(server().store.nextId()));
        waitFor("the message", () -> "记录不存在".equals(toast()));
        tap(a.findViewById(R.id.ll_phone));
        assertNull(nextStarted());
        assertEquals("", text(a, R.id.tv_phone));
    }

    /** The unit's phone costs the points of its grade (三甲: 6) after a confirm; then it is dialled. */
    @Test
    public void cooperativeUnitPhoneIsRevealedForPointsAndCalled() {
        Map<String, Object> user = newMember("1");
        CooperativeHospitalDetailActivity a = open(CooperativeHospitalDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_phone, "138****0002");
        tap(a.findViewById(R.id.ll_phone));
        confirmPoints("确定消耗6积分查看吗？");
        waitText(a, R.id.tv_phone, "13800000002");
        assertEquals(94, points(user));
        tap(a.findViewById(R.id.ll_phone));
        assertEquals("tel:13800000002", call("13800000002").getDataString());
    }
}
