package com.bribedex.yaoyundata.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the home tab's tests (banner, grid, search, products, partners, cooperative units, bidding and
 * win-bid lists): rows as the lists show them, the titles of the selection dialog, a new member of the stand-in.
 */
abstract class HomeTabTestSupport extends AppTestSupport {

    /** The adapter's rows. */
    static List<?> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The row view at this adapter position, laid out. */
    static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the selection dialog on screen offers. */
    static List<String> dialogTitles(FragmentActivity activity) {
        waitFor("selection dialog", () -> dialog(activity) != null && dialog(activity).isShowing());
        return texts(dialog(activity).findViewById(R.id.recyclerView), R.id.tv_title);
    }

    /** How many browse records of this type the stand-in holds. */
    static long browseRecords(String type) {
        List<Map<String, Object>> table = server().store.table("browseRecord");
        synchronized (table) {
            return table.stream().filter(r -> type.equals(String.valueOf(r.get("type")))).count();
        }
    }

    /** Adds a personal member with a phone of its own to the stand-in and signs it in; VIP when asked. */
    static Map<String, Object> newMember(boolean vip) {
        Map<String, Object> user = new LinkedHashMap<>(server().store.table("user").get(0));
        long id = server().store.nextId();
        String phone = String.valueOf(13700000000L + id);
        user.put("id", id);
        user.put("phone", phone);
        user.put("dueTime", vip ? "2099/12/31 00:00:00" : "");
        server().store.table("user").add(user);
        return signIn(phone);
    }

    /**
     * Publishes a row of this test's own, with the values it filters on, in a table of the stand-in: the fields
     * of the seeded row templateId, then a new id, no owner among the users (so no one's own list shows it),
     * published, oldest of all (last in the lists, so the order of the others stays), then the pairs given.
     */
    static Map<String, Object> own(String table, String templateId, Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> template = server().store.byId(table, templateId);
        synchronized (template) {
            row.putAll(template);
        }
        row.put("id", String.valueOf(server().store.nextId()));
        row.put("userId", "0");
        row.put("status", "1");
        row.put("createTime", "2000-01-01 00:00:00");
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        server().store.table(table).add(row);
        return row;
    }

    /** The class name of the Activity an intent starts, or null. */
    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Every started intent up to now, drained. */
    static void drainStarted() {
        while (nextStarted() != null) {
            // drop
        }
    }

    /** Lays a view group out at the given size (for pages and tags that are not on a list). */
    static void layout(ViewGroup v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }
}
