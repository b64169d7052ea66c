package com.bribedex.yaoyundata.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the home-directory tests: taps, rows as the screen shows them, picks in the selection dialogs.
 */
abstract class DirectoryTestSupport extends AppTestSupport {

    /** Taps a view as a person would: a moment after the last tap, past the app's double-tap guard. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A screen of the app to start others from, as the grid's host is. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The adapter's rows. */
    static List<?> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Waits until the list holds rows again (after it was cleared for a new query) and no request is open. */
    static void waitRows(String what, RecyclerView rv) {
        waitFor(what, () -> !rows(rv).isEmpty());
    }

    /** Taps the row at this position. */
    static void tapRow(RecyclerView rv, int position) {
        layout(rv);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** In the selection dialog on screen, taps the entry with this title. */
    static void pick(FragmentActivity activity, String title) {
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
    static void waitForCities() {
        ListDataSave cache = new ListDataSave(RuntimeEnvironment.getApplication(), "mc_yun_city");
        waitFor("city cache", () -> !cache.getDataJson("city_list_json").isEmpty());
    }

    /** The browse-record types the stand-in has received. */
    static List<String> browseTypes() {
        List<String> out = new ArrayList<>();
        List<Map<String, Object>> table = server().store.table("browseRecord");
        synchronized (table) {
            for (Map<String, Object> row : table) {
                out.add(String.valueOf(row.get("type")));
            }
        }
        return out;
    }

    static Dialog dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }
}
