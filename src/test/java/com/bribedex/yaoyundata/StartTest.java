package com.bribedex.yaoyundata;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.fragment.BusinessFragment;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.MineFragment;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, bottom tabs, leaving the app. */
public class StartTest extends AppTestSupport {

    /** These screens are closed after the tasks they left on the main looper. */
    @After
    @Override
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        super.closeScreens();
    }

    /** Unlike the shared tap, lets the main looper run before the click. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static long browseRecords(String type) {
        List<Map<String, Object>> rows = server().store.table("browseRecord");
        synchronized (rows) {
            return rows.stream().filter(r -> type.equals(String.valueOf(r.get("type")))).count();
        }
    }

    /** The launcher shows the home tab; the Application's start requests fill the shared settings and the city cache. */
    @Test
    public void launchShowsHomeAndLoadsStartData() {
        MainTwoActivity activity = open(MainTwoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        ListDataSave cities = new ListDataSave(RuntimeEnvironment.getApplication(), "mc_yun_city");
        waitFor("the home tab and start data", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && CommonConstant.CUSTOMER_PHONE != null && cities.getDataJson("city_list_json").contains("330000"));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_index)).isChecked());
        assertEquals("400-000-0000", CommonConstant.CUSTOMER_PHONE);
        assertEquals("/agreement/user.html", Env.USER_AGREEMENT);
        assertEquals("/agreement/privacy.html", Env.PRIVATE_AGREEMENT);
        assertEquals(server().baseUrl() + "/", Env.GLIDE_PREFIX);
    }

    /** Publish and Mine ask a guest to log in; a personal user gets the Business tab, which records a browse. */
    @Test
    public void tabsGateGuestsAndShowBusinessForPersonalUser() {
        MainActivity guest = open(MainActivity.class);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.rb_publish).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.rb_business).getVisibility());
        tap(guest.findViewById(R.id.rb_mine));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(guest.findViewById(R.id.rb_publish));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("13800000001");
        MainActivity main = open(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.rb_publish).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_business).getVisibility());
        long before = browseRecords("19");
        tap(main.findViewById(R.id.rb_business));
        Fragment business = main.getSupportFragmentManager().findFragmentByTag("BUSINESS_TAG");
        assertTrue(business instanceof BusinessFragment && business.isVisible());
        waitFor("the browse record", () -> browseRecords("19") > before);
        tap(main.findViewById(R.id.rb_mine));
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("MINE_TAG");
        assertTrue(mine instanceof MineFragment && mine.isVisible());
        assertFalse(business.isVisible());
    }

    /**
     * Back from the login screen posts ClickTypeEvent(3) to the host, which keeps the
     * tab the role is shown (Business for an agent, Publish for an enterprise) instead of a hidden one.
     */
    @Test
    public void clickTypeEventKeepsTheRolesTab() {
        String[][] cases = {{"13800000002", "rb_business"}, {"13800000003", "rb_publish"}};
        for (String[] c : cases) {
            signIn(c[0]);
            ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
            RadioButton tab = host.get().findViewById(c[1].equals("rb_business") ? R.id.rb_business : R.id.rb_publish);
            assertEquals(View.VISIBLE, tab.getVisibility());
            tap(tab);
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
            login.get().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[0] + " stays on " + c[1], tab.isChecked());
            login.destroy();
            host.pause().stop().destroy();
        }
    }

    /**
     * Back only warns, and again when the last warning is over two seconds old (the host measures wall-clock
     * time). A second Back within two seconds ends the process (System.exit), which a test run cannot take.
     */
    @Test
    public void backWarnsBeforeLeaving() throws InterruptedException {
        MainActivity main = open(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100);
        ShadowToast.reset();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }
}
