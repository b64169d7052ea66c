/*
 * Drives the partner-wish form in three screens: the business tab of MainActivity,
 * PublishEditBusinessActivity to publish (type "0") or edit (type "1"), and FindBusinessActivity.
 * It does this through helpers inherited from PublishTest, then checks the maps that rows returns
 * for "businessChance". fillWish is the shared input path and assertBeijingWish checks what it
 * produces, so a change to one needs the matching change in the other. Each test creates its user
 * with newUser before it starts a screen.
 */
package com.bribedex.yaoyundata.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.MainActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.FindBusinessActivity;
import com.bribedex.yaoyundata.mine.MyBusinessActivity;
import com.bribedex.yaoyundata.mine.PublishEditBusinessActivity;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Partner wishes and business opportunities; a province change drops the cities of the old one. */
public class PublishBusinessTest extends PublishTest {

    /**
     * Fills the wish: a name, 杭州市 under the default 浙江省, then 北京市 after a change to 北京市 (the city of the
     * old province must not stay picked), and the first market, industry, field and department.
     */
    private static void fillWish(View form, String name) {
        // Both chip grids are waited on before any tap, because the tapRow calls on area and
        // department later in this method need their rows to be present.
        RecyclerView area = form.findViewById(R.id.rv_business_area);
        RecyclerView department = form.findViewById(R.id.rv_product_department);
        waitForRows(department);
        waitForRows(area);
        ((EditText) form.findViewById(R.id.et_agent_name)).setText(name);
        // This first pick is made under the default province, so the province change that follows
        // has a city to drop.
        tapRow(area, 0);
        tap(form.findViewById(R.id.rl_province));
        // Row 1 of the province dialog is 北京市, which the next line checks.
        pickInDialog(1);
        assertEquals("北京市", ((TextView) form.findViewById(R.id.tv_province)).getText().toString());
        // Row 0 of the area grid is picked again, now from 北京市's cities. assertBeijingWish expects
        // cityCodes to be the single code "110100", which shows the earlier city did not stay
        // picked.
        tapRow(area, 0);
        tapRow(form.findViewById(R.id.rv_market_classification), 0);
        tapRow(form.findViewById(R.id.rv_industry_category), 0);
        tapRow(form.findViewById(R.id.rv_field), 0);
        tapRow(department, 0);
        ((EditText) form.findViewById(R.id.et_investment_scope)).setText("北京二级以上医院");
    }

    /**
     * Checks a row written from fillWish: the contact name, the 北京市 province and city codes,
     * market "1" from the first market chip, and the scope text saved as "other".
     */
    private static void assertBeijingWish(Map<String, Object> row, String name) {
        assertEquals(name, row.get("contacts"));
        assertEquals("110000", row.get("provinceCode"));
        assertEquals("110100", row.get("cityCodes"));
        assertEquals("1", row.get("marketTypes"));
        assertEquals("北京二级以上医院", row.get("other"));
    }

    @Test
    public void postAPartnerWishOnTheBusinessTab() {
        Map<String, Object> user = newUser("2", false);
        MainActivity host = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(host.findViewById(R.id.rb_business));
        // Looked up only after the rb_business tap, which is what brings the business tab up.
        View form = host.getSupportFragmentManager().findFragmentByTag("BUSINESS_TAG").getView();
        // The contact phone is not typed anywhere: the form fills it in with the new user's phone.
        assertEquals(user.get("phone"), ((EditText) form.findViewById(R.id.et_contact_phone)).getText().toString());
        fillWish(form, "钱七");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        List<Map<String, Object>> wishes = rows("businessChance", user);
        assertEquals(1, wishes.size());
        assertBeijingWish(wishes.get(0), "钱七");
        // After a successful post the tab form clears itself instead of closing, so the same
        // fragment can post again.
        assertEquals("", ((EditText) form.findViewById(R.id.et_agent_name)).getText().toString());

        tap(form.findViewById(R.id.tv_publish));
        // nextStarted returns the intent started by the tv_publish tap, and that intent must
        // target MyBusinessActivity.
        assertEquals(MyBusinessActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSecondWishWithNoRemarkKeepsNoneOfTheFirst() {
        Map<String, Object> user = newUser("2", false);
        MainActivity host = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(host.findViewById(R.id.rb_business));
        View form = host.getSupportFragmentManager().findFragmentByTag("BUSINESS_TAG").getView();
        // The same form is used twice, first with a remark and then with an empty one. The second
        // row's "other" must be "" rather than the first remark carried over.
        for (String remark : new String[]{"北京二级以上医院", ""}) {
            fillWish(form, "钱七");
            ((EditText) form.findViewById(R.id.et_investment_scope)).setText(remark);
            tap(form.findViewById(R.id.tv_sure));
            // Each pass waits for the reset (the name field emptied) so the next fillWish does not
            // type into a form that is still being cleared.
            waitFor("the form reset", () -> ((EditText) form.findViewById(R.id.et_agent_name)).length() == 0);
        }
        // Index 1 is the second post, which assumes rows come back in posting order.
        assertEquals("", rows("businessChance", user).get(1).get("other"));
    }

    @Test
    public void publishABusinessOpportunity() {
        Map<String, Object> user = newUser("2", false);
        PublishEditBusinessActivity form = start(PublishEditBusinessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishEditBusinessActivity.class).putExtra("type", "0"));
        fillWish(form.getWindow().getDecorView(), "孙八");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        // Unlike the tab form, this activity closes itself after a successful post.
        assertTrue(form.isFinishing());
        assertBeijingWish(rows("businessChance", user).get(0), "孙八");
    }

    @Test
    public void editABusinessOpportunity() {
        Map<String, Object> user = newUser("2", false);
        // The seeded opportunity has province 330000, two city codes and markets "1,2", so the
        // edit form has several picks to restore.
        Map<String, Object> row = ownRow("businessChance", user, "provinceCode", "330000", "cityCodes", "330100,330200",
                "marketTypes", "1,2");
        PublishEditBusinessActivity form = start(PublishEditBusinessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishEditBusinessActivity.class)
                        .putExtra("type", "1").putExtra("id", (String) row.get("id")).putExtra("statusMsg", "联系方式有误"));
        // The statusMsg extra is shown as the reason in tv_reason.
        assertEquals("联系方式有误", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());
        EditText name = form.findViewById(R.id.et_agent_name);
        // Waits until the stored contact name has been loaded into the field, because the chips
        // and province are filled from the same load.
        waitFor("the opportunity", () -> row.get("contacts").equals(name.getText().toString()));
        RecyclerView market = form.findViewById(R.id.rv_market_classification);
        waitForRows(market);
        assertEquals("浙江省", ((TextView) form.findViewById(R.id.tv_province)).getText().toString());
        @SuppressWarnings("unchecked")
        List<PublishTabModel> markets = ((BaseQuickAdapter<PublishTabModel, ?>) market.getAdapter()).getData();
        // Markets "1,2" show as chips 0 and 1 picked and chip 2 not picked, so chip index n maps
        // to market code n + 1.
        assertTrue(markets.get(0).isSelected() && markets.get(1).isSelected() && !markets.get(2).isSelected());

        name.setText("王明（改）");
        // Tapping chip 2 adds code 3, giving "1,2,3" in the saved row.
        tapRow(market, 2);
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        assertEquals("王明（改）", row.get("contacts"));
        assertEquals("1,2,3", row.get("marketTypes"));
        // The area grid is never touched, so both stored city codes must be written back
        // unchanged.
        assertEquals("330100,330200", row.get("cityCodes"));
    }

    @Test
    public void postAWishThroughFindBusiness() {
        Map<String, Object> user = newUser("1", false);
        Activity form = start(FindBusinessActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindBusinessActivity.class));
        // A browse record containing "19" must show up for this user before the form is filled, so
        // that the opening request is done first.
        waitFor("the browse record", () -> rows("browseRecord", user).stream().anyMatch(r -> r.containsValue("19")));
        fillWish(form.getWindow().getDecorView(), "周九");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        assertBeijingWish(rows("businessChance", user).get(0), "周九");
    }

    @Test
    public void aSecondTapUnpicksAChip() {
        Map<String, Object> user = newUser("1", false);
        Activity form = start(FindBusinessActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindBusinessActivity.class));
        fillWish(form.getWindow().getDecorView(), "周九");
        RecyclerView market = form.findViewById(R.id.rv_market_classification);
        // After fillWish, chip 0 is already picked, so this tap unpicks it. Tapping chip 1 then
        // picks it, which leaves marketTypes as "2" alone.
        tapRow(market, 0);
        tapRow(market, 1);
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        assertEquals("2", rows("businessChance", user).get(0).get("marketTypes"));
    }
}
