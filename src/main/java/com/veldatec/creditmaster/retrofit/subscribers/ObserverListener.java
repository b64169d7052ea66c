/*
 * Adds no-op error, completion and cancel hooks that ProgressObserver calls when present.
 */
package com.veldatec.creditmaster.retrofit.subscribers;

public abstract class ObserverListener<T> implements ObserverOnNextListener<T> {

    protected void onError() {
    }

    protected void onComplete() {

    }

    protected void onCancelProgress() {

    }

}
