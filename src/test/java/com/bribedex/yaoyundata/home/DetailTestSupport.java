package com.bribedex.yaoyundata.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.wxapi.WXEntryActivity;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the detail-screen tests (area detail): a fresh member of their own, screens opened as the app opens
 * them and closed after each test, taps past the double-tap guard, the popup and dialogs these screens show.
 */
abstract class DetailTestSupport extends AppTestSupport {

    /** Waits for the Application's start requests (guest token, file prefix) so that they can't overwrite a sign-in. */
    @Before
    public void appStarted() {
        SpEditor sp = SpEditor.getInstance(RuntimeEnvironment.getApplication());
        waitFor("start requests", () -> sp.loadStringInfo("token") != null && !Env.GLIDE_PREFIX.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A newly made member of this role with the 100 points a seeded member has, signed in. */
    static Map<String, Object> newMember(String type) {
        long id = server().store.nextId();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("phone", String.valueOf(13700000000L + id));
        user.put("password", "123456");
        user.put("type", type);
        user.put("nickName", "会员" + id);
        user.put("headImg", "");
        user.put("dueTime", "");
        user.put("integral", 100L);
        user.put("openId", "");
        user.put("inviter", "");
        user.put("createTime", "2024-06-01 10:00:00");
        server().store.table("user").add(user);
        signIn(String.valueOf(user.get("phone")));
        return user;
    }

    /** The member's points as the stand-in holds them. */
    static long points(Map<String, Object> user) {
        return ((Number) user.get("integral")).longValue();
    }

    /** Starts the screen with the extras its callers pass. */
    <T extends Activity> T open(Class<T> type, String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return open(new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle), type);
    }

    /** Starts the screen from an intent the app made. */
    <T extends Activity> T open(Intent intent, Class<T> type) {
        return open(type, intent);
    }

    /** Waits until the view shows this text. */
    static void waitText(Activity activity, int id, String expected) {
        waitFor(activity.getResources().getResourceEntryName(id) + " = " + expected
                + " (now " + text(activity, id) + ")", () -> expected.equals(text(activity, id)));
    }

    /** The next started intent with this action. */
    static Intent startedAction(String action) {
        Intent[] found = new Intent[1];
        waitFor("an intent " + action, () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The collect/share popup's entry: R.id.ll_collect or R.id.ll_share. */
    static void tapPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("collect/share popup", popup);
        tap(popup.getContentView().findViewById(id));
    }

    /** The popup's collect label. */
    static String popupCollectText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(R.id.tv_collect)).getText().toString();
    }

    /** The showing dialog that holds a view with this id. */
    static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for the screen's own points-cost answer, sent beside the detail request; until it arrives a tap reveals
     * without the confirm. The answer changes no view, only the screen's field integral.
     */
    static void waitCost(Activity activity, String cost) {
        waitFor("points cost " + cost, () -> cost.equals(ReflectionHelpers.getField(activity, "integral")));
    }

    /** Confirms the points dialog after checking its question. */
    static void confirmPoints(String question) {
        Dialog dialog = dialogWith(R.id.tv_tips);
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** Taps "call" in the call dialog and returns the dial intent. */
    static Intent call(String number) {
        Dialog dialog = dialogWith(R.id.tv_call);
        assertEquals("呼叫  " + number, ((TextView) dialog.findViewById(R.id.tv_call)).getText().toString());
        tap(dialog.findViewById(R.id.tv_call));
        return startedAction(Intent.ACTION_DIAL);
    }

    /**
     * Shares to a WeChat friend from the share dialog on screen; the WeChat stand-in answers through the app's
     * WXEntryActivity, which is started from the intent it made. Waits for the points the share earns.
     */
    void shareToWeChat(Map<String, Object> user) {
        long before = points(user);
        tap(dialogWith(R.id.img_wechat).findViewById(R.id.img_wechat));
        open(started(WXEntryActivity.class), WXEntryActivity.class);
        waitFor("points for sharing", () -> points(user) == before + 5);
        waitFor("share toast", () -> "分享成功，获得5积分".equals(toast()));
    }

    /** Lays the list out and taps the row at this position. */
    static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Whether the member has collected this record. */
    static boolean collected(Map<String, Object> user, String type, String relationId) {
        List<Map<String, Object>> rows = server().store.table("collect");
        synchronized (rows) {
            return rows.stream().anyMatch(c -> String.valueOf(user.get("id")).equals(String.valueOf(c.get("userId")))
                    && type.equals(String.valueOf(c.get("type"))) && relationId.equals(String.valueOf(c.get("relationId"))));
        }
    }

    /** Makes the member VIP until next year (test code standing in for a paid order). */
    static void makeVip(Map<String, Object> user) {
        user.put("dueTime", (java.time.Year.now().getValue() + 1) + "/12/31 23:59:59");
    }
}
