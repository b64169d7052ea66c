package com.bribedex.yaoyundata.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the home-directory tests: taps, rows as the screen shows them, the browse records received.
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
}
