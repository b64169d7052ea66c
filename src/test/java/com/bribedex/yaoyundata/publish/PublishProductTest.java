/*
 * Drives product publishing and editing through Robolectric. Each test makes a user with newUser
 * (role "3", with or without the seeded verification) and opens a screen with start. It then fills
 * the form with fillForm, taps tv_sure, and checks the toast and the user's rows in the test
 * server's product table. Verified tests first wait until the auth flag, read by reflection, turns
 * true. The unverified test expects the verification dialog, an AuthInfoActivity intent and no
 * stored row.
 */
package com.bribedex.yaoyundata.publish;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bribedex.yaoyundata.MainActivity;
import com.bribedex.yaoyundata.MainTwoActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.FindProductActivity;
import com.bribedex.yaoyundata.login.AuthInfoActivity;
import com.bribedex.yaoyundata.mine.PublishEditProductActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing and editing products; the enterprise verification stays a gate. */
public class PublishProductTest extends PublishTest {

    /** Fills the fields the product form requires, the name last; the price stays empty. */
    private static void fillForm(View form, int sizeId, int approvalId, String name) {
        // The size and approval field ids differ between the Publish tab and
        // PublishEditProductActivity, so the caller passes them in.
        RecyclerView industries = form.findViewById(R.id.rv_industry_category);
        RecyclerView departments = form.findViewById(R.id.rv_product_department);
        // The option grids fill asynchronously, and tapRow fails on a null view holder, so both
        // must have rows before the taps below.
        waitForRows(industries);
        waitForRows(departments);
        ((EditText) form.findViewById(R.id.et_agent_name)).setText("测试制药有限公司");
        ((EditText) form.findViewById(R.id.et_contact)).setText("赵六");
        // Row 0 of the industries and row 1 of the departments are picked. The tests never check
        // which labels these are.
        tapRow(industries, 0);
        tapRow(departments, 1);
        ((EditText) form.findViewById(sizeId)).setText("10mg*12片");
        ((EditText) form.findViewById(R.id.et_product_dosage)).setText("片剂");
        ((EditText) form.findViewById(approvalId)).setText("国药准字H00000001");
        tap(form.findViewById(R.id.ll_medical_insurance_no));
        // This tap opens a selection dialog, and row 1 is picked in it. The first test expects
        // that row to show "浙江省" and to be stored as "330000".
        tap(form.findViewById(R.id.ll_investment_scope));
        pickInDialog(1);
        ((EditText) form.findViewById(R.id.et_product_name)).setText(name);
    }

    /**
     * getDeclaredField sees only fields declared on the exact runtime class. FindProductActivity
     * keeps the flag as isHasAuth, and every other screen passed here as isHaveAuth. A missing
     * field or a denied access comes back as an IllegalStateException.
     */
    private static boolean verified(Object screen) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(
                    screen instanceof FindProductActivity ? "isHasAuth" : "isHaveAuth");
            field.setAccessible(true);
            return field.getBoolean(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * tap() idles the main looper after the click, so the fragment is attached by the time the
     * fragment manager is searched. The first PublishFragment found is returned.
     */
    private static PublishFragment publishTab(FragmentActivity host) {
        tap(host.findViewById(R.id.rb_publish));
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PublishFragment) {
                return (PublishFragment) fragment;
            }
        }
        throw new AssertionError("no Publish tab");
    }

    @Test
    public void publishOnTheLaunchersPublishTabWithAPhotoAndNoPrice() throws Exception {
        Map<String, Object> user = newUser("3", true);
        MainTwoActivity host = start(MainTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainTwoActivity.class));
        PublishFragment tab = publishTab(host);
        View form = tab.getView();
        // The contact phone is only checked after verification. At that point the form holds the
        // new user's phone.
        waitFor("the verification", () -> verified(tab));
        assertEquals(user.get("phone"), ((EditText) form.findViewById(R.id.et_contact_phone)).getText().toString());

        // tv_upload opens the image picker. pickPhoto answers it and stops and restarts the host,
        // so the next line checks that the pager is still on page 2 afterwards.
        tap(form.findViewById(R.id.tv_upload));
        pickPhoto(host);
        assertEquals("the Publish tab is still shown", 2, ((ViewPager2) host.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_product).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.tv_upload).getVisibility());

        // The price field is left empty here, so the stored product must keep price "" (checked
        // below).
        fillForm(form, R.id.et_product_size, R.id.et_approval_number, "发布页测试片");
        assertEquals("浙江省", ((TextView) form.findViewById(R.id.tv_investment_scope)).getText().toString());
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");

        // rows keeps only the rows whose userId matches this user, so exactly one must exist after
        // one publish.
        List<Map<String, Object>> products = rows("product", user);
        assertEquals(1, products.size());
        Map<String, Object> product = products.get(0);
        assertEquals("发布页测试片", product.get("productName"));
        assertEquals("", product.get("price"));
        assertEquals("330000", product.get("investmentScope"));
        assertEquals("4", product.get("medicalInsurance"));
        // The uploaded photo is stored as a path under "files/".
        assertTrue(String.valueOf(product.get("productPhoto")).startsWith("files/"));
        // the form is reset for the next product
        assertEquals("", ((EditText) form.findViewById(R.id.et_product_name)).getText().toString());
        // After a successful publish the form goes back to "请选择" and hides the photo.
        assertEquals("请选择", ((TextView) form.findViewById(R.id.tv_investment_scope)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.img_product).getVisibility());
    }

    @Test
    public void aSecondProductWithNoPriceKeepsNoneOfTheFirst() {
        Map<String, Object> user = newUser("3", true);
        MainActivity host = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        PublishFragment tab = publishTab(host);
        View form = tab.getView();
        waitFor("the verification", () -> verified(tab));
        // First a product with price "36.80", then one with an empty price. The second must not
        // inherit the first's price.
        for (String price : new String[]{"36.80", ""}) {
            fillForm(form, R.id.et_product_size, R.id.et_approval_number, "测试片" + price);
            ((EditText) form.findViewById(R.id.et_product_price)).setText(price);
            tap(form.findViewById(R.id.tv_sure));
            // Clearing the name shows that the submit finished. The next fill must wait for it, or
            // it would be reset.
            waitFor("the form reset", () -> ((EditText) form.findViewById(R.id.et_product_name)).length() == 0);
        }
        // rows keeps table order, so index 1 is the second, price-less product.
        assertEquals("", rows("product", user).get(1).get("price"));
    }

    @Test
    public void withoutVerificationTheTabAsksForItAndNeverPublishes() {
        // false leaves the user without an "auth" entry, so the tab shows the verification dialog
        // as soon as it opens.
        Map<String, Object> user = newUser("3", false);
        MainActivity host = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        PublishFragment tab = publishTab(host);
        waitFor("the verification dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有完成认证，暂不能发布产品", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));
        // The dialog's confirm button asks for AuthInfoActivity with type "1".
        Intent auth = nextStarted();
        assertEquals(AuthInfoActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("1", auth.getStringExtra("type"));

        // The form still accepts input, but submitting only brings up a new dialog (a different
        // object from the first) and stores nothing.
        fillForm(tab.getView(), R.id.et_product_size, R.id.et_approval_number, "未认证测试片");
        tap(tab.getView().findViewById(R.id.tv_sure));
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rows("product", user).isEmpty());
    }

    @Test
    public void publishFromTheProductList() {
        Map<String, Object> user = newUser("3", true);
        FindProductActivity list = start(FindProductActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FindProductActivity.class));
        waitFor("the verification", () -> verified(list));
        // Robolectric only records the intent the list starts, so the test takes it and starts
        // PublishEditProductActivity itself.
        tap(list.findViewById(R.id.tv_publish));
        Intent intent = nextStarted();
        assertEquals(PublishEditProductActivity.class.getName(), intent.getComponent().getClassName());
        // Type "0" opens the edit screen in publish mode. The edit test uses "1".
        assertEquals("0", intent.getStringExtra("type"));

        PublishEditProductActivity form = start(PublishEditProductActivity.class, intent);
        View root = form.getWindow().getDecorView();
        fillForm(root, R.id.et_product_gg, R.id.et_approval_no, "列表页测试片");
        ((EditText) root.findViewById(R.id.et_product_price)).setText("9.90");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("发布成功");
        // On success the screen finishes itself.
        assertTrue(form.isFinishing());
        Map<String, Object> product = rows("product", user).get(0);
        assertEquals("列表页测试片", product.get("productName"));
        assertEquals("9.90", product.get("price"));
    }

    @Test
    public void editAProductShowsTheRejectionAndSavesTheChange() {
        Map<String, Object> user = newUser("3", true);
        // ownRow copies the table's first product with a new id and this user as owner, and adds
        // that same map to the table.
        Map<String, Object> product = ownRow("product", user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishEditProductActivity.class)
                .putExtra("type", "1").putExtra("id", (String) product.get("id")).putExtra("statusMsg", "批准文号有误");
        PublishEditProductActivity form = start(PublishEditProductActivity.class, intent);
        TextView reason = form.findViewById(R.id.tv_reason);
        // statusMsg is shown unchanged as the rejection reason.
        assertEquals("批准文号有误", reason.getText().toString());
        EditText name = form.findViewById(R.id.et_product_name);
        // The product's fields arrive asynchronously. The name matching the row shows that the
        // form has been loaded.
        waitFor("the product", () -> product.get("productName").equals(name.getText().toString()));
        waitForRows(form.findViewById(R.id.rv_industry_category));
        assertEquals(product.get("approvalNo"), ((EditText) form.findViewById(R.id.et_approval_no)).getText().toString());

        name.setText("阿莫西林胶囊（改）");
        ((EditText) form.findViewById(R.id.et_approval_no)).setText("国药准字H33020002");
        tap(form.findViewById(R.id.tv_sure));
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        // The row map was put into the table by ownRow, so these checks see the server's edit in
        // place. Fields not touched, such as investmentScope, must survive the edit.
        assertEquals("阿莫西林胶囊（改）", product.get("productName"));
        assertEquals("国药准字H33020002", product.get("approvalNo"));
        assertNotNull(product.get("investmentScope"));
    }
}
