/*
 * Collects an agent's enterprise name, contact, contact phone, an optional note and a license
 * image, then submits them as a multipart form that either adds new authorization info or updates
 * existing info. The "type" extra picks the mode: "1" fetches the current record and fills in the
 * form, while "2" starts empty. The license image comes back from an image picker, is compressed,
 * and is kept both as a File for upload and as a path in sLicense, which validation checks. A
 * successful submit posts an AuthEvent on the default EventBus and closes the screen.
 */
package com.bribedex.yaoyundata.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.event.AuthEvent;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AuthInfoRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AuthInfoActivity extends BaseActivity {

    /**
     * Copies the caller's bundle into the intent so onCreate can read "type" and "phone" from it.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AuthInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.img_license)
    RoundedImageView imgLicense;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Mode flag: "1" edits existing info and "2" adds new info. Any other value, including null
     * from a bundle without "type", makes the confirm button do nothing.
     */
    private String type;
    /**
     * Compressed image picked in this session. It is null until a pick succeeds or after a delete,
     * and updateAuthInfo then sends no file part.
     */
    private File uploadFile;
    /**
     * Non-empty whenever a license is shown, holding either the local compressed path or the URL
     * value from getAuthInfo; validation checks this instead of uploadFile.
     */
    private String sLicense;
    private String phone;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private final int ISNAV_REQUEST_LIST_CODE = 404;

    /**
     * Set once the user deletes the shown license; in edit mode a license is then required again
     * before submitting.
     */
    private boolean isEditPicture = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        // Default mode when the activity is started without extras.
        type = "1";
        // The phone just registered (RegisterActivity's extra) is sent only by addAuthInfo.
        phone = getIntent().getStringExtra("phone");

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Overrides the default; a bundle without "type" leaves type null.
            type = mBundle.getString("type");
            if ("1".equals(type)) {
                // Only edit mode fetches the existing record to fill in the form.
                getAuthInfo();
            }
        }

    }

    @OnClick({R.id.rl_back, R.id.tv_upload, R.id.img_delete, R.id.tv_sure})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_upload:
                // The picker is limited to one image, with the camera allowed and no crop. Its
                // result returns to onActivityResult under ISNAV_REQUEST_LIST_CODE.
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(true)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        .btnBgColor(getResources().getColor(R.color.color_378CFE))
                        .btnTextColor(Color.WHITE)
                        .statusBarColor(getResources().getColor(R.color.color_378CFE))
                        .title("图片选择")
                        .titleColor(Color.WHITE)
                        .titleBgColor(getResources().getColor(R.color.color_378CFE))
                        .needCrop(false)
                        // 是否显示相机
                        .needCamera(true)
                        // 最大选择图片数量
                        .maxNum(1)
                        .build();

                // 跳转到图片选择器
                ISNav.getInstance().toListActivity(this, config, ISNAV_REQUEST_LIST_CODE);
                break;
            case R.id.img_delete:
                // Clearing both the path and the file means edit mode will demand a new image, and
                // no file is sent until one is picked.
                isEditPicture = true;
                sLicense = "";
                uploadFile = null;

                imgDelete.setVisibility(View.GONE);
                imgLicense.setVisibility(View.GONE);
                tvUpload.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:
                // 类型"1"修改已有认证信息，"2"新增认证信息
                if ("1".equals(type)) {
                    // Checks run in order and stop at the first failure, so only one toast is
                    // shown.
                    if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etContact.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系电话");
                        return;
                    }
                    // Only the length is checked, so any 11-character entry passes and 10 or 12
                    // characters are rejected.
                    if (etContactPhone.getText().toString().length() != 11) {
                        ToastUtils.getInstance().show(this, "手机号格式不正确");
                        return;
                    }
                    // In edit mode an existing server license satisfies this, and the check
                    // applies only after the user deleted the image. If the image is left
                    // unchanged, uploadFile stays null and no new file is sent.
                    if (TextUtils.isEmpty(sLicense) && isEditPicture) {
                        ToastUtils.getInstance().show(this, "请上传营业执照或授权书");
                        return;
                    }
                    updateAuthInfo(etAgentName.getText().toString(),
                            etContact.getText().toString(),
                            etContactPhone.getText().toString(),
                            etOther.getText().toString(),
                            uploadFile);
                } else if ("2".equals(type)) {
                    if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etContact.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系电话");
                        return;
                    }
                    if (etContactPhone.getText().toString().length() != 11) {
                        ToastUtils.getInstance().show(this, "手机号格式不正确");
                        return;
                    }
                    // Adding needs a picked image; in add mode sLicense is set only by a
                    // successful compression, so uploadFile is non-null when addAuthInfo runs.
                    if (TextUtils.isEmpty(sLicense)) {
                        ToastUtils.getInstance().show(this, "请上传营业执照或授权书");
                        return;
                    }
                    addAuthInfo(etAgentName.getText().toString(),
                            etContact.getText().toString(),
                            etContactPhone.getText().toString(),
                            etOther.getText().toString(),
                            uploadFile);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the picker's own request with RESULT_OK is handled. A cancelled pick is ignored
        // silently, and an OK result without data shows the error toast.
        if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == RESULT_OK && intent != null) {
            // The picker returns the chosen local paths under "result".
            List<String> filePaths = intent.getStringArrayListExtra("result");
            makeCompressFile(filePaths);
        } else if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == RESULT_OK) {
            ToastUtils.getInstance().show(this, "添加图片出错，请重试");
        }
    }

    private void makeCompressFile(List<String> paths) {
        // Compression runs asynchronously and the form state changes only in onSuccess, so a
        // submit made before it finishes still fails the license check.
        Luban.with(this)
                .load(paths)                                   //传入要压缩的图片列表
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {//压缩成功后调用，返回压缩后的图片文件

                        // Replaces any earlier pick or server license; sLicense now points to the
                        // local compressed file.
                        uploadFile = file;
                        sLicense = uploadFile.getPath();

                        // Swaps the upload prompt for the preview and its delete button.
                        tvUpload.setVisibility(View.GONE);
                        imgLicense.setVisibility(View.VISIBLE);
                        imgDelete.setVisibility(View.VISIBLE);
                        Glide.with(AuthInfoActivity.this)
                                .load(file)
                                .into(imgLicense);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtils.getInstance().show(AuthInfoActivity.this, "添加图片出错，请重试");
                    }
                }).launch();    //启动压缩
    }


    private void getAuthInfo() {
        JlhbHttpMethods.getInstance().getAuthInfo(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            // Code 1 means success. Any other code shows the server's message and leaves the form
            // empty.
            if (response.getCode() == 1) {
                AuthInfoRes authInfoRes = (AuthInfoRes) response.getData();
                if (authInfoRes != null) {
                    etAgentName.setText(authInfoRes.getEnterpriseName());
                    etContact.setText(authInfoRes.getContacts());
                    etContactPhone.setText(authInfoRes.getContactNumber());
                    etOther.setText(authInfoRes.getOther());
                    // Statuses "0" and "2" keep the label visible and "1" hides it; any other
                    // status leaves the label untouched.
                    if (authInfoRes.getStatus().equals("0")) {
                        tvReason.setText("审核中");
                        tvReason.setVisibility(View.VISIBLE);
                    } else if (authInfoRes.getStatus().equals("1")) {
                        tvReason.setText("审核通过");
                        tvReason.setVisibility(View.GONE);
                    } else if (authInfoRes.getStatus().equals("2")) {
                        tvReason.setText("审核未通过");
                        tvReason.setVisibility(View.VISIBLE);
                    }

                    // A server license counts as present for validation while uploadFile stays
                    // null, so an unchanged edit submits without a file part.
                    if (!TextUtils.isEmpty(authInfoRes.getLicenseUrl())) {
                        sLicense = authInfoRes.getLicenseUrl();
                        tvUpload.setVisibility(View.GONE);
                        imgLicense.setVisibility(View.VISIBLE);
                        imgDelete.setVisibility(View.VISIBLE);
                        Glide.with(AuthInfoActivity.this)
                                .load(Env.GLIDE_PREFIX + authInfoRes.getLicenseUrl())
                                .into(imgLicense);
                    } else {
                        tvUpload.setVisibility(View.VISIBLE);
                        imgLicense.setVisibility(View.GONE);
                        imgDelete.setVisibility(View.GONE);
                    }
                } else {
                    // With no record there is nothing to review, so the status label is hidden.
                    tvReason.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(AuthInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false));
    }

    private void addAuthInfo(String enterpriseName, String contacts, String contactNumber, String other, File licenseFile) {

        // The license file is attached unconditionally here, so this path relies on the caller
        // having a compressed file.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //创建requestBody
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), licenseFile);

        //添加其他参数
        builder.addFormDataPart("enterpriseName", enterpriseName);
        builder.addFormDataPart("contacts", contacts);
        builder.addFormDataPart("contactNumber", contactNumber);
        // Only the add request carries the registered phone; the update form has no "phone"
        // field.
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("other", other);

        //添加文件
        builder.addFormDataPart("licenseFile", licenseFile.getName(), imageBody);
        // The built body's parts, not the body itself, are handed to the request call.
        List<MultipartBody.Part> parts = builder.build().parts();

        JlhbHttpMethods.getInstance().registerAuthInfo(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                Toast.makeText(AuthInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // The AuthEvent is posted before finish so that any subscribers are notified. The
                // screen closes only on success, so after a failure the form stays open for a
                // retry.
                EventBus.getDefault().post(new AuthEvent());
                finish();
            } else {
                Toast.makeText(AuthInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false), parts);
    }

    private void updateAuthInfo(String enterpriseName, String contacts, String contactNumber, String other, File licenseFile) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //添加其他参数
        builder.addFormDataPart("enterpriseName", enterpriseName);
        builder.addFormDataPart("contacts", contacts);
        builder.addFormDataPart("contactNumber", contactNumber);
        builder.addFormDataPart("other", other);

        //添加文件
        if (licenseFile != null) {
            //创建requestBody
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), licenseFile);
            builder.addFormDataPart("licenseFile", licenseFile.getName(), imageBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        JlhbHttpMethods.getInstance().updateAuthInfo(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                Toast.makeText(AuthInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new AuthEvent());

                finish();
            } else {
                Toast.makeText(AuthInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false), parts);
    }

    //获取图片后按照屏幕宽度等比缩放展示
    private void dealImage(ImageView iv, int width, int height) {
        // 拿到windowManager
        Display display = getWindowManager().getDefaultDisplay();
        // Scales the view to the full screen width while keeping the aspect ratio. For example, a
        // 540x300 image on a 1080-pixel-wide screen gives scale 2.0 and height 600.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // 手机宽度
        float widthPixels = outMetrics.widthPixels;
        // 宽度放大比例
        float scale = widthPixels / width;
        Log.e("TAG", " scale  " + scale);
        Log.e("TAG", " widthPixels  " + outMetrics.widthPixels);
        Log.e("TAG", " width  " + width);
        Log.e("TAG", " height  " + height);
        // 设置imageView的宽高
        int heightPixels = Math.round(height * scale);
        // Width and height are written in place into the view's existing layout params object.
        layoutParams.width = outMetrics.widthPixels;
        layoutParams.height = heightPixels;
        iv.invalidate();
    }
}
