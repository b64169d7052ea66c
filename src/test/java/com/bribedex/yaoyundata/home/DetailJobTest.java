package com.bribedex.yaoyundata.home;

import android.app.Activity;

import com.bribedex.yaoyundata.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job seeker detail with collect, share and phone for points; job posting detail. */
public class DetailJobTest extends DetailTestSupport {

    /** Position, name, age, sex, education, area, years, salary and intro of a job seeker. */
    @Test
    public void jobSeekerDetailShowsTheSeeker() {
        newMember("3");
        Activity a = open(JobWantedDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_work, "医药代表");
        assertEquals("孙丽", text(a, R.id.tv_name));
        assertEquals("138****0001", text(a, R.id.tv_phone));
        assertEquals("28岁", text(a, R.id.tv_age));
        assertEquals("女", text(a, R.id.tv_sex));
        assertEquals("大专", text(a, R.id.tv_education));
        assertEquals("浙江省杭州市西湖区", text(a, R.id.tv_apply_area));
        assertEquals("5年", text(a, R.id.tv_experience));
        assertEquals("8K/月", text(a, R.id.tv_treatment_money));
        assertEquals("五年医院渠道推广经验。", text(a, R.id.tv_work_info));
    }

    /** Collect and uncollect a job seeker (type 7). */
    @Test
    public void jobSeekerIsCollected() {
        Map<String, Object> user = newMember("3");
        Activity a = open(JobWantedDetailActivity.class, "id", "2");
        waitText(a, R.id.tv_work, "区域经理");
        tap(a.findViewById(R.id.rl_more));
        tapPopup(R.id.ll_collect);
        waitFor("collected", () -> "收藏成功".equals(toast()));
        assertTrue(collected(user, "7", "2"));
        tap(a.findViewById(R.id.rl_more));
        assertEquals("已收藏", popupCollectText());
        tapPopup(R.id.ll_collect);
        waitFor("uncollected", () -> "已取消收藏".equals(toast()));
        assertFalse(collected(user, "7", "2"));
    }

    /** Share a job seeker to WeChat for points. */
    @Test
    public void jobSeekerShareEarnsPoints() {
        Map<String, Object> user = newMember("3");
        Activity a = open(JobWantedDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_work, "医药代表");
        tap(a.findViewById(R.id.rl_more));
        tapPopup(R.id.ll_share);
        shareToWeChat(user);
    }

    /** The seeker's phone costs 5 points after a confirm; then it is dialled. */
    @Test
    public void jobSeekerPhoneIsRevealedForPointsAndCalled() {
        Map<String, Object> user = newMember("3");
        Activity a = open(JobWantedDetailActivity.class, "id", "3");
        waitText(a, R.id.tv_phone, "139****0032");
        waitCost(a, "5");
        tap(a.findViewById(R.id.tv_phone));
        confirmPoints("确定消耗5积分查看吗？");
        waitText(a, R.id.tv_phone, "13900000032");
        assertEquals(95, points(user));
        tap(a.findViewById(R.id.tv_phone));
        assertEquals("tel:13900000032", call("13900000032").getDataString());
    }

    /** A seeker removed after the list showed it gives the server's message; a tap on the empty phone does nothing. */
    @Test
    public void removedJobSeekerPhoneTapDoesNothing() {
        newMember("3");
        Activity a = open(JobWantedDetailActivity.class, "id", String.valueOf(server().store.nextId()));
        waitFor("the message", () -> "记录不存在".equals(toast()));
        tap(a.findViewById(R.id.tv_phone));
        assertNull(nextStarted());
        assertEquals("", text(a, R.id.tv_phone));
    }

    /** A job posting: post, company, salary, years, education, age, sex, area and text; collect (type 6); its phone for points. */
    @Test
    public void jobPostingDetailShowsThePostingAndIsCollectedAndCalled() {
        Map<String, Object> user = newMember("1");
        Activity a = open(JobRecruitmentDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_work, "医药代表");
        assertEquals("浙江华康制药股份有限公司", text(a, R.id.tv_company));
        assertEquals("6-12K", text(a, R.id.tv_treatment_money));
        assertEquals("1-3年", text(a, R.id.tv_experience));
        assertEquals("专科", text(a, R.id.tv_education));
        assertEquals("22-35岁", text(a, R.id.tv_age));
        assertEquals("不限", text(a, R.id.tv_sex));
        assertEquals("浙江省杭州市西湖区", text(a, R.id.tv_apply_area));
        assertEquals("负责杭州区域医院的学术推广。", text(a, R.id.tv_work_info));
        assertEquals("138****0003", text(a, R.id.tv_phone));
        tap(a.findViewById(R.id.rl_more));
        tapPopup(R.id.ll_collect);
        waitFor("collected", () -> "收藏成功".equals(toast()));
        assertTrue(collected(user, "6", "1"));
        waitCost(a, "5");
        tap(a.findViewById(R.id.tv_phone));
        confirmPoints("确定消耗5积分查看吗？");
        waitText(a, R.id.tv_phone, "13800000003");
        assertEquals(95, points(user));
    }
}
