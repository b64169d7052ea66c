/*
 * A modal loading dialog that shows a circular progress bar. In code, the bar gets a gray
 * rectangular progress drawable and a transparent background. The dialog starts with outside-touch
 * cancel off and swallows the back key. Calling isTouchDismiss(true) switches on both
 * outside-touch cancel and normal back-key handling at once, because onKeyDown reads the same flag
 * that the setter updates.
 */
package com.veldatec.creditmaster.retrofit.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.veldatec.creditmaster.retrofit.R;

/**
 * describe : 正常风格的 Dialog
 */
public class LoadingDialog extends Dialog {

    /**
     * Read by onKeyDown on every key press. It defaults to false, so a new dialog blocks the back
     * key and ignores outside taps.
     */
    public Boolean isTouchDismiss = false;

    public LoadingDialog (Context context){
        super(context, R.style.http_loading_dialog);
        setContentView(R.layout.http_loading_dialog2);
        ProgressBar progressBar = findViewById(R.id.progressBar_circle);
        GradientDrawable foreground = new GradientDrawable();//前景色
        foreground.setColor(Color.GRAY);//设置颜色
        foreground.setShape(GradientDrawable.RECTANGLE);//设置矩形
        GradientDrawable background = new GradientDrawable();//背景色
        background.setColor(Color.TRANSPARENT);//去掉背景灰色
        background.setShape(GradientDrawable.RECTANGLE);
        progressBar.setProgressDrawable(foreground);
        progressBar.setBackgroundDrawable(background);

        // This runs while the field still holds its default false, so outside taps cannot cancel
        // the dialog until isTouchDismiss is called.
        setCanceledOnTouchOutside(isTouchDismiss);
    }

    /**
     * Keeps the flag and the dialog's outside-touch setting in step. Changing only one would let
     * the back key and outside taps behave differently.
     */
    public void isTouchDismiss(boolean touchDismiss){
        isTouchDismiss = touchDismiss;
        setCanceledOnTouchOutside(touchDismiss);
    }

    // 拦截返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes BACK before super can cancel the dialog. Any other key, or any
        // key once the flag is true, falls through to Dialog's default handling.
        if(!isTouchDismiss && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
