/*
 * Covers job postings (PublishJobActivity, rows "jobRecruit") and job-seeking entries
 * (RequireJobActivity, rows "jobWanted"). publishFromJobs shows which form the jobs screen opens
 * for the current user: the users made with "3"/true get PublishJobActivity and those made with
 * "1"/false get RequireJobActivity, so newUser must run first. pickArea is the region pick shared
 * by both forms. The edit tests check the loaded values and that untouched codes survive, and one
 * test opens the job-seeking form with its region cache cleared.
 */
package com.bribedex.yaoyundata.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.JobRecruitmentActivity;
import com.bribedex.yaoyundata.home.PublishJobActivity;
import com.bribedex.yaoyundata.home.RequireJobActivity;
import com.bribedex.yaoyundata.utils.ListDataSave;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job postings (招聘) and job-seeking entries (求职), each published from 求职/招聘 and edited. */
public class PublishJobTest extends PublishTest {

    /** 求职/招聘's publish button opens the form this role publishes. */
    private Intent publishFromJobs() {
        // The jobs screen is started for the user newUser made just before, because that user
        // decides which form the button opens.
        JobRecruitmentActivity jobs = start(JobRecruitmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobRecruitmentActivity.class));
        tap(jobs.findViewById(R.id.tv_export));
        // The form is not started here. Its intent is returned so the caller can check the target
        // class and then start it.
        Intent form = nextStarted();
        // Type "0" marks a new entry, as opposed to "1" for an edit.
        assertEquals("0", form.getStringExtra("type"));
        return form;
    }

    /** Opens the area picker once the regions are read and takes its first province, city and district. */
    private static void pickArea(TextView area) {
        // Taps the area row (the parent of the text) until an alert dialog is showing, retrying
        // while the regions are still being read.
        waitFor("the area picker", () -> {
            tap((android.view.View) area.getParent());
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        // Accepting straight away takes the picker's first province, city and district. These are
        // saved as codes 330000, 330100 and 330102.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("浙江省杭州市上城区", area.getText().toString());
    }

    private static void text(android.app.Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void publishAJobPosting() {
        Map<String, Object> user = newUser("3", true);
        Intent intent = publishFromJobs();
        assertEquals(PublishJobActivity.class.getName(), intent.getComponent().getClassName());
        PublishJobActivity form = start(PublishJobActivity.class, intent);
        text(form, R.id.et_agent_name, "测试制药有限公司");
        text(form, R.id.et_require_work, "区域经理");
        pickArea(form.findViewById(R.id.tv_require_area));
        text(form, R.id.et_work_experience_start, "3");
        text(form, R.id.et_work_experience_end, "5");
        tap(form.findViewById(R.id.ll_education));
        // Education row 4 is saved as "5".
        pickInDialog(4);
        text(form, R.id.et_age_start, "25");
        text(form, R.id.et_age_end, "40");
        tap(form.findViewById(R.id.ll_sex));
        // Sex row 0 is saved as "0".
        pickInDialog(0);
        text(form, R.id.et_expected_start, "10000");
        // The top salary of 8000 is below the starting 10000, so the next submit is refused. It is
        // then raised to 20000.
        text(form, R.id.et_expected_end, "8000");
        tap(form.findViewById(R.id.tv_sure));
        assertEquals("最高薪资不得低于最低薪资", toast());
        text(form, R.id.et_expected_end, "20000");
        text(form, R.id.et_job_demand, "负责浙江区域的渠道拓展。");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        Map<String, Object> posting = rows("jobRecruit", user).get(0);
        assertEquals("区域经理", posting.get("post"));
        assertEquals("330000", posting.get("jobProvinceCode"));
        assertEquals("330100", posting.get("jobCityCode"));
        assertEquals("330102", posting.get("jobAreaCode"));
        assertEquals("5", posting.get("education"));
        assertEquals("0", posting.get("sex"));
        // The phone is not typed: the saved posting carries the user's phone.
        assertEquals(user.get("phone"), posting.get("phone"));
    }

    @Test
    public void editAJobPosting() {
        Map<String, Object> user = newUser("3", true);
        // The seeded posting has district 330106, sex "0" and education "4", none of which the
        // edit touches.
        Map<String, Object> posting = ownRow("jobRecruit", user, "post", "医药代表", "jobProvinceName", "浙江省",
                "jobCityName", "杭州市", "jobAreaName", "西湖区", "jobAreaCode", "330106", "sex", "0", "education", "4");
        PublishJobActivity form = start(PublishJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishJobActivity.class)
                        .putExtra("type", "1").putExtra("id", (String) posting.get("id")).putExtra("statusMsg", "薪资不实"));
        assertEquals("薪资不实", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());
        EditText post = form.findViewById(R.id.et_require_work);
        waitFor("the posting", () -> "医药代表".equals(post.getText().toString()));
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.tv_require_area)).getText().toString());
        // Sex "0" shows as 不限.
        assertEquals("不限", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());

        post.setText("高级医药代表");
        text(form, R.id.et_expected_end, "15000");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        assertEquals("高级医药代表", posting.get("post"));
        assertEquals("15000", posting.get("salaryEnd"));
        // The untouched area and education are written back as seeded.
        assertEquals("330106", posting.get("jobAreaCode"));
        assertEquals("4", posting.get("education"));
    }

    /** A description cleared while editing is cleared on the posting too. */
    @Test
    public void clearTheDescriptionOfAPosting() {
        Map<String, Object> user = newUser("3", true);
        // ownRow is given no extra pairs here, so the description is whatever the seeded row
        // already holds.
        Map<String, Object> posting = ownRow("jobRecruit", user);
        PublishJobActivity form = start(PublishJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishJobActivity.class)
                        .putExtra("type", "1").putExtra("id", (String) posting.get("id")));
        EditText demand = form.findViewById(R.id.et_job_demand);
        // The field is cleared only after the stored content has loaded, because a load that
        // arrives later would fill it again.
        waitFor("the posting", () -> posting.get("content").equals(demand.getText().toString()));
        demand.setText("");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        // The cleared description is saved as an empty string rather than keeping the old content.
        assertEquals("", posting.get("content"));
    }

    @Test
    public void publishAJobSeekingEntry() {
        Map<String, Object> user = newUser("1", false);
        Intent intent = publishFromJobs();
        assertEquals(RequireJobActivity.class.getName(), intent.getComponent().getClassName());
        RequireJobActivity form = start(RequireJobActivity.class, intent);
        text(form, R.id.et_name, "郑十一");
        text(form, R.id.et_age, "30");
        tap(form.findViewById(R.id.ll_sex));
        // Sex row 2 is saved as "2".
        pickInDialog(2);
        tap(form.findViewById(R.id.tv_sure));
        // Education is still unset, so the first submit is refused with this toast.
        assertEquals("请选择学历", toast());
        tap(form.findViewById(R.id.ll_education));
        // Education row 3 is saved as "4".
        pickInDialog(3);
        text(form, R.id.et_work_years, "6");
        pickArea(form.findViewById(R.id.tv_require_area));
        text(form, R.id.et_require_work, "学术专员");
        text(form, R.id.et_expected_start, "9000");
        text(form, R.id.et_expected_end, "13000");
        text(form, R.id.et_job_info, "六年学术推广经验。");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        Map<String, Object> entry = rows("jobWanted", user).get(0);
        assertEquals("郑十一", entry.get("realName"));
        assertEquals("2", entry.get("sex"));
        assertEquals("4", entry.get("education"));
        assertEquals("330102", entry.get("jobAreaCode"));
        assertEquals("六年学术推广经验。", entry.get("synopsis"));
        assertEquals(user.get("phone"), entry.get("phone"));
    }

    /** Before the start's region list has come, the job-seeking form opens, and its area row waits for the regions. */
    @Test
    public void theFormOpensBeforeTheRegionsAreCached() {
        newUser("1", false);
        ListDataSave cities = new ListDataSave(RuntimeEnvironment.getApplication(), "mc_yun_city");
        // Waits for the province list to be cached under "city_list_json" before clearing the
        // file, so a late response cannot refill the cache after the clear.
        waitFor("the start's province request", () -> !cities.getDataJson("city_list_json").isEmpty());
        RuntimeEnvironment.getApplication().getSharedPreferences("mc_yun_city", Context.MODE_PRIVATE).edit().clear()
                .commit();
        // Built directly with Robolectric and setup, so this test itself owns the activity's
        // lifecycle.
        ActivityController<RequireJobActivity> form = Robolectric.buildActivity(RequireJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequireJobActivity.class).putExtra("type", "0")).setup();
        tap(form.get().findViewById(R.id.ll_require_area));
        // With no cached regions, the tap opens nothing that changes the row, and the placeholder
        // text stays.
        assertEquals("请选择应聘区域", ((TextView) form.get().findViewById(R.id.tv_require_area)).getText().toString());
        // Takes the activity through pause, stop and destroy, since the test built it itself.
        form.pause().stop().destroy();
    }

    @Test
    public void editAJobSeekingEntry() {
        Map<String, Object> user = newUser("1", false);
        Map<String, Object> entry = ownRow("jobWanted", user, "realName", "孙丽", "sex", "2", "position", "医药代表",
                "jobProvinceName", "浙江省", "jobCityName", "杭州市", "jobAreaName", "西湖区", "jobAreaCode", "330106");
        RequireJobActivity form = start(RequireJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequireJobActivity.class)
                        .putExtra("type", "1").putExtra("id", (String) entry.get("id")).putExtra("statusMsg", "年龄不符"));
        assertEquals("年龄不符", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());
        EditText name = form.findViewById(R.id.et_name);
        waitFor("the entry", () -> "孙丽".equals(name.getText().toString()));
        // Sex "2" shows as 女.
        assertEquals("女", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) form.findViewById(R.id.tv_require_area)).getText().toString());

        text(form, R.id.et_age, "29");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        // Only the age changed. The area code and position must come back as seeded.
        assertEquals("29", entry.get("age"));
        assertEquals("330106", entry.get("jobAreaCode"));
        assertEquals("医药代表", entry.get("position"));
    }
}
