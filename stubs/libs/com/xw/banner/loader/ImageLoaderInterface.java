// Stand-in for the com.xw.banner image banner (not served): the app's loader makes each page's view
// and loads one banner item into it.
package com.xw.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
