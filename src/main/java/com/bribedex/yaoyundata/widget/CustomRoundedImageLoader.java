/*
 * A banner image loader: the banner gets ImageViews from createImageView and passes each item to
 * displayImage, which loads the item's URL with Glide using a center-inside fit.
 */
package com.bribedex.yaoyundata.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bribedex.yaoyundata.MainApplication;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.BannersRes;
import com.xw.banner.loader.ImageLoaderInterface;

public class CustomRoundedImageLoader implements ImageLoaderInterface {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // Every banner item must be a BannersRes.DataBean; anything else throws ClassCastException
        // here.
        BannersRes.DataBean bean = (BannersRes.DataBean) path;
        RequestOptions options = new RequestOptions().centerInside()
                .placeholder(R.drawable.icon_top_banner) // 占位图
                .fallback(R.drawable.icon_top_banner) // 地址为空
                .error(R.drawable.icon_top_banner); // 加载错误
        // Glide is bound to the application context, so the load follows the application's
        // lifecycle rather than an activity's. The URL is Env.GLIDE_PREFIX joined with the item's
        // url.
        Glide.with(MainApplication.getApp().getApplicationContext())
                .load(Env.GLIDE_PREFIX+bean.getUrl())
                .apply(options)
                .into(((ImageView)imageView));
    }

    @Override
    public ImageView createImageView(Context context) {
        final ImageView view = new ImageView(context);

        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }
}
