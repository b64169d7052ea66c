/*
 * Shows a catalogue entry's PDF. onCreate reads id, pdfUrl and exportType from the launching
 * Bundle and calls getData. A successful response fills the header views and starts the
 * storage-permission flow through CommonPdfActivityPermissionsDispatcher. Once both permissions
 * are held, getPermission downloads pdfUrl with OkHttp, a worker thread writes it to the app's
 * external files directory, and openPdf renders it on the UI thread. The more button either
 * toggles the collected state through doCollect/removeCollect or starts a share, whose result
 * comes back as an EventBus event to wxLogin. The downloaded file is kept in currentLoadFile and
 * deleted in onDestroy, which also ends the EventBus registration made in onCreate.
 */
package com.bribedex.yaoyundata.home;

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
import com.bribedex.yaoyundata.widget.ShowCollectSharePopWindow;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DateUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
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

import permissions.dispatcher.PermissionRequest;

/**
 * 通用PDF预览
 */
public class CommonPdfActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    /**
     * Read once in onCreate; an empty value makes the import button open the login screen instead
     * of exporting.
     */
    private String token;
    private ShowCollectSharePopWindow showCollectSharePopWindow;
    private String id;//招标目录id
    private String pdfUrl;
    private String exportType;
    /**
     * Set from getData and flipped only when doCollect or removeCollect gets code 1; the popup
     * reads it each time it opens, and it decides which of the two calls the collect option makes.
     */
    private boolean isCollect;
    /**
     * shareTitle becomes the share title and title becomes part of the export name; getData fills
     * both from the same response title.
     */
    private String shareTitle;
    private String title;

    /**
     * Callers must put "id", "pdfUrl" and "exportType" in the bundle, since onCreate reads exactly
     * those keys.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommonPdfActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pdf);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // Registered here and unregistered in onDestroy, so wxLogin receives share results only
        // while this screen exists.
        EventBus.getDefault().register(this);
        token = SpEditor.getInstance(this).loadStringInfo("token");
        showCollectSharePopWindow = new ShowCollectSharePopWindow(this);
        // Without extras nothing is fetched or downloaded and the screen stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            pdfUrl = bundle.getString("pdfUrl");
            exportType = bundle.getString("exportType");
            getData(id);
        }
    }


    @OnClick({R.id.rl_back, R.id.tv_import, R.id.rl_more})
    public void onClickView(View view) {
        // noDoubleClick returns false for clicks it treats as repeats, and those clicks do
        // nothing.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                //返回
                finish();
                break;
            case R.id.tv_import:
                //导入
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // The export name joins the title from getData with the id, e.g. title "Report"
                // and id "42" give "Report42" with suffix ".pdf".
                validateExport(exportType, pdfUrl, title + id, ".pdf");
                break;
            case R.id.rl_more:
                //更多
                showCollectSharePopWindow.showPopWindow(view);
                // setCollect runs after showPopWindow, so the popup shows the latest isCollect
                // each time it opens.
                showCollectSharePopWindow.setCollect(isCollect);
                showCollectSharePopWindow.setOnPopWindowClickLister(type -> {
                    // Type "1" is the collect option, toggled against the current isCollect; any
                    // other type opens the share dialog.
                    if (type.equals("1")) {
                        if (isCollect) {
                            removeCollect(id);
                        } else {
                            doCollect(id);
                        }
                    } else {
                        DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), shareType -> {
                            if (WxShareUtil.getInstance(this).isWeiXinAppInstall()) {
                                // Tags the share with "CommonPdf" so wxLogin can tell that a
                                // returning share result came from this screen and call
                                // shareGetIntegral; if the share app is not installed, nothing
                                // happens.
                                CommonConstant.WX_SHARE_ENUM = "CommonPdf";
                                doShare(this, "https://share.example" + Env.SHARE_LINK, shareTitle, "药云数据", (int) shareType);

                            }
                        }, false);
                    }
                });
                break;
        }
    }

    /**
     * Loads the detail for id. Code 1 with data fills the header and starts the
     * permission-and-download flow, code 216 closes the screen, and any other code shows the
     * server message.
     */
    private void getData(String id) {
        JlhbHttpMethods.getInstance().bidCatalogueDetail(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    BidCatalogueDetailRes res = (BidCatalogueDetailRes) response.getData();
                    if (res != null) {
                        // For this manufacturer, when checkPermission reports the storage
                        // permissions missing, an explanatory dialog comes first; cancelling it
                        // finishes the activity and allowing it enters the dispatcher. Every other
                        // path enters the dispatcher directly.
                        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                            if (!checkPermission()) {
                                new AlertDialog.Builder(CommonPdfActivity.this)
                                        .setMessage("应用需要获取读写权限,用以加载本地PDF文件预览信息")
                                        .setNegativeButton("取消", (dialog1, which) -> finish())
                                        .setPositiveButton("立即允许", (dialog12, which) -> CommonPdfActivityPermissionsDispatcher.getPermissionWithPermissionCheck(CommonPdfActivity.this)).show();
                            } else {
                                CommonPdfActivityPermissionsDispatcher.getPermissionWithPermissionCheck(CommonPdfActivity.this);
                            }
                        } else {
                            CommonPdfActivityPermissionsDispatcher.getPermissionWithPermissionCheck(CommonPdfActivity.this);
                        }
                        // The dispatcher call above only starts asynchronous work, so the header
                        // is filled right after it while the permission prompt or download is
                        // still pending.
                        isCollect = res.isCollected();
                        shareTitle = res.getTitle();
                        title = res.getTitle();
                        tvTitle.setText(res.getTitle());
                        tvLocation.setText(res.getProvinceName());
                        // createTime may use slashes; they are turned into dashes before
                        // DateUtil.getDate parses it, e.g. "Y/M/D" becomes "Y-M-D".
                        Date date = DateUtil.getDate(res.getCreateTime().replace("/", "-"));
                        tvPublishTime.setText(DateUtil.getDateString(date));
                    }
                } else if (response.getCode() == 216) {
                    finish();
                } else {
                    Toast.makeText(CommonPdfActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this, true, false), id);
    }

    /**
     * Both collect calls send type "4" with the id as relationId; isCollect changes only on code
     * 1, and the server message is shown either way.
     */
    private void doCollect(String id) {
        Map map = new HashMap();
        map.put("type", "4");
        map.put("relationId", id);
        JlhbHttpMethods.getInstance().doCollect(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    isCollect = true;
                }
                Toast.makeText(CommonPdfActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false), map);
    }

    /**
     * Mirror of doCollect that sets isCollect to false on code 1.
     */
    private void removeCollect(String id) {
        Map map = new HashMap();
        map.put("type", "4");
        map.put("relationId", id);
        JlhbHttpMethods.getInstance().removeCollect(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    isCollect = false;
                }
                Toast.makeText(CommonPdfActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false), map);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The dispatcher acts only on its own request code and ignores all others.
        CommonPdfActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by the dispatcher once both storage permissions are held. The download callbacks
     * dismiss the progress dialog. The file is always named a.pdf in the external files directory,
     * so each download replaces the previous one.
     */
    void getPermission() {
        showProgressDialog();
        downLoadFileCurrent(pdfUrl, "a", ".pdf");
    }

    /**
     * Shows a hint, then proceeds request so the system prompt follows in this path.
     */
    void showRationaleForLocation(PermissionRequest request) {
        ToastUtils.getInstance().show(this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        request.proceed();
    }

    /**
     * Shown when the request is denied but the system may still ask again; the PDF is not
     * downloaded.
     */
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(this, "获取存储权限失败", Toast.LENGTH_SHORT);
    }

    /**
     * Shown when the denial is permanent; the system prompt will not appear again, so the PDF
     * stays unloaded.
     */
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }

    /**
     * Set by the download worker once the end of the body is reached. onDestroy deletes it so the
     * PDF is not left in storage.
     */
    private File currentLoadFile;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when no download reached the end of the stream, so there is nothing to
        // delete.
        if (currentLoadFile != null)
            if (currentLoadFile.exists()) {
                currentLoadFile.delete();
            }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent event) {
        // Type "2" together with the "CommonPdf" tag set in onClickView marks a share started
        // here; other events are ignored.
        if ("2".equals(event.getType())) {
            if ("CommonPdf".equals(CommonConstant.WX_SHARE_ENUM)) {
                shareGetIntegral();
            }
        }
    }

    // 下载pdf文件
    public void downLoadFileCurrent(String url, String title, String fileSuffix) {
        // A new client is built for each call, with a 5000 ms connect timeout and 10000 ms read
        // and write timeouts.
        Request.Builder builder = new Request.Builder().url(url);
        Request request = builder.build();
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder().connectTimeout(5 * 1000, TimeUnit.MILLISECONDS).readTimeout(10 * 1000, TimeUnit.MILLISECONDS).writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder1.build();
        // enqueue runs these callbacks on an OkHttp background thread. On success the response is
        // left open and handed to a new thread, which reads the body.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败了
                Log.d("TAG", "error");
                dismissProgressDialog();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    FileDownloadRunCurrent runnable = new FileDownloadRunCurrent(response, title, fileSuffix);
                    new Thread(runnable).start();
                } else {
                    // On a failed HTTP status the response is closed and the progress dialog
                    // dropped; no message is shown to the user.
                    response.close();
                    dismissProgressDialog();
                    Log.d("TAG", "server contact failed");
                }
            }
        });
    }

    /**
     * Carries the open Response to writeResponseBodyToDiskCurrent on its own thread, so the body
     * is streamed off the callback thread.
     */
    public class FileDownloadRunCurrent implements Runnable {
        private Response mResponseBody;
        private String mTitle;
        private String mFileSuffix;

        public FileDownloadRunCurrent(Response responseBody, String title, String fileSuffix) {
            mResponseBody = responseBody;
            mTitle = title;
            mFileSuffix = fileSuffix;
        }

        @Override
        public void run() {
            writeResponseBodyToDiskCurrent(CommonPdfActivity.this, mResponseBody.body(), mTitle, mFileSuffix);
        }
    }

    /**
     * Streams the body in 4096-byte chunks into the external files directory as title plus suffix,
     * deleting any earlier file first. At the end of the stream it dismisses progress, posts
     * openPdf to the UI thread and records the file in currentLoadFile. It then flushes and
     * returns true; an IOException returns false and nothing is opened. The finally block closes
     * both streams and dismisses the progress dialog on every exit.
     */
    public boolean writeResponseBodyToDiskCurrent(Context context, ResponseBody body, String title, String fileSuffix) {
        try {
            File file = new File(context.getExternalFilesDir(null) + File.separator + title + fileSuffix);
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    // read returns -1 only at the end of the stream, and only then is the file
                    // handed to the viewer.
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        dismissProgressDialog();
                        runOnUiThread(() -> openPdf(file));
                        currentLoadFile = file;
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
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
     * Renders from the first page. Each page change writes a 1-based position, e.g. page 0 of 12
     * shows "1/12".
     */
    private void openPdf(File file) {
        pdfView.fromFile(file)
                .defaultPage(0)
                .enableSwipe(true) // allows to block changing pages using swipe
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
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
     * 检测华为权限
     */
    private boolean checkPermission() {
        // Returns false only on SDK above 23 when both write and read are denied. One granted
        // permission, or SDK 23 and below, returns true, and getData then skips the explanatory
        // dialog.
        if (Build.VERSION.SDK_INT > 23 && (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            return false;
        }
        return true;

    }

}
