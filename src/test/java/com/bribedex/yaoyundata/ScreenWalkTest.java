package com.bribedex.yaoyundata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bribedex.yaoyundata.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app walked by touch on a phone of 360 by 740 dp, from the launcher: the tabs, each tile, the login, and every
 * control on the screens, dialogs and pickers these open. On each, every control and text that shows has a size, lies
 * on the screen and takes a touch at its centre.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestSupport {

    private final Set<String> faults = new LinkedHashSet<>();

    /**
     * A guest sees the home and news tabs and logs in from Mine; then the enterprise user touches each home tile, and
     * each control of the tile's screen and of the screen or dialog that one opens, and each control of Publish and Mine.
     */
    @Test
    public void screensWithinThreeTouchesOfTheStartAreUsable() {
        MainTwoActivity start = open(MainTwoActivity.class);
        RecyclerView guestTiles = start.findViewById(R.id.recyclerView);
        waitFor("the home tiles", () -> guestTiles.getAdapter() != null && guestTiles.getAdapter().getItemCount() > 0);
        check("home", root(start));
        touch(start.findViewById(R.id.rb_news));
        touchEach("news tab", start, 1);

        touch(start.findViewById(R.id.rb_mine));
        LoginActivity login = visit(started(LoginActivity.class));
        touch(login.findViewById(R.id.tv_login_type));
        check("password login", root(login));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        touch(login.findViewById(R.id.rl_choice));
        touch(login.findViewById(R.id.tv_enterprise));
        touch(login.findViewById(R.id.tv_login));
        MainActivity main = visit(started(MainActivity.class));
        RecyclerView tiles = main.findViewById(R.id.recyclerView);
        waitFor("the home tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            settle();
            touch(tiles.getLayoutManager().findViewByPosition(i));
            visitOpened(1);
        }
        touch(main.findViewById(R.id.rb_publish));
        touchEach("publish tab", main, 1);
        touch(main.findViewById(R.id.rb_mine));
        touchEach("mine tab", main, 1);
        assertEquals("", String.join("\n", faults));
    }

    /** Opens the screen the last touch started, checks it and touches each of its controls. */
    private void visitOpened(int depth) {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() == null || next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                continue;
            }
            Activity screen = visit(next);
            if (depth < 3) {
                touchEach(screen.getClass().getSimpleName(), screen, depth + 1);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T visit(Intent intent) {
        T screen;
        try {
            screen = open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        check(screen.getClass().getSimpleName(), root(screen));
        return screen;
    }

    /** Touches each control of the screen in turn; checks each dialog or screen that opens, then closes it. */
    private void touchEach(String name, Activity screen, int depth) {
        check(name, root(screen));
        List<View> controls = new ArrayList<>();
        collect(root(screen), controls);
        for (View control : controls) {
            if (!screen.isFinishing() && control.isShown() && !isBack(control) && !(control instanceof RadioButton)) {
                List<View> before = windows();
                touch(control);
                for (View window : windows()) {
                    if (!before.contains(window) && window.isShown()) {
                        check(name + " " + describe(control) + " window", window);
                        close(window);
                    }
                }
                visitOpened(depth);
            }
        }
    }

    /** Back buttons are checked but not touched: they close the screen. */
    private static boolean isBack(View view) {
        return view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).contains("back");
    }

    /** The controls that show, outside lists; of each list, its first row. */
    private static void collect(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE || hiddenPage(view) || inList(view)) {
            return;
        }
        if (view.isClickable() && !(view instanceof EditText)) {
            controls.add(view);
        }
        if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)) {
            View first = ((RecyclerView) view).getChildAt(0);
            if (first != null && first.isClickable()) {
                controls.add(first);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    /** Dismisses a dialog; a pop-up is closed with Back. */
    private static void close(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() == window) {
                dialog.dismiss();
            }
        }
        if (window.isAttachedToWindow()) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /**
     * Every control and text that shows has a size and lies on the screen, across it within a scroll view; outside
     * scrolling, a control takes a touch at its centre. Rows of lists and strips are left to their scrolling.
     */
    private void check(String screen, View root) {
        settle();
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        checkView(screen, root, root, window);
    }

    private void checkView(String screen, View root, View view, Rect window) {
        if (view.getVisibility() != View.VISIBLE || hiddenPage(view)) {
            return;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean image = view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (view.isClickable() || text || image || view instanceof EditText) {
            String name = screen + ": " + describe(view);
            Rect place = place(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!inList(view) && !(inScrollView(view) ? place.left >= window.left && place.right <= window.right
                    : window.contains(place))) {
                faults.add(name + " lies off the screen at " + place);
            } else if (!inList(view) && !inScrollView(view) && view.isClickable() && !reached(root, view)) {
                faults.add(name + " is covered by " + describe(hit(root, place.centerX(), place.centerY())));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkView(screen, root, ((ViewGroup) view).getChildAt(i), window);
            }
        }
    }

    /** Whether a touch at the centre of the view reaches it, or a control inside it or around it. */
    private static boolean reached(View root, View view) {
        Rect place = place(view);
        View hit = hit(root, place.centerX(), place.centerY());
        return hit != null && (within(hit, view) || within(view, hit));
    }

    /** The topmost control under this point, as a touch finds it. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !place(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (ViewParent v = view.getParent(); v instanceof View; v = v.getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return view == ancestor;
    }

    /** A page of a pager that is not the one on the screen. */
    private static boolean hiddenPage(View view) {
        return (view.getParent() instanceof ViewPager || view.getParent() instanceof RecyclerView
                && view.getParent().getParent() instanceof ViewPager2) && !view.getGlobalVisibleRect(new Rect());
    }

    /** In a list or a horizontal strip, whose rows lie off the screen until scrolled to. */
    private static boolean inList(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView && !(p.getParent() instanceof ViewPager2) || p instanceof AbsListView
                    || p instanceof HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    /** In a vertical scroll view, whose content may lie below the screen until scrolled to. */
    private static boolean inScrollView(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** A finger down and up at the centre of the view, through its window, as the screen receives it. */
    private void touch(View view) {
        assertNotNull(view);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView) {
                ((View) p).scrollBy(0, place(view).centerY() - place((View) p).centerY());
            }
        }
        settle(2);
        Rect place = place(view);
        View root = view.getRootView();
        if (!reached(root, view)) {
            faults.add(describe(view) + " is not reached by a touch: it reaches "
                    + describe(hit(root, place.centerX(), place.centerY())));
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, place.centerX(), place.centerY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        settle(3);
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The windows on the screen: activities, dialogs and pop-ups. */
    private static List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(Looper.class.getClassLoader(), "android.view.WindowManagerGlobal"),
                "getInstance");
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
    }

    /** Lets answers arrive and the screens lay themselves out and draw. */
    private static void settle() {
        settle(10);
    }

    private static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
