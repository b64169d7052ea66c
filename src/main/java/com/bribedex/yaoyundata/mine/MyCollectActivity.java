/*
 * Shows the user's collected entries in seven categories, picked from a horizontal tab strip, in
 * one shared RecyclerView with pull-to-refresh and load-more paging. A tab click sets choiceType,
 * and getListData routes that value to one of six fetch methods; news and rules share one of them.
 * Each fetch sends current, pageSize and type to a JlhbHttpMethods call. On a code-1 reply it
 * updates four page-info labels, appends the page to its own list and shows that list's adapter.
 * The fields current and isRefresh are shared state: tab clicks, pull-down and onResume all set
 * isRefresh true, reset current to 1 and clear all six lists before fetching, while load-more only
 * sets isRefresh false so the fetch asks for current + 1. Row clicks open a detail screen keyed by
 * the row's id.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.bribedex.yaoyundata.widget.NoItemAnimator;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BidCatalogueDetailRes;
import com.veldatec.creditmaster.retrofit.response.BidProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.BiddingInformationDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;
import com.veldatec.creditmaster.retrofit.response.NewsRulesRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one backing list and one adapter per category, but all the content adapters take turns on
 * the single recyclerView, so only the category last fetched is visible.
 */
public class MyCollectActivity extends BaseActivity {
    /**
     * Tab models in display order; a clicked position indexes straight into this list to read the
     * category value and set the selection flag.
     */
    private List<HorizontalCategoryModel> horizontalCategoryModelLists;
    private HorizontalCategoryAdapter horizontalCategoryAdapter;
    /**
     * One-based page index of the last page shown; reset to 1 on refresh, tab change and
     * onResume, raised by one when a load-more page arrives.
     */
    private int current = 1;
    /**
     * Sent as pageSize on every request and never changed in this class, so each page asks for up
     * to 20 rows.
     */
    private int pageSize = 20;
    /**
     * When true, the next fetch requests page current itself and may add the empty placeholder
     * row; when false, it requests current + 1 and an empty reply adds nothing.
     */
    private boolean isRefresh = true;
    /**
     * Category value of the selected tab, "1" to "7"; it starts at "1" to match the tab that
     * initHorizontalCategoryData marks selected, and refresh, load-more and onResume all re-fetch
     * this value.
     */
    private String choiceType = "1";

    /**
     * Shared by the news ("1") and rules ("2") tabs, since both are fetched by getNewsData into
     * this one list.
     */
    private List<NewsRulesRes.DataBean> dataBeanListS;
    private NewsAdapter newsAdapter;

    private List<BidProductDetailRes> bidProductDetailResListS;
    private BidWinProductAdapter bidWinProductAdapter;

    private List<BidCatalogueDetailRes> bidCatalogueDetailResListS;
    private BidWinCatalogueAdapter bidWinCatalogueAdapter;

    private List<BiddingInformationDetailRes> biddingInfoAdapterLists;
    private BiddingInformationAdapter biddingInformationAdapter;

    private List<JobRecruitDetailRes> jobRecruitDetailResListS;
    private JobRecruitmentAdapter jobRecruitmentAdapter;

    private List<JobWantedDetailRes> jobWantedDetailResListS;
    private JobWantedAdapter jobWantedAdapter;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Starts this screen with no extras; nothing in this class reads the intent.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    /**
     * The views are bound before initRecycleView and initSrl run, because both use the bound
     * fields. No data is fetched here: onResume always follows onCreate and performs the first
     * load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_list);
        ButterKnife.bind(this);
        // Sizes the statusBar placeholder view to the system status bar and asks for dark
        // status-bar icons.
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        initRecycleView();
        initSrl();
        // Must run after initRecycleView, which creates horizontalCategoryModelLists and the
        // adapter that this method fills.
        initHorizontalCategoryData();
    }


    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        // A false result from ClickDelayedUtil.noDoubleClick ends the handler without acting; the
        // content click handlers below use the same guard.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    /**
     * Builds the tab strip and all six content adapters up front, each wrapping a list field that
     * the fetch methods later clear and fill in place. Those lists must remain the same objects,
     * because the adapters were built on them and the click handlers read them by position.
     */
    private void initRecycleView() {
        //初始化分栏导航
        horizontalCategoryModelLists = new ArrayList<>();
        horizontalCategoryAdapter = new HorizontalCategoryAdapter(horizontalCategoryModelLists);
        final WrapContentLinearLayoutManager layoutManager4 = new WrapContentLinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerCategory.setLayoutManager(layoutManager4);
        recyclerCategory.setAdapter(horizontalCategoryAdapter);
        // Marks only the tapped tab selected, stores its value as choiceType and reloads page 1 of
        // that category. Clearing every list first removes the previous category's rows and any
        // placeholder before the new reply arrives.
        horizontalCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (HorizontalCategoryModel horizontalCategoryModel : horizontalCategoryModelLists) {
                horizontalCategoryModel.setSelected(false);
            }
            choiceType = horizontalCategoryModelLists.get(position).getValue();
            horizontalCategoryModelLists.get(position).setSelected(true);
            horizontalCategoryAdapter.notifyDataSetChanged();
            //获取所选分类列表数据
            isRefresh = true;
            current = 1;
            clearAllDataList();
            getListData(choiceType);
        });

        //资讯、法规
        dataBeanListS = new ArrayList<>();
        newsAdapter = new NewsAdapter(dataBeanListS);
        newsAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Item type 0 marks the placeholder row that a refresh adds when it gets no data. That
            // row has no id, so tapping it opens nothing.
            if (dataBeanListS.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBeanListS.get(position).getId());
            NewsDetailActivity.open(MyCollectActivity.this, bundle);
        });

        //中标产品
        bidProductDetailResListS = new ArrayList<>();
        bidWinProductAdapter = new BidWinProductAdapter(bidProductDetailResListS);
        bidWinProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Same placeholder guard as the news list, applied to the bid-product rows.
            if (bidProductDetailResListS.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", bidProductDetailResListS.get(position).getId());
            BidWinProductDetailActivity.openActivity(MyCollectActivity.this, bundle);
        });

        //中标目录
        bidCatalogueDetailResListS = new ArrayList<>();
        bidWinCatalogueAdapter = new BidWinCatalogueAdapter(bidCatalogueDetailResListS);
        // Uses child clicks instead of item clicks so the row body (ll_item) and its export button
        // (tv_export) do different things; clicks on any other child id are ignored.
        bidWinCatalogueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.ll_item) {
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                if (bidCatalogueDetailResListS.get(position).getItemType() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", bidCatalogueDetailResListS.get(position).getId());
                // The exportType "4" here is the same value as this category's type in the tab
                // list and in getBidCatalogueData.
                bundle.putString("exportType", "4");
                // The row's pdfUrl is appended to Env.GLIDE_PREFIX and passed on as pdfUrl; the
                // same concatenation is used for the export call below.
                bundle.putString("pdfUrl", Env.GLIDE_PREFIX + bidCatalogueDetailResListS.get(position).getPdfUrl());
                CommonPdfActivity.openActivity(MyCollectActivity.this, bundle);
            } else if (id == R.id.tv_export) {
                //下载目录
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                // The second argument is the title followed by the id with no separator, so title
                // "A" with id "12" gives "A12", and ".pdf" is passed as the last argument.
                validateExport("4", Env.GLIDE_PREFIX + bidCatalogueDetailResListS.get(position).getPdfUrl(),
                        bidCatalogueDetailResListS.get(position).getTitle() + bidCatalogueDetailResListS.get(position).getId(),
                        ".pdf");
            }
        });

        // 招采信息
        biddingInfoAdapterLists = new ArrayList<>();
        biddingInformationAdapter = new BiddingInformationAdapter(biddingInfoAdapterLists);
        biddingInformationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Same placeholder guard; unlike most other categories, this one also passes the
            // prefixed pdfUrl to the detail screen.
            if (biddingInfoAdapterLists.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", biddingInfoAdapterLists.get(position).getId());
            bundle.putString("pdfUrl", Env.GLIDE_PREFIX + biddingInfoAdapterLists.get(position).getPdfUrl());
            BiddingInformationDetailActivity.openActivity(MyCollectActivity.this, bundle);
        });

        // 招聘
        jobRecruitDetailResListS = new ArrayList<>();
        jobRecruitmentAdapter = new JobRecruitmentAdapter(jobRecruitDetailResListS);
        jobRecruitmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Same placeholder guard, applied to the recruitment rows.
            if (jobRecruitDetailResListS.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", jobRecruitDetailResListS.get(position).getId());
            JobRecruitmentDetailActivity.openActivity(MyCollectActivity.this, bundle);
        });

        //求职
        jobWantedDetailResListS = new ArrayList<>();
        jobWantedAdapter = new JobWantedAdapter(jobWantedDetailResListS);
        jobWantedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Same placeholder guard, applied to the job-wanted rows.
            if (jobWantedDetailResListS.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", jobWantedDetailResListS.get(position).getId());
            JobWantedDetailActivity.openActivity(MyCollectActivity.this, bundle);
        });


        // Only the layout manager is set here. No adapter is attached until the first fetch
        // returns, so the list stays empty until then.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new NoItemAnimator());
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Re-enables load-more, which may have been marked as having no more data for the
            // earlier content.
            refreshLayout.setNoMoreData(false);
            // Closes the refresh indicator after 1500 ms whether or not the reply has arrived; the
            // request below is not tied to this timer.
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            current = 1;
            clearAllDataList();
            getListData(choiceType);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Closes the load-more indicator after 1500 ms, also independent of when the reply
            // arrives.
            refreshLayout.finishLoadMore(1500);
            // current is left as it is so the fetch asks for current + 1; it only advances when
            // that page comes back non-empty.
            isRefresh = false;
            getListData(choiceType);
        });
    }

    //获取分类列表数据
    private void getListData(String type) {
        if ("1".equals(type)) {
            getNewsData("1");
        } else if ("2".equals(type)) {
            getNewsData("2");
        } else if ("3".equals(type)) {
            getBidProductData();
        } else if ("4".equals(type)) {
            getBidCatalogueData();
        } else if ("5".equals(type)) {
            getBidInformationData();
        } else if ("6".equals(type)) {
            getRecruitData();
        } else if ("7".equals(type)) {
            getWantedData();
        }
    }

    //清空所有列表数据
    private void clearAllDataList() {
        // Empties all six lists, not just the selected one, because any adapter may still hold
        // rows or a placeholder from an earlier category or page.
        dataBeanListS.clear();
        bidProductDetailResListS.clear();
        bidCatalogueDetailResListS.clear();

        biddingInfoAdapterLists.clear();

        jobWantedDetailResListS.clear();
        jobRecruitDetailResListS.clear();

        notifyDataSetChanged(newsAdapter);

        notifyDataSetChanged(bidWinProductAdapter);
        notifyDataSetChanged(bidWinCatalogueAdapter);

        notifyDataSetChanged(biddingInformationAdapter);

        notifyDataSetChanged(jobWantedAdapter);
        notifyDataSetChanged(jobRecruitmentAdapter);
    }

    //分页数据请求api-资讯/法规
    private void getNewsData(String type) {
        Map<String, Object> map = new HashMap<>();
        // For example, after pages 1 and 2 are loaded, current is 2, so a load-more asks for page
        // 3. If 8 rows come back, current becomes 3 and they are appended after the first 40.
        // current changes only inside the reply, so a failed request leaves it as it was.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        JlhbHttpMethods.getInstance().collectNewsRuleList(new ProgressObserver<>(baseResponse -> {
            // Only code 1 is handled. Any other code leaves the labels, the list and current
            // untouched.
            if (baseResponse.getCode() == 1) {
                List<NewsRulesRes.DataBean> dataBeanList = baseResponse.getData().getData();

                tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                // The page number shown is capped at the page count: a reply with current 4 and
                // pages 3 displays 3.
                if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                }

                // A null list and an empty list take the same branch below.
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    current = page;
                    dataBeanListS.addAll(dataBeanList);
                    notifyDataSetChanged(newsAdapter);
                    // setAdapter runs only when another adapter is attached, so a category switch
                    // swaps the shared RecyclerView's adapter; on later pages the attached one is kept.
                    attachAdapter(recyclerView, newsAdapter);
                } else {
                    // On an empty page current is taken back from the server's page count, so
                    // the local counter follows the server rather than its own increment.
                    current = baseResponse.getData().getPages();
                    // Only a refresh adds the placeholder. An empty load-more past the last page
                    // appends nothing and keeps the rows already shown.
                    if (isRefresh) {
                        NewsRulesRes.DataBean dataBean = new NewsRulesRes.DataBean();
                        dataBean.setItemType(0);
                        dataBeanListS.add(dataBean);
                        notifyDataSetChanged(newsAdapter);
                        // Set directly rather than through attachAdapter, so the placeholder list
                        // always replaces whatever adapter was showing before.
                        recyclerView.setAdapter(newsAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * 中标产品列表数据 type- 动态类型：
     * 1：资讯
     * 2：法规
     * 3：中标产品
     * 4：中标目录
     * 5：招采信息
     * 6：招聘
     * 7：求职
     */
    private void getBidProductData() {
        // Follows the same paging, label and placeholder flow as getNewsData, but sends a fixed
        // type "3" and fills the bid-product list.
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("type", "3");
        JlhbHttpMethods.getInstance().collectBidProductList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<BidProductDetailRes> bidProductDetailResList = baseResponse.getData().getData();

                tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                }

                if (bidProductDetailResList != null && bidProductDetailResList.size() > 0) {
                    current = page;
                    bidProductDetailResListS.addAll(bidProductDetailResList);
                    notifyDataSetChanged(bidWinProductAdapter);
                    attachAdapter(recyclerView, bidWinProductAdapter);
                } else {
                    // For example, with 2 pages, a load-more asking for page 3 gets nothing and
                    // current is set to 2, so the next load-more asks for page 3 again.
                    current = baseResponse.getData().getPages();
                    if (isRefresh) {
                        BidProductDetailRes bidProductDetailRes = new BidProductDetailRes();
                        bidProductDetailRes.setItemType(0);
                        bidProductDetailResListS.add(bidProductDetailRes);
                        notifyDataSetChanged(bidWinProductAdapter);
                        recyclerView.setAdapter(bidWinProductAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * 中标目录列表数据 type- 动态类型：
     * 1：资讯
     * 2：法规
     * 3：中标产品
     * 4：中标目录
     * 5：招采信息
     * 6：招聘
     * 7：求职
     */
    private void getBidCatalogueData() {
        // Same flow as getNewsData with a fixed type "4"; these rows carry pdfUrl and title, which
        // the catalogue click handler uses.
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("type", "4");
        JlhbHttpMethods.getInstance().collectBidCatalogueList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<BidCatalogueDetailRes> bidCatalogueDetailResList = baseResponse.getData().getData();

                tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                }

                if (bidCatalogueDetailResList != null && bidCatalogueDetailResList.size() > 0) {
                    current = page;
                    bidCatalogueDetailResListS.addAll(bidCatalogueDetailResList);
                    notifyDataSetChanged(bidWinCatalogueAdapter);
                    attachAdapter(recyclerView, bidWinCatalogueAdapter);
                } else {
                    // An empty reply takes current back to the server's page count, exactly as in
                    // the other fetch methods.
                    current = baseResponse.getData().getPages();
                    if (isRefresh) {
                        BidCatalogueDetailRes bidCatalogueDetailRes = new BidCatalogueDetailRes();
                        bidCatalogueDetailRes.setItemType(0);
                        bidCatalogueDetailResListS.add(bidCatalogueDetailRes);
                        notifyDataSetChanged(bidWinCatalogueAdapter);
                        recyclerView.setAdapter(bidWinCatalogueAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * 招采信息列表数据 type- 动态类型：
     * 1：资讯
     * 2：法规
     * 3：中标产品
     * 4：中标目录
     * 5：招采信息
     * 6：招聘
     * 7：求职
     */
    private void getBidInformationData() {
        // Same flow as getNewsData with a fixed type "5", filling biddingInfoAdapterLists for the
        // bidding-information adapter.
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("type", "5");
        JlhbHttpMethods.getInstance().collectBidInformationList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<BiddingInformationDetailRes> bidInformationDetailResList = baseResponse.getData().getData();

                tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                }

                if (bidInformationDetailResList != null && bidInformationDetailResList.size() > 0) {
                    current = page;
                    biddingInfoAdapterLists.addAll(bidInformationDetailResList);
                    notifyDataSetChanged(biddingInformationAdapter);
                    attachAdapter(recyclerView, biddingInformationAdapter);
                } else {
                    // An empty reply takes current back to the page count; the placeholder is
                    // added only when isRefresh is true.
                    current = baseResponse.getData().getPages();
                    if (isRefresh) {
                        BiddingInformationDetailRes bidInformationDetailRes = new BiddingInformationDetailRes();
                        bidInformationDetailRes.setItemType(0);
                        biddingInfoAdapterLists.add(bidInformationDetailRes);
                        notifyDataSetChanged(biddingInformationAdapter);
                        recyclerView.setAdapter(biddingInformationAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * 招聘列表数据 type- 动态类型：
     * 1：资讯
     * 2：法规
     * 3：中标产品
     * 4：中标目录
     * 5：招采信息
     * 6：招聘
     * 7：求职
     */
    private void getRecruitData() {
        // Same flow as getNewsData with a fixed type "6", filling the recruitment list.
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("type", "6");
        JlhbHttpMethods.getInstance().collectRecruitList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<JobRecruitDetailRes> bidRecruitDetailResList = baseResponse.getData().getData();

                tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                }

                if (bidRecruitDetailResList != null && bidRecruitDetailResList.size() > 0) {
                    current = page;
                    jobRecruitDetailResListS.addAll(bidRecruitDetailResList);
                    notifyDataSetChanged(jobRecruitmentAdapter);
                    attachAdapter(recyclerView, jobRecruitmentAdapter);
                } else {
                    // An empty reply takes current back to the server's page count, as in the
                    // other fetches.
                    current = baseResponse.getData().getPages();
                    if (isRefresh) {
                        JobRecruitDetailRes bidRecruitDetailRes = new JobRecruitDetailRes();
                        bidRecruitDetailRes.setItemType(0);
                        jobRecruitDetailResListS.add(bidRecruitDetailRes);
                        notifyDataSetChanged(jobRecruitmentAdapter);
                        recyclerView.setAdapter(jobRecruitmentAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * 求职列表数据 type- 动态类型：
     * 1：资讯
     * 2：法规
     * 3：中标产品
     * 4：中标目录
     * 5：招采信息
     * 6：招聘
     * 7：求职
     */
    private void getWantedData() {
        // Same flow as getNewsData with a fixed type "7", filling the job-wanted list.
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("type", "7");
        JlhbHttpMethods.getInstance().collectWantedList(new ProgressObserver<>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                List<JobWantedDetailRes> bidWantedResList = baseResponse.getData().getData();

                tvTotalNum.setText(String.valueOf(baseResponse.getData().getTotal()));
                tvPageSize.setText(String.valueOf(baseResponse.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                if (baseResponse.getData().getCurrent() > baseResponse.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(baseResponse.getData().getCurrent()));
                }

                if (bidWantedResList != null && bidWantedResList.size() > 0) {
                    current = page;
                    jobWantedDetailResListS.addAll(bidWantedResList);
                    notifyDataSetChanged(jobWantedAdapter);
                    attachAdapter(recyclerView, jobWantedAdapter);
                } else {
                    // An empty reply takes current back to the server's page count, as in the
                    // other fetches.
                    current = baseResponse.getData().getPages();
                    if (isRefresh) {
                        JobWantedDetailRes bidWantedDetailRes = new JobWantedDetailRes();
                        bidWantedDetailRes.setItemType(0);
                        jobWantedDetailResListS.add(bidWantedDetailRes);
                        notifyDataSetChanged(jobWantedAdapter);
                        recyclerView.setAdapter(jobWantedAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Builds the seven tabs in order with values "1" to "7". Only the first starts selected,
     * matching choiceType's initial "1", and only the last gets setLast(true).
     */
    private void initHorizontalCategoryData() {
        HorizontalCategoryModel horizontalCategoryModel2 = new HorizontalCategoryModel();
        horizontalCategoryModel2.setSelected(true);
        horizontalCategoryModel2.setValue("1");
        horizontalCategoryModel2.setTitle("资讯");
        HorizontalCategoryModel horizontalCategoryModel3 = new HorizontalCategoryModel();
        horizontalCategoryModel3.setValue("2");
        horizontalCategoryModel3.setTitle("法规");
        HorizontalCategoryModel horizontalCategoryModel4 = new HorizontalCategoryModel();
        horizontalCategoryModel4.setValue("3");
        horizontalCategoryModel4.setTitle("中标产品");

        HorizontalCategoryModel horizontalCategoryModel52 = new HorizontalCategoryModel();
        horizontalCategoryModel52.setValue("4");
        horizontalCategoryModel52.setTitle("中标目录");

        HorizontalCategoryModel horizontalCategoryModel5 = new HorizontalCategoryModel();
        horizontalCategoryModel5.setValue("5");
        horizontalCategoryModel5.setTitle("招采信息");

        HorizontalCategoryModel horizontalCategoryModel6 = new HorizontalCategoryModel();
        horizontalCategoryModel6.setValue("6");
        horizontalCategoryModel6.setTitle("招聘");
        HorizontalCategoryModel horizontalCategoryModel7 = new HorizontalCategoryModel();
        horizontalCategoryModel7.setValue("7");
        horizontalCategoryModel7.setTitle("求职");
        horizontalCategoryModel7.setLast(true);
        horizontalCategoryModelLists.add(horizontalCategoryModel2);
        horizontalCategoryModelLists.add(horizontalCategoryModel3);
        horizontalCategoryModelLists.add(horizontalCategoryModel4);
        horizontalCategoryModelLists.add(horizontalCategoryModel52);
        horizontalCategoryModelLists.add(horizontalCategoryModel5);
        horizontalCategoryModelLists.add(horizontalCategoryModel6);
        horizontalCategoryModelLists.add(horizontalCategoryModel7);
        // Needed because the list is filled after the adapter has already been attached to
        // recyclerCategory in initRecycleView.
        horizontalCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads page 1 of the selected category each time the screen comes to the front, including
     * right after onCreate and on return from a detail or PDF screen. Any extra pages loaded
     * earlier are dropped, because all lists are cleared first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        current = 1;
        clearAllDataList();
        getListData(choiceType);
    }
}
