/*
 * Drives the app's account screens under Robolectric against the local test server that the
 * AppTestSupport helpers reach (open, started, nextStarted, waitFor, signIn, server, toast, text).
 * A tee installed once per class copies everything printed to System.out into a shared buffer.
 * smsCode scans that buffer from a mark taken before the send and finds the six-digit code printed
 * for a phone, so each test types the code the server actually issued. tap advances the shadow
 * clock by one second and drains the main looper before every click, so the app's 500 ms
 * repeat-tap filter never drops a tap. Results are checked in two places: the preferences the app
 * saved, through saved, and the rows in the server's store, through user.
 */
package com.bribedex.yaoyundata.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.MainActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.SelectRoleActivity;
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.mine.SettingActivity;
import com.bribedex.yaoyundata.wxapi.WXEntryActivity;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, WeChat, registration, verification, passwords, agreements, logout and account deletion. */
public class AccountTest extends AppTestSupport {

    /** The stand-in's console, where it prints the SMS codes it "sends". */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /**
     * Runs once before this class's tests. The instanceof check stops a second Tee from wrapping
     * the first when System.out is already a Tee. Without it, every printed byte would be appended
     * to console twice.
     */
    @BeforeClass
    public static void readConsole() {
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
    }

    /** These screens are closed after the tasks they left on the main looper. */
    @After
    @Override
    public void closeScreens() {
        // Draining the main looper first lets the tasks the screens posted run while those screens
        // are still alive. Only then does the shared teardown close them.
        shadowOf(Looper.getMainLooper()).idle();
        super.closeScreens();
    }

    // ---- helpers ----

    private static final class Tee extends PrintStream {
        /**
         * Autoflush is on, so the wrapped console still receives each line as soon as it is
         * printed.
         */
        Tee(OutputStream out) {
            super(out, true);
        }

        /**
         * Passes the bytes on to the real stream, then appends the same range to console. The lock
         * is the one readers take, so a snapshot never sees an append that is only half done.
         */
        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            synchronized (console) {
                console.write(buf, off, len);
            }
        }
    }

    /**
     * The byte count taken before a send marks where the search for that send's code begins.
     * Without it, a code printed earlier for the same phone could match.
     */
    private static int consoleMark() {
        synchronized (console) {
            return console.size();
        }
    }

    /** The SMS code the stand-in printed for this phone after the mark. */
    private static String smsCode(int mark, String phone) {
        // The phone is put into the pattern as it stands. The tests only pass digits, which have
        // no regex meaning.
        Pattern p = Pattern.compile("SMS code for " + phone + ": (\\d{6})");
        // One-element holder, so that the polling lambda can hand the code back to this method.
        String[] code = new String[1];
        waitFor("the SMS code for " + phone, () -> {
            String text;
            synchronized (console) {
                text = new String(console.toByteArray(), StandardCharsets.UTF_8);
            }
            // mark counts bytes, while substring counts chars of the decoded text. Math.min keeps
            // the start inside the text when non-ASCII output makes the char length shorter than
            // the byte count.
            Matcher m = p.matcher(text.substring(Math.min(mark, text.length())));
            // Keeps the last match, so if several codes were printed after the mark, the newest
            // one wins.
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /**
     * Waits for the requests the Application sent at launch, so that its silent login, answered late, cannot save a
     * session after the test has ended it.
     */
    private static void awaitLaunchRequests() {
        // Reads the private retrofit field of the shared HTTP singleton through reflection. The
        // cast below assumes Retrofit's call factory is an OkHttpClient.
        Retrofit retrofit = ReflectionHelpers.getField(JlhbHttpMethods.getInstance(), "retrofit");
        OkHttpClient client = (OkHttpClient) retrofit.callFactory();
        // Polls until the dispatcher reports no running calls. Calls still queued but not yet
        // running are not counted.
        waitFor("the launch's requests", () -> client.dispatcher().runningCallsCount() == 0);
    }

    /** A tap as a user makes it: some time after the last one (the app drops taps within 500 ms). */
    private static void tap(Activity activity, int id) {
        // One second is well beyond the 500 ms repeat window. Draining the looper afterwards runs
        // anything the clock advance made due, before the click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads one key of the app's saved session. The tests expect the empty string for a key that a
     * logout or a role refusal has cleared.
     */
    private static String saved(String key) {
        return SpEditor.getInstance(RuntimeEnvironment.getApplication()).loadStringInfo(key);
    }

    /**
     * Returns the first stored user row with this phone, or null. deleteAccount relies on null
     * after removal. The lock on the list guards against the server changing the table while it is
     * being scanned.
     */
    private static Map<String, Object> user(String phone) {
        List<Map<String, Object>> users = server().store.table("user");
        synchronized (users) {
            return users.stream().filter(u -> phone.equals(u.get("phone"))).findFirst().orElse(null);
        }
    }

    /** Sends the SMS code from a screen with et_phone/tv_send and types it into et_code. */
    private static void sendAndTypeCode(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        // The mark must be taken before the send, so the code search starts after any earlier
        // output.
        int mark = consoleMark();
        // Clearing toasts means the wait below can only be satisfied by the toast this send
        // produces, not by a stale one.
        ShadowToast.reset();
        tap(activity, R.id.tv_send);
        // the answer's toast first, so that it cannot come after (and hide) the toast of the next step
        waitFor("the send answer", () -> "验证码已发送".equals(toast()));
        type(activity, R.id.et_code, smsCode(mark, phone));
    }

    /** Registers a new account through the registration screen. */
    private void register(String phone, int roleView) {
        // Type "1" is the registration mode; the password screen is opened through the same
        // activity in another mode. Steps: pick the role view, send and type the code, tick the
        // agreement (rl_choice), then submit. The method returns once the screen finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", "1");
        RegisterActivity reg = open(RegisterActivity.class, intent);
        tap(reg, roleView);
        sendAndTypeCode(reg, phone);
        tap(reg, R.id.rl_choice);
        tap(reg, R.id.tv_sure);
        waitFor("registration", reg::isFinishing);
    }

    /**
     * Writes a 40×30 solid-colour PNG to the app's files directory and overwrites the same file on
     * each call.
     */
    private static File licenceImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "licence.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the image in the picker the screen opens (tv_upload) and lets Luban compress it. */
    private static void pickLicence(Activity activity) throws Exception {
        tap(activity, R.id.tv_upload);
        // The screen's tap starts the image picker. The test answers it directly with a "result"
        // list holding one path, as if the user had picked that image.
        Intent picker = started(ISListActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(licenceImage().getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // Compression and preview run asynchronously, so the test waits for the preview view to
        // become visible before submitting.
        waitFor("the licence preview", () -> activity.findViewById(R.id.img_license).getVisibility() == View.VISIBLE);
    }

    // ---- jobs ----

    /** SMS-code login needs the agreement tick, then saves the session and opens the main screen. */
    @Test
    public void smsLogin() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_sms).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.et_pwd).getVisibility());
        // Selects the personal role, which the test later sees saved as role "1".
        tap(login, R.id.tv_personal);
        sendAndTypeCode(login, "13800000001");
        // The first attempt has the agreement unticked, so it must be refused with a toast and
        // must not start the main screen.
        tap(login, R.id.tv_login);
        assertEquals("请勾选协议", toast());

        tap(login, R.id.rl_choice);
        tap(login, R.id.tv_login);
        started(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("1", saved("role"));
        assertFalse(saved("token").isEmpty());
        assertEquals("13800000001", saved("phone"));
        // The saved userId must equal the server row's id, compared as text because the row may
        // hold a number.
        assertEquals(String.valueOf(user("13800000001").get("id")), saved("userId"));
    }

    /** Password login; an account of another role gets the tips dialog and no session. */
    @Test
    public void passwordLoginChecksRole() {
        LoginActivity login = open(LoginActivity.class);
        // Switches to password mode: the password field shows, the SMS row hides, and the toggle
        // now offers code login.
        tap(login, R.id.tv_login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_pwd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_sms).getVisibility());
        assertEquals("验证码登录", text(login, R.id.tv_login_type));
        // This seeded phone belongs to an account of the agent role, while the personal role is
        // selected below. That mismatch produces the tips dialog.
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.rl_choice);
        tap(login, R.id.tv_personal);
        tap(login, R.id.tv_login);
        waitFor("the role tips", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips) != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tips.findViewById(R.id.tv_tips)).getText().toString().contains("代理商身份"));
        // While the role is refused, no token may be saved.
        assertEquals("", saved("token"));

        // After closing the dialog, the same credentials succeed once the agent role is picked,
        // and role "2" is saved.
        tips.findViewById(R.id.tv_sure).performClick();
        tap(login, R.id.tv_agent);
        tap(login, R.id.tv_login);
        started(MainActivity.class);
        assertEquals("2", saved("role"));
        assertFalse(saved("token").isEmpty());
    }

    /**
     * A first WeChat login (WeChat stand-in → WXEntryActivity → wxLogin) asks to bind a phone; the bind
     * creates the account with the role picked at login; the next WeChat login goes straight in.
     */
    @Test
    public void wechatLoginBindsPhoneThenLogsIn() {
        String phone = "13700000061";
        LoginActivity login = open(LoginActivity.class);
        // The role and the agreement tick must be set before WeChat is tapped. The bind step later
        // creates the account with this role, type "2".
        tap(login, R.id.tv_agent);
        tap(login, R.id.rl_choice);
        Intent wx = wechat(login);
        open(WXEntryActivity.class, wx);
        Intent bindIntent = started(BindPhoneActivity.class);
        // WXEntryActivity hands the WeChat openId to the bind screen, and the login screen closes.
        assertTrue(bindIntent.getStringExtra("openId").startsWith("wx_"));
        assertTrue(login.isFinishing());

        BindPhoneActivity bind = open(BindPhoneActivity.class, bindIntent);
        sendAndTypeCode(bind, phone);
        tap(bind, R.id.tv_sure);
        started(MainActivity.class);
        assertTrue(bind.isFinishing());
        assertEquals("2", String.valueOf(user(phone).get("type")));
        assertEquals(bindIntent.getStringExtra("openId"), user(phone).get("openId"));
        assertEquals("2", saved("role"));
        assertEquals(phone, saved("phone"));

        // Opening the login screen clears the session, so the token check below shows that the
        // second WeChat login saved a fresh one.
        LoginActivity again = open(LoginActivity.class);
        assertEquals("", saved("token"));
        tap(again, R.id.tv_agent);
        tap(again, R.id.rl_choice);
        open(WXEntryActivity.class, wechat(again));
        started(MainActivity.class);
        assertEquals(phone, saved("phone"));
        assertFalse(saved("token").isEmpty());
    }

    /** Taps the WeChat button once the login screen has its WeChat parameters; returns WeChat's answer intent. */
    private static Intent wechat(LoginActivity login) {
        Intent[] answer = new Intent[1];
        // Retries the tap until the started intent targets WXEntryActivity. Before the screen has
        // loaded its WeChat parameters, a tap starts nothing or something else, and such intents
        // are consumed and dropped by nextStarted.
        waitFor("WeChat to answer", () -> {
            tap(login, R.id.img_wechat);
            Intent i = nextStarted();
            answer[0] = i != null && WXEntryActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            return answer[0] != null;
        });
        return answer[0];
    }

    /** Registration with an invite code; a personal account goes back to login, the inviter gets points. */
    @Test
    public void registerPersonalWithInvite() {
        String phone = "13700000091";
        // The inviter is the live row from the server store, so reading its integral after
        // registration shows the server's update.
        Map<String, Object> inviter = user("13800000001");
        long pointsBefore = ((Number) inviter.get("integral")).longValue();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_register);
        Intent intent = started(RegisterActivity.class);
        assertEquals("1", intent.getStringExtra("type"));
        RegisterActivity reg = open(RegisterActivity.class, intent);
        assertEquals("快速注册", text(reg, R.id.tv_title));
        tap(reg, R.id.tv_personal);
        sendAndTypeCode(reg, phone);
        // The invite field takes the inviter's user id.
        type(reg, R.id.et_invite, String.valueOf(inviter.get("id")));
        tap(reg, R.id.tv_sure);
        // Submitting before the agreement tick is refused with a toast, and nothing is registered.
        assertEquals("请勾选协议", toast());
        tap(reg, R.id.rl_choice);
        tap(reg, R.id.tv_sure);
        waitFor("registration", reg::isFinishing);
        // A personal registration just finishes back to login, so no further screen is started.
        assertNull(nextStarted());
        assertEquals("1", String.valueOf(user(phone).get("type")));
        assertEquals(String.valueOf(inviter.get("id")), user(phone).get("inviter"));
        assertTrue(((Number) inviter.get("integral")).longValue() > pointsBefore);
    }

    /** An agent registers and sends the verification with a licence; it lands on the new account. */
    @Test
    public void registerAgentThenVerify() throws Exception {
        String phone = "13700000101";
        // An agent registration continues to the verification screen with type "2", instead of
        // finishing back to login.
        register(phone, R.id.tv_agent);
        Intent intent = started(AuthInfoActivity.class);
        assertEquals("2", intent.getStringExtra("type"));
        AuthInfoActivity auth = open(AuthInfoActivity.class, intent);
        type(auth, R.id.et_agent_name, "测试医药代理");
        type(auth, R.id.et_contact, "张三");
        type(auth, R.id.et_contact_phone, "13700000102");
        // Submitting without a licence image is refused with a toast.
        tap(auth, R.id.tv_sure);
        assertEquals("请上传营业执照或授权书", toast());
        pickLicence(auth);
        tap(auth, R.id.tv_sure);
        waitFor("the verification", auth::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) user(phone).get("auth");
        assertEquals("测试医药代理", record.get("enterpriseName"));
        // A new verification is stored with status "0", and the reopened screen shows that status
        // as under review.
        assertEquals("0", record.get("status"));
        assertFalse(String.valueOf(record.get("licenseUrl")).isEmpty());
    }

    /** A signed-in enterprise sends its verification from the edit form, then sees it prefilled and under review. */
    @Test
    public void viewAndRenewVerification() throws Exception {
        String phone = "13700000111";
        register(phone, R.id.tv_enterprise);
        signIn(phone);
        // Type "1" opens the verification form for the signed-in enterprise account. The same
        // intent is used for both the first submission and the view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthInfoActivity.class).putExtra("type", "1");
        AuthInfoActivity first = open(AuthInfoActivity.class, intent);
        type(first, R.id.et_agent_name, "测试药企");
        type(first, R.id.et_contact, "李四");
        type(first, R.id.et_contact_phone, "13700000112");
        pickLicence(first);
        tap(first, R.id.tv_sure);
        waitFor("the verification", first::isFinishing);

        AuthInfoActivity view = open(AuthInfoActivity.class, intent);
        // The stored record loads asynchronously, so the test waits for the name field to fill
        // before checking the others.
        waitFor("the stored verification", () -> "测试药企".equals(text(view, R.id.et_agent_name)));
        assertEquals("李四", text(view, R.id.et_contact));
        assertEquals("13700000112", text(view, R.id.et_contact_phone));
        assertEquals("审核中", text(view, R.id.tv_reason));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_reason).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_license).getVisibility());
    }

    /** Set a password from the login screen (both entries must match), then log in with it. */
    @Test
    public void setPassword() {
        String phone = "13700000121";
        register(phone, R.id.tv_personal);
        LoginActivity login = open(LoginActivity.class);
        // The set-password link is only reachable in password mode. The login screen stays in that
        // mode for the final login below.
        tap(login, R.id.tv_login_type);
        tap(login, R.id.tv_set_pwd);
        Intent intent = started(RegisterActivity.class);
        RegisterActivity set = open(RegisterActivity.class, intent);
        assertEquals("设置密码", text(set, R.id.tv_title));
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_pwd).getVisibility());
        sendAndTypeCode(set, phone);
        type(set, R.id.et_pwd, "abc12345");
        // The confirmation differs from the first entry by one character, so the app must refuse
        // the submission.
        type(set, R.id.et_pwd_sure, "abc12346");
        tap(set, R.id.tv_sure);
        assertEquals("两次密码不一致", toast());
        type(set, R.id.et_pwd_sure, "abc12345");
        tap(set, R.id.tv_sure);
        waitFor("the new password", set::isFinishing);
        assertEquals("设置成功", toast());

        // The login screen opened above is still alive underneath, so the test logs in on it with
        // the new password.
        tap(login, R.id.tv_personal);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "abc12345");
        tap(login, R.id.rl_choice);
        tap(login, R.id.tv_login);
        started(MainActivity.class);
        assertEquals(phone, saved("phone"));
    }

    /** Reset the password from the login screen; a wrong code is refused. */
    @Test
    public void resetPassword() {
        String phone = "13700000131";
        register(phone, R.id.tv_personal);
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_login_type);
        tap(login, R.id.tv_forget_pwd);
        ForgetPwdActivity reset = open(ForgetPwdActivity.class, started(ForgetPwdActivity.class));
        assertTrue(reset.findViewById(R.id.et_phone).isEnabled());
        sendAndTypeCode(reset, phone);
        String code = text(reset, R.id.et_code);
        // A code that is certainly wrong: 000001 if the real code is 000000, otherwise 000000.
        type(reset, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        type(reset, R.id.et_pwd, "newpass1");
        tap(reset, R.id.tv_sure);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
        // Putting the real code back must now succeed, and the server row then holds the new
        // password.
        type(reset, R.id.et_code, code);
        tap(reset, R.id.tv_sure);
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals("newpass1", user(phone).get("password"));
    }

    /** The login screen's agreement links open the web page at the address the start data gave. */
    @Test
    public void readAgreements() {
        LoginActivity login = open(LoginActivity.class);
        // The agreement path arrives with the start data, so the test waits until Env holds it.
        // The loaded address is the portal base followed by this path.
        waitFor("the start data", () -> "/agreement/user.html".equals(Env.USER_AGREEMENT));
        tap(login, R.id.tv_private);
        WebViewActivity page = open(WebViewActivity.class, started(WebViewActivity.class));
        assertEquals("用户协议", text(page, R.id.tv_top_title));
        assertEquals("https://portal.example/agreement/user.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // For the privacy link, only the intent's title and url extras are checked; the page is
        // not opened.
        tap(login, R.id.tv_policy);
        Intent policy = started(WebViewActivity.class);
        assertEquals("隐私保护政策", policy.getStringExtra("title"));
        assertEquals("https://portal.example/agreement/privacy.html", policy.getStringExtra("url"));
    }

    /** After deleting the account, picking a role opens the login screen with that role selected. */
    @Test
    public void chooseRoleOpensLogin() {
        SelectRoleActivity select = open(SelectRoleActivity.class);
        tap(select, R.id.tv_agent);
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        assertTrue(select.isFinishing());
        // White text on the agent label shows that the role from the select screen arrived
        // selected.
        assertEquals(login.getColor(R.color.white), ((TextView) login.findViewById(R.id.tv_agent)).getCurrentTextColor());
        // With the phone empty, login is refused with the phone prompt.
        tap(login, R.id.tv_login);
        assertEquals("请输入手机号", toast());
    }

    /** Logging out from Settings opens the login screen, which clears the session. */
    @Test
    public void logOut() {
        // Waits for the launch's silent login first. Otherwise its late answer could save a
        // session after the logout below clears it.
        awaitLaunchRequests();
        signIn("13800000001");
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.tv_login_out);
        Intent intent = started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // The session is cleared when the login screen opens, not by the Settings tap alone.
        open(LoginActivity.class, intent);
        assertEquals("", saved("token"));
        assertEquals("", saved("role"));
        assertEquals("", saved("userId"));
        assertEquals("", saved("phone"));
    }

    /** Deleting the account shows the explanation, removes the account and its session, then asks for a role. */
    @Test
    public void deleteAccount() {
        String phone = "13700000171";
        register(phone, R.id.tv_personal);
        // Waits for the launch requests for the same reason as in logOut, so the deletion is not
        // overwritten by a late session.
        awaitLaunchRequests();
        signIn(phone);
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.rl_login_cancel);
        LoginCancelActivity cancel = open(LoginCancelActivity.class, started(LoginCancelActivity.class));
        // The explanation text arrives asynchronously, so the test waits for it before confirming.
        waitFor("the explanation", () -> text(cancel, R.id.tv_info).startsWith("注销账号后"));
        tap(cancel, R.id.tv_sure);
        started(SelectRoleActivity.class);
        assertTrue(cancel.isFinishing());
        assertEquals("", saved("token"));
        // The server row is gone, and user returns null for the phone.
        assertNull(user(phone));
    }
}
