/*
 * Supplies a ViewPager2 with pages taken from a fixed list of fragments, one page per entry in
 * list order.
 */
package com.bribedex.yaoyundata;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * MainTwoActivity 的 ViewPager2 页面
 */
public class TabFragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference rather than copied, and both the page count and each created page are read
     * from it.
     */
    private List<Fragment> fragmentList;

    public TabFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
