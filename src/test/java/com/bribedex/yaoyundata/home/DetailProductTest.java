package com.bribedex.yaoyundata.home;

import android.content.Intent;
import android.widget.ImageView;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.mine.ShowImageActivity;
import com.veldatec.creditmaster.retrofit.constant.Env;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Product detail, its photo full screen, the contact for points, sharing to WeChat. */
public class DetailProductTest extends DetailTestSupport {

    /** The product's photo, specs, price, flags, labels of its industry and departments, and the masked contact. */
    @Test
    public void productDetailShowsTheProduct() {
        newMember("1");
        FindProductDetailActivity a = open(FindProductDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_department_classification, "内科,儿科");
        assertEquals("阿莫西林胶囊", text(a, R.id.tv_title));
        assertEquals("浙江华康制药股份有限公司", text(a, R.id.tv_production_enterprises));
        assertEquals("0.25g*24粒", text(a, R.id.tv_drags));
        assertEquals("国药准字H33020001", text(a, R.id.tv_approval_number));
        assertEquals("¥12.50", text(a, R.id.tv_price));
        assertEquals("24", text(a, R.id.tv_packaging_conversion));
        assertEquals("是", text(a, R.id.tv_exclusive));
        assertEquals("是 (甲)", text(a, R.id.tv_medical_insurance));
        assertEquals("否", text(a, R.id.tv_ethno_medicine));
        assertEquals("化学药", text(a, R.id.tv_industry_classification));
        assertEquals("浙江省", text(a, R.id.tv_investment_scope));
        assertEquals("李*", text(a, R.id.tv_contact_name));
        assertEquals("138****0003", text(a, R.id.tv_contact_phone));
    }

    /** The photo opens full screen; a tap closes it. */
    @Test
    public void productPhotoOpensFullScreen() {
        newMember("1");
        FindProductDetailActivity a = open(FindProductDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_title, "阿莫西林胶囊");
        tap(a.findViewById(R.id.img_back));
        Intent intent = started(ShowImageActivity.class);
        assertEquals(Env.GLIDE_PREFIX + "files/banner1.png", intent.getStringExtra("imgUrl"));
        ShowImageActivity image = open(intent, ShowImageActivity.class);
        ImageView view = image.findViewById(R.id.img_show);
        waitFor("the photo", () -> view.getDrawable() != null);
        tap(view);
        assertTrue(image.isFinishing());
    }

    /** The masked contact costs 5 points after a confirm, then shows the number, which a second tap dials. */
    @Test
    public void productContactIsRevealedForPointsAndCalled() {
        Map<String, Object> user = newMember("1");
        FindProductDetailActivity a = open(FindProductDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_contact_phone, "138****0003");
        tap(a.findViewById(R.id.tv_contact_phone));
        confirmPoints("确定消耗5积分查看吗？");
        waitText(a, R.id.tv_contact_phone, "13800000003");
        assertEquals(95, points(user));
        tap(a.findViewById(R.id.tv_contact_phone));
        assertEquals("tel:13800000003", call("13800000003").getDataString());
    }

    /** Sharing to a WeChat friend earns the share points. */
    @Test
    public void productShareEarnsPoints() {
        Map<String, Object> user = newMember("1");
        FindProductDetailActivity a = open(FindProductDetailActivity.class, "id", "1");
        waitText(a, R.id.tv_title, "阿莫西林胶囊");
        tap(a.findViewById(R.id.rl_share));
        shareToWeChat(user);
    }
}
