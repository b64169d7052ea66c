/*
 * Shows the signed-in user's profile page and lets the user edit the nickname and avatar. The role
 * and token stored in SpEditor decide the role label, which tiles appear in a 4-column grid, and
 * whether the auth status is fetched; user info is always fetched. onViewCreated and the sticky
 * FreshMineFragmentEvent handler run the same refresh sequence, and the EventBus registration
 * lasts from onViewCreated to onDestroyView. Editing goes dialog, then image picker (request 404),
 * onActivityResult, Luban compression, preview, confirm, multipart upload, and a fresh
 * getUserInfo. The fields imgHeadUrl, nickName, fileHead and roundedImageView carry state between
 * those steps.
 */
package com.bribedex.yaoyundata.mine;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.glide.Glide4Engine;
import com.bribedex.yaoyundata.login.AuthInfoActivity;
import com.bribedex.yaoyundata.member.MemberBuyActivity;
import com.bribedex.yaoyundata.mine.adapter.MineTagAdapter;
import com.bribedex.yaoyundata.model.MineTagModel;
import com.bribedex.yaoyundata.utils.PhoneTool;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.event.FreshMineFragmentEvent;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AuthInfoRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.UserInfoRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineFragment extends Fragment {

    public static Activity context;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.view_space)
    View viewSpace;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_go_auth)
    TextView tvGoAuth;
    @BindView(R.id.rl_go_auth)
    RelativeLayout rlGoAuth;
    @BindView(R.id.view_auth)
    View viewAuth;
    @BindView(R.id.img_x)
    ImageView imgX;
    @BindView(R.id.img_jump)
    ImageView imgJump;

    /**
     * Backing list shared with mineTagAdapter. initData clears and refills it in place so the
     * adapter keeps the same reference, and the click handler reads tiles from it by adapter
     * index.
     */
    private List<MineTagModel> mineTagModelLists;
    private MineTagAdapter mineTagAdapter;
    /**
     * Role code from SpEditor, reloaded on every refresh. "1", "2" and "3" pick the label and the
     * tile set; any other value leaves the label as laid out.
     */
    private String role;
    /**
     * Login token from SpEditor. When it is empty, getAuthInfo is skipped. It is also appended to
     * the points-mall web address.
     */
    private String token;
    @BindView(R.id.rl_mine_set)
    RelativeLayout rlMineSet;
    @BindView(R.id.rl_mine_invite)
    RelativeLayout rlMineInvite;
    @BindView(R.id.rl_mine_data)
    RelativeLayout rlMineData;
    @BindView(R.id.rl_mine_customer)
    RelativeLayout rlMineCustomer;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    /**
     * Server avatar URL from the last getUserInfo success. It prefills the edit dialog and lets
     * confirm pass without a newly picked picture.
     */
    private String imgHeadUrl;
    /**
     * Text shown in tvName, either the nickname or the phone fallback. It prefills the edit
     * dialog.
     */
    private String nickName;
    /**
     * Avatar view of the most recently opened edit dialog, assigned in showUpdateDialog. The
     * compression callback draws into it, so it is null until a dialog has been opened.
     */
    private ImageView roundedImageView;
    /**
     * Request code passed to the picker and matched in onActivityResult so other results are
     * ignored.
     */
    private final int ISNAV_REQUEST_LIST_CODE = 404;
    /**
     * Compressed picked avatar. It is set by the Luban success callback and cleared when the
     * dialog is dismissed. When it is non-null, the upload includes it as headImgFile.
     */
    private File fileHead;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty; the fragment reads all of its state from SpEditor and the
     * server instead.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_mine, container, false);
        // Binding must happen here, before onViewCreated, because every later step, including a
        // sticky event delivered during registration, touches the bound views.
        ButterKnife.bind(this, view);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice. The check also covers a view
        // that is recreated after onDestroyView has unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before initData, which clears and refills the list created here and notifies
        // this adapter.
        initRecycleView();
        // The role is loaded before initData because the tile set depends on it.
        role = SpEditor.getInstance(getActivity()).loadStringInfo("role");
        token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
        initData();
        // Role "1" hides the auth banner. Roles "2" and "3" ask for the auth status only when a
        // token exists. Any other role leaves the label and the banner unchanged.
        if ("1".equals(role)) {
            tvRole.setText("个人");
            rlGoAuth.setVisibility(View.GONE);
        } else if ("2".equals(role)) {
            tvRole.setText("代理商");
            if (!TextUtils.isEmpty(token)) {
                getAuthInfo();
            }
        } else if ("3".equals(role)) {
            tvRole.setText("企业");
            if (!TextUtils.isEmpty(token)) {
                getAuthInfo();
            }
        }

        // Runs for every role and even without a token; only a response with code 1 changes the
        // header.
        getUserInfo();
    }

    /**
     * Creates a new list and adapter on every call, so the refresh handler replaces the grid's
     * adapter. The click lambda reads the field, so it always indexes the newest list.
     */
    private void initRecycleView() {
        mineTagModelLists = new ArrayList<>();
        mineTagAdapter = new MineTagAdapter(mineTagModelLists);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(mineTagAdapter);
        mineTagAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // When noDoubleClick returns false, the tap is dropped before any screen opens.
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Dispatch uses the tile's own position string, not its adapter index, so it stays
            // correct when role removes tiles. For example, with role "3" the list is 1,2,3,4,5,8,
            // so a tap at index 5 reads "8" and opens MyJobRecruitmentActivity.
            switch (mineTagModelLists.get(position).getPosition()) {
                case "1":
                    MyCollectActivity.openActivity(getActivity());
                    break;
                case "2":
                    //订阅
                    SubscribeActivity.openActivity(getActivity());
                    break;
                case "3":
                    MyIntegralActivity.open(getActivity());
                    break;
                case "4":
                    OrderListActivity.openActivity(getActivity());
                    break;
                case "5":
                    MyProductActivity.openActivity(getActivity());
                    break;
                case "6":
                    MyBusinessActivity.open(getActivity());
                    break;
                case "7":
                    MyCooperativeHospitalActivity.openActivity(getActivity());
                    break;
                case "8":
                    MyJobRecruitmentActivity.openActivity(getActivity());
                    break;
                case "9":
                    //已发布医院照片
                    MyHospitalPhotosActivity.openActivity(getActivity());
                    break;

            }
        });
    }

    private void initData() {
        // Clearing first keeps repeated calls from the refresh event from duplicating tiles.
        mineTagModelLists.clear();


        MineTagModel mineTagModel1 = new MineTagModel();
        mineTagModel1.setPosition("1");
        mineTagModel1.setTitle("我的收藏");
        MineTagModel mineTagModel2 = new MineTagModel();
        mineTagModel2.setPosition("2");
        mineTagModel2.setTitle("我的订阅");
        MineTagModel mineTagModel3 = new MineTagModel();
        mineTagModel3.setPosition("3");
        mineTagModel3.setTitle("我的积分");
        MineTagModel mineTagModel4 = new MineTagModel();
        mineTagModel4.setPosition("4");
        mineTagModel4.setTitle("我的订单");
        MineTagModel mineTagModel5 = new MineTagModel();
        mineTagModel5.setPosition("5");
        mineTagModel5.setTitle("已发布\n产品");
        MineTagModel mineTagModel6 = new MineTagModel();
        mineTagModel6.setPosition("6");
        mineTagModel6.setTitle("已发布\n商机");
        MineTagModel mineTagModel7 = new MineTagModel();
        mineTagModel7.setPosition("7");
        mineTagModel7.setTitle("已发布\n合作单位");
        MineTagModel mineTagModel8 = new MineTagModel();
        mineTagModel8.setPosition("8");
        mineTagModel8.setTitle("已发布\n求职招聘");
        MineTagModel mineTagModel9 = new MineTagModel();
        mineTagModel9.setPosition("9");
        mineTagModel9.setTitle("已发布\n医院照片");

        // These four tiles are added for every role.
        mineTagModelLists.add(mineTagModel1);
        mineTagModelLists.add(mineTagModel2);
        mineTagModelLists.add(mineTagModel3);
        mineTagModelLists.add(mineTagModel4);

        // The tile set depends on role. Role "1" gets tiles 1, 2, 3, 4, 6, 7, 8 and 9 (eight tiles,
        // two rows of the 4-column grid). Role "3" gets tiles 1 to 5 and 8. Role "2" or any other
        // value, including null, gets 1 to 9.
        if (!"1".equals(role)) {
            mineTagModelLists.add(mineTagModel5);
        }

        if (!"3".equals(role)) {
            mineTagModelLists.add(mineTagModel6);
            mineTagModelLists.add(mineTagModel7);
            mineTagModelLists.add(mineTagModel8);
            mineTagModelLists.add(mineTagModel9);
        } else {
            mineTagModelLists.add(mineTagModel8);
        }
        // The list is changed in place, so the adapter must be told to redraw.
        mineTagAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_mine_set, R.id.tv_open_vip, R.id.rl_mine_invite, R.id.rl_mine_data, R.id.img_x,
            R.id.tv_go_auth, R.id.rl_mine_customer, R.id.img_jump, R.id.img_edit})
    public void onClickView(View view) {
        // Shares the same repeated-tap guard as the grid tiles.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }

        // A new Bundle per click; only the img_jump and tv_go_auth branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_edit:
                showUpdateDialog(getActivity());
                break;
            case R.id.img_jump:
                bundle.putString("title", "积分商城");
                // The token is concatenated into the query string, so the mall page receives the
                // same value loaded in onViewCreated or the last refresh.
                bundle.putString("url", "https://shop.mall.example/wap?token=" + token);
                WebViewActivity.open(getActivity(), bundle);
                break;
            case R.id.img_x:
                // Hides the banner only in this view; the next successful getAuthInfo shows it
                // again.
                rlGoAuth.setVisibility(View.GONE);
                break;
            case R.id.rl_mine_customer:
                // The dialog hands back its data as an Object, which is cast to String and passed
                // to PhoneTool.callPhone.
                DialogFragmentHelper.showCallPhoneDialog(requireActivity().getSupportFragmentManager(), CommonConstant.CUSTOMER_PHONE,
                        (data) -> {
                            PhoneTool.callPhone(getActivity(), (String) data);
                        }, false);
                break;
            case R.id.rl_mine_data:
                //资料填写
                DataFlowActivity.open(getActivity());
                break;
            case R.id.rl_mine_invite:
                //我的邀请
                MyInviteActivity.open(getActivity());
                break;
            case R.id.tv_go_auth:
                // Passes type "1" to AuthInfoActivity.
                bundle.putString("type", "1");
                AuthInfoActivity.openActivity(getActivity(), bundle);
                break;
            case R.id.tv_open_vip:
                MemberBuyActivity.open(getActivity());
                break;
            case R.id.rl_mine_set:
                SettingActivity.open(getActivity());
                break;
        }
    }

    /**
     * Only code 1 changes the banner. With status "1" it shows the verified text and hides the
     * close icon. Any other status, or null data, shows the go-verify text with the close icon.
     * Any other code leaves the banner as it was.
     */
    private void getAuthInfo() {
        JlhbHttpMethods.getInstance().getAuthInfo(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {

                AuthInfoRes authInfoRes = (AuthInfoRes) response.getData();
                if (authInfoRes != null) {
                    rlGoAuth.setVisibility(View.VISIBLE);
                    if ("1".equals(authInfoRes.getStatus())) {
                        tvGoAuth.setText("已认证");
                        imgX.setVisibility(View.GONE);
                    } else {
                        tvGoAuth.setText("去认证");
                        imgX.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlGoAuth.setVisibility(View.VISIBLE);
                    tvGoAuth.setText("去认证");
                    imgX.setVisibility(View.VISIBLE);
                }
            }
        }, getActivity(), false, false));
    }

    /**
     * On code 1 with a non-null user, this fills the avatar, name and phone and updates imgHeadUrl
     * and nickName for the edit dialog. It is also called after a successful profile update to
     * show the saved values.
     */
    private void getUserInfo() {
        JlhbHttpMethods.getInstance().userInfo(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {

                UserInfoRes userInfoRes = (UserInfoRes) response.getData();
                if (userInfoRes.getUser() != null) {

                    // The response may arrive after the fragment has detached, so Glide is used
                    // only while an activity exists.
                    if (getActivity() != null) {
                        Glide4Engine.loadDefaultCircleImage(getActivity(), userInfoRes.getUser().getHeadImg(), imgHead);
                    }

                    // imgHeadUrl is the server URL. It or a picked picture (fileHead) passes the
                    // confirm check in the dialog.
                    imgHeadUrl = userInfoRes.getUser().getHeadImg();
                    // An empty nickname falls back to the phone. For example, nickname "" and
                    // phone 138… shows the phone, and the dialog is then prefilled with it.
                    if (!TextUtils.isEmpty(userInfoRes.getUser().getNickName())) {
                        tvName.setText(userInfoRes.getUser().getNickName());
                    } else {
                        tvName.setText(userInfoRes.getUser().getPhone());
                    }

                    // Read back from tvName so that nickName also reflects the phone fallback.
                    nickName = tvName.getText().toString();
                    tvPhone.setText(userInfoRes.getUser().getPhone());
                }
            }
        }, getActivity(), false, false));
    }


    /**
     * Three outcomes for request 404: OK with data starts compression; cancel is silent; any other
     * result, including OK with null data, fails the first test but passes the second and shows an
     * error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns paths under "result". With maxNum(1) there is at most one path,
            // but Luban takes the whole list.
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            makeCompressFile(pathList);
        } else if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode != Activity.RESULT_CANCELED) {
            ToastUtils.getInstance().show(getActivity(), "添加图片出错，请重试");
        }
    }


    /**
     * 文件压缩
     */
    private void makeCompressFile(final List<String> imgPaths) {
        // Luban calls onSuccess for each compressed file, and each call overwrites fileHead, so
        // the last file wins.
        Luban.with(getActivity())
                .load(imgPaths)                                   // 传人要压缩的图片列表
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        fileHead = file;
                        // The fragment may be detached when compression finishes; without an
                        // activity, the preview is skipped but fileHead is still kept.
                        if (getActivity() != null) {
                            Glide4Engine.loadDefaultCircleImageWithFile(getActivity(), fileHead, roundedImageView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null) {
                            ToastUtils.getInstance().show(getActivity(), "添加图片出错，请重试");
                        }
                    }
                }).launch();
    }

    /**
     * Opens the picker from the fragment with the request code, so the result comes to this
     * fragment's onActivityResult. maxNum(1) limits the picker to one image even though
     * multiSelect is on.
     */
    private void selectPicture() {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .btnBgColor(getResources().getColor(R.color.color_378CFE))
                .btnTextColor(Color.WHITE)
                .statusBarColor(getResources().getColor(R.color.color_378CFE))
                .title("图片选择")
                // 设置标题字体颜色
                .titleColor(Color.WHITE)
                // 设置标题栏背景色
                .titleBgColor(getResources().getColor(R.color.color_378CFE))
                .needCrop(false)
                // 是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, ISNAV_REQUEST_LIST_CODE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so events stop once the bound views are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, registering in onViewCreated delivers any stored
     * FreshMineFragmentEvent at once on the main thread. This handler then runs inside that
     * register call, before onViewCreated's own setup, and both sequences rebuild the grid and
     * fetch again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MainClickChange(FreshMineFragmentEvent event) {
        role = SpEditor.getInstance(getActivity()).loadStringInfo("role");
        token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
        // Replaces the list and the adapter before initData refills them for the reloaded role.
        initRecycleView();
        initData();
        if ("1".equals(role)) {
            tvRole.setText("个人");
            rlGoAuth.setVisibility(View.GONE);
        } else if ("2".equals(role)) {
            tvRole.setText("代理商");
            if (!TextUtils.isEmpty(token)) {
                getAuthInfo();
            }
        } else if ("3".equals(role)) {
            tvRole.setText("企业");
            if (!TextUtils.isEmpty(token)) {
                getAuthInfo();
            }
        }

        getUserInfo();
    }


    /**
     * Prefills the dialog with imgHeadUrl and nickName from the last getUserInfo. It stores the
     * dialog's avatar view in roundedImageView so the compression callback can preview the picked
     * file there.
     */
    public void showUpdateDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.daiog_edit_info, null);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        // 获取布局中的控件
        roundedImageView = view.findViewById(R.id.img_head);
        TextView tvUpload = view.findViewById(R.id.tv_upload);
        EditText etNickname = view.findViewById(R.id.et_nickname);
        Glide4Engine.loadDefaultCircleImage(getActivity(), imgHeadUrl, roundedImageView);
        if (!TextUtils.isEmpty(nickName)) {
            etNickname.setText(nickName);
        }
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        tvUpload.setOnClickListener((v) -> {
            // The storage-permission prompt appears only when the manufacturer string equals
            // huawei, ignoring case. Its positive button opens the picker; its negative button
            // does nothing.
            if ("huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
                if (!checkPermission()) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("应用需要获取相机权限以及读写权限，获取相册里面的照片，设置头像")
                            .setNegativeButton("取消", (dialogInterface, i) -> {

                            })
                            .setPositiveButton("立即允许", (dialogInterface, i) -> {
                                selectPicture();
                            }).show();
                } else {
                    selectPicture();
                }
            } else {
                selectPicture();
            }
        });

        tvSure.setOnClickListener((v) -> {
            // Confirm needs either a server avatar URL or a picked file, plus a non-empty
            // nickname. For example, a user with a server URL who picks nothing passes, and only
            // nickName is sent.
            if (TextUtils.isEmpty(imgHeadUrl) && fileHead == null) {
                ToastUtils.getInstance().show(context, "请上传头像地址");
                return;
            }
            if (TextUtils.isEmpty(etNickname.getText().toString())) {
                ToastUtils.getInstance().show(context, "请输入昵称");
                return;
            }

            // Must run before dismiss, because the dismiss listener sets fileHead to null; in the
            // other order the picked picture would never be sent.
            updateUserInfo(etNickname.getText().toString(), fileHead);
            dialog.dismiss();
            //确定按钮点击事件
        });

        tvCancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // A cancel or a save forgets the picked picture.
        dialog.setOnDismissListener(d -> fileHead = null);

        // 设置布局
        dialog.setContentView(view);
        // Makes the window background transparent and the dialog full width, centred, with content
        // height.
        Window window = dialog.getWindow();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (dialog instanceof ProgressDialog || dialog instanceof DatePickerDialog) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // 设置window背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置Gravity
        lp.gravity = Gravity.CENTER;
        // 设置window宽度为满屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.onWindowAttributesChanged(lp);
        // Touches outside the dialog don't close it, so the cancel and confirm buttons are the
        // on-screen ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The nickname is always sent. The image part is added only when a file was picked, so a
     * name-only edit sends just nickName. Code 1 refetches user info to refresh the header; any
     * other code shows the server's message.
     */
    private void updateUserInfo(String nickName, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("nickName", nickName);
        if (file != null) {
            RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);  //表单类型
            builder.addFormDataPart("headImgFile", file.getName(), imgFile);
        }
        // The body is built only to take its parts list, which is what updateUserInfo accepts.
        List<MultipartBody.Part> parts = builder.build().parts();

        JlhbHttpMethods.getInstance().updateUserInfo(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                getUserInfo();
            } else {
                ToastUtils.getInstance().show(getActivity(), response.getMsg());
            }
        }, getActivity(), false, false), parts);
    }


    /**
     * Only checks and never requests permission. SDK 23 or lower returns true at once. Above that,
     * either storage permission is enough, so API 29 with only READ granted returns true; the
     * camera permission is not checked.
     */
    private boolean checkPermission() {
        if (android.os.Build.VERSION.SDK_INT <= 23) {
            return true;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

}
