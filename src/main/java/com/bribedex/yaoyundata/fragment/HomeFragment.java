/*
 * Home screen fragment: inflates and binds its layout, sets up a four-column category grid and
 * asks the server for banners. onResume then refills the grid every time the fragment becomes
 * visible. A tap on a grid cell reads that entry's position string and opens the matching screen.
 * A tap on a banner opens a screen chosen by the banner's jump type. Several of these targets
 * first check for a stored token and send the user to login when it is empty. testModelLists is
 * shared by the adapter, the click handler and initData, so initRecycleView (onViewCreated) must
 * run before initData (onResume).
 */
package com.bribedex.yaoyundata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.MainApplication;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.home.BiddingInformationActivity;
import com.bribedex.yaoyundata.home.BusinessEnterpriseActivity;
import com.bribedex.yaoyundata.home.ChineseMedicineListActivity;
import com.bribedex.yaoyundata.home.ClinicalPathwayActivity;
import com.bribedex.yaoyundata.home.CooperativeHospitalActivity;
import com.bribedex.yaoyundata.home.DrugCatalogueActivity;
import com.bribedex.yaoyundata.home.DrugStandardActivity;
import com.bribedex.yaoyundata.home.FindAgentActivity;
import com.bribedex.yaoyundata.home.FindBusinessActivity;
import com.bribedex.yaoyundata.home.FindProductActivity;
import com.bribedex.yaoyundata.home.FindProductDetailActivity;
import com.bribedex.yaoyundata.home.HospitalPhotosActivity;
import com.bribedex.yaoyundata.home.JobRecruitmentActivity;
import com.bribedex.yaoyundata.home.MedicalCommunityListActivity;
import com.bribedex.yaoyundata.home.MedicalStructureActivity;
import com.bribedex.yaoyundata.home.MedicationGuideActivity;
import com.bribedex.yaoyundata.home.ProductDescriptionActivity;
import com.bribedex.yaoyundata.home.WinBidInformationActivity;
import com.bribedex.yaoyundata.home.adapter.HomeCategoryAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.member.MemberBuyActivity;
import com.bribedex.yaoyundata.mine.MyInviteActivity;
import com.bribedex.yaoyundata.mine.PublishEditBusinessActivity;
import com.bribedex.yaoyundata.model.IndexCategoryModel;
import com.bribedex.yaoyundata.news.NewsDetailActivity;
import com.bribedex.yaoyundata.search.SearchActivity;
import com.bribedex.yaoyundata.widget.CustomRoundedImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BannersRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.xw.banner.Banner;
import com.xw.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HomeCategoryAdapter homeCategoryAdapter;

    /**
     * The adapter is built on this same list object, so initData changes it in place instead of
     * replacing it. The click handler indexes it by adapter position.
     */
    private List<IndexCategoryModel> testModelLists;
    private String role;
    /**
     * Re-read from SpEditor just before each login-gated jump, so a login or logout made elsewhere
     * is picked up. An empty or missing value counts as logged out.
     */
    private String token;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty, so the fragment needs no input to be created.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.frgment_home, container, false);
        ButterKnife.bind(this, view);
        // Uses the bound statusBar view as the status bar placeholder and asks for dark status bar
        // text. It must follow ButterKnife.bind, which fills statusBar.
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the list and the adapter that onResume's initData fills. Reordering these
        // lifecycle steps would leave initData with null fields.
        initRecycleView();
        getBanner();
    }

    private void initRecycleView() {
        testModelLists = new ArrayList<>();
        homeCategoryAdapter = new HomeCategoryAdapter(testModelLists);
        // Four columns, so the 18 items from initData fill four full rows and a fifth row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(homeCategoryAdapter);
        //类别点击
        homeCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The bundle is built before the double-click check, but it is only used when
            // ClickDelayedUtil.noDoubleClick lets the tap through.
            if (ClickDelayedUtil.noDoubleClick(view)) {
                // The entry's position string minus one picks the case, not the grid index. For
                // example, the second cell holds the entry with position "15", which gives case 14
                // and opens FindAgentActivity. The entry with position "19" gives case 18. No
                // entry maps to case 17, and any value without a case does nothing.
                switch (Integer.parseInt(testModelLists.get(position).getPosition()) - 1) {
                    case 0://找产品
                        FindProductActivity.openActivity(getActivity(), bundle);
                        break;
                    case 1://招采信息
                        BiddingInformationActivity.openActivity(getActivity());
                        break;
                    case 2://中标产品
                        WinBidInformationActivity.openActivity(getActivity(), bundle);
                        break;
                    case 3://医疗机构
                        MedicalStructureActivity.openActivity(getActivity());
                        break;
                    case 4://药品目录
                        DrugCatalogueActivity.openActivity(getActivity());
                        break;
                    case 5://商业目录
                        // Both directory entries open BusinessEnterpriseActivity. Only the type
                        // and exportType pair, "1"/"6" here and "2"/"1" below, tells them apart.
                        bundle.putString("type", "1");
                        bundle.putString("exportType", "6");
                        BusinessEnterpriseActivity.openActivity(getActivity(), bundle);
                        break;
                    case 6://生产企业
                        bundle.putString("type", "2");
                        bundle.putString("exportType", "1");
                        BusinessEnterpriseActivity.openActivity(getActivity(), bundle);
                        break;
                    case 7://求职招聘
                        JobRecruitmentActivity.openActivity(getActivity());
                        break;
                    case 8://医院照片
                        HospitalPhotosActivity.openActivity(getActivity());
                        break;
                    case 9://临床路径
                        ClinicalPathwayActivity.openActivity(getActivity());
                        break;
                    case 10://用药指南
                        MedicationGuideActivity.openActivity(getActivity());
                        break;
                    case 11://产品说明书
                        ProductDescriptionActivity.openActivity(getActivity());
                        break;
                    case 12://药品标准
                        DrugStandardActivity.openActivity(getActivity());
                        break;
                    case 13://中药炮制规范
                        ChineseMedicineListActivity.openActivity(getActivity());
                        break;
                    case 14://找合作伙伴
                        FindAgentActivity.openActivity(getActivity());
                        break;
                    case 15://找商机
                        // Only this grid entry is gated on login. It opens LoginActivity instead
                        // when no token is stored.
                        token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
                        if (TextUtils.isEmpty(token)) {
                            LoginActivity.openActivity(getActivity());
                        } else {
                            FindBusinessActivity.openActivity(getActivity());
                        }
                        break;
                    case 16://找合作单位
                        CooperativeHospitalActivity.openActivity(getActivity());
                        break;
                    case 18://医共体目录
                        MedicalCommunityListActivity.openActivity(getActivity());
                        break;
                }
            }
        });
    }

    private void getBanner() {
        // A response code of 1 counts as success. Any other code, a null body or an empty banner
        // list leaves the banner unconfigured and never started.
        JlhbHttpMethods.getInstance().getBanner(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                BannersRes bannersRes = (BannersRes) response.getData();
                if (bannersRes != null) {
                    List<BannersRes.DataBean> bannersList = bannersRes.getBanners();
                    if (bannersList != null && bannersList.size() > 0) {
                        setBanner(bannersList);
                    }
                }
            }
        }, getActivity(), false, false, new String[0]));
    }

    private void setBanner(final List<BannersRes.DataBean> bannersList) {
        banner.setBannerStyle(6);
        banner.setImageLoader(new CustomRoundedImageLoader());
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播图片间隔时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setImages(bannersList);
        //预加载全部页面
        banner.setOffscreenPageLimit(bannersList.size());
        // The click position indexes bannersList, and the double-click check is keyed on the
        // banner view itself.
        banner.setOnBannerListener(position -> {
            if (ClickDelayedUtil.noDoubleClick(banner)) {
                jump(bannersList.get(position));
            } else {
                return;
            }
        });
        // Started before the resize below, so playback begins even when the fragment has no
        // activity and the size step is skipped.
        banner.start();
        //按屏幕宽度设置轮播图尺寸
        if (null != getActivity()) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float density = (float) displayMetrics.widthPixels / 325;//屏幕宽度相对325的缩放比例
            // The height keeps a 325 to 160 ratio with the screen width. For example, 1080 px wide
            // gives 1080 / 325 ≈ 3.323, times 160 ≈ 531.7, rounded to 532 px high.
            int height = Math.round(density * 160);
            // The existing layout params are changed and then set again, so the banner re-lays out
            // at the new size.
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.width = displayMetrics.widthPixels;
            params.height = height;
            banner.setLayoutParams(params);
        }
    }

    //banner 跳转
    //1找产品产品详情，2资讯详情，100药品目录，101医院照片，102找合作单位，103找合作伙伴，104运营商发布要货，105开通会员，106成为推广大使
    private void jump(BannersRes.DataBean dataBean) {
        Bundle bundle = new Bundle();
        // A jump type without a case does nothing. Types 1, 102, 104 and 105 need a stored token
        // and open login without one. Types 2, 100, 101, 103 and 106 open their screens directly.
        switch (dataBean.getJumpType()) {
            case 1:
                token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(getActivity());
                } else {
                    // The banner's relationId is passed under the "id" key. The news case below
                    // uses the same key.
                    bundle.putString("id", dataBean.getRelationId());
                    FindProductDetailActivity.openActivity(getActivity(), bundle);
                }
                break;
            case 2:
                bundle.putString("id", dataBean.getRelationId());
                NewsDetailActivity.open(getActivity(), bundle);
                break;
            case 100:
                DrugCatalogueActivity.openActivity(getActivity());
                break;
            case 101:
                HospitalPhotosActivity.openActivity(getActivity());
                break;
            case 102:
                token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(getActivity());
                } else {
                    CooperativeHospitalActivity.openActivity(getActivity());
                }
                break;
            case 103:
                FindAgentActivity.openActivity(getActivity());
                break;
            case 104:
                token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(getActivity());
                } else {
                    // PublishEditBusinessActivity receives type "0" for this entry.
                    bundle.putString("type", "0");
                    PublishEditBusinessActivity.open(getActivity(), bundle);
                }
                break;
            case 105:
                token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(getActivity());
                } else {
                    MemberBuyActivity.open(getActivity());
                }
                break;
            case 106:
                MyInviteActivity.open(getActivity());
                break;
        }
    }

    @OnClick(R.id.rl_search)
    public void onClickView(View view) {
        // Only rl_search is bound to this method, so the switch has just the one case.
        switch (view.getId()) {
            case R.id.rl_search://点击搜索栏
                SearchActivity.openActivity(getActivity());
                break;
        }
    }

    private void initData() {
        // initData runs on every onResume, so the list is cleared first. Without this, each return
        // to the screen would append another 18 entries.
        testModelLists.clear();
        //找产品、找合作伙伴、找合作单位、医共体目录、招采信息、中标产品、医疗机构、药品目录、商业目录、生产企业、产品说明书、医院照片、临床路径、用药指南、中药炮制规范
        IndexCategoryModel testLists1 = new IndexCategoryModel();
        testLists1.setPosition(String.valueOf(1));
        testLists1.setTitle("找产品");
        IndexCategoryModel testLists2 = new IndexCategoryModel();
        testLists2.setPosition(String.valueOf(2));
        testLists2.setTitle("招采信息");
        IndexCategoryModel testLists3 = new IndexCategoryModel();
        testLists3.setPosition(String.valueOf(3));
        testLists3.setTitle("中标产品");
        IndexCategoryModel testLists4 = new IndexCategoryModel();
        testLists4.setPosition(String.valueOf(4));
        testLists4.setTitle("医疗机构");
        IndexCategoryModel testLists5 = new IndexCategoryModel();
        testLists5.setPosition(String.valueOf(5));
        testLists5.setTitle("药品目录");
        IndexCategoryModel testLists6 = new IndexCategoryModel();
        testLists6.setPosition(String.valueOf(6));
        testLists6.setTitle("商业目录");
        IndexCategoryModel testLists7 = new IndexCategoryModel();
        testLists7.setPosition(String.valueOf(7));
        testLists7.setTitle("生产企业");
        IndexCategoryModel testLists8 = new IndexCategoryModel();
        testLists8.setPosition(String.valueOf(8));
        testLists8.setTitle("求职/招聘");
        IndexCategoryModel testLists9 = new IndexCategoryModel();
        testLists9.setPosition(String.valueOf(9));
        testLists9.setTitle("医院照片");
        IndexCategoryModel testLists10 = new IndexCategoryModel();
        testLists10.setPosition(String.valueOf(10));
        testLists10.setTitle("临床路径");
        IndexCategoryModel testLists11 = new IndexCategoryModel();
        testLists11.setPosition(String.valueOf(11));
        testLists11.setTitle("用药指南");
        IndexCategoryModel testLists12 = new IndexCategoryModel();
        testLists12.setPosition(String.valueOf(12));
        testLists12.setTitle("产品说明书");
        IndexCategoryModel testLists13 = new IndexCategoryModel();
        testLists13.setPosition(String.valueOf(13));
        testLists13.setTitle("药品标准");
        IndexCategoryModel testLists14 = new IndexCategoryModel();
        testLists14.setPosition(String.valueOf(14));
        testLists14.setTitle("中药炮制规范");
        IndexCategoryModel testLists15 = new IndexCategoryModel();
        testLists15.setPosition(String.valueOf(15));

        testLists15.setTitle("找合作伙伴");
        IndexCategoryModel testLists16 = new IndexCategoryModel();
        testLists16.setPosition(String.valueOf(16));
        testLists16.setTitle("找商机");
        IndexCategoryModel testLists17 = new IndexCategoryModel();
        testLists17.setPosition(String.valueOf(17));
        testLists17.setTitle("找合作单位");
        IndexCategoryModel testLists18 = new IndexCategoryModel();
        // Position 19 rather than 18 makes this entry's click map to case 18 in the handler.
        testLists18.setPosition(String.valueOf(19));
        testLists18.setTitle("医共体目录");
        // The order of the add calls sets the display order. It does not follow the position
        // numbers.
        testModelLists.add(testLists1);
        testModelLists.add(testLists15);
        testModelLists.add(testLists17);
        testModelLists.add(testLists18);
        testModelLists.add(testLists2);
        testModelLists.add(testLists3);
        testModelLists.add(testLists4);
        testModelLists.add(testLists5);
        testModelLists.add(testLists6);
        testModelLists.add(testLists7);
        testModelLists.add(testLists12);
        testModelLists.add(testLists9);
        testModelLists.add(testLists10);
        testModelLists.add(testLists11);
        testModelLists.add(testLists14);
        testModelLists.add(testLists8);
        testModelLists.add(testLists13);
        testModelLists.add(testLists16);
        // A full refresh, since the whole list has just been rebuilt.
        homeCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses requests on the Glide manager for the application context, which is not scoped to
        // this fragment.
        Glide.with(MainApplication.getApp().getApplicationContext()).pauseRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so role and the category grid are reloaded each time the fragment
        // becomes visible. initData depends on initRecycleView having already run.
        role = SpEditor.getInstance(getActivity()).loadStringInfo("role");
        initData();
    }
}
