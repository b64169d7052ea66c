/*
 * Lets the user send free-text feedback. tv_sure posts the text of et_content under the key
 * content, shows the server's message and closes the screen when the answer code is 1. rl_back
 * closes the screen without sending. Both buttons share onClickView, which ignores a click when
 * ClickDelayedUtil.noDoubleClick returns false.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈：提交 content，提示服务器消息，成功后关闭。
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public static void open(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.rl_back, R.id.tv_sure})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sure:
                feedBack();
                break;
        }
    }

    private void feedBack() {
        Map<String, String> map = new HashMap<>();
        // The text is sent as typed, with no check on its length or content before the request.
        map.put("content", etContent.getText().toString());
        JlhbHttpMethods.getInstance().feedBack(new ProgressObserver<>(response -> {
            // The server's message is shown for every answer, before the code is checked.
            ToastUtils.getInstance().show(FeedBackActivity.this, response.getMsg());
            // Only code 1 closes the screen, so on any other code the typed text stays for another
            // try.
            if (response.getCode() == 1) {
                finish();
            }
        }, this, true, false), map);
    }
}
