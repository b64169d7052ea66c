/*
 * Shows the user's invite page: the user id as invite code, a tab switch between a ranking list
 * and a paged list of the user's invitees, and share actions. onCreate reads the token and user id
 * from SpEditor, fetches the share link only when a token is stored, and loads the ranking. The
 * invite list loads when its tab is chosen, on refresh and on load-more. Network callbacks fill
 * the field lists and then notify the adapters, and current and isRefresh decide which page
 * getInviteList asks for. Picture sharing goes through the permission dispatcher, which calls
 * getPermission to open a dialog with a QR code of shareUrl that can be saved to the gallery.
 */
package com.bribedex.yaoyundata.mine;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.mine.adapter.InviteRankAdapter;
import com.bribedex.yaoyundata.mine.adapter.MyInviteAdapter;
import com.bribedex.yaoyundata.utils.UIUtils;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AppCommonDataRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.InviteRankRes;
import com.veldatec.creditmaster.retrofit.response.InviteRecordRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import permissions.dispatcher.PermissionRequest;

public class MyInviteActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R.id.tv_copy_number)
    TextView tvCopyNumber;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_invite_list)
    TextView tvInviteList;
    @BindView(R.id.tv_rank_list)
    TextView tvRankList;
    @BindView(R.id.recyclerView_record)
    RecyclerView recyclerViewRecord;
    @BindView(R.id.tv_share)
    TextView tvCopyShare;
    @BindView(R.id.tv_share_picture)
    TextView tvShare;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows of the ranking list shown in recyclerViewRecord; each successful getRankList response
     * replaces its contents.
     */
    private List<InviteRankRes.DataBean> dataBeanRanksList;
    private InviteRankAdapter inviteRankAdapter;

    /**
     * Rows of the invite list shown inside refreshLayout; a single itemType 0 row stands in when a
     * refresh finds no invitees.
     */
    private List<InviteRecordRes.DataBean> dataBeanInviteListS;
    private MyInviteAdapter inviteAdapter;

    /**
     * current is the 1-based page of the invite list last loaded; a refresh sends it and load-more
     * sends the one after it. Each page asks for 20 rows.
     */
    private int current = 1, pageSize = 20;
    /**
     * Chooses the page getInviteList requests: true sends current itself, false sends current + 1.
     * It also decides whether an empty result adds the placeholder row.
     */
    private boolean isRefresh = true;
    /**
     * Active tab: "1" for the ranking, which is the initial state, and "2" for the invite list.
     */
    private String type = "1";
    /**
     * Built by getCommonData; stays null when no token is stored or the request fails, and
     * generate then yields no QR bitmap for it.
     */
    private String shareUrl;
    private String token;

    /**
     * No extras are passed; the screen reads its data from SpEditor and the server.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyInviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        ButterKnife.bind(this);
        // statusBar is handed to ImmersionBar as the status bar view, with light icons and without
        // fitsSystemWindows.
        ImmersionBar.with(this).statusBarView(statusBar)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
        token = SpEditor.getInstance(this).loadStringInfo("token");
        initRecycleView();
        initSrl();
        // Without a token the share link is never requested, so shareUrl stays null for this
        // screen.
        if (!TextUtils.isEmpty(token)) {
            getCommonData();
        }
        String userId = SpEditor.getInstance(this).loadStringInfo("userId");
        tvInviteNumber.setText(userId);
        // The ranking tab is the one shown first, so only its data is requested here.
        getRankList();
    }

    private void initRecycleView() {
        dataBeanRanksList = new ArrayList<>();
        inviteRankAdapter = new InviteRankAdapter(dataBeanRanksList);
        recyclerViewRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRecord.setAdapter(inviteRankAdapter);

        dataBeanInviteListS = new ArrayList<>();
        inviteAdapter = new MyInviteAdapter(dataBeanInviteListS);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(inviteAdapter);
    }

    private void initSrl() {
        //刷新
        refreshLayout.setOnRefreshListener((layout) -> {
            // Clears any no-more-data state before reloading from page 1.
            layout.setNoMoreData(false);
            // finishRefresh(1500) ends the spinner after a fixed 1.5 s, whether or not the
            // response has arrived by then.
            layout.finishRefresh(1500);
            isRefresh = true;
            current = 1;
            // Emptied before the request so page 1 is not appended after the old rows.
            dataBeanInviteListS.clear();
            notifyDataSetChanged(inviteAdapter);
            getInviteList();
        });

        //加载
        refreshLayout.setOnLoadMoreListener((layout) -> {
            layout.finishLoadMore(1500);
            // false makes getInviteList ask for current + 1, e.g. page 3 after pages 1 and 2 have
            // loaded.
            isRefresh = false;
            getInviteList();
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_share_picture, R.id.tv_copy_number, R.id.tv_share, R.id.tv_info, R.id.tv_invite_list, R.id.tv_rank_list})
    public void onClickView(View view) {
        // Drops the click when ClickDelayedUtil.noDoubleClick returns false for this view.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_copy_number:
                putTextIntoClip(this, tvInviteNumber.getText().toString());
                break;
            case R.id.tv_info:
                //邀请奖励说明
                InviteExplainActivity.open(MyInviteActivity.this);
                break;
            //邀请列表
            case R.id.tv_invite_list:
                // Switching to the invite list restarts paging at page 1 with an empty list, so
                // rows from an earlier visit are not kept.
                type = "2";
                dataBeanInviteListS.clear();
                notifyDataSetChanged(inviteAdapter);
                tvRankList.setBackgroundResource(R.drawable.shape_share_left);
                tvInviteList.setBackgroundResource(R.drawable.shape_share_select_bg);
                current = 1;
                isRefresh = true;
                recyclerViewRecord.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                getInviteList();
                break;
            //邀请排行榜
            case R.id.tv_rank_list:
                // The ranking is fetched again on each selection; invite rows stay in their list
                // until that tab is chosen again.
                type = "1";
                tvRankList.setBackgroundResource(R.drawable.shape_share_select_bg);
                tvInviteList.setBackgroundResource(R.drawable.shape_share_right);
                recyclerViewRecord.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                getRankList();
                break;
            case R.id.tv_share:
                DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), shareType -> {
                    // shareType arrives untyped from the dialog and is cast to int for doShare.
                    int shareTypeCode = (int) shareType;
                    // Nothing is shared when WxShareUtil reports WeChat as not installed;
                    // WX_SHARE_ENUM is set to "MyInvite" before doShare runs.
                    if (WxShareUtil.getInstance(this).isWeiXinAppInstall()) {
                        CommonConstant.WX_SHARE_ENUM = "MyInvite";
                        doShare(this, shareUrl, "示例应用", "我的邀请", shareTypeCode);
                    }
                }, false);
                break;
            case R.id.tv_share_picture:
                // Routed through the dispatcher so getPermission, and with it the QR dialog, runs
                // once storage permission is held or granted.
                MyInviteActivityPermissionsDispatcher.getPermissionWithPermissionCheck(MyInviteActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 clears the ranking and refills it with the response rows, or with one itemType 0
     * placeholder row when there are none. Code 216 closes the screen, and other codes leave the
     * list as it is.
     */
    private void getRankList() {
        JlhbHttpMethods.getInstance().inviteRank(new ProgressObserver((ObserverOnNextListener<BaseResponse>) baseInviteRankRes -> {
            if (baseInviteRankRes.getCode() == 1) {
                InviteRankRes inviteRankRes = (InviteRankRes) baseInviteRankRes.getData();
                dataBeanRanksList.clear();
                if (inviteRankRes != null) {
                    List<InviteRankRes.DataBean> dataBeans = inviteRankRes.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        dataBeanRanksList.addAll(dataBeans);
                    } else {
                        InviteRankRes.DataBean errorInviteRes = new InviteRankRes.DataBean();
                        errorInviteRes.setItemType(0);
                        dataBeanRanksList.add(errorInviteRes);
                    }
                    notifyDataSetChanged(inviteRankAdapter);
                }
            } else if (baseInviteRankRes.getCode() == 216) {
                finish();
            }
        }, getApplicationContext(), false, false));
    }

    /**
     * Requests page current on refresh and current + 1 otherwise, and current moves only on the
     * answer. Example: with pages 1 and 2 loaded, load-more asks for 3; if 3 comes back empty and
     * the server reports current 3, current becomes 3 - 1 = 2, so the next load-more asks for 3
     * again.
     */
    private void getInviteList() {
        Map<String, Object> params = new HashMap<>();
        // page is a final local, so the callback records the page that was actually requested even
        // if isRefresh or current change before it runs.
        final int page = isRefresh ? current : current + 1;
        params.put("current", page);
        params.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().userInviteList(new ProgressObserver((ObserverOnNextListener<BaseResponse>) baseRefundRes -> {
            if (baseRefundRes.getCode() == 1) {
                List<InviteRecordRes.DataBean> dataBeans = ((InviteRecordRes) baseRefundRes.getData()).getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    current = page;
                    // Pages are appended. The list is emptied when the invite tab is selected
                    // and on refresh.
                    dataBeanInviteListS.addAll(dataBeans);
                    notifyDataSetChanged(inviteAdapter);
                } else {
                    //页面移除多余的一页
                    current = ((InviteRecordRes) baseRefundRes.getData()).getCurrent() - 1;
                    // The placeholder is added only when page 1 itself is empty; an empty later
                    // page leaves the rows already shown alone.
                    if (isRefresh) {
                        InviteRecordRes.DataBean errorInviteRes = new InviteRecordRes.DataBean();
                        errorInviteRes.setItemType(0);
                        dataBeanInviteListS.add(errorInviteRes);
                        notifyDataSetChanged(inviteAdapter);
                    }
                }
            }
        }, getApplicationContext(), false, false), params);
    }

    /**
     * Only a code 1 response with data sets shareUrl, by putting the fixed host in front of the
     * invitation link; otherwise the earlier value is kept.
     */
    private void getCommonData() {
        JlhbHttpMethods.getInstance().commonData(new ProgressObserver((ObserverOnNextListener<BaseResponse>) baseCommonDataRes -> {
            if (baseCommonDataRes.getCode() == 1) {
                AppCommonDataRes commonDataRes = (AppCommonDataRes) baseCommonDataRes.getData();
                if (commonDataRes != null) {
                    shareUrl = "https://invite.example" + commonDataRes.getInvitationLink();
                }
            }
        }, getApplicationContext(), false, false));
    }

    /**
     * Static, so it works from any Context. It shows the invite number and a 76 dp QR code of
     * shareUrl, and the close and save buttons each recycle the QR bitmap before dismissing.
     */
    public static void showShareDialog(Context context, String shareUrl, String inviteNumber) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_invite, null);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);

        ImageView imgX = dialogView.findViewById(R.id.img_x);
        TextView tvInviteNumber = dialogView.findViewById(R.id.tv_invite_number);
        tvInviteNumber.setText(inviteNumber);
        LinearLayout linearLayoutCode = dialogView.findViewById(R.id.ll_code);
        ImageView imgCode = dialogView.findViewById(R.id.img_code);
        // held in an array so the click listeners can release it
        Bitmap[] bitmaps = {generate(shareUrl, UIUtils.dip2px(76.0F), UIUtils.dip2px(76.0F))};
        // generate returns null for an empty url or an encoding error, and the image view is then
        // left without a bitmap.
        imgCode.setImageBitmap(bitmaps[0]);
        TextView tvSave = dialogView.findViewById(R.id.tv_save);
        imgX.setOnClickListener(view -> {
            if (bitmaps[0] != null) {
                bitmaps[0].recycle();
                bitmaps[0] = null;
            }
            dialog.dismiss();
        });

        tvSave.setOnClickListener(view -> {
            // The code area is drawn into a new bitmap and saved before the QR bitmap is recycled,
            // because drawing it needs the QR image still intact.
            saveBmp2Gallery(context, drawMeasureView(linearLayoutCode));
            if (bitmaps[0] != null) {
                bitmaps[0].recycle();
                bitmaps[0] = null;
            }
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (dialog instanceof ProgressDialog || dialog instanceof DatePickerDialog) {
                Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // A transparent window background lets the layout's own shape show; the window is then
        // centred, full width and as tall as its content.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = Objects.requireNonNull(window).getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        dialog.onWindowAttributesChanged(windowParams);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Writes bmp as a PNG into DCIM/Camera on external storage under one fixed name, so each save
     * replaces the previous file. A toast reports the result, and the media scanner is told about
     * the file only on success so the gallery lists it.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp) {
        //生成路径
        String dirFile = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        //生成文件名
        String fileName = "示例应用.png";
        File file = new File(dirFile, fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        // saved turns true only after compress returns, and a failed close turns it back to false,
        // so the success toast and the scan need both the write and the close to go through.
        boolean saved = false;
        try {
            out = new FileOutputStream(file.toString());
            // PNG is lossless, so compress ignores the quality value 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            saved = true;
        } catch (Exception e) {
            e.getStackTrace();
            e.printStackTrace();
            ToastUtils.getInstance().show(context, "保存失败");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    if (saved) {
                        saved = false;
                        ToastUtils.getInstance().show(context, "保存失败");
                    }
                    e.printStackTrace();
                }
            }
        }
        if (!saved) {
            return;
        }
        ToastUtils.getInstance().show(context, "保存成功");
        // 告诉图库更新图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Renders v at its current laid-out size into an RGB_565 bitmap, which has no alpha channel
     * and uses 2 bytes per pixel. v must already be measured with nonzero width and height, since
     * createBitmap rejects zero sizes.
     */
    private static Bitmap drawMeasureView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Encodes content as a QR code of exactly width × height pixels, black modules on white, with
     * UTF-8 as the character set so non-ASCII text encodes. Returns null for null or empty content
     * and for any exception during encoding.
     */
    public static Bitmap generate(CharSequence content, int width, int height) {
        if (TextUtils.isEmpty(content)) return null;
        Hashtable<EncodeHintType, String> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix matrix = qrCodeWriter.encode(content.toString(), BarcodeFormat.QR_CODE, width, height, hst);
            int[] mPixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    boolean color = matrix.get(col, row);
                    // Row-major layout: the pixel at (col, row) goes to row * width + col, e.g.
                    // width 200, row 2, col 5 gives 405. matrix.get takes the column first.
                    mPixels[(row * width) + col] = color ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(mPixels, 0, width, 0, 0, width, height);
            return mBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // delegate the permission handling to the dispatcher
        MyInviteActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by the dispatcher once storage permission is held or granted; opens the QR share
     * dialog with the current shareUrl and the invite number on screen.
     */
    void getPermission() {
        showShareDialog(MyInviteActivity.this, shareUrl, tvInviteNumber.getText().toString());
    }

    /**
     * Shows a hint, then proceeds request so the system prompt follows.
     */
    void showRationaleForLocation(final PermissionRequest request) {
        ToastUtils.getInstance().show(this, "请打开设置授权存储权限", Toast.LENGTH_SHORT);
        request.proceed();
    }

    /**
     * Called by the dispatcher when the request is refused but the system would still show a
     * rationale, and by the request object's cancel.
     */
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(this, "获取存储权限失败", Toast.LENGTH_SHORT);
    }

    /**
     * Called when the request is refused and the system would no longer show a rationale, which
     * the dispatcher reads as never ask again.
     */
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(this, "您已经拒绝了存储权限", Toast.LENGTH_SHORT);
    }

    //将文本复制到粘贴板
    public static void putTextIntoClip(Context context, String txt) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("HSFAppDemoClip", txt);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.getInstance().show(context, "复制成功");
    }
}
