/*
 * Shows one bidding record. It fetches the record's title, province, publish time and collect
 * state from the server by id, and downloads the record's PDF into the app's external files folder
 * to show it in a PDFView with a page counter. The download starts only after storage permission
 * passes through BiddingInformationDetailActivityPermissionsDispatcher, which calls getPermission.
 * OkHttp delivers the response on its own thread, a second thread writes it to disk, and openPdf
 * is posted back to the UI thread. The header menu collects, uncollects or shares the record, and
 * export and these actions need a stored token. Share events arrive through EventBus between
 * onCreate and onDestroy, and onDestroy also deletes the downloaded file.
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
import com.veldatec.creditmaster.retrofit.response.BiddingInformationDetailRes;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class BiddingInformationDetailActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    private ShowCollectSharePopWindow showCollectSharePopWindow;
    private String id;
    private String pdfUrl;

    /**
     * Callers must put "id" and "pdfUrl" in the bundle; onCreate reads both, and nothing is
     * fetched when the intent carries no extras.
     */
    public static void openActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, BiddingInformationDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_information_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        showCollectSharePopWindow = new ShowCollectSharePopWindow(this);
        // An empty or missing token later sends the user to LoginActivity instead of collecting,
        // sharing or exporting.
        token = SpEditor.getInstance(this).loadStringInfo("token");
        // Registered here and unregistered in onDestroy, so wxLogin receives events only in
        // between.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            pdfUrl = bundle.getString("pdfUrl");
            // For this one manufacturer, when checkPermission fails, an explaining dialog comes
            // before the system request: cancelling closes the screen and allowing hands off to
            // the dispatcher. Every other path goes straight to the dispatcher, which downloads at
            // once when both permissions are already held.
            if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                if (!checkPermission()) {
                    new AlertDialog.Builder(this).setMessage("应用需要获取读写权限,用以加载本地PDF文件预览信息").setNegativeButton("取消", (dialog, which) -> {
                        finish();
                    }).setPositiveButton("立即允许", (dialog, which) -> {
                        BiddingInformationDetailActivityPermissionsDispatcher.getPermissionWithPermissionCheck(BiddingInformationDetailActivity.this);
                    }).show();
                } else {
                    BiddingInformationDetailActivityPermissionsDispatcher.getPermissionWithPermissionCheck(BiddingInformationDetailActivity.this);
                }
            } else {
                BiddingInformationDetailActivityPermissionsDispatcher.getPermissionWithPermissionCheck(BiddingInformationDetailActivity.this);
            }
            // Runs whatever the permission outcome is, so the header can fill in while the PDF is
            // still downloading or if it never loads.
            getData(id);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_more, R.id.tv_import})
    public void onClickView(View view) {
        // Returns early when ClickDelayedUtil.noDoubleClick reports false for this view.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                showCollectSharePopWindow.showPopWindow(view);
                // The popup shows the isCollect value from the last getData, doCollect or
                // removeCollect reply.
                showCollectSharePopWindow.setCollect(isCollect);
                showCollectSharePopWindow.setOnPopWindowClickLister(type -> {
                    if (TextUtils.isEmpty(token)) {
                        LoginActivity.openActivity(this);
                    } else {
                        // Type "1" toggles collection based on the current isCollect; any other
                        // type opens the share dialog.
                        if (type.equals("1")) {
                            if (isCollect) {
                                removeCollect(id);
                            } else {
                                doCollect(id);
                            }
                        } else {
                            DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), obj -> {
                                // The dialog hands back its choice as an Object, which is cast to
                                // int and passed to doShare as the share target tag.
                                int tag = (int) obj;
                                if (WxShareUtil.getInstance(BiddingInformationDetailActivity.this).isWeiXinAppInstall()) {
                                    // Tagging the share with this screen's name lets wxLogin tell
                                    // this screen's share result apart from those of other
                                    // screens.
                                    CommonConstant.WX_SHARE_ENUM = "BiddingInformationDetail";
                                    doShare(BiddingInformationDetailActivity.this, "https://share.example" + Env.SHARE_LINK, shareTitle, "示例应用", tag);
                                }
                            }, false);
                        }
                    }
                });
                break;
            case R.id.tv_import:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                } else {
                    // The export name joins title, set by getData, with the id, so an export
                    // clicked before the detail reply arrives uses whatever title holds at that
                    // moment.
                    validateExport("2", pdfUrl, title + id, ".pdf");
                }
                break;
        }
    }

    /**
     * Read once in onCreate; an empty value counts as logged out for every action on this screen.
     */
    private String token;
    /**
     * Collect state taken from the server by getData and flipped only when a collect or uncollect
     * reply has code 1.
     */
    private boolean isCollect;
    /**
     * Both this and title are set from the same detail title: this one is the share title, and
     * title goes into the export file name.
     */
    private String shareTitle;
    private String title;

    private void getData(String id) {
        // ProgressObserver wraps the reply listener. Code 1 fills the header, code 216 closes the
        // screen, and any other code shows the server message as a toast.
        JlhbHttpMethods.getInstance().biddingInfoDetail(new ProgressObserver<BaseResponse<BiddingInformationDetailRes>>((ObserverOnNextListener<BaseResponse<BiddingInformationDetailRes>>) response -> {
            if (response.getCode() == 1) {
                BiddingInformationDetailRes biddingInformationDetailRes = response.getData();
                if (biddingInformationDetailRes != null) {
                    shareTitle = biddingInformationDetailRes.getTitle();
                    isCollect = biddingInformationDetailRes.isCollected();
                    tvLocation.setText(biddingInformationDetailRes.getProvinceName());
                    tvTitle.setText(biddingInformationDetailRes.getTitle());
                    title = biddingInformationDetailRes.getTitle();
                    // Slashes become dashes before DateUtil.getDate parses the time, and the
                    // parsed Date is then formatted again for display.
                    String date = biddingInformationDetailRes.getCreateTime().replace("/", "-");
                    Date date2 = DateUtil.getDate(date);
                    String dateString = DateUtil.getDateString(date2);
                    tvPublishTime.setText(dateString);
                }
            } else if (response.getCode() == 216) {
                finish();
            } else {
                Toast.makeText(BiddingInformationDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true, false), id);
    }

    private void doCollect(String id) {
        Map<String, String> paramObj = new HashMap<>();
        // Type "5" and relationId identify this record to the collect service; removeCollect sends
        // the same pair.
        paramObj.put("type", "5");
        paramObj.put("relationId", id);
        JlhbHttpMethods.getInstance().doCollect(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                isCollect = true;
            }
            // The toast shows the server message whether or not the call succeeded, while
            // isCollect changes only on code 1.
            Toast.makeText(BiddingInformationDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, true, false), paramObj);
    }

    private void removeCollect(String id) {
        Map<String, String> paramObj = new HashMap<>();
        paramObj.put("type", "5");
        paramObj.put("relationId", id);
        JlhbHttpMethods.getInstance().removeCollect(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) baseResponse -> {
            if (baseResponse.getCode() == 1) {
                isCollect = false;
            }
            Toast.makeText(BiddingInformationDetailActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, true, false), paramObj);
    }

    /**
     * The dispatcher calls this only once both storage permissions are granted. It shows the
     * progress dialog and downloads pdfUrl under the fixed name "a", so every open of this screen
     * writes the same file name.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void getPermission() {
        showProgressDialog();
        downLoadFileCurrent(pdfUrl, "a", ".pdf");
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void showRationaleForLocation(PermissionRequest request) {
        // Shows a hint and then goes on at once to the system request, so the rationale step never
        // waits for the user.
        ToastUtils.getInstance().show(this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        request.proceed();
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void onLocationPermissionDenied() {
        // Runs after a denial when the system would still show a rationale next time.
        ToastUtils.getInstance().show(this, "获取存储权限失败", Toast.LENGTH_SHORT);
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void onLocationNeverAskAgain() {
        // Runs after a denial when no rationale would be shown, meaning the user chose not to be
        // asked again.
        ToastUtils.getInstance().show(this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to the dispatcher first, which calls getPermission,
        // onLocationNeverAskAgain or onLocationPermissionDenied.
        BiddingInformationDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Last PDF written; it is set on the writer thread when the copy reaches the end, and
     * onDestroy deletes it.
     */
    private File currentLoadFile;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the downloaded copy so the external files folder does not keep it after the
        // screen closes.
        if (currentLoadFile != null && currentLoadFile.exists()) {
            currentLoadFile.delete();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent event){
        // Acts only on event type "2" when the last share was tagged by this screen, and then
        // calls shareGetIntegral.
        if ("2".equals(event.getType()) && "BiddingInformationDetail".equals(CommonConstant.WX_SHARE_ENUM)) {
            shareGetIntegral();
        }
    }

    /**
     * 下载文件
     *
     * @param url 文件url
     */
    public void downLoadFileCurrent(String url, final String title, final String fileSuffix) {
        // Builds a new client for each download with a 5 s connect timeout and 10 s read and write
        // timeouts; enqueue runs the callback on OkHttp's own thread, not the UI thread.
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dismissProgressDialog();
                Log.d("TAG", "error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 2xx response is handed to a new thread that writes it to disk; any other
                // response is closed here because its body is not read.
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    new Thread(new FileDownloadRunCurrent(response, title, fileSuffix)).start();
                } else {
                    response.close();
                    dismissProgressDialog();
                    Log.d("TAG", "server contact failed");
                }
            }
        });
    }

    /**
     * 写入文件
     */
    public boolean writeResponseBodyToDiskCurrent(Context context, ResponseBody body, String title, String fileSuffix) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The file sits in the app's external files folder under title plus suffix, e.g. "a"
            // and ".pdf" give "a.pdf"; an existing file with that name is deleted first.
            File file = new File(context.getExternalFilesDir(null) + File.separator + title + fileSuffix);
            if (file.exists()) {
                file.delete();
            }
            try {
                // Copies in 4096-byte chunks until read returns -1.
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    // At end of stream it dismisses the dialog, posts openPdf to the UI thread
                    // because Android views must be changed there, records the file so onDestroy
                    // can delete it, and flushes.
                    if (read == -1) {
                        dismissProgressDialog();
                        runOnUiThread(() -> openPdf(file));
                        currentLoadFile = file;
                        outputStream.flush();
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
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
            // 关闭流失败
            dismissProgressDialog();
            // Reached only when closing a stream throws inside the finally block.
            return false;
        }
    }

    // 在后台线程写入下载的文件
    public class FileDownloadRunCurrent implements Runnable {

        /**
         * Holds the whole Response so run can read its body away from the OkHttp callback thread.
         */
        private Response mResponseBody;
        private String mTitle;
        private String mFileSuffix;

        public FileDownloadRunCurrent(Response response, String title, String fileSuffix) {
            this.mResponseBody = response;
            this.mTitle = title;
            this.mFileSuffix = fileSuffix;
        }

        @Override
        public void run() {
            // The boolean result is discarded; success shows only as the PDF appearing.
            writeResponseBodyToDiskCurrent(BiddingInformationDetailActivity.this, mResponseBody.body(), mTitle, mFileSuffix);
        }
    }

    private void openPdf(File file) {
        // Opens at the first page with swipe paging; the load-complete and error listeners have
        // empty bodies.
        pdfView.fromFile(file)
                .defaultPage(0)//设置默认显示第1页
                .enableSwipe(true)//允许翻页
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int i, int i1) {//显示当前是第page 页，总共 pagecount页
                        // i is the zero-based page index and i1 is the page count; the addition
                        // runs before the string concatenation, so index 0 of 12 shows "1/12".
                        tvPosition.setText(i + 1 + "/" + i1);
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int i) {//pdf 加载成功

                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable throwable) {//pdf 加载失败
                    }
                })
                .load();
    }

    private boolean checkPermission() {
        // True on API level 23 or lower without checking; otherwise true if either storage
        // permission is already granted. For example, on API 29 with only read granted it returns
        // true and onCreate skips the explaining dialog.
        return Build.VERSION.SDK_INT <= 23 || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
