/*
 * Exercises the membership and points purchase screens against the test server's store. newUser
 * inserts a personal user row straight into the store and signs in. The tests then read and change
 * that same map as the stored row, for example setting dueTime to make the user a VIP. orders
 * collects the store's order rows for a user in creation order; the tests expect payStatus "0"
 * after a cancel, "3" after a reported failure and "2" after payment. In this setup the payment
 * clients answer unpaid; the tests play failure or success by putting WX_ERR_CODE into the WeChat
 * callback intent before opening WXPayEntryActivity.
 */
package com.bribedex.yaoyundata.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.AppTestSupport;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.veldatec.creditmaster.retrofit.response.AliPayRes;
import com.veldatec.creditmaster.retrofit.response.IntegralConfigRes;
import com.veldatec.creditmaster.retrofit.response.MemberConfigRes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Membership and points purchase; the pay stand-ins answer unpaid, a success is played by test code only. */
public class MemberTest extends AppTestSupport {

    /** The stand-in WeChat's answer code in the callback intent it starts (see the WeChat stand-in). */
    private static final String WX_ERR_CODE = "wxstub_err_code";

    /**
     * Measures at 1080 px exact width and at most 1920 px height, then lays out. A RecyclerView
     * that was never laid out has no view holders, and the lookup below would return null.
     */
    private static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The list shown by the RecyclerView's BaseQuickAdapter. Its size tells when a load has
     * arrived.
     */
    private static List<?> rows(Activity a, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    /** A new personal user (100 points, no VIP), signed in. */
    private static Map<String, Object> newUser() {
        // Eleven digits: "1375" plus nextId modulo ten million, zero-padded to seven. For example,
        // id 42 gives 13750000042. nextId is called again below, so the row's id differs from the
        // number in the phone.
        String phone = "1375" + String.format("%07d", server().store.nextId() % 10_000_000);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", server().store.nextId());
        user.put("phone", phone);
        user.put("password", "123456");
        user.put("type", "1");
        // The nickname ends with the phone's last four digits.
        user.put("nickName", "买家" + phone.substring(7));
        user.put("headImg", "");
        user.put("dueTime", "");
        user.put("integral", 100);
        server().store.table("user").add(user);
        return signIn(phone);
    }

    /**
     * Ids are compared as strings, because the user row and the order row may store them as a
     * number and as text.
     */
    private static List<Map<String, Object>> orders(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = server().store.table("order");
        // Locks the order list while scanning, as user does in AccountTest, since the server may
        // add orders meanwhile.
        synchronized (rows) {
            for (Map<String, Object> o : rows) {
                if (String.valueOf(user.get("id")).equals(String.valueOf(o.get("userId")))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** A new user sees 普通会员, the plans (first one preselected), the point packs and the VIP text; a VIP sees the due date. */
    @Test
    public void membershipScreenShowsStatusPlansPacksAndVipText() {
        Map<String, Object> user = newUser();
        MemberBuyActivity buy = open(MemberBuyActivity.class);
        // Plans, packs, the status tag and the VIP text each arrive on their own, so the test
        // waits for all four before reading any of them.
        waitFor("plans, packs, status and VIP text", () -> rows(buy, R.id.recyclerView).size() == 3
                && rows(buy, R.id.recyclerView_high).size() == 3 && !text(buy, R.id.tv_vip_tag).isEmpty()
                && !text(buy, R.id.tv_vip_explain).isEmpty());
        MemberConfigRes.DataBean first = (MemberConfigRes.DataBean) rows(buy, R.id.recyclerView).get(0);
        assertEquals("月度会员", first.getName());
        assertTrue(first.isChecked());
        assertEquals("500积分", ((IntegralConfigRes.DataBean) rows(buy, R.id.recyclerView_high).get(1)).getName());
        // The price shown is that of the preselected first plan.
        assertEquals("30", buy.tvPrice.getText().toString());
        assertEquals(user.get("nickName"), text(buy, R.id.tv_name));
        assertEquals(user.get("phone"), text(buy, R.id.tv_phone));
        assertEquals("普通会员", text(buy, R.id.tv_vip_tag));
        assertEquals("立即开通", text(buy, R.id.tv_sure));
        assertEquals(View.GONE, buy.findViewById(R.id.tv_dueTime).getVisibility());
        assertTrue(text(buy, R.id.tv_tips).length() > 0);

        // Changing the live row turns this user into a VIP. A newly opened screen must show the
        // badge, the due date with only its day part, and the renewal label.
        user.put("dueTime", "2099/06/30 12:00:00");
        MemberBuyActivity vip = open(MemberBuyActivity.class);
        waitFor("VIP badge", () -> "VIP会员".equals(text(vip, R.id.tv_vip_tag)));
        assertEquals("2099-06-30到期", text(vip, R.id.tv_dueTime));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_dueTime).getVisibility());
        assertEquals("立即续费", text(vip, R.id.tv_sure));
    }

    /** A seeded member with a grade (the enterprise user, 4) sees that grade's badge, and renewal is offered. */
    @Test
    public void gradedMemberSeesGradeBadge() {
        signIn("13800000003");
        MemberBuyActivity buy = open(MemberBuyActivity.class);
        waitFor("the grade badge", () -> "钻石会员".equals(text(buy, R.id.tv_vip_tag)));
        assertEquals("立即续费", text(buy, R.id.tv_sure));
    }

    /** A plan and Alipay open the confirmation; paying needs the agreement tick; the Alipay stand-in cancels, so the order is reported failed and no VIP is given. */
    @Test
    public void buyingVipNeedsTheAgreementAndEndsUnpaid() {
        Map<String, Object> user = newUser();
        MemberBuyActivity buy = open(MemberBuyActivity.class);
        waitFor("plans", () -> rows(buy, R.id.recyclerView).size() == 3 && !text(buy, R.id.tv_phone).isEmpty());
        // Row 1 is the second plan. The intent below carries id "2", price 80 and a three-month
        // duration.
        tapRow(buy.findViewById(R.id.recyclerView), 1);
        // Alipay is payType "1"; WeChat is "2".
        tap(buy.findViewById(R.id.rl_alipay));
        tap(buy.findViewById(R.id.tv_sure));
        Intent intent = nextStarted(MemberConfirmActivity.class);
        Bundle extras = intent.getExtras();
        assertEquals("2", extras.getString("id"));
        assertEquals("1", extras.getString("payType"));
        assertEquals("80", extras.getString("payPrice"));
        assertEquals("3", extras.getString("duration"));

        MemberConfirmActivity confirm = open(MemberConfirmActivity.class, intent);
        assertEquals("3个月", text(confirm, R.id.tv_long_time));
        assertEquals("¥ 80", confirm.tvPrice.getText().toString());
        assertEquals(user.get("nickName") + "" + user.get("phone"), text(confirm, R.id.tv_user_name));
        // Without the agreement tick, paying is refused with a toast and no order is made.
        tap(confirm.findViewById(R.id.tv_sure));
        assertEquals("请勾选协议", toast());
        tap(confirm.findViewById(R.id.img_choice));
        tap(confirm.findViewById(R.id.tv_sure));
        // After the Alipay cancel, exactly one order exists, and it is reported failed with
        // payStatus "3".
        waitFor("the order reported failed", () -> orders(user).size() == 1
                && "3".equals(orders(user).get(0).get("payStatus")));
        assertEquals("取消支付", toast());
        assertEquals("开通会员-季度会员", orders(user).get(0).get("content"));
        // No VIP time was granted and no success screen was started.
        assertEquals("", user.get("dueTime"));
        assertNull(nextStarted());
    }

    /** WeChat Pay answers through WXPayEntryActivity: cancelled (the stand-in) only tells; failed is reported; paid (played by test code) extends VIP and opens the success screen. */
    @Test
    public void weChatPayCallbackReportsTheOrder() {
        Map<String, Object> user = newUser();
        // Opens the confirmation directly with plan 1 and WeChat Pay (payType "2"), skipping the
        // plan screen.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), MemberConfirmActivity.class)
                .putExtra("id", "1").putExtra("payType", "2").putExtra("payPrice", "30").putExtra("duration", "1")
                .putExtra("userName", "买家").putExtra("phone", (String) user.get("phone"));
        MemberConfirmActivity confirm = open(MemberConfirmActivity.class, order);
        tap(confirm.findViewById(R.id.img_choice));

        // First try: the callback carries no error-code extra and answers as a cancel. The order
        // is only toasted and stays at payStatus "0".
        tap(confirm.findViewById(R.id.tv_sure));
        open(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class));
        waitFor("cancel told", () -> "用户取消".equals(toast()));
        assertEquals("0", orders(user).get(0).get("payStatus"));

        tap(confirm.findViewById(R.id.tv_sure));
        // Second try: ERR_COMM marks the second order failed (payStatus "3").
        Intent wx = nextStarted(WXPayEntryActivity.class).putExtra(WX_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        open(WXPayEntryActivity.class, wx);
        waitFor("failure reported", () -> orders(user).size() == 2 && "3".equals(orders(user).get(1).get("payStatus")));

        tap(confirm.findViewById(R.id.tv_sure));
        // Third try: ERR_OK marks the third order paid, grants VIP time, closes the confirmation
        // and starts the success screen with type "2".
        wx = nextStarted(WXPayEntryActivity.class).putExtra(WX_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        open(WXPayEntryActivity.class, wx);
        Intent success = nextStarted(ConfirmSuccessActivity.class);
        assertEquals("2", orders(user).get(2).get("payStatus"));
        assertTrue(String.valueOf(user.get("dueTime")).length() > 0);
        assertTrue(confirm.isFinishing());
        assertEquals("2", success.getStringExtra("type"));
    }

    /** Points from the membership screen's pack grid or from 购买积分; WeChat paid (by test code) adds the points, Alipay (the stand-in) cancels unpaid. */
    @Test
    public void buyingPointsAddsThemOnlyWhenPaid() {
        Map<String, Object> user = newUser();
        MemberBuyActivity buy = open(MemberBuyActivity.class);
        waitFor("packs and plans", () -> rows(buy, R.id.recyclerView_high).size() == 3
                && rows(buy, R.id.recyclerView).size() == 3 && !text(buy, R.id.tv_phone).isEmpty());
        // Tapping a pack unchecks the preselected plan, so the submit button opens the points
        // confirmation for that pack's 100 points instead.
        tapRow(buy.findViewById(R.id.recyclerView_high), 0);
        assertFalse(((MemberConfigRes.DataBean) rows(buy, R.id.recyclerView).get(0)).isChecked());
        tap(buy.findViewById(R.id.tv_sure));
        assertEquals("100", nextStarted(IntegralConfirmActivity.class).getStringExtra("integral"));

        IntegralBuyActivity points = open(IntegralBuyActivity.class);
        waitFor("packs", () -> rows(points, R.id.recyclerView).size() == 3);
        // Price of the first pack, preselected on the points screen.
        assertEquals("10", points.tvPrice.getText().toString());
        // Pack row 1 is 500 points for 45, paid by WeChat as payType "2".
        tapRow(points.findViewById(R.id.recyclerView), 1);
        tap(points.findViewById(R.id.tv_sure));
        Intent intent = nextStarted(IntegralConfirmActivity.class);
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("2", intent.getStringExtra("payType"));
        assertEquals("45", intent.getStringExtra("payPrice"));

        IntegralConfirmActivity confirm = open(IntegralConfirmActivity.class, intent);
        assertEquals("500", text(confirm, R.id.tv_long_time));
        tap(confirm.findViewById(R.id.tv_sure));
        assertEquals("请勾选协议", toast());
        tap(confirm.findViewById(R.id.img_choice));
        tap(confirm.findViewById(R.id.tv_sure));
        Intent wx = nextStarted(WXPayEntryActivity.class).putExtra(WX_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        open(WXPayEntryActivity.class, wx);
        ConfirmSuccessActivity done = open(ConfirmSuccessActivity.class, nextStarted(ConfirmSuccessActivity.class));
        assertEquals("微信支付", text(done, R.id.tv_pay_type));
        assertEquals(orders(user).get(0).get("orderNo"), text(done, R.id.tv_order_number));
        assertEquals("2", orders(user).get(0).get("payStatus"));
        // 100 starting points + 500 bought = 600.
        assertEquals(600L, ((Number) user.get("integral")).longValue());

        // A copy of the same order intent switched to Alipay. The cancel leaves the second order
        // at "0" and the points unchanged at 600.
        Intent alipay = new Intent(intent).putExtra("payType", "1");
        IntegralConfirmActivity second = open(IntegralConfirmActivity.class, alipay);
        tap(second.findViewById(R.id.img_choice));
        tap(second.findViewById(R.id.tv_sure));
        waitFor("Alipay answered", () -> "取消支付".equals(toast()));
        assertEquals("0", orders(user).get(1).get("payStatus"));
        assertEquals(600L, ((Number) user.get("integral")).longValue());
        assertNull(nextStarted());
    }

    /** The success screen shows the way paid and the order number of the bean it is given, and closes. */
    @Test
    public void confirmationShowsPayWayAndOrderNumber() {
        // A bean with only an order number. Type "1" selects the Alipay label, and the screen
        // shows the bean's number.
        AliPayRes.DataBean ali = new Gson().fromJson("{\"orderNo\":\"202406010001\"}", AliPayRes.DataBean.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putSerializable("dataBean", ali);
        ConfirmSuccessActivity done = open(ConfirmSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmSuccessActivity.class).putExtras(bundle));
        assertEquals("支付宝支付", text(done, R.id.tv_pay_type));
        assertEquals("202406010001", text(done, R.id.tv_order_number));
        // The confirm button just closes the success screen.
        tap(done.findViewById(R.id.tv_sure));
        assertTrue(done.isFinishing());
    }
}
