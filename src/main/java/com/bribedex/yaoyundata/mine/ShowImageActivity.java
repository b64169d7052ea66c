/*
 * Shows one image full screen and closes on a tap. open copies the given Bundle into the intent.
 * onCreate reads its imgUrl string and hands it to Glide, which loads it into img_show.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 查看大图：全屏显示 "imgUrl"（已带 Env.GLIDE_PREFIX 的完整地址），点击关闭。
 */
public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.img_show)
    ImageView imgShow;

    /**
     * imgUrl is the only key read from the caller's Bundle.
     */
    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, and the screen stays blank until tapped.
        if (bundle != null) {
            Glide.with(this).load(bundle.getString("imgUrl")).into(imgShow);
        }
    }

    @OnClick({R.id.img_show})
    public void onClickView(View view) {
        // Any tap closes the screen; no id check is made because img_show is the only view bound
        // to this handler.
        finish();
    }
}
