/*
 * LinearLayoutManager with the default settings of the one-argument constructor: vertical and not
 * reversed.
 */
package com.bribedex.yaoyundata.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表用的纵向LinearLayoutManager
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
