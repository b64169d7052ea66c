/*
 * Shows one medication-guide document. onCreate reads the title, source, time, export type and PDF
 * URL from the launching Bundle, fills the header views, and then asks for storage permission
 * through the dispatcher. Once permission is granted, getPermission shows a progress dialog and
 * downloads the PDF with OkHttp. A separate thread copies the body into the app's external files
 * directory, and the main thread then renders it in the PDFView with a page counter. Share and
 * export clicks need a stored token and otherwise open the login screen. An EventBus subscription
 * reacts to share results, and onDestroy deletes the downloaded file.
 */
package com.bribedex.yaoyundata.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.event.WXRespTypeEvent;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DateUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class MedicationGuideDetailActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_share)
    RelativeLayout rlMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_standard_source)
    TextView tvStandardSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    /**
     * Each value comes from the launching Bundle's string extras; all stay null if the activity
     * starts without extras, and in that case nothing is shown or downloaded.
     */
    private String id, pdfUrl, title, time, source, topTitle, exportType;
    /**
     * Read once in onCreate; an empty or absent token sends share and export clicks to the login
     * screen instead.
     */
    private String token;
    /**
     * Set by the copying thread after a successful write and read in onDestroy to remove the file.
     */
    private File currentLoadFile;

    /**
     * Callers put the keys read in onCreate into the bundle: "id", "pdfUrl", "title", "time",
     * "source", "exportType" and "topTitle".
     */
    public static void openActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, MedicationGuideDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_guide_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // Must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        token = SpEditor.getInstance(this).loadStringInfo("token");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            pdfUrl = bundle.getString("pdfUrl");
            title = bundle.getString("title");
            time = bundle.getString("time");
            source = bundle.getString("source");
            exportType = bundle.getString("exportType");
            topTitle = bundle.getString("topTitle");
            tvTitle.setText(title);
            tvTopTitle.setText(topTitle);
            // Slashes in the time string become dashes before DateUtil parses it, and the parsed
            // Date is then reformatted for display, so the bundle is expected to carry a time.
            String timeStr = time.replace("/", "-");
            Date date = DateUtil.getDate(timeStr);
            tvTime.setText(DateUtil.getDateString(date));
            tvStandardSource.setText(source);
            // On devices whose manufacturer string matches this value, an explanation dialog comes
            // first when checkPermission reports both storage permissions missing. Cancelling the
            // dialog closes the screen, and accepting it starts the normal permission flow.
            if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                //先判断是否被授权
                if (checkPermission()) {
                    //去申请权限
                    new AlertDialog.Builder(this).setMessage("应用需要获取读写权限,用以加载本地PDF文件预览信息").setNegativeButton("取消", (dialog, which) -> {
                        finish();
                    }).setPositiveButton("立即允许", (dialog, which) -> {
                        MedicationGuideDetailActivityPermissionsDispatcher.getPermissionWithPermissionCheck(MedicationGuideDetailActivity.this);
                    }).show();
                } else {
                    //已经授权了
                    MedicationGuideDetailActivityPermissionsDispatcher.getPermissionWithPermissionCheck(MedicationGuideDetailActivity.this);
                }
            } else {
                MedicationGuideDetailActivityPermissionsDispatcher.getPermissionWithPermissionCheck(MedicationGuideDetailActivity.this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the dispatcher, which matches its own request code and then calls
        // getPermission or one of the denial handlers.
        MedicationGuideDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs only after the dispatcher has seen both storage permissions granted. Every download is
     * saved under the fixed name "a" with suffix ".pdf", so each opening overwrites the same file.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getPermission() {
        showProgressDialog();
        downLoadFileCurrent(pdfUrl, "a", ".pdf");
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(this, "获取存储权限失败", Toast.LENGTH_SHORT);
    }

    /**
     * Goes straight on to the system request after the toast, so the rationale never blocks the
     * flow.
     */
    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForLocation(PermissionRequest request) {
        ToastUtils.getInstance().show(this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        request.proceed();
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.tv_import})
    public void onClickView(View view) {
        // Drops the click when ClickDelayedUtil reports it as a repeat, so a double tap does not
        // share or export twice.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), (type) -> {
                    int shareType = (int) type;
                    if (WxShareUtil.getInstance(MedicationGuideDetailActivity.this).isWeiXinAppInstall()) {
                        // Tags the pending share with this screen's key. wxLogin receives share
                        // results for the whole app and acts only when this tag matches.
                        CommonConstant.WX_SHARE_ENUM = "MedicationGuideDetail";
                        doShare(MedicationGuideDetailActivity.this, "https://share.example" + Env.SHARE_LINK, title, "示例应用", shareType);
                    }
                }, false);
                break;
            case R.id.tv_import:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // The export file name is the title followed by the id; for example, title "Guide"
                // and id "12" give "Guide12" with suffix ".pdf".
                validateExport(exportType, pdfUrl, title + id, ".pdf");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the downloaded copy so it does not outlive the screen; the null check covers a
        // screen closed before the download finished.
        if (currentLoadFile != null && currentLoadFile.exists()) {
            currentLoadFile.delete();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent messageEvent) {
        // Acts only when the event type is "2" and the last share was tagged by this screen; all
        // other events are ignored.
        if ("2".equals(messageEvent.getType()) && "MedicationGuideDetail".equals(CommonConstant.WX_SHARE_ENUM)) {
            shareGetIntegral();
        }
    }

    /**
     * 在线服务器的文件 --------不太适合 下载进度
     */
    public void downLoadFileCurrent(String url, String title, String fileSuffix) {
        // Builds a fresh client for each call, with a 5 s connect timeout and 10 s read and write
        // timeouts.
        Request request = new Request.Builder().url(url).build();
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, not the main thread. A failed call
        // dismisses the progress dialog and shows a message.
        call.enqueue(new Callback() {
                         @Override
                         public void onFailure(Call call, @NotNull IOException e) {
                             Log.d("TAG", "error");
                             runOnUiThread(() -> {
                                 dismissProgressDialog();
                                 ToastUtils.getInstance().show(MedicationGuideDetailActivity.this, "文件下载失败", Toast.LENGTH_SHORT);
                             });
                         }

                         @Override
                         public void onResponse(Call call, @NotNull Response response) throws IOException {
                             if (response.isSuccessful()) {
                                 Log.d("TAG", "server contacted and has file");
                                 // The body is copied on a new thread rather than inside this
                                 // callback. The open Response is handed over, and its stream is
                                 // closed by writeResponseBodyToDiskCurrent.
                                 new Thread(new FileDownloadRunCurrent(response, title, fileSuffix)).start();
                             } else {
                                 // A non-success status closes the response without writing any
                                 // file.
                                 dismissProgressDialog();
                                 response.close();
                                 Log.d("TAG", "server contact failed");
                             }
                         }
                     }

        );
    }

    /**
     * Carries the open Response and the target file name to the copying thread; run reads only the
     * response body.
     */
    public class FileDownloadRunCurrent implements Runnable {
        private String mTitle;
        private String mFileSuffix;
        private Response mResponseBody;

        public FileDownloadRunCurrent(Response responseBody, String title, String fileSuffix) {
            this.mResponseBody = responseBody;
            this.mTitle = title;
            this.mFileSuffix = fileSuffix;
        }

        @Override
        public void run() {
            writeResponseBodyToDiskCurrent(MedicationGuideDetailActivity.this, mResponseBody.body(), mTitle, mFileSuffix);
        }
    }

    /**
     * Streams the body to <external files dir>/<title><suffix>, first deleting any existing file.
     * Returns true only after the whole body is copied. On IOException it returns false; a failed
     * copy removes the partial file and shows a message. The progress dialog is dismissed on every
     * path.
     */
    public boolean writeResponseBodyToDiskCurrent(Context context, ResponseBody body, String title, String fileSuffix) {
        try {
            // The path is the app-specific external files directory plus title and suffix; for
            // example, title "a" and suffix ".pdf" give a file named a.pdf in that directory.
            File futureStudioIconFile = new File(context.getExternalFilesDir(null) + File.separator + title + fileSuffix);
            if (futureStudioIconFile.exists()) {
                futureStudioIconFile.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                dismissProgressDialog();
                // PDFView is driven from the main thread, so rendering is posted there from the
                // copying thread.
                runOnUiThread(() -> openPdf(futureStudioIconFile));
                currentLoadFile = futureStudioIconFile;
                outputStream.flush();
                return true;
            } catch (IOException e) {
                futureStudioIconFile.delete();
                runOnUiThread(() -> ToastUtils.getInstance().show(context, "文件下载失败", Toast.LENGTH_SHORT));
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                dismissProgressDialog();
            }
        } catch (IOException e) {
            dismissProgressDialog();
            return false;
        }
    }

    /**
     * Loads from the first page with swipe enabled; the load-complete and error listeners do
     * nothing.
     */
    private void openPdf(File file) {
        pdfView.fromFile(file)
                .defaultPage(0)
                .enableSwipe(true)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // page is zero-based, so page 0 of a 12-page file shows "1/12".
                        tvPosition.setText((page + 1) + "/" + pageCount);
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                    }
                })
                .load();
    }

    /**
     * Returns true only when the API level is above 23 and neither write nor read storage
     * permission is granted. It returns false on API 23 and below, or whenever write permission is
     * already granted.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT <= 23) {
            return false;
        }
        int externelPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (externelPermission == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        externelPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return externelPermission != PackageManager.PERMISSION_GRANTED;
    }
}
