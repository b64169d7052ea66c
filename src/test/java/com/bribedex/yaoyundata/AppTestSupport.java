package com.bribedex.yaoyundata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.utils.ListDataSave;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the backend stand-in once per test sandbox on a loopback port and points the app's
 * server-address setting at it (before the Application starts); lets the main looper run until answers from the
 * worker threads have arrived. Holds the helpers the area tests share: screens opened and closed after each test, taps
 * past the double-tap guard, texts, started screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    private static StubServer server;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server();
    }

    /**
     * One process holds one Application, but each test has its own, and Robolectric drops the main looper's queue
     * between tests: the file provider's roots, built on an earlier test's Application, are dropped; ButterKnife's
     * click guard, which a dropped task would have re-enabled, is enabled; the app's double-tap guard, whose clock
     * restarts with each test, forgets the last tap; the event bus is a new one, without the subscribers and sticky
     * events of earlier tests. The stand-in's tables go back to their seed, one table at a time, so that requests still
     * in flight see whole tables.
     */
    @Before
    public void resetProcessState() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Map<String, List<Map<String, Object>>> seeded = ReflectionHelpers.getField(
                ReflectionHelpers.callConstructor(Store.class), "tables");
        Map<String, List<Map<String, Object>>> live = ReflectionHelpers.getField(server().store, "tables");
        live.keySet().retainAll(seeded.keySet());
        live.putAll(seeded);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickDelayedUtil.class, "lastViewId", View.NO_ID);
        ReflectionHelpers.setStaticField(ClickDelayedUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** Closes the screens the test opened with open(...). */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** The in-process stand-in; a run may point the app at a running one with -Dserver.url instead. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            Env.BASE_URL = System.getProperty("server.url", server.baseUrl());
        }
        return server;
    }

    /**
     * Signs the seeded account with this phone in, as a finished login leaves it: a session on the stand-in and
     * token, role, phone and userId saved. Returns the user row.
     */
    public static Map<String, Object> signIn(String phone) {
        Map<String, Object> user = server().store.table("user").stream()
                .filter(u -> phone.equals(u.get("phone"))).findFirst().orElseThrow(IllegalStateException::new);
        SpEditor sp = SpEditor.getInstance(RuntimeEnvironment.getApplication());
        sp.saveStringInfo("token", server().store.newSession(user));
        sp.saveStringInfo("role", String.valueOf(user.get("type")));
        sp.saveStringInfo("phone", phone);
        sp.saveStringInfo("userId", String.valueOf(user.get("id")));
        return user;
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next Activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the screen from this intent; it is closed after the test. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Starts the screen with a plain intent; it is closed after the test. */
    public <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Taps a view as a person would: past the app's double-tap guard, then lets the main looper run. */
    public static void tap(View view) {
        assertNotNull(view);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the view out on a tall, wide area, so that a list shows all its rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** Lays the list out and returns the text of the view with this id in each row shown. */
    public static List<String> texts(RecyclerView rv, int id) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            out.add(tv == null ? null : tv.getText().toString());
        }
        return out;
    }

    /** The dialog of the dialog fragment the screen holds, if any. */
    public static Dialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /** In the selection dialog on screen, taps the entry with this title. */
    public static void pick(FragmentActivity activity, String title) {
        waitFor("selection dialog", () -> dialog(activity) != null && dialog(activity).isShowing());
        Dialog dialog = dialog(activity);
        RecyclerView rv = dialog.findViewById(R.id.recyclerView);
        List<String> titles = texts(rv, R.id.tv_title);
        int at = titles.indexOf(title);
        if (at < 0) {
            throw new AssertionError(title + " not in " + titles);
        }
        tap(rv.getChildAt(at));
        waitFor("dialog closed", () -> !dialog.isShowing());
    }

    /** Waits for the province cache the app writes at start (from the area tree). */
    public static void waitForCities() {
        ListDataSave cache = new ListDataSave(RuntimeEnvironment.getApplication(), "mc_yun_city");
        waitFor("city cache", () -> !cache.getDataJson("city_list_json").isEmpty());
    }

    /** Waits for the next started screen and checks its class. */
    public static Intent nextStarted(Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until the app starts a screen of this class; other starts before it are passed over. */
    public static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
