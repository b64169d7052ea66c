/*
 * Base activity holding shared chores: a loading dialog that is built lazily and can be driven
 * from any thread, RecyclerView adapter helpers, server calls for browse records and share
 * rewards, web-page sharing, and an export flow. The export flow asks the server for permission,
 * downloads the file with OkHttp into the app's external Downloads folder while the dialog shows,
 * then hands the file to another app to view.
 */
package com.bribedex.yaoyundata.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribedex.yaoyundata.utils.FileProviderUtils;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.progress.LoadingDialog;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 页面基类：进度框、浏览记录、微信分享、PDF下载与打开
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first show and reused afterwards, and only touched inside runOnUiThread
     * blocks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Also called from download threads, so both dialog methods post to the UI thread.
     */
    public void showProgressDialog() {
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        });
    }

    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            // Does nothing when no dialog was ever built or when it is already hidden.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    public void notifyDataSetChanged(BaseQuickAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Attaches the adapter only when another one is attached, so a later page keeps the list's
     * scroll position.
     */
    public void attachAdapter(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 浏览记录
     */
    public void addBrowseRecord(String type) {
        // The result is ignored: the record is sent and nothing on screen changes.
        JlhbHttpMethods.getInstance().addBrowseRecord(new ProgressObserver<>(response -> {
        }, this, false, false), type);
    }

    /**
     * 微信分享网页，scene 0 好友 / 1 朋友圈
     */
    public void doShare(Context context, String url, String title, String desc, int scene) {
        WxShareUtil.getInstance(context).shareWebPage(url, title, desc, scene);
    }

    /**
     * 分享获取积分
     */
    public void shareGetIntegral() {
        // Shows whatever message the server returns, whether or not the reward was granted.
        JlhbHttpMethods.getInstance().shareGetIntegral(new ProgressObserver<>(response ->
                ToastUtils.getInstance().show(this, response.getMsg()), this, false, false));
    }

    public void openBrowser(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * PDF下载：校验 → 下载到 Download 目录 → 打开
     */
    public void validateExport(String type, String url, String fileName, String suffix) {
        Map<String, String> map = new HashMap<>();
        map.put("exportType", type);
        JlhbHttpMethods.getInstance().validateExport(new ProgressObserver<>(response -> {
            // Code 1 lets the download go ahead. Any other code only shows the server's message
            // and downloads nothing.
            if (response.getCode() == 1) {
                downloadFile(url, fileName, suffix);
            } else {
                ToastUtils.getInstance().show(this, response.getMsg());
            }
        }, this, false, false), map);
    }

    /**
     * The request goes out from here, the body is copied on an OkHttp worker thread, and opening
     * the file is posted back to the UI thread. The loading dialog shown first is dismissed on
     * network failure, on a non-success status, and after the copy ends, whether or not the copy
     * threw.
     */
    private void downloadFile(String url, String fileName, String suffix) {
        showProgressDialog();
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    dismissProgressDialog();
                    return;
                }
                // App-specific external storage needs no storage permission, and mkdirs changes
                // nothing when the folder already exists.
                File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                // The name is joined with the suffix, so "report" and ".pdf" give report.pdf. An
                // existing file of that name is overwritten.
                File file = new File(dir, fileName + suffix);
                try (InputStream inputStream = response.body().byteStream();
                     OutputStream outputStream = new FileOutputStream(file)) {
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                } finally {
                    // Placed in finally so the dialog closes even when the copy throws. An
                    // exception then skips the open step below.
                    dismissProgressDialog();
                }
                // The callback runs off the main thread, so starting the viewer is posted to the
                // UI thread.
                runOnUiThread(() -> openFile(BaseActivity.this, file, suffix));
            }
        });
    }

    /**
     * 用其他应用打开文件（.pdf / .xls）
     */
    public void openFile(Context context, File file, String suffix) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read the content Uri without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only ".pdf" maps to the PDF type. Every other suffix, such as ".xls", is sent as the
        // Excel type.
        String mimeType = ".pdf".equals(suffix) ? "application/pdf" : "application/vnd.ms-excel";
        intent.setDataAndType(FileProviderUtils.getUriForFile(context, file), mimeType);
        context.startActivity(intent);
    }
}
