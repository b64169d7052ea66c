/*
 * RxJava Observer that shows a progress dialog while a request runs and hands each value to an
 * ObserverOnNextListener. onSubscribe keeps the Disposable and posts the show message. onComplete
 * and onError call the matching hook when the listener is an ObserverListener, then post the
 * dismiss message, and cancelling the dialog disposes the subscription. When the context is a
 * finishing Activity, values are dropped and onError skips both the hook and the dismissal. Errors
 * also raise a toast chosen by exception type.
 */
package com.veldatec.creditmaster.retrofit.subscribers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.veldatec.creditmaster.retrofit.R;
import com.veldatec.creditmaster.retrofit.exception.DuplicateException;
import com.veldatec.creditmaster.retrofit.progress.ProgressCancelListener;
import com.veldatec.creditmaster.retrofit.progress.ProgressDialogHandler;
import com.veldatec.creditmaster.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * onNext回调
 * <p>
 * 加载时显示进度条
 */

public class ProgressObserver<T> implements Observer<T>, ProgressCancelListener {

    private ObserverOnNextListener<T> mObserverOnNextListener;
    /**
     * Null when no progress is shown, and reset to null after dismissal.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    private Context context;

    private String method = "";

    public ProgressObserver(ObserverOnNextListener<T> observerOnNextListener, Context context) {
        // Shows the dialog, cancellable by touching outside, in style 0.
        init(observerOnNextListener, context, true, true, 0);
    }

    /**
     * @param observerOnNextListener
     * @param context
     * @param showProgress           是否显示progress
     * @param cancelable             是否可以点击外部
     * @param method                 是否防重复,默认重复
     */
    public ProgressObserver(ObserverOnNextListener<T> observerOnNextListener, Context context, Boolean showProgress, Boolean cancelable, String... method) {
        init(observerOnNextListener, context, showProgress, cancelable, 0);
        if (method.length > 0) {
            this.method = method[0];
        }
    }

    /**
     * @param observerOnNextListener
     * @param context
     * @param showProgress           是否显示progress
     * @param cancelable             是否可以点击外部
     * @param showType               dialog显示样式
     * @param method                 是否防重复,默认重复
     */
    public ProgressObserver(ObserverOnNextListener<T> observerOnNextListener, Context context, Boolean showProgress, Boolean cancelable, int showType, String... method) {
        init(observerOnNextListener, context, showProgress, cancelable, showType);
        if (method.length > 0) {
            this.method = method[0];
        }
    }

    /**
     * @param observerOnNextListener
     * @param context
     * @param showProgress           是否显示progress
     * @param method                 是否防重复
     */
    public ProgressObserver(ObserverOnNextListener<T> observerOnNextListener, Context context, Boolean showProgress, String... method) {
        init(observerOnNextListener, context, showProgress, false, 0);
        if (method.length > 0) {
            this.method = method[0];
        }
    }

    public void init(ObserverOnNextListener<T> observerOnNextListener, Context context
            , Boolean showProgress, Boolean isOutCancel, int showType) {
        this.mObserverOnNextListener = observerOnNextListener;
        this.context = context;
        if (showProgress) {
            // A showType of 0 uses the handler constructor that takes no style argument.
            if (showType == 0) {
                mProgressDialogHandler = new ProgressDialogHandler(context, this, isOutCancel);
            } else {
                mProgressDialogHandler = new ProgressDialogHandler(context, this, isOutCancel, showType);
            }
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The show type is used as the message code sent to the handler.
            mProgressDialogHandler.obtainMessage(mProgressDialogHandler.getShowType()).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        // For a finishing Activity nothing is posted and the handler reference is kept.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        }
        if (mProgressDialogHandler != null) {
            // message 2 dismisses the dialog
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Cleared so a repeat dismissal posts nothing.
            mProgressDialogHandler = null;
        }
    }


    /**
     * Set in onSubscribe. onNext and onCancelProgress use it to stop the stream.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        showProgressDialog();
    }

    @Override
    public void onNext(T value) {
        // For a finishing Activity the value is dropped and upstream is disposed, so no more
        // values reach a closing screen.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
        }
        if (mObserverOnNextListener != null) {
            mObserverOnNextListener.onNext(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts and failed connections share the interruption message. A DuplicateException is
        // only logged, with no toast, and any other error gets the abnormal message.
        if (e instanceof SocketTimeoutException) {
            ToastUtils.getInstance().show(context, context.getString(R.string.http_interruption), Toast.LENGTH_SHORT);
        } else if (e instanceof ConnectException) {
            ToastUtils.getInstance().show(context, context.getString(R.string.http_interruption), Toast.LENGTH_SHORT);
        } else if (e instanceof DuplicateException) {
            Log.d("ProgressObserver", "重复的网络请求");
        } else {
            ToastUtils.getInstance().show(context, context.getString(R.string.http_abnormal), Toast.LENGTH_SHORT);
        }
        e.printStackTrace();
        // The toast has already been shown even when the Activity is finishing. Only the hook and
        // the dismissal are skipped.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) return;
        }
        if (mObserverOnNextListener != null && mObserverOnNextListener instanceof ObserverListener) {
            ((ObserverListener) mObserverOnNextListener).onError();
        }
        dismissProgressDialog();
    }

    @Override
    public void onComplete() {
        // The instanceof check already excludes null, and a plain ObserverOnNextListener gets no
        // completion callback.
        if (mObserverOnNextListener != null && mObserverOnNextListener instanceof ObserverListener) {
            ((ObserverListener) mObserverOnNextListener).onComplete();
        }
        dismissProgressDialog();
    }


    @Override
    public void onCancelProgress() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (mObserverOnNextListener != null && mObserverOnNextListener instanceof ObserverListener) {
            ((ObserverListener) mObserverOnNextListener).onCancelProgress();
        }
    }
}
