/*
 * A clickable text span for agreement links: type "1" opens WebViewActivity on the user agreement,
 * type "2" on the privacy policy, and the span draws in a fixed color without underline.
 */
package com.bribedex.yaoyundata.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bribedex.yaoyundata.WebViewActivity;
import com.veldatec.creditmaster.retrofit.constant.Env;

public class AgreementTextView extends ClickableSpan {
    /**
     * 协议类型 1用户协议，2隐私政策
     */
    private String type;
    private Context mContext;
    public AgreementTextView(Context mContext, String type){
        this.mContext = mContext;
        this.type = type;
    }
    @Override
    public void onClick(View widget) {
        //在此处理点击事件
        if("1".equals(type)){
            Bundle bundle = new Bundle();
            bundle.putString("title","用户协议");
            bundle.putString("url","https://agreements.example"+Env.USER_AGREEMENT);
            WebViewActivity.open(mContext,bundle);
        }else if("2".equals(type)){
            Bundle bundle = new Bundle();
            bundle.putString("title","隐私保护政策");
            bundle.putString("url","https://agreements.example"+Env.PRIVATE_AGREEMENT);
            WebViewActivity.open(mContext,bundle);
        }

    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline first, and the next two lines
        // override both.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#327DFF"));
        ds.setUnderlineText(false);      //不显示下划线
    }
}
