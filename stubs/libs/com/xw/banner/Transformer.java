// Stand-in for the com.xw.banner image banner (not served): page change animations; Default slides
// the pages without changing them.
package com.xw.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class Transformer implements ViewPager.PageTransformer {

    public static final Transformer Default = new Transformer();

    @Override
    public void transformPage(@NonNull View page, float position) {
    }
}
