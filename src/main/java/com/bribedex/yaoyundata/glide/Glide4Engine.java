/*
 * Loads an avatar into an ImageView from a URL string or a file, cropped to a circle. The default
 * head icon shows while loading and replaces an image that fails to load.
 */
package com.bribedex.yaoyundata.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bribedex.yaoyundata.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 加载圆形头像，没有图片时显示默认头像
 */
public class Glide4Engine {

    /**
     * Shared by both loaders so that URL and file avatars render alike.
     */
    private static RequestOptions circleOptions() {
        return RequestOptions.circleCropTransform()
                .placeholder(R.drawable.icon_default_head)
                .error(R.drawable.icon_default_head);
    }

    public static void loadDefaultCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(circleOptions()).into(imageView);
    }

    public static void loadDefaultCircleImageWithFile(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(circleOptions()).into(imageView);
    }
}
