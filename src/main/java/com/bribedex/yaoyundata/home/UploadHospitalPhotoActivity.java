/*
 * Provides a form screen that either adds a new hospital photo or edits an existing one, and
 * submits it as a multipart upload. The bundle's "type" extra picks the mode on open: "1" loads
 * the existing record by id and fills the form, while any other value asks for location permission
 * and fills the address from the device location. Department choices come from a server lookup,
 * and photo-type choices are a fixed list. Every dialog choice, location fix and loaded detail is
 * written into one shared request object. The confirm button validates the form and turns that
 * object into form parts for either the add call or the update call, and a picked image is
 * compressed before it is previewed and held as the file to send.
 */
package com.bribedex.yaoyundata.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valletec.lbs.amap.AMapLocationCallBack;
import com.valletec.lbs.amap.AMapLocationClientHelper;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.request.HospitalPhotoRequest;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoDetailRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DateUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * PermissionsDispatcher generates the companion dispatcher class from this annotation; onCreate
 * and onRequestPermissionsResult call that class, and the permission-annotated methods below must
 * stay non-private so it can call them.
 */
@RuntimePermissions
public class UploadHospitalPhotoActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call has run.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.ll_photo_type)
    LinearLayout llPhotoType;
    @BindView(R.id.tv_photo_type)
    TextView tvPhotoType;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.ll_department_classification)
    LinearLayout llDepartmentClassification;
    @BindView(R.id.tv_department_classification)
    TextView tvDepartmentClassification;
    /**
     * The preview image and delete icon are shown together, and the upload button is shown only
     * while they are hidden.
     */
    @BindView(R.id.img_product)
    RoundedImageView imgProduct;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.et_photo_desc)
    EditText etPhotoDesc;
    @BindView(R.id.ll_require_area)
    LinearLayout llRequireArea;
    @BindView(R.id.et_require_area)
    EditText etRequireArea;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Shows the statusMsg passed in for edit mode, and stays hidden when that message is empty.
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;


    /**
     * Shared between the dialogs, the location callback, getData and the confirm handler; each
     * writes its part into it, and addProduct or updateProduct reads it when building the form.
     */
    private HospitalPhotoRequest hospitalPhotoRequest;

    /**
     * Passed to the image picker and matched in onActivityResult to recognise the picker's result.
     */
    private final int ISNAV_REQUEST_LIST_CODE = 404;
    /**
     * Path of the compressed image; set to an empty string by the delete icon, and used only as a
     * "photo present" test in validation.
     */
    private String picturePath;


    /**
     * Selection codes, not the displayed titles; both must be non-empty before either submit path
     * runs.
     */
    private String photoType;
    private String departmentType;

    /**
     * Compressed file to upload; null until compression succeeds and again after the delete icon
     * is tapped.
     */
    private File photoFile;
    /**
     * Department cache filled by getCommonData and read by initDepartmentLists, so the department
     * dialog has no entries until the lookup returns.
     */
    private List<DepartmentTypesRes> departmentTypesResListS;
    /**
     * Mode string read from the bundle; onCreate treats "1" as edit, and the confirm handler
     * treats "0" as add.
     */
    private String type;


    private String statusMsg;
    private String id;
    /**
     * Callers put "type" into the bundle and, for editing, "id" and an optional "statusMsg".
     */
    public static void openActivity(Context pContext, Bundle bundle) {
        Intent intent = new Intent(pContext, UploadHospitalPhotoActivity.class);
        intent.putExtras(bundle);
        pContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_hospital_photo);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        // Created before any network call or dialog, so every callback has a request object and a
        // list to write into.
        hospitalPhotoRequest = new HospitalPhotoRequest();
        departmentTypesResListS =  new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Without extras neither lookup runs and no location request is made, so the department
        // dialog stays empty.
        if(bundle !=null) {
            type = bundle.getString("type");
            // Edit mode: the id goes into the request for the update form, and getData later
            // triggers the department lookup itself.
            if ("1".equals(type)){
                id = bundle.getString("id");
                statusMsg = bundle.getString("statusMsg");
                hospitalPhotoRequest.setId(id);
                if (!TextUtils.isEmpty(statusMsg)){
                    tvReason.setText(statusMsg);
                    tvReason.setVisibility(View.VISIBLE);
                }else {
                    tvReason.setVisibility(View.GONE);
                }
                // The detail arrives first so that its department code can be passed to
                // getCommonData and matched to a label.
                getData(id);
            }else {
                // The generated dispatcher requests the location permissions if needed; location()
                // runs only once they are granted.
                UploadHospitalPhotoActivityPermissionsDispatcher.locationWithPermissionCheck(this);
                // An empty code means no department label is preselected when the list arrives.
                getCommonData("");
            }
        }
    }


    @OnClick({R.id.rl_back, R.id.ll_require_area, R.id.ll_photo_type, R.id.ll_department_classification, R.id.tv_upload, R.id.img_delete, R.id.tv_sure})
    public void onClickView(View view){
        // A rejected tap is dropped entirely, so a quick second tap on the confirm button cannot
        // send the form twice.
        if (!ClickDelayedUtil.noDoubleClick(view)){
            return;
        }
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sure:
                // Only "0" takes the add path; every other value, including a missing one, takes
                // the update path.
                if ("0".equals(type)){
                    // Checks run in a fixed order (photo type, hospital name, department,
                    // picture), and the first missing item shows a toast and stops the submit.
                    if (TextUtils.isEmpty(photoType)) {
                        ToastUtils.getInstance().show(this, "请选择照片类型");
                        return;
                    }

                    if (TextUtils.isEmpty(etHospitalName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入医院名称");
                        return;
                    }
                    if (TextUtils.isEmpty(departmentType)) {
                        ToastUtils.getInstance().show(this, "请选择科室分类");
                        return;
                    }
                    if (TextUtils.isEmpty(picturePath)) {
                        ToastUtils.getInstance().show(this, "上传照片");
                        return;
                    }

                    hospitalPhotoRequest.setName(etHospitalName.getText().toString());
                    // An emptied description or address field leaves the earlier value in the
                    // request, such as the address from the location fix or the loaded record.
                    if(!TextUtils.isEmpty(etPhotoDesc.getText().toString())) {
                        hospitalPhotoRequest.setPhotoDescribe(etPhotoDesc.getText().toString());
                    }
                    if(!TextUtils.isEmpty(etRequireArea.getText().toString())) {
                        hospitalPhotoRequest.setAddress(etRequireArea.getText().toString());
                    }
                    // The shooting time is the moment of submitting; each '-' in the formatted
                    // date string becomes '/'.
                    String timestamp = DateUtil.getDateString(new Date()).replace("-","/");
                    hospitalPhotoRequest.setShootingTime(timestamp);

                    // The request fields are already written when this check stops the submit, so
                    // they stay updated for the next tap.
                    if (photoFile == null) {
                        ToastUtils.getInstance().show(this, "正在获取文件信息");
                        return;
                    }
                    addProduct(hospitalPhotoRequest, photoFile);

                }else {
                    // Same checks as the add path, except that a picture is required only after
                    // the loaded photo has been deleted.
                    if (TextUtils.isEmpty(photoType)) {
                        ToastUtils.getInstance().show(this, "请选择照片类型");
                        return;
                    }

                    if (TextUtils.isEmpty(etHospitalName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入医院名称");
                        return;
                    }
                    if (TextUtils.isEmpty(departmentType)) {
                        ToastUtils.getInstance().show(this, "请选择科室分类");
                        return;
                    }
                    if (isEditPicture && TextUtils.isEmpty(picturePath)) {
                        ToastUtils.getInstance().show(this, "上传照片");
                        return;
                    }
                    hospitalPhotoRequest.setName(etHospitalName.getText().toString());
                    if(!TextUtils.isEmpty(etPhotoDesc.getText().toString())) {
                        hospitalPhotoRequest.setPhotoDescribe(etPhotoDesc.getText().toString());
                    }
                    if(!TextUtils.isEmpty(etRequireArea.getText().toString())) {
                        hospitalPhotoRequest.setAddress(etRequireArea.getText().toString());
                    }
                    String timestamp = DateUtil.getDateString(new Date()).replace("-","/");
                    hospitalPhotoRequest.setShootingTime(timestamp);

                    // While isEditPicture is false, photoFile is still null here and updateProduct
                    // sends the form without a photo part.
                    if (isEditPicture && photoFile == null) {
                        ToastUtils.getInstance().show(this, "正在获取文件信息");
                        return;
                    }
                    updateProduct(hospitalPhotoRequest, photoFile);
                }
                break;
            case R.id.ll_photo_type:
                // Fixed photo-type list; the chosen title is shown in the dark text colour, and
                // its code goes into both the field and the request.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "请选择", initMarketLists(), o -> {
                    SelectionModel selectionModel = (SelectionModel) o;
                    tvPhotoType.setText(selectionModel.getTitle());
                    tvPhotoType.setTextColor(getResources().getColor(R.color.color_313F51));
                    photoType = selectionModel.getCode();
                    hospitalPhotoRequest.setPhotoType(photoType);
                }, false);
                break;
            case R.id.ll_department_classification:
                // Built from the cached server list, so tapping before getCommonData returns opens
                // a dialog with no entries.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择科室分类", initDepartmentLists(), o -> {
                    SelectionModel selectionModel = (SelectionModel) o;
                    tvDepartmentClassification.setText(selectionModel.getTitle());
                    tvDepartmentClassification.setTextColor(getResources().getColor(R.color.color_313F51));
                    departmentType = selectionModel.getCode();
                    hospitalPhotoRequest.setDepartmentType(departmentType);
                }, false);
                break;
            case R.id.tv_upload:
                selectPicture();
                break;
            case R.id.img_delete:
                // Marks the photo as changed so the update path now demands a new picture, then
                // resets the view to the upload button and clears both picture fields.
                isEditPicture = true;
                picturePath = "";
                tvUpload.setVisibility(View.VISIBLE);
                imgProduct.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                photoFile = null;
                break;
            default:
                break;
        }
    }

    /**
     * False until the delete icon is tapped and never reset afterwards; only the update path reads
     * it.
     */
    private boolean isEditPicture = false;


    /**
     * Opens the picker for at most one image, with a camera entry and no cropping; the picked
     * paths come back through onActivityResult under ISNAV_REQUEST_LIST_CODE.
     */
    private void selectPicture() {

        // 自由配置选项
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(getResources().getColor(R.color.color_378CFE))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(getResources().getColor(R.color.color_378CFE))
                // 标题
                .title("图片选择")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.color_378CFE))
                .needCrop(false)
                //是否支持显示拍照 true支持  false不支持
                .needCamera(true)
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, ISNAV_REQUEST_LIST_CODE);
    }


    /**
     * A successful result passes the "result" path list to compression, a successful result with
     * no data shows the error toast, and any other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片的回调
        if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            //返回已选择的图片数据
            List<String> pathLists = data.getStringArrayListExtra("result");
            // The picked path is not used directly; only the compressed copy becomes the upload
            // file.
            makeCompressFile(pathLists);
        } else if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == RESULT_OK) {
            ToastUtils.getInstance().show(this, "添加图片出错，请重试");
        }
    }

    /**
     * Luban compresses the given paths and reports through the listener; each success replaces the
     * current picture, so with one picked image exactly one file is kept.
     */
    private void makeCompressFile(List<String> filePath) {
        Luban.with(this)
                .load(filePath)                     // 传人要压缩的图片列表
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    // picturePath and photoFile are set together here, which lets both the picture
                    // check and the file check in onClickView pass.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        picturePath = file.getPath();
                        tvUpload.setVisibility(View.GONE);
                        imgProduct.setVisibility(View.VISIBLE);
                        imgDelete.setVisibility(View.VISIBLE);
                        photoFile = file;
                        Glide.with(UploadHospitalPhotoActivity.this).load(file).into(imgProduct);
                    }

                    // A failed compression leaves the earlier picture state and view as they were.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtils.getInstance().show(UploadHospitalPhotoActivity.this, "添加图片出错，请重试");
                    }
                }).launch();
    }


    /**
     * Codes "1" to "5" must match the codes that getData maps back to the same titles when it
     * fills the form.
     */
    private List<SelectionModel> initMarketLists() {
        List<SelectionModel> selectionModelList = new ArrayList<>();

        SelectionModel selectionModel3 = new SelectionModel("医院门头", "1");
        SelectionModel selectionModel4 = new SelectionModel("科室门头", "2");
        SelectionModel selectionModel5 = new SelectionModel("药店门头", "3");
        SelectionModel selectionModel6 = new SelectionModel("学术照片", "4");
        SelectionModel selectionModel7 = new SelectionModel("其他照片", "5");
        selectionModelList.add(selectionModel3);
        selectionModelList.add(selectionModel4);
        selectionModelList.add(selectionModel5);
        selectionModelList.add(selectionModel6);
        selectionModelList.add(selectionModel7);

        return selectionModelList;
    }

    /**
     * Maps each cached department's label and value into a dialog entry; the list is empty if the
     * lookup has not returned, failed, or sent no departments.
     */
    private List<SelectionModel> initDepartmentLists() {
        List<SelectionModel> selectionModelList = new ArrayList<>();

        if (departmentTypesResListS.size() == 0 ){
            return selectionModelList;
        }

        SelectionModel selectionModel;
        for (DepartmentTypesRes departmentTypesRes : departmentTypesResListS){
            selectionModel = new SelectionModel(departmentTypesRes.getLabel(), departmentTypesRes.getValue());
            selectionModelList.add(selectionModel);
        }
        return selectionModelList;
    }

    /**
     * The parameter shadows the departmentType field and is used only to preselect a label; a
     * response code of 1 means success, and any other code is ignored without a message.
     */
    private void getCommonData(String departmentType) {
        JlhbHttpMethods.getInstance()
                .selectData(new ProgressObserver<>(baseResponse -> {
                    if (baseResponse.getCode() == 1) {
                        // Clearing first keeps repeated lookups from duplicating entries in the
                        // cache.
                        departmentTypesResListS.clear();
                        SelectDataRes selectDataRes = (SelectDataRes) baseResponse.getData();
                        List<DepartmentTypesRes> departmentTypesResList = selectDataRes.getDepartmentTypes();
                        if (departmentTypesResList != null && departmentTypesResList.size() > 0){
                            departmentTypesResListS.addAll(departmentTypesResList);
                            if (!TextUtils.isEmpty(departmentType)){
                                // For example, a code of "3" shows the label of the first
                                // department whose value is "3"; with no match the label stays
                                // unchanged.
                                for (DepartmentTypesRes departmentTypesRes : departmentTypesResList){
                                    if (departmentTypesRes.getValue().equals(departmentType)){
                                        tvDepartmentClassification.setText(departmentTypesRes.getLabel());
                                        tvDepartmentClassification.setTextColor(getResources().getColor(R.color.color_313F51));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }, this, false, false));
    }


    /**
     * Loads the record for the given id, fills the form and the shared request from it, and then
     * fetches the departments to resolve the department label; a non-success code shows the
     * server's message instead.
     */
    private void getData(String id) {
        JlhbHttpMethods.getInstance()
                .hospitalPhotoDetail(new ProgressObserver<>(baseResponse -> {
                    if (baseResponse.getCode() == 1) {
                        HospitalPhotoDetailRes newStoreProductDetailRes = (HospitalPhotoDetailRes) baseResponse.getData();
                        if (newStoreProductDetailRes != null){
                            tvUpload.setVisibility(View.GONE);
                            imgProduct.setVisibility(View.VISIBLE);
                            imgDelete.setVisibility(View.VISIBLE);
                            // The preview URL is Env.GLIDE_PREFIX followed by the stored photo
                            // path; photoFile stays null, so an update without deleting the photo
                            // sends no file.
                            Glide.with(this).load(Env.GLIDE_PREFIX + newStoreProductDetailRes.getPhotoUrl()).into(imgProduct);

                            etHospitalName.setText(newStoreProductDetailRes.getName());
                            if (!TextUtils.isEmpty(newStoreProductDetailRes.getAddress())){
                                etRequireArea.setText(newStoreProductDetailRes.getAddress());
                            }
                            // Uses the same code-to-title pairs as initMarketLists; an unknown
                            // code leaves the default text but still switches to the dark colour.
                            if ("1".equals(newStoreProductDetailRes.getPhotoType())){
                                tvPhotoType.setText("医院门头");
                            }else if ("2".equals(newStoreProductDetailRes.getPhotoType())){
                                tvPhotoType.setText("科室门头");
                            }else if ("3".equals(newStoreProductDetailRes.getPhotoType())){
                                tvPhotoType.setText("药店门头");
                            }else if ("4".equals(newStoreProductDetailRes.getPhotoType())){
                                tvPhotoType.setText("学术照片");
                            }else if ("5".equals(newStoreProductDetailRes.getPhotoType())){
                                tvPhotoType.setText("其他照片");
                            }
                            tvPhotoType.setTextColor(getResources().getColor(R.color.color_313F51));
                            etPhotoDesc.setText(newStoreProductDetailRes.getPhotoDescribe());

                            // Setting these fields lets validation pass without reopening the
                            // dialogs in edit mode.
                            photoType = newStoreProductDetailRes.getPhotoType();
                            departmentType = newStoreProductDetailRes.getDepartmentType();

                            hospitalPhotoRequest.setName(newStoreProductDetailRes.getName());
                            hospitalPhotoRequest.setPhotoDescribe(newStoreProductDetailRes.getPhotoDescribe());
                            hospitalPhotoRequest.setPhotoType(newStoreProductDetailRes.getPhotoType());
                            hospitalPhotoRequest.setDepartmentType(newStoreProductDetailRes.getDepartmentType());
                            // Missing coordinates are stored as empty strings, which makes
                            // updateProduct leave those parts out.
                            if (!TextUtils.isEmpty(newStoreProductDetailRes.getLongitude())) {
                                hospitalPhotoRequest.setLongitude(newStoreProductDetailRes.getLongitude());
                            }else {
                                hospitalPhotoRequest.setLongitude("");
                            }
                            if (!TextUtils.isEmpty(newStoreProductDetailRes.getLatitude())) {
                                hospitalPhotoRequest.setLatitude(newStoreProductDetailRes.getLatitude());
                            }else {
                                hospitalPhotoRequest.setLatitude("");
                            }
                            if (!TextUtils.isEmpty(newStoreProductDetailRes.getAddress())) {
                                hospitalPhotoRequest.setAddress(newStoreProductDetailRes.getAddress());
                            }
                            // Passes the loaded department code so the label can be set once the
                            // list arrives.
                            getCommonData(departmentType);
                        }
                    } else {
                        Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this, true, false), id);
    }

    /**
     * Builds a form with name, photoType, departmentType, shootingTime and the file always
     * present, and address, coordinates and description only when non-empty; on a success code it
     * shows the message and closes, and otherwise it only shows the message.
     */
    private void addProduct(HospitalPhotoRequest hospitalPhotoRequest, File uploadFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file is sent as the body of the "photoFile" part, with the file's own name as
        // the part's filename.
        final RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                uploadFile);

        // Validation in onClickView ensures name, photoType and departmentType are non-empty
        // before this point.
        builder.addFormDataPart("name", hospitalPhotoRequest.getName());
        builder.addFormDataPart("photoType", hospitalPhotoRequest.getPhotoType());
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getAddress())) {
            builder.addFormDataPart("address", hospitalPhotoRequest.getAddress());
        }
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getLongitude())) {
            builder.addFormDataPart("longitude", hospitalPhotoRequest.getLongitude());
        }
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getLatitude())) {
            builder.addFormDataPart("latitude", hospitalPhotoRequest.getLatitude());
        }
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getPhotoDescribe())) {
            builder.addFormDataPart("photoDescribe", hospitalPhotoRequest.getPhotoDescribe());
        }

        builder.addFormDataPart("departmentType", hospitalPhotoRequest.getDepartmentType());
        builder.addFormDataPart("shootingTime", hospitalPhotoRequest.getShootingTime());
        builder.addFormDataPart("photoFile", uploadFile.getName(), fileBody);
        MultipartBody requestBody = builder.build();
        // The built body is split back into its parts, and those parts are handed to the add call.
        List<MultipartBody.Part> parts = requestBody.parts();

        JlhbHttpMethods.getInstance()
                .addHospitalPhoto(new ProgressObserver<>(baseResponse -> {
                    if (baseResponse.getCode() == 1) {
                        Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this, false, false), parts);

    }


    /**
     * Builds the same form as addProduct, with the record id first and the photo part added only
     * when a new compressed file exists.
     */
    private void updateProduct(HospitalPhotoRequest hospitalPhotoRequest, @Nullable File uploadFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The id is the one taken from the bundle in onCreate.
        builder.addFormDataPart("id", hospitalPhotoRequest.getId());
        builder.addFormDataPart("name", hospitalPhotoRequest.getName());
        builder.addFormDataPart("photoType", hospitalPhotoRequest.getPhotoType());
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getAddress())) {
            builder.addFormDataPart("address", hospitalPhotoRequest.getAddress());
        }
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getLongitude())) {
            builder.addFormDataPart("longitude", hospitalPhotoRequest.getLongitude());
        }
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getLatitude())) {
            builder.addFormDataPart("latitude", hospitalPhotoRequest.getLatitude());
        }
        if(!TextUtils.isEmpty(hospitalPhotoRequest.getPhotoDescribe())) {
            builder.addFormDataPart("photoDescribe", hospitalPhotoRequest.getPhotoDescribe());
        }
        builder.addFormDataPart("departmentType", hospitalPhotoRequest.getDepartmentType());
        builder.addFormDataPart("shootingTime", hospitalPhotoRequest.getShootingTime());
        // Null here means the photo was not replaced, so the form carries no file part.
        if (uploadFile != null) {
            final RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    uploadFile);
            builder.addFormDataPart("photoFile", uploadFile.getName(), fileBody);
        }

        MultipartBody requestBody = builder.build();
        List<MultipartBody.Part> parts = requestBody.parts();

        JlhbHttpMethods.getInstance()
                .updateHospitalPhoto(new ProgressObserver<>(baseResponse -> {
                    if (baseResponse.getCode() == 1) {
                        Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this, false, false), parts);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to the generated dispatcher, which then calls location() or the
        // denied or never-ask handler.
        UploadHospitalPhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Registers the callback before starting the client, so the first fix is not missed. Each fix
     * overwrites the address field and the request's address, longitude and latitude (the last two
     * as strings), all read from the last stored location.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void location() {
        AMapLocationCallBack.getInstance().setCallbackWrapper(aLocation -> {

            etRequireArea.setText(AMapLocationCallBack.getInstance().getLastLocation().getAddress());
            hospitalPhotoRequest.setAddress(AMapLocationCallBack.getInstance().getLastLocation().getAddress());
            hospitalPhotoRequest.setLongitude(String.valueOf(AMapLocationCallBack.getInstance().getLastLocation().getLongitude()));
            hospitalPhotoRequest.setLatitude(String.valueOf(AMapLocationCallBack.getInstance().getLastLocation().getLatitude()));
        });
        AMapLocationClientHelper.getInstance(this)
                .start();
    }

    /**
     * Shows a hint and then repeats the permission request at once.
     */
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForLocation(PermissionRequest request) {
        ToastUtils.getInstance().show(this, "请打开设置授权定位", Toast.LENGTH_SHORT);
        request.proceed();
    }

    /**
     * Without the permission no address is filled in automatically, so the user has to type one.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionDenied() {
        ToastUtils.getInstance().show(this, "获取定位权限失败", Toast.LENGTH_SHORT);
    }


    /**
     * Once the user has blocked the request, only this toast appears; the permission is not
     * requested again from here.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationNeverAskAgain() {
        ToastUtils.getInstance().show(this, "您已经拒绝了定位权限", Toast.LENGTH_SHORT);
    }

}
