// Stand-in for the com.yuyh.library.imgsel image picker (not served): the app's way of showing an
// image file in a row of the picker.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
