/*
 * Shows the user's subscribed content types as a horizontal category strip and, below it, a paged
 * list of the selected type in one shared RecyclerView. getCommonData loads the subscribed
 * categories, selects the first by sorted value and calls getListData, which routes each type
 * value to one of six list loaders. Category clicks, pull-to-refresh and load-more all go through
 * getListData, sharing the current, isRefresh and choiceType fields to pick the page to request.
 * Each loader appends its page to its own list, updates the four page-info labels and puts its
 * adapter on the shared list. Switching type or refreshing clears every list first so pages of
 * different types never mix.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.home.BidWinProductDetailActivity;
import com.bribedex.yaoyundata.home.BiddingInformationDetailActivity;
import com.bribedex.yaoyundata.home.CommonPdfActivity;
import com.bribedex.yaoyundata.home.JobRecruitmentDetailActivity;
import com.bribedex.yaoyundata.home.JobWantedDetailActivity;
import com.bribedex.yaoyundata.home.adapter.BidWinCatalogueAdapter;
import com.bribedex.yaoyundata.home.adapter.BidWinProductAdapter;
import com.bribedex.yaoyundata.home.adapter.BiddingInformationAdapter;
import com.bribedex.yaoyundata.home.adapter.HorizontalCategoryAdapter;
import com.bribedex.yaoyundata.home.adapter.JobRecruitmentAdapter;
import com.bribedex.yaoyundata.home.adapter.JobWantedAdapter;
import com.bribedex.yaoyundata.model.HorizontalCategoryModel;
import com.bribedex.yaoyundata.news.NewsDetailActivity;
import com.bribedex.yaoyundata.news.adapter.NewsAdapter;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueListRes;
import com.veldatec.creditmaster.retrofit.response.BidProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidProductListRes;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationDetailRes;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationListRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitListRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedListRes;
import com.veldatec.creditmaster.retrofit.response.NewsRulesRes;
import com.veldatec.creditmaster.retrofit.response.SubscribeTypeDetailRes;
import com.veldatec.creditmaster.retrofit.response.SubscribeTypeRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的订阅-订阅动态
public class SubscriptionDynamicsActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The four page-info labels are written by every list loader from the response: current page
     * (capped at the page count), page size, page count and total item count.
     */
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Shown instead of the category strip when the user has no subscribed category that matches a
     * known type.
     */
    @BindView(R.id.ll_none_data)
    LinearLayout llNoneData;

    /**
     * Filled in getCommonData and sorted by value; each model's value is the type code that
     * getListData routes on, and at most one model is kept selected.
     */
    private List<HorizontalCategoryModel> horizontalCategoryModelLists;  // 水平分类集合
    private HorizontalCategoryAdapter horizontalCategoryAdapter;        // 水平分类适配器
    /**
     * Each of these six lists backs the adapter built over it in initRecycleView; loaders append
     * to them and clearAllDataList empties them all together.
     */
    private List<NewsRulesRes.DataBean> dataBeanListS;                  // 新闻数据集合
    private List<BidProductDetailRes> bidProductDetailResListS;         // 中标产品数据集合
    private List<BidCatalogueDetailRes> bidCatalogueDetailResListS;     // 中标目录数据集合
    private List<BiddingInformationDetailRes> biddingInfoAdapterLists;  // 招标公告数据集合
    private List<JobRecruitDetailRes> jobRecruitDetailResListS;         // 招聘数据集合
    private List<JobWantedDetailRes> jobWantedDetailResListS;           // 求职数据集合

    private NewsAdapter newsAdapter;                        // 新闻适配器
    private BidWinProductAdapter bidWinProductAdapter;      // 中标产品适配器
    private BidWinCatalogueAdapter bidWinCatalogueAdapter;  // 中标目录适配器
    private BiddingInformationAdapter biddingInformationAdapter;    // 招标公告适配器
    private JobRecruitmentAdapter jobRecruitmentAdapter;        // 招聘适配器
    private JobWantedAdapter jobWantedAdapter;      // 求职适配器

    /**
     * current is the last page number loaded and starts at 1. Refresh and category switches
     * reset it to 1, load-more requests the next page and increments it when that page arrives,
     * and an empty page takes the server's reported page count instead.
     */
    private int current = 1;    // 页码
    /**
     * Sent as the pageSize parameter of every list request; the label shows the page size the
     * server reports back.
     */
    private int pageSize = 20; // 每页条目个数
    /**
     * True for the first load, a category switch or a refresh, when the request asks for page
     * current and an empty result adds a placeholder row; false for load-more, when it asks for
     * current + 1 and an empty result adds nothing.
     */
    private boolean isRefresh = true;
    /**
     * Type code of the selected category, read by refresh and load-more; while it is null
     * getListData matches no type and sends no request.
     */
    private String choiceType;// 选择类型

    /**
     * Starts the screen with no extras; the activity needs nothing passed in and loads everything
     * itself.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SubscriptionDynamicsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order matters: views must be bound before ImmersionBar uses statusBar, and the lists and
     * adapters built in initRecycleView must exist before the refresh listeners or the category
     * response can touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_dynamics);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        initRecycleView();
        initSrl();
        getCommonData();
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View v) {
        // Returns early when noDoubleClick reports false, so a repeated tap is ignored.
        if (ClickDelayedUtil.noDoubleClick(v) == false) return;
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }


    /**
     * Builds the category strip and all six list adapters with their click handlers, but attaches
     * none of the six adapters; the list stays empty until a loader attaches the one for the
     * selected type.
     */
    private void initRecycleView() {
        // 实例化 水平视图分类
        horizontalCategoryModelLists = new ArrayList<>();
        horizontalCategoryAdapter = new HorizontalCategoryAdapter(horizontalCategoryModelLists);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerCategory.setLayoutManager(layoutManager);
        recyclerCategory.setAdapter(horizontalCategoryAdapter);
        // On a category tap, deselects every model and selects the tapped one, then resets paging
        // to page 1 and clears all lists before loading the tapped type, so the new first page
        // replaces the old list instead of being appended to it.
        horizontalCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (HorizontalCategoryModel model : horizontalCategoryModelLists) {
                model.setSelected(false);
            }
            choiceType = horizontalCategoryModelLists.get(position).getValue();
            horizontalCategoryModelLists.get(position).setSelected(true);
            horizontalCategoryAdapter.notifyDataSetChanged();
            isRefresh = true;
            current = 1;
            clearAllDataList();
            getListData(choiceType);
        });

        // 新闻资讯列表
        dataBeanListS = new ArrayList<>();
        newsAdapter = new NewsAdapter(dataBeanListS);
        // Opens the news detail for the tapped row; rows with item type 0 are the empty-result
        // placeholder added by the loader and are ignored.
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayedUtil.noDoubleClick(view) == false) return;
            if (dataBeanListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBeanListS.get(position).getId());
            NewsDetailActivity.open(this, bundle);
        });
        // 中标产品列表
        bidProductDetailResListS = new ArrayList<>();
        bidWinProductAdapter = new BidWinProductAdapter(bidProductDetailResListS);
        // Tapping a bid-product row opens its detail page by id; the placeholder row (item type 0)
        // is skipped.
        bidWinProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayedUtil.noDoubleClick(view) == false) return;
            if (bidProductDetailResListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", bidProductDetailResListS.get(position).getId());
            BidWinProductDetailActivity.openActivity(this, bundle);
        });
        // 中标目录列表
        bidCatalogueDetailResListS = new ArrayList<>();
        bidWinCatalogueAdapter = new BidWinCatalogueAdapter(bidCatalogueDetailResListS);
        // Catalogue rows use child clicks. ll_item opens the PDF view and tv_export exports the
        // file.
        bidWinCatalogueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The placeholder check runs only in the ll_item branch; the export branch reads
            // title, id and pdfUrl of the tapped row directly.
            switch (view.getId()) {
                case R.id.ll_item:
                    if (ClickDelayedUtil.noDoubleClick(view) == false) return;
                    if (bidCatalogueDetailResListS.get(position).getItemType() == 0) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bidCatalogueDetailResListS.get(position).getId());
                    bundle.putString("exportType", "4");
                    // Stored pdfUrl values are joined to Env.GLIDE_PREFIX before use, both here
                    // and in the export call and the bidding detail below.
                    bundle.putString("pdfUrl", Env.GLIDE_PREFIX + bidCatalogueDetailResListS.get(position).getPdfUrl());
                    CommonPdfActivity.openActivity(this, bundle);
                    break;
                case R.id.tv_export:
                    if (ClickDelayedUtil.noDoubleClick(view) == false) return;
                    // 导出(下载)
                    validateExport("4", Env.GLIDE_PREFIX + bidCatalogueDetailResListS.get(position).getPdfUrl(),
                            bidCatalogueDetailResListS.get(position).getTitle() + bidCatalogueDetailResListS.get(position).getId(),
                            ".pdf");
                    break;
            }
        });
        // 招标公告列表
        biddingInfoAdapterLists = new ArrayList<>();
        biddingInformationAdapter = new BiddingInformationAdapter(biddingInfoAdapterLists);
        // Bidding rows open their detail page with the row's id and its prefixed PDF address; the
        // placeholder row is skipped.
        biddingInformationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayedUtil.noDoubleClick(view) == false) return;
            if (biddingInfoAdapterLists.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", biddingInfoAdapterLists.get(position).getId());
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX + biddingInfoAdapterLists.get(position).getPdfUrl());
            BiddingInformationDetailActivity.openActivity(this, bundle);
        });
        // 招聘列表
        jobRecruitDetailResListS = new ArrayList<>();
        jobRecruitmentAdapter = new JobRecruitmentAdapter(jobRecruitDetailResListS);
        // Recruitment rows open their detail page by id; the placeholder row is skipped.
        jobRecruitmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayedUtil.noDoubleClick(view) == false) return;
            if (jobRecruitDetailResListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", jobRecruitDetailResListS.get(position).getId());
            JobRecruitmentDetailActivity.openActivity(this, bundle);
        });
        // 求职列表
        jobWantedDetailResListS = new ArrayList<>();
        jobWantedAdapter = new JobWantedAdapter(jobWantedDetailResListS);
        // Job-wanted rows open their detail page by id; the placeholder row is skipped.
        jobWantedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayedUtil.noDoubleClick(view) == false) return;
            if (jobWantedDetailResListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", jobWantedDetailResListS.get(position).getId());
            JobWantedDetailActivity.openActivity(this, bundle);
        });

        // Only the layout manager is set here; which adapter the list shows depends on the type
        // last loaded.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    }

    /**
     * Refresh and load-more both reload the type in choiceType; they differ only in isRefresh and
     * in whether paging and the lists are reset first.
     */
    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears any no-more-data state so load-more works again after a refresh;
            // finishRefresh(1500) ends the refresh indicator after 1500 ms, independent of when
            // the request returns.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            current = 1;
            clearAllDataList();
            getListData(choiceType);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Ends the load-more indicator after 1500 ms; current is left as is, so the loader
            // asks for current + 1 and only advances current when that page has rows.
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            getListData(choiceType);
        });
    }

    // 获取已订阅的分类
    private void getCommonData() {
        // Only a response with code 1 and non-null data changes anything; otherwise the strip and
        // the no-data view are left as they were.
        JlhbHttpMethods.getInstance().subscribeType(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1 && baseResponse.getData() != null) {
                List<SubscribeTypeDetailRes> data = ((SubscribeTypeRes) baseResponse.getData()).getTypes();
                List<String> checked = ((SubscribeTypeRes) baseResponse.getData()).getChecked();
                horizontalCategoryModelLists.clear();
                // Walks the checked values in order and, for each, adds a model for every type
                // whose value equals it, taking the label as the title; checked values with no
                // matching type add nothing.
                for (String s : checked) {
                    for (SubscribeTypeDetailRes res : data) {
                        if (res.getValue().equals(s)) {
                            HorizontalCategoryModel model = new HorizontalCategoryModel();
                            model.setValue(res.getValue());
                            model.setTitle(res.getLabel());
                            horizontalCategoryModelLists.add(model);
                        }
                    }
                }
                if (horizontalCategoryModelLists.size() > 0) {
                    recyclerCategory.setVisibility(View.VISIBLE);
                    llNoneData.setVisibility(View.GONE);
                    // Sorting uses String.compareTo on the values, so checked values "5", "1", "3"
                    // end up as "1", "3", "5", and the first of those becomes the selected, loaded
                    // category.
                    Collections.sort(horizontalCategoryModelLists, (o1, o2) -> o1.getValue().compareTo(o2.getValue()));
                    horizontalCategoryModelLists.get(0).setSelected(true);
                    horizontalCategoryAdapter.notifyDataSetChanged();
                    // choiceType is set here as well so that a refresh or load-more before any
                    // category tap reloads this first category.
                    choiceType = horizontalCategoryModelLists.get(0).getValue();
                    getListData(horizontalCategoryModelLists.get(0).getValue());
                } else {
                    recyclerCategory.setVisibility(View.GONE);
                    llNoneData.setVisibility(View.VISIBLE);
                }
            }
        }, this, false, false));
    }

    /**
     * Routes a type code to its loader: "1" and "2" both load news and pass the code on as the
     * news type, "3" to "7" load bid products, bid catalogues, bidding information, recruitment
     * and job-wanted; any other value, including null, sends no request.
     */
    private void getListData(String type) {
        if ("1".equals(type)) { // 新闻
            getNewsData("1");
        } else if ("2".equals(type)) {   // 新闻
            getNewsData("2");
        } else if ("3".equals(type)) {   // 中标信息-产品
            getBidProductData();
        } else if ("4".equals(type)) {   // 中标信息-目录
            getBidCatalogueData();
        } else if ("5".equals(type)) {   // 招标信息
            getBidInformationData();
        } else if ("6".equals(type)) {   // 招聘
            getRecruitData();
        } else if ("7".equals(type)) {   // 求职
            getWantedData();
        }
    }

    /**
     * Empties all six lists, not only the shown one, and notifies every adapter, so whichever
     * adapter is attached shows no stale rows while the next first page loads.
     */
    private void clearAllDataList() {
        dataBeanListS.clear();
        bidProductDetailResListS.clear();
        bidCatalogueDetailResListS.clear();
        biddingInfoAdapterLists.clear();
        jobWantedDetailResListS.clear();
        jobRecruitDetailResListS.clear();
        notifyDataSetChanged(newsAdapter);
        notifyDataSetChanged(biddingInformationAdapter);
        notifyDataSetChanged(bidWinCatalogueAdapter);
        notifyDataSetChanged(bidWinProductAdapter);
        notifyDataSetChanged(jobWantedAdapter);
        notifyDataSetChanged(jobRecruitmentAdapter);
    }

    /**
     * Loads one page of news for type "1" or "2" and appends it to the news list; the other five
     * loaders follow the same steps with their own request, list and adapter.
     */
    private void getNewsData(String type) {
        Map<String, Object> map = new HashMap<>();
        // Example: after a refresh current is 1, so page 1 is requested; a later load-more asks
        // for 2, and current becomes 2 only if that page has rows.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        JlhbHttpMethods.getInstance().newsRulesList(new ProgressObserver<>(baseResponse -> {
            // Any code other than 1 leaves labels, lists and current unchanged.
            if (baseResponse.getCode() == 1) {
                List<NewsRulesRes.DataBean> data = ((NewsRulesRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((NewsRulesRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((NewsRulesRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((NewsRulesRes) baseResponse.getData()).getPages()));
                // The current-page label never exceeds the page count: a response with current 4
                // and pages 3 shows 3.
                if (((NewsRulesRes) baseResponse.getData()).getCurrent() > ((NewsRulesRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((NewsRulesRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((NewsRulesRes) baseResponse.getData()).getCurrent()));
                }
                if (data != null && data.size() > 0) {
                    current = page;
                    dataBeanListS.addAll(data);
                    newsAdapter.notifyDataSetChanged();
                    // setAdapter runs only when another type's adapter is attached, so it switches
                    // the shared list to this type; on later pages the attached one is kept.
                    attachAdapter(recyclerView, newsAdapter);

                } else {
                    // On an empty page current takes the page count the server reports, so the
                    // next load-more follows the server rather than the local count.
                    current = ((NewsRulesRes) baseResponse.getData()).getPages();
                    // Only a refresh or first load adds the item-type-0 placeholder row and sets
                    // the adapter directly, so the list shows that row in place of the previous
                    // type's adapter; an empty load-more page changes no rows.
                    if (isRefresh) {
                        NewsRulesRes.DataBean bean = new NewsRulesRes.DataBean();
                        bean.setItemType(0);
                        dataBeanListS.add(bean);
                        newsAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(newsAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Loads one page of bid products with the same paging, label and placeholder steps as
     * getNewsData, without a type parameter.
     */
    private void getBidProductData() {
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().bidProductList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<BidProductDetailRes> data = ((BidProductListRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((BidProductListRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((BidProductListRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((BidProductListRes) baseResponse.getData()).getPages()));
                // The label is capped at the page count here as in getNewsData.
                if (((BidProductListRes) baseResponse.getData()).getCurrent() > ((BidProductListRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((BidProductListRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((BidProductListRes) baseResponse.getData()).getCurrent()));
                }
                if (data != null && data.size() > 0) {
                    current = page;
                    bidProductDetailResListS.addAll(data);
                    bidWinProductAdapter.notifyDataSetChanged();
                    attachAdapter(recyclerView, bidWinProductAdapter);
                } else {
                    // current takes the server's page count on an empty page, as in getNewsData.
                    current = ((BidProductListRes) baseResponse.getData()).getPages();
                    // On an empty first page the product list gets a single placeholder row, which
                    // its click handler skips.
                    if (isRefresh) {
                        BidProductDetailRes bean = new BidProductDetailRes();
                        bean.setItemType(0);
                        bidProductDetailResListS.add(bean);
                        bidWinProductAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(bidWinProductAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Loads one page of bid catalogue entries; rows are opened or exported through the child click
     * handler in initRecycleView.
     */
    private void getBidCatalogueData() {
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().bidCatalogueList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<BidCatalogueDetailRes> data = ((BidCatalogueListRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((BidCatalogueListRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((BidCatalogueListRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((BidCatalogueListRes) baseResponse.getData()).getPages()));
                // The label is capped at the page count here as in getNewsData.
                if (((BidCatalogueListRes) baseResponse.getData()).getCurrent() > ((BidCatalogueListRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((BidCatalogueListRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((BidCatalogueListRes) baseResponse.getData()).getCurrent()));
                }
                if (data != null && data.size() > 0) {
                    current = page;
                    bidCatalogueDetailResListS.addAll(data);
                    bidWinCatalogueAdapter.notifyDataSetChanged();
                    attachAdapter(recyclerView, bidWinCatalogueAdapter);
                } else {
                    // current takes the server's page count on an empty page, as in getNewsData.
                    current = ((BidCatalogueListRes) baseResponse.getData()).getPages();
                    // On an empty first page the catalogue list gets a placeholder row; the
                    // ll_item branch skips it.
                    if (isRefresh) {
                        BidCatalogueDetailRes bean = new BidCatalogueDetailRes();
                        bean.setItemType(0);
                        bidCatalogueDetailResListS.add(bean);
                        bidWinCatalogueAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(bidWinCatalogueAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Loads one page of bidding information with the same paging and placeholder steps as
     * getNewsData.
     */
    private void getBidInformationData() {
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().biddingInfoList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<BiddingInformationDetailRes> data = ((BiddingInformationListRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((BiddingInformationListRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((BiddingInformationListRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((BiddingInformationListRes) baseResponse.getData()).getPages()));
                // The label is capped at the page count here as in getNewsData.
                if (((BiddingInformationListRes) baseResponse.getData()).getCurrent() > ((BiddingInformationListRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((BiddingInformationListRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((BiddingInformationListRes) baseResponse.getData()).getCurrent()));
                }
                if (data != null && data.size() > 0) {
                    current = page;
                    biddingInfoAdapterLists.addAll(data);
                    biddingInformationAdapter.notifyDataSetChanged();
                    attachAdapter(recyclerView, biddingInformationAdapter);
                } else {
                    // current takes the server's page count on an empty page, as in getNewsData.
                    current = ((BiddingInformationListRes) baseResponse.getData()).getPages();
                    // On an empty first page the bidding list gets a placeholder row, which its
                    // click handler skips.
                    if (isRefresh) {
                        BiddingInformationDetailRes bean = new BiddingInformationDetailRes();
                        bean.setItemType(0);
                        biddingInfoAdapterLists.add(bean);
                        biddingInformationAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(biddingInformationAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Loads one page of recruitment posts with the same paging and placeholder steps as
     * getNewsData.
     */
    private void getRecruitData() {
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().jobRecruitList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<JobRecruitDetailRes> data = ((JobRecruitListRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((JobRecruitListRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((JobRecruitListRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((JobRecruitListRes) baseResponse.getData()).getPages()));
                // The label is capped at the page count here as in getNewsData.
                if (((JobRecruitListRes) baseResponse.getData()).getCurrent() > ((JobRecruitListRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((JobRecruitListRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((JobRecruitListRes) baseResponse.getData()).getCurrent()));
                }
                if (data != null && data.size() > 0) {
                    current = page;
                    jobRecruitDetailResListS.addAll(data);
                    jobRecruitmentAdapter.notifyDataSetChanged();
                    attachAdapter(recyclerView, jobRecruitmentAdapter);
                } else {
                    // current takes the server's page count on an empty page, as in getNewsData.
                    current = ((JobRecruitListRes) baseResponse.getData()).getPages();
                    // On an empty first page the recruitment list gets a placeholder row, which
                    // its click handler skips.
                    if (isRefresh) {
                        JobRecruitDetailRes bean = new JobRecruitDetailRes();
                        bean.setItemType(0);
                        jobRecruitDetailResListS.add(bean);
                        jobRecruitmentAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(jobRecruitmentAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Loads one page of job-wanted posts with the same paging and placeholder steps as
     * getNewsData.
     */
    private void getWantedData() {
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().jobWantedList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<JobWantedDetailRes> data = ((JobWantedListRes) baseResponse.getData()).getData();
                tvTotalNum.setText(String.valueOf(((JobWantedListRes) baseResponse.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((JobWantedListRes) baseResponse.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((JobWantedListRes) baseResponse.getData()).getPages()));
                // The label is capped at the page count here as in getNewsData.
                if (((JobWantedListRes) baseResponse.getData()).getCurrent() > ((JobWantedListRes) baseResponse.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((JobWantedListRes) baseResponse.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((JobWantedListRes) baseResponse.getData()).getCurrent()));
                }
                if (data != null && data.size() > 0) {
                    current = page;
                    jobWantedDetailResListS.addAll(data);
                    jobWantedAdapter.notifyDataSetChanged();
                    attachAdapter(recyclerView, jobWantedAdapter);
                } else {
                    // current takes the server's page count on an empty page, as in getNewsData.
                    current = ((JobWantedListRes) baseResponse.getData()).getPages();
                    // On an empty first page the job-wanted list gets a placeholder row, which its
                    // click handler skips.
                    if (isRefresh) {
                        JobWantedDetailRes bean = new JobWantedDetailRes();
                        bean.setItemType(0);
                        jobWantedDetailResListS.add(bean);
                        jobWantedAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(jobWantedAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }
}
