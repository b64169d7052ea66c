/*
 * ProgressDialogHandler calls this from the dialog's cancel listener, but only when the handler
 * was built as cancelable.
 */
package com.veldatec.creditmaster.retrofit.progress;

/**
 * Retrofit ProgressDIaLog的取消显示监听类
 */
public  interface ProgressCancelListener {
    void onCancelProgress();
}
