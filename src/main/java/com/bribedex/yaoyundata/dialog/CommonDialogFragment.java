/*
 * Lets a DialogFragment show a Dialog built by a callback the caller supplies, and passes
 * cancellation on to an optional listener. Both callbacks live only in fields set by newInstance.
 */
package com.bribedex.yaoyundata.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 承载 DialogFragmentHelper 构建的 Dialog
 */
public class CommonDialogFragment extends DialogFragment {

    public interface OnCallDialog {
        Dialog getDialog(Context context);
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }

    private OnCallDialog mOnCallDialog;
    private OnDialogCancelListener mCancelListener;

    /**
     * The callbacks are not put in the arguments bundle, so a fragment that the system recreates
     * has neither of them.
     */
    public static CommonDialogFragment newInstance(OnCallDialog callDialog, boolean cancelable, OnDialogCancelListener cancelListener) {
        CommonDialogFragment instance = new CommonDialogFragment();
        instance.setCancelable(cancelable);
        instance.mOnCallDialog = callDialog;
        instance.mCancelListener = cancelListener;
        return instance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt by the system (a rotation, a restored process): the builder was not kept, so it closes.
        if (mOnCallDialog == null) {
            // Turning off showsDialog stops the fragment from displaying the placeholder dialog
            // returned below.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Built with the hosting activity as context each time the dialog is created.
        return mOnCallDialog.getDialog(getActivity());
    }

    /**
     * Invoked when the dialog is cancelled, for example by a back press while it is cancelable. A
     * plain dismiss does not call it.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }
}
