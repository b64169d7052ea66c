/*
 * A loading dialog that shows an image instead of a progress bar. Glide loads a drawable resource
 * into the layout's ImageView. Back-key blocking and outside-touch handling work the same way as
 * in LoadingDialog: one flag, false by default, drives both.
 */
package com.veldatec.creditmaster.retrofit.progress.rb;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldatec.creditmaster.retrofit.R;

/**
 * describe : 红包加载样式的 Dialog
 */
public class RBLoadingDialog extends Dialog {

    /**
     * Read by onKeyDown. While it is false, the back key is swallowed.
     */
    public Boolean isTouchDismiss = false;

    public RBLoadingDialog (Context context){
        super(context, R.style.http_loading_dialog);
        setContentView(R.layout.http_rp_loading_dialog);
        ImageView iv = findViewById(R.id.iv);
        // Boxing the id with Integer.valueOf selects Glide's resource-id load overload.
        // Glide.with(context) ties the request to that context.
        Glide.with(context).load(Integer.valueOf(R.drawable.http_red_packet_loading)).into(iv);
        setCanceledOnTouchOutside(isTouchDismiss);
    }

    /**
     * Updates the flag and the outside-touch setting together, so the back key and outside taps
     * follow the same rule.
     */
    public void isTouchDismiss(boolean touchDismiss){
        isTouchDismiss = touchDismiss;
        setCanceledOnTouchOutside(touchDismiss);
    }

    // 拦截返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the flag is false, BACK is consumed here and never reaches super, which would
        // cancel the dialog.
        if(!isTouchDismiss && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
