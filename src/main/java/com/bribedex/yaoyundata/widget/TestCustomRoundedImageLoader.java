/*
 * A banner image loader that loads each BannersRes.DataBean's URL with Glide into ImageViews using
 * FIT_XY, so images stretch to fill their view. setImageMatchScreenWidth can size a view to the
 * screen width while keeping a picture's aspect ratio.
 */
package com.bribedex.yaoyundata.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bribedex.yaoyundata.MainApplication;
import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.response.BannersRes;
import com.xw.banner.loader.ImageLoaderInterface;

public class TestCustomRoundedImageLoader implements ImageLoaderInterface {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        BannersRes.DataBean bean = (BannersRes.DataBean) path;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_top_banner) // 占位图
                .fallback(R.drawable.icon_top_banner) // 地址为空
                .error(R.drawable.icon_top_banner); // 加载错误
        Glide.with(MainApplication.getApp().getApplicationContext())
                .load(Env.GLIDE_PREFIX+bean.getUrl())
                .apply(options)
                .into(((ImageView)imageView));
    }

    @Override
    public ImageView createImageView(Context context) {
        final ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }
    // 宽度铺满屏幕，高度按图片宽高比缩放
    public void setImageMatchScreenWidth(ImageView imageView, int pictureWidth,int pictureHeight){
        // The width is the full screen width from system display metrics, not the parent's.
        // Example: a 1080 px screen and a 750x300 picture give scale 1.44 and height 432.
        // pictureWidth must be above zero, and the view must already have layout params.
        int windowsWidth= Resources.getSystem().getDisplayMetrics().widthPixels;
        float factoryScale=(float)windowsWidth/pictureWidth;
        int newImageHeight = Math.round(pictureHeight * factoryScale);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = windowsWidth;
        layoutParams.height = newImageHeight;
        imageView.setLayoutParams(layoutParams);

        imageView.invalidate();
    }
}
