/*
 * Supplies keyword tag views to a TBFoldLayout and reports taps on them. The layout registers
 * itself through attach, then calls getCount and getView for every item on each refresh.
 * setNewData triggers that refresh only once a layout is attached.
 */
package com.bribedex.yaoyundata.flowlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribedex.yaoyundata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史标签，由 TBFoldLayout 按行排开显示
 */
public class SearchHistoryAdapter {

    public interface OnSearchHistoryTagClickListener {
        void onTagClick(String keyword);
    }

    /**
     * Starts empty, so a layout attached before any data is set shows no tags.
     */
    private List<String> data = new ArrayList<>();
    private OnSearchHistoryTagClickListener listener;
    private TBFoldLayout foldLayout;

    public void setOnSearchHistoryTagClickListener(OnSearchHistoryTagClickListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<String> data) {
        this.data = data;
        if (foldLayout != null) {
            foldLayout.refresh();
        }
    }

    void attach(TBFoldLayout foldLayout) {
        this.foldLayout = foldLayout;
    }

    int getCount() {
        return data.size();
    }

    View getView(ViewGroup parent, int position) {
        // Each call inflates a fresh view. refresh removes the old ones first, so no view is
        // reused.
        String keyword = data.get(position);
        TextView tvTitle = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_history, parent, false);
        tvTitle.setText(keyword);
        // The listener is read at tap time, so one set after the tags exist still receives the
        // keyword.
        tvTitle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(keyword);
            }
        });
        return tvTitle;
    }
}
