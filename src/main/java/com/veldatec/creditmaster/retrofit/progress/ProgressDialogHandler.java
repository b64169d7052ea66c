/*
 * An Android Handler that shows and hides one loading dialog in response to messages, so callers
 * post message codes instead of touching the dialog. handleMessage sends SHOW_PROGRESS_DIALOG to
 * LoadingDialog and SHOW_PROGRESS_RB_DIALOG to RBLoadingDialog through initProgressDialog. That
 * method builds and shows a dialog only when none is held. DISMIS_PROGRESS_DIALOG dismisses the
 * dialog and clears the field, so the next show message builds a fresh one. The cancelable flag
 * given at construction decides whether the user may cancel and whether that cancel reaches the
 * ProgressCancelListener.
 */
package com.veldatec.creditmaster.retrofit.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.veldatec.creditmaster.retrofit.progress.rb.RBLoadingDialog;

/**
 * Retrofit 创建ProgressDialog
 */

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG    = 1;//显示普通的dialog
    public static final int DISMIS_PROGRESS_DIALOG  = 2;//隐藏
    public static final int SHOW_PROGRESS_RB_DIALOG = 3;//显示RB样式的dialog

    public static final String DIALOG_TYPE_NORMAL = "DIALOG_TYPE_NORMAL";
    public static final String DIALOG_TYPE_RB     = "DIALOG_TYPE_RB";

    /**
     * The one dialog held between a show message and the next dismiss. Null means none is held.
     */
    private Dialog loadingDialog;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;
    private Context context;

    /**
     * Defaults to the plain-style code. handleMessage does not read it; it picks the style from
     * each message's what value, so this is only stored and returned.
     */
    private int showType = SHOW_PROGRESS_DIALOG;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        // The no-argument Handler constructor binds to the calling thread's Looper. The handler
        // must be built on a thread that has one, and messages are handled on that same thread.
        super();
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable,
                                 int showType) {
        super();
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.showType = showType;
    }

    private void initProgressDialog(String dialogType) {
        // A show message that arrives while a dialog is held is ignored. A request for the other
        // style therefore does not replace the current dialog.
        if (loadingDialog == null) {
            // handleMessage only ever passes one of the two constants, so one branch always
            // assigns loadingDialog before it is used below.
            switch (dialogType) {
                case DIALOG_TYPE_NORMAL:
                    loadingDialog = new LoadingDialog(context);
                    break;
                case DIALOG_TYPE_RB:
                    loadingDialog = new RBLoadingDialog(context);
                    break;
            }
            // With cancelable false, the back key cannot cancel the dialog. The listener below is
            // attached only in the cancelable case, so a non-cancelable handler never calls
            // onCancelProgress.
            loadingDialog.setCancelable(cancelable);

            if (cancelable) {
                loadingDialog.setOnCancelListener(dialog -> mProgressCancelListener.onCancelProgress());
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (loadingDialog != null) {
            // If the context is an Activity that is finishing, the dismiss call is skipped. A
            // non-Activity context is always dismissed directly.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    loadingDialog.dismiss();
                }
            } else {
                loadingDialog.dismiss();
            }
            // The field is cleared on every branch, including the skipped dismiss, so a later show
            // message always creates a new dialog.
            loadingDialog = null;
        }
    }


    @Override
    public void handleMessage(Message msg) {
        // Codes other than the three constants fall through and do nothing.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog(DIALOG_TYPE_NORMAL);
                break;
            case SHOW_PROGRESS_RB_DIALOG:
                initProgressDialog(DIALOG_TYPE_RB);
                break;
            case DISMIS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }


}
