/*
 * Shows a paged, filterable list of news and regulation articles below a banner carousel. The tab,
 * province, search and pull-to-refresh handlers all write the shared filter fields (title, type,
 * provinceCode, sortDateDesc) and the paging fields current and isRefresh. They then clear the
 * list and call getData, whose callback appends rows and updates the page counters. Load-more
 * keeps the list and sets isRefresh to false, so getData asks for the page after current. The
 * banner is fetched once when the view is created, and each slide tap goes through jump, which
 * picks a screen by the slide's jump type and sends logged-out users to login for some types.
 */
package com.bribedex.yaoyundata.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.MainApplication;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.CooperativeHospitalActivity;
import com.bribedex.yaoyundata.home.DrugCatalogueActivity;
import com.bribedex.yaoyundata.home.FindAgentActivity;
import com.bribedex.yaoyundata.home.FindProductDetailActivity;
import com.bribedex.yaoyundata.home.HospitalPhotosActivity;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.member.MemberBuyActivity;
import com.bribedex.yaoyundata.mine.MyInviteActivity;
import com.bribedex.yaoyundata.mine.PublishEditBusinessActivity;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.news.adapter.NewsAdapter;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.CustomRoundedImageLoader;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BannersRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.NewsRulesRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xw.banner.Banner;
import com.xw.banner.Transformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends Fragment {

    @BindView(R.id.status_bar)
    View statusBar;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rl_newest)
    RelativeLayout rlNewest;
    @BindView(R.id.tv_newest)
    TextView tvNewest;
    @BindView(R.id.view_newest)
    View viewNewest;

    @BindView(R.id.rl_information)
    RelativeLayout rlInformation;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.view_information)
    View viewInformation;

    @BindView(R.id.rl_statute)
    RelativeLayout rlStatute;
    @BindView(R.id.tv_statute)
    TextView tvStatute;
    @BindView(R.id.view_statute)
    View viewStatute;

    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;

    /**
     * Adapter over dataBeanList. The two share one list, so every change to the list is followed
     * by notifyDataSetChanged.
     */
    private NewsAdapter newsAdapter;
    /**
     * Rows loaded so far across all pages. After a refresh that returns nothing, it holds a single
     * placeholder item with item type 0.
     */
    private List<NewsRulesRes.DataBean> dataBeanList;

    /**
     * Page numbers start at 1. Every filter change resets to 1, and load-more adds 1 once the next
     * page arrives.
     */
    private int current = 1;
    /**
     * Rows requested per page, sent as pageSize.
     */
    private int pageSize = 20;

    /**
     * Filters sent by getData. title is sent only when non-empty, type only when not "0",
     * provinceCode always, and sortDateDesc only when "true". sortDateDesc starts null, so the
     * first load sends no sort flag.
     */
    private String title = "";
    private String type = "0";
    private String provinceCode = "0";
    private String sortDateDesc;

    /**
     * Local store that initProvince reads for the cached province list.
     */
    private ListDataSave listDataSave;

    /**
     * True when the next getData call replaces the list starting from page current. False for
     * load-more, which asks for current + 1.
     */
    private boolean isRefresh = true;
    /**
     * Set as a side effect of the login checks in jump.
     */
    private String token;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_news, container, false);
        // Fills the @BindView fields through NewsFragment_ViewBinding; they are null until this
        // runs.
        ButterKnife.bind(this, view);
        // Gives statusBar the height of the system status bar and switches the status bar icons to
        // dark.
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // Opened under the store name "mc_yun_city"; initProvince reads its "city_list_json"
        // entry.
        listDataSave = new ListDataSave(getActivity().getApplicationContext(), "mc_yun_city");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list and adapter must exist before getData runs, because its callback appends to
        // them. The first load uses the defaults: no title, all types, province "0" and no sort
        // flag.
        initRecycleView();
        initSrl();
        getBanner();
        getData(title, type, provinceCode, sortDateDesc);
        editSearch();
    }

    private void initRecycleView() {
        dataBeanList = new ArrayList<>();
        newsAdapter = new NewsAdapter(dataBeanList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsAdapter);
        // Opens the tapped article's detail screen, passing its id under "id". ClickDelayedUtil
        // drops repeated taps, and placeholder rows (item type 0), which getData adds when a
        // refresh returns nothing, do nothing.
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            if (dataBeanList.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBeanList.get(position).getId());
            NewsDetailActivity.open(getActivity(), bundle);
        });
    }

    /**
     * Puts all three tabs in the unselected look: grey text and a hidden underline. Each tab
     * handler calls this first and then highlights its own tab.
     */
    private void initSelectView() {
        tvNewest.setTextColor(getResources().getColor(R.color.color_A6AEC7));
        viewNewest.setVisibility(View.GONE);
        tvInformation.setTextColor(getResources().getColor(R.color.color_A6AEC7));
        viewInformation.setVisibility(View.GONE);
        tvStatute.setTextColor(getResources().getColor(R.color.color_A6AEC7));
        viewStatute.setVisibility(View.GONE);
    }

    /**
     * The keyboard's search action runs the same new search as the search icon: it takes the text
     * as title, goes back to page 1, clears the list and loads. Returning false leaves the event
     * unconsumed.
     */
    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                dataBeanList.clear();
                newsAdapter.notifyDataSetChanged();
                getData(title, type, provinceCode, sortDateDesc);
                hideInput();
            }
            return false;
        });
    }

    private void initSrl() {
        // Pull-to-refresh keeps every filter and reloads from page 1 into an emptied list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            // Closes the refresh header after 1500 ms, whatever the request does.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            dataBeanList.clear();
            current = 1;
            newsAdapter.notifyDataSetChanged();
            getData(title, type, provinceCode, sortDateDesc);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Keeps the loaded rows. With isRefresh false, getData requests page current + 1 and
            // advances current only when that page has rows.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            getData(title, type, provinceCode, sortDateDesc);
        });
    }

    /**
     * Handles the five bound views. ButterKnife's debouncing listener and ClickDelayedUtil both
     * filter repeated taps.
     */
    @OnClick({R.id.rl_province, R.id.img_search, R.id.rl_newest, R.id.rl_information, R.id.rl_statute})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_province:
                // The dialog lists "全国" with code "0", followed by the cached provinces. Picking
                // one shows its name, stores its code and reloads from page 1 with the other
                // filters unchanged.
                DialogFragmentHelper.showSelectProvinceDialog(requireActivity().getSupportFragmentManager(), "选择省份", initProvince(), o -> {
                    SelectionModel selectionModel = (SelectionModel) o;
                    tvProvince.setText(selectionModel.getTitle());
                    current = 1;
                    isRefresh = true;
                    dataBeanList.clear();
                    newsAdapter.notifyDataSetChanged();
                    provinceCode = selectionModel.getCode();
                    getData(title, type, provinceCode, sortDateDesc);
                }, false);

                break;
            case R.id.img_search:
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                dataBeanList.clear();
                newsAdapter.notifyDataSetChanged();
                getData(title, type, provinceCode, sortDateDesc);
                hideInput();
                break;
            // The newest tab covers all types, since type "0" is not sent, and sets sortDateDesc
            // to "true". This is the only case in which the sort flag is sent.
            case R.id.rl_newest:
                initSelectView();
                tvNewest.setTextColor(getResources().getColor(R.color.color_313F51));
                viewNewest.setVisibility(View.VISIBLE);
                sortDateDesc = "true";
                type = "0";
                current = 1;
                isRefresh = true;
                dataBeanList.clear();
                newsAdapter.notifyDataSetChanged();
                getData(title, type, provinceCode, sortDateDesc);
                break;
            // The information and regulation tabs set type "1" or "2". getData leaves their
            // sortDateDesc of "false" out of the request.
            case R.id.rl_information:
                initSelectView();
                tvInformation.setTextColor(getResources().getColor(R.color.color_313F51));
                viewInformation.setVisibility(View.VISIBLE);
                sortDateDesc = "false";
                type = "1";
                current = 1;
                isRefresh = true;
                dataBeanList.clear();
                newsAdapter.notifyDataSetChanged();
                getData(title, type, provinceCode, sortDateDesc);
                break;
            case R.id.rl_statute:
                initSelectView();
                tvStatute.setTextColor(getResources().getColor(R.color.color_313F51));
                viewStatute.setVisibility(View.VISIBLE);
                sortDateDesc = "false";
                type = "2";
                current = 1;
                isRefresh = true;
                dataBeanList.clear();
                newsAdapter.notifyDataSetChanged();
                getData(title, type, provinceCode, sortDateDesc);
                break;
        }
    }

    /**
     * Builds the province choices from the JSON list cached under "city_list_json", parsed by Gson
     * as a list of ProvinceModelRes. The first entry is always "全国" with code "0", which getData
     * sends as provinceCode like any other code. The cached list must already be stored for the
     * loop to run.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        String provinceData = listDataSave.getDataJson("city_list_json");
        Type type = TypeToken.getParameterized(List.class, ProvinceModelRes.class).getType();
        List<ProvinceModelRes> provinceModelResList = new Gson().fromJson(provinceData, type);
        selectionModelList.add(new SelectionModel("全国", "0"));
        for (ProvinceModelRes provinceModelRes : provinceModelResList) {
            selectionModelList.add(new SelectionModel(provinceModelRes.getName(), provinceModelRes.getCode()));
        }
        return selectionModelList;
    }

    /**
     * 数据列表
     *
     * @param title         标题(选填)
     * @param type          文章类型(0:全部,1:新闻资讯,2:法规内容,选填)
     * @param provinceCode  省份编码(选填)
     * @param sortDateDesc  发布时间降序(选填)
     */
    private void getData(String title, String type, String provinceCode, String sortDateDesc) {
        Map<String, Object> params = new HashMap<>();
        // page is fixed at request time, so the callback records the page it actually asked for.
        // Example: with page 1 shown, current is 1. A refresh asks for page 1 and a load-more for
        // page 2; if page 2 holds rows, current becomes 2.
        final int page = isRefresh ? current : current + 1;
        params.put("current", page);
        params.put("pageSize", pageSize);
        params.put("provinceCode", provinceCode);

        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!"0".equals(type)) {
            params.put("type", type);
        }
        if ("true".equals(sortDateDesc)) {
            params.put("sortDateDesc", sortDateDesc);
        }

        // Only a response code of 1 is handled. Any other code leaves the list and the counters as
        // they were.
        JlhbHttpMethods.getInstance()
                .newsRulesList(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
                    if (response.getCode() == 1) {
                        List<NewsRulesRes.DataBean> dataBeans = ((NewsRulesRes) response.getData()).getData();
                        // The four counters show the server's total, page size, page count and
                        // current page.
                        tvTotalNum.setText(String.valueOf(((NewsRulesRes) response.getData()).getTotal()));
                        tvPageSize.setText(String.valueOf(((NewsRulesRes) response.getData()).getPageSize()));
                        tvPageNumber.setText(String.valueOf(((NewsRulesRes) response.getData()).getPages()));
                        // The shown page number never exceeds the page count. With current 3 and 2
                        // pages it shows 2; with no results (0 pages) and current 1 it shows 0.
                        if (((NewsRulesRes) response.getData()).getCurrent() > ((NewsRulesRes) response.getData()).getPages()) {
                            tvCurrentNumber.setText(String.valueOf(((NewsRulesRes) response.getData()).getPages()));
                        } else {
                            tvCurrentNumber.setText(String.valueOf(((NewsRulesRes) response.getData()).getCurrent()));
                        }
                        // A page with rows becomes the new current and is appended after the rows
                        // already shown.
                        if (dataBeans != null && dataBeans.size() > 0) {
                            current = page;
                            dataBeanList.addAll(dataBeans);
                            newsAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page puts the page before the server's reported page
                            // number back into current. Load-more then asks for the page that
                            // came back empty again, so rows added to it later are shown.
                            current = ((NewsRulesRes) response.getData()).getCurrent() - 1;
                            // Only an empty refresh adds the placeholder row (item type 0). An
                            // empty load-more adds nothing, so the rows already shown stay.
                            if (isRefresh) {
                                NewsRulesRes.DataBean dataBean = new NewsRulesRes.DataBean();
                                dataBean.setItemType(0);
                                dataBeanList.add(dataBean);
                                newsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, getActivity(), true, false), params);
    }

    /**
     * Loads the banner slides once. A code other than 1, a null body or an empty slide list leaves
     * the banner unconfigured.
     */
    private void getBanner() {
        JlhbHttpMethods.getInstance()
                .getBanner(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
                    if (response.getCode() == 1) {
                        BannersRes bannersRes = (BannersRes) response.getData();
                        if (bannersRes != null) {
                            List<BannersRes.DataBean> dataBeans = bannersRes.getBanners();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                setBanner(dataBeans);
                            }
                        }
                    }
                }, getActivity(), false, false));
    }

    /**
     * Configures the carousel with the fetched slides, starts it, and then sizes it from the
     * screen width.
     */
    private void setBanner(List<BannersRes.DataBean> dataBeans) {
        //设置banner样式
        banner.setBannerStyle(6);
        //设置图片加载器
        banner.setImageLoader(new CustomRoundedImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片集合
        banner.setImages(dataBeans);
        // Keeps the page of every slide loaded at once.
        banner.setOffscreenPageLimit(dataBeans.size());
        // Taps are filtered on the banner view as a whole, not per slide. The tapped slide is
        // found by index and handed to jump.
        banner.setOnBannerListener(index -> {
            if (!ClickDelayedUtil.noDoubleClick(banner)) {
                return;
            }
            jump(dataBeans.get(index));
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // Sizing is skipped when the fragment has no activity.
        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            //按屏幕宽度以325:160的比例计算banner高度
            int height = Math.round(dm.widthPixels / (float) 325 * 160);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            layoutParams.width = dm.widthPixels; //设置banner宽度
            layoutParams.height = height; //设置banner高度
            banner.setLayoutParams(layoutParams);
        }
    }

    /**
     * Routes a slide by its jump type. Types 1, 102, 104 and 105 first read the saved "token" and
     * open the login screen instead when it is empty. Types 1 and 2 pass the slide's relation id
     * as "id", and 104 passes type "0" to the publish screen. Any type not listed does nothing.
     */
    private void jump(BannersRes.DataBean banner) {
        Bundle bundle = new Bundle();
        switch (banner.getJumpType()) {
            case 1:
                if (TextUtils.isEmpty(token = SpEditor.getInstance(getActivity()).loadStringInfo("token"))) {
                    LoginActivity.openActivity(getActivity());
                    return;
                }
                bundle.putString("id", banner.getRelationId());
                FindProductDetailActivity.openActivity(getActivity(), bundle);
                break;
            case 2:
                bundle.putString("id", banner.getRelationId());
                NewsDetailActivity.open(getActivity(), bundle);
                break;
            case 100:
                DrugCatalogueActivity.openActivity(getActivity());
                break;
            case 101:
                HospitalPhotosActivity.openActivity(getActivity());
                break;
            case 102:
                if (TextUtils.isEmpty(token = SpEditor.getInstance(getActivity()).loadStringInfo("token"))) {
                    LoginActivity.openActivity(getActivity());
                    return;
                }
                CooperativeHospitalActivity.openActivity(getActivity());
                break;
            case 103:
                FindAgentActivity.openActivity(getActivity());
                break;
            case 104:
                if (TextUtils.isEmpty(token = SpEditor.getInstance(getActivity()).loadStringInfo("token"))) {
                    LoginActivity.openActivity(getActivity());
                    return;
                }
                bundle.putString("type", "0");
                PublishEditBusinessActivity.open(getActivity(), bundle);
                break;
            case 105:
                if (TextUtils.isEmpty(token = SpEditor.getInstance(getActivity()).loadStringInfo("token"))) {
                    LoginActivity.openActivity(getActivity());
                    return;
                }
                MemberBuyActivity.open(getActivity());
                break;
            case 106:
                MyInviteActivity.open(getActivity());
                break;
        }
    }

    private void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the keyboard closed is the one
            // attached to the search box's window.
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //暂停Glide请求
        Glide.with(MainApplication.getApp().getApplicationContext()).pauseRequests();
    }
}
