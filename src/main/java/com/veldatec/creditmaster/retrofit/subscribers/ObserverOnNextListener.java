/*
 * Single callback that receives each value the observer passes on.
 */
package com.veldatec.creditmaster.retrofit.subscribers;

/**
 * 回调
 */

public interface ObserverOnNextListener<T> {

    void onNext(T t);
}
