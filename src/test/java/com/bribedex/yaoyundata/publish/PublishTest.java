package com.bribedex.yaoyundata.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the publish tests share: own users, the screens they start (closed after each test), taps, grid rows and
 * dialog rows, and a photo picked through the picker stand-in from a one-image MediaStore.
 */
public abstract class PublishTest extends AppTestSupport {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** A new user of this role (a copy of the seeded one); verified copies the seeded enterprise's verification. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> newUser(String role, boolean verified) {
        Map<String, Object> seeded = server().store.table("user").stream()
                .filter(u -> "13800000003".equals(u.get("phone"))).findFirst().orElseThrow(IllegalStateException::new);
        Map<String, Object> user = new LinkedHashMap<>(seeded);
        long id = 1000 + server().store.nextId();
        user.put("id", id);
        user.put("phone", String.valueOf(13900000000L + id));
        user.put("type", role);
        user.remove("auth");
        if (verified) {
            user.put("auth", new LinkedHashMap<>((Map<String, Object>) seeded.get("auth")));
        }
        server().store.table("user").add(user);
        signIn((String) user.get("phone"));
        return user;
    }

    /** Starts the screen as the app does, and waits for the province cache the app fills at start. */
    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ListDataSave cities = new ListDataSave(RuntimeEnvironment.getApplication(), "mc_yun_city");
        waitFor("the province cache", () -> !cities.getDataJson("city_list_json").isEmpty());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** A tap, after the double-tap guard's interval. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast with this text; on a timeout tells which toast came instead. */
    static void waitForToast(String text) {
        try {
            waitFor("the toast " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("the last toast: " + toast(), e);
        }
    }

    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        tap(Objects.requireNonNull(list.findViewHolderForAdapterPosition(position)).itemView);
    }

    static void waitForRows(RecyclerView list) {
        waitFor("the options", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** Picks the row of the selection dialog on screen (province, grade, type ...). */
    static void pickInDialog(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tapRow(dialog.findViewById(R.id.recyclerView), position);
    }

    /** The rows of the stand-in's table that belong to the user. */
    static List<Map<String, Object>> rows(String table, Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : new ArrayList<>(server().store.table(table))) {
            if (String.valueOf(user.get("id")).equals(String.valueOf(row.get("userId")))) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** A row of the table owned by the user (a copy of the first one, with these keys and values). */
    static Map<String, Object> ownRow(String table, Map<String, Object> user, String... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>(server().store.table(table).get(0));
        row.put("id", String.valueOf(server().store.nextId()));
        row.put("userId", String.valueOf(user.get("id")));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        server().store.table(table).add(row);
        return row;
    }

    /**
     * The host tapped its upload button: the picker stand-in it opened lists the one image the device holds (a PNG
     * of the stand-in's files), the user taps it and 确定, and the result goes back to the host, which was stopped
     * meanwhile and comes back as it does on a device: restarted, given the result, resumed.
     */
    void pickPhoto(Activity host) throws Exception {
        ActivityController<?> hostController = started.stream().filter(c -> c.get() == host).findFirst()
                .orElseThrow(IllegalStateException::new);
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hospital.png");
        try (InputStream in = PublishTest.class.getResourceAsStream("/stubserver/files/banner1.png")) {
            Files.copy(Objects.requireNonNull(in), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        OneImage.path = image.getPath();
        Robolectric.setupContentProvider(OneImage.class, MediaStore.AUTHORITY);
        Intent request = nextStarted();
        assertEquals(ISListActivity.class.getName(), request.getComponent().getClassName());
        hostController.pause().stop();
        ActivityController<ISListActivity> picker = Robolectric.buildActivity(ISListActivity.class, request).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(1);
        images.performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(picker.get().isFinishing());
        picker.pause();
        hostController.restart();
        shadowOf(host).receiveResult(request, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        hostController.resume();
        picker.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's image store, holding one image. */
    public static class OneImage extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
