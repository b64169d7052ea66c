/*
 * Callback that delivers a dialog's chosen value as an Object, which receivers cast themselves.
 */
package com.bribedex.yaoyundata.dialog;

/**
 * 弹框选择结果回调
 */
public interface IDialogResultListener {

    void onDataResult(Object result);
}
