/*
 * Lists dialog choices, binding each SelectionModel's title into the single text view of the
 * item_dialog_select row. It keeps no selection state and handles no clicks itself.
 */
package com.bribedex.yaoyundata.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.model.SelectionModel;

import java.util.List;

/**
 * 选择弹框
 */
public class SelectionDialogAdapter extends BaseQuickAdapter<SelectionModel, BaseViewHolder> {

    public SelectionDialogAdapter(List<SelectionModel> data) {
        super(R.layout.item_dialog_select, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectionModel item) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
    }

}
