/*
 * Product search screen that pages through a product list from the server, filtered by department
 * type, industry category, search text and a content tag. Filter options come from one selectData
 * call, which fills the category strip and the department dialog. Each search, filter change,
 * pull-to-refresh, and return from the publish screen resets the list to page 1 and fetches again;
 * load-more keeps the rows and asks for the next page. getData shares its state with the handlers:
 * current, isRefresh, the filter strings and productAdapterList. Auth status is fetched at start
 * and again on each AuthEvent, and it decides whether tapping publish opens the publish screen or
 * an auth prompt.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.FindProductAdapter;
import com.bribedex.yaoyundata.home.adapter.HorizontalCategoryAdapter;
import com.bribedex.yaoyundata.login.AuthInfoActivity;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.PublishEditProductActivity;
import com.bribedex.yaoyundata.model.HorizontalCategoryModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.event.AuthEvent;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AuthInfoRes;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.ProductListRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindProductActivity extends BaseActivity {


    /**
     * Starts this screen with the caller's extras; onCreate reads the keys "history" (search
     * text), "classify" (category label to preselect) and "industryTypes" (category value sent
     * with the first request).
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FindProductActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.rl_drugs)
    RelativeLayout rlDrugs;
    @BindView(R.id.tv_drugs)
    TextView tvDrugs;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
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
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_publish)
    TextView tvPublish;


    /**
     * current is the 1-based page last loaded from productList (load-more requests the next), with
     * pageSize rows per page.
     */
    private int current = 1, pageSize = 20;
    /**
     * Empty filter strings are left out of the request; industryType "0" stands for the
     * all-categories entry and is also left out.
     */
    private String departmentType = "", industryType = "", searchName = "", classifyContent = "", token = "", role = "";

    private HorizontalCategoryAdapter horizontalCategoryAdapter;
    private List<HorizontalCategoryModel> horizontalCategoryModelLists;
    private List<DepartmentTypesRes> departmentTypesResLists;
    /**
     * Sent as the content parameter on every request; it starts as "0" and becomes "" when 全部 is
     * chosen in the screen dialog.
     */
    private String content = "0";
    private FindProductAdapter findProductAdapter;
    private List<ProductDetailRes> productAdapterList;
    /**
     * isRefresh makes getData request page current (true) or current + 1 (false); isClickPublish
     * makes onResume reload after the publish screen; isHasAuth holds the last getAuthInfo result.
     */
    private boolean isRefresh = true, isClickPublish = false, isHasAuth = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_product);
        // Views must be bound before ImmersionBar uses statusBar and before any handler touches
        // them.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // Paired with unregister in onDestroy; this is what delivers AuthEvent to LoginChange.
        EventBus.getDefault().register(this);
        token = SpEditor.getInstance(this).loadStringInfo("token");
        role = SpEditor.getInstance(this).loadStringInfo("role");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchName = bundle.getString("history", "");
            classifyContent = bundle.getString("classify", "");
            industryType = bundle.getString("industryTypes", "");
            // Filling the box does not fire a search; searchName is already set, so the first
            // getData below uses it.
            etSearch.setText(searchName);
        }
        // Role "1" or a missing role hides the publish button.
        if ("1".equals(role) || TextUtils.isEmpty(role)) {
            tvPublish.setVisibility(View.GONE);
        } else {
            tvPublish.setVisibility(View.VISIBLE);
        }
        // Must run before getCommonData and getData, because their callbacks write into the lists
        // and adapters created here.
        initRecycleView();
        getCommonData();
        initSrl();
        editSearch();
        showProgressDialog();
        getData(departmentType, industryType, searchName, content);
        addBrowseRecord("1");
        getAuthInfo();
    }


    /**
     * The keyboard's search key runs the same reset-and-fetch as the search icon; returning false
     * leaves the event unconsumed.
     */
    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                productAdapterList.clear();
                notifyDataSetChanged(findProductAdapter);
                showProgressDialog();
                getData(departmentType, industryType, searchName, content);
                hideInput();
            }
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Re-enables load-more in case an earlier load-more marked the list as ended.
            refreshLayout.setNoMoreData(false);
            // The refresh spinner closes after a fixed 1000 ms, whether or not the request has
            // finished.
            refreshLayout.finishRefresh(1000);
            isRefresh = true;
            productAdapterList.clear();
            notifyDataSetChanged(findProductAdapter);
            current = 1;
            showProgressDialog();
            getData(departmentType, industryType, searchName, content);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            // With isRefresh false, getData asks for current + 1 and appends the result.
            isRefresh = false;
            // Load-more keeps the existing rows and only advances the page once it arrives.
            showProgressDialog();
            getData(departmentType, industryType, searchName, content);
        });
    }

    @OnClick({R.id.rl_back, R.id.img_search, R.id.rl_drugs, R.id.rl_screen, R.id.tv_publish})
    public void onClickView(View view) {
        // Taps that ClickDelayedUtil counts as a double click are ignored for every button.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.img_search:
                searchName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                productAdapterList.clear();
                notifyDataSetChanged(findProductAdapter);
                showProgressDialog();
                getData(departmentType, industryType, searchName, content);
                hideInput();
                break;
            case R.id.rl_drugs:
                // The department list stays empty until getCommonData returns, so a tap before
                // then does nothing.
                if (departmentTypesResLists.size() <= 0) {
                    return;
                }
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择科室分类", initScreenLeftData(), (arg) -> {
                    SelectionModel selectionModel = (SelectionModel) arg;
                    // Code "0" is the 全部 entry from initScreenLeftData; it clears the department
                    // filter and restores the default label.
                    if (selectionModel.getCode().equals("0")) {
                        tvDrugs.setText("科室");
                        departmentType = "";
                    } else {
                        tvDrugs.setText(selectionModel.getTitle());
                        departmentType = selectionModel.getCode();
                    }
                    current = 1;
                    isRefresh = true;
                    productAdapterList.clear();
                    notifyDataSetChanged(findProductAdapter);
                    showProgressDialog();
                    getData(departmentType, industryType, searchName, content);
                }, false);
                break;
            case R.id.rl_screen:
                // The chosen tag code ("1" to "16") is sent as content; 全部 clears it to "".
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择", initScreenRightData(), (arg) -> {
                    SelectionModel selectionModel = (SelectionModel) arg;
                    if (selectionModel.getCode().equals("0")) {
                        tvScreen.setText("筛选");
                        content = "";
                    } else {
                        tvScreen.setText(selectionModel.getTitle());
                        content = selectionModel.getCode();
                    }
                    current = 1;
                    isRefresh = true;
                    productAdapterList.clear();
                    notifyDataSetChanged(findProductAdapter);
                    showProgressDialog();
                    getData(departmentType, industryType, searchName, content);
                }, false);
                break;
            case R.id.tv_publish:
                // Without auth, the dialog's "1" answer opens the auth screen with type "1"; the
                // publish screen is not opened.
                if (!isHasAuth){
                    DialogFragmentHelper.showAuthDialog(this, (agr) -> {
                        if ("1".equals(agr)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            AuthInfoActivity.openActivity(this, bundle);
                        }
                    });
                    return;
                }
                // Flagged so that onResume reloads page 1 once the user comes back from
                // publishing.
                isClickPublish = true;
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                PublishEditProductActivity.openActivity(FindProductActivity.this, bundle);
                break;
        }
    }


    /**
     * Options for the department dialog: 全部 with code "0" first, then one entry per department
     * label and value, in server order.
     */
    private List<SelectionModel> initScreenLeftData() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        SelectionModel selectionModel = new SelectionModel("全部", "0");
        selectionModelList.add(selectionModel);
        for (DepartmentTypesRes departmentTypes : departmentTypesResLists) {
            SelectionModel selectionModel1 = new SelectionModel(departmentTypes.getLabel(), departmentTypes.getValue());
            selectionModelList.add(selectionModel1);
        }
        return selectionModelList;
    }

    /**
     * Fixed content-tag options: 全部 with code "0", then sixteen tags with codes "1" to "16", in
     * that order.
     */
    private List<SelectionModel> initScreenRightData() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        SelectionModel model = new SelectionModel("全部", "0");
        SelectionModel model1 = new SelectionModel("独家", "1");
        SelectionModel model2 = new SelectionModel("医保", "2");
        SelectionModel model3 = new SelectionModel("自费", "3");
        SelectionModel model4 = new SelectionModel("低价", "4");
        SelectionModel model5 = new SelectionModel("紧缺", "5");
        SelectionModel model6 = new SelectionModel("急救", "6");
        SelectionModel model7 = new SelectionModel("精神类药", "7");
        SelectionModel model8 = new SelectionModel("麻醉类药", "8");
        SelectionModel model9 = new SelectionModel("基药", "9");
        SelectionModel model10 = new SelectionModel("国谈", "10");
        SelectionModel model11 = new SelectionModel("otc", "11");
        SelectionModel model12 = new SelectionModel("民族药", "12");
        SelectionModel model13 = new SelectionModel("带量采购", "13");
        SelectionModel model14 = new SelectionModel("中药保护", "14");
        SelectionModel model15 = new SelectionModel("一致性评价", "15");
        SelectionModel model16 = new SelectionModel("其他", "16");
        selectionModelList.add(model);
        selectionModelList.add(model1);
        selectionModelList.add(model2);
        selectionModelList.add(model3);
        selectionModelList.add(model4);
        selectionModelList.add(model5);
        selectionModelList.add(model6);
        selectionModelList.add(model7);
        selectionModelList.add(model8);
        selectionModelList.add(model9);
        selectionModelList.add(model10);
        selectionModelList.add(model11);
        selectionModelList.add(model12);
        selectionModelList.add(model13);
        selectionModelList.add(model14);
        selectionModelList.add(model15);
        selectionModelList.add(model16);
        return selectionModelList;
    }

    /**
     * 初始化类别的适配器
     */
    private void initRecycleView() {
        // The adapters keep references to these lists, so every later update changes them in place
        // and then notifies; replacing a list would detach it from its adapter.
        departmentTypesResLists = new ArrayList<>();
        horizontalCategoryModelLists = new ArrayList<>();
        horizontalCategoryAdapter = new HorizontalCategoryAdapter(horizontalCategoryModelLists);
        WrapContentLinearLayoutManager gridLayoutManager = new WrapContentLinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerCategory.setLayoutManager(gridLayoutManager);
        recyclerCategory.setAdapter(horizontalCategoryAdapter);
        // Single selection: every chip is cleared and the tapped one is marked, then its value
        // becomes the industry filter and page 1 is reloaded.
        horizontalCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (HorizontalCategoryModel model : horizontalCategoryModelLists) {
                model.setSelected(false);
            }
            horizontalCategoryModelLists.get(position).setSelected(true);
            horizontalCategoryAdapter.notifyDataSetChanged();
            industryType = horizontalCategoryModelLists.get(position).getValue();
            current = 1;
            isRefresh = true;
            productAdapterList.clear();
            notifyDataSetChanged(findProductAdapter);
            showProgressDialog();
            getData(departmentType, industryType, searchName, content);
        });

        productAdapterList = new ArrayList<>();
        findProductAdapter = new FindProductAdapter(productAdapterList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(findProductAdapter);
        findProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) {
                return;
            }
            // Opening a product needs a stored token; without one the login screen opens instead.
            if (TextUtils.isEmpty(token)) {
                LoginActivity.openActivity(this);
                return;
            }
            if (position > productAdapterList.size()) {
                return;
            }
            // item type 0 is the empty-result placeholder
            if (productAdapterList.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen receives only the product id.
            bundle.putString("id", productAdapterList.get(position).getId());
            FindProductDetailActivity.openActivity(FindProductActivity.this, bundle);
        });


    }

    /**
     * 获取类别和科室分类的数据
     */
    private void getCommonData() {
        // Runs once from onCreate. Response code 1 is treated as success here and in getData.
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                SelectDataRes selectDataRes = (SelectDataRes) response.getData();
                List<IndustryTypesRes> industryTypesResList = selectDataRes.getIndustryTypes();
                if (industryTypesResList != null && industryTypesResList.size() > 0) {
                    horizontalCategoryModelLists.clear();

                    // The leading 全部 chip (value "0") is selected when no classify label was
                    // passed or the label is 全部.
                    HorizontalCategoryModel categoryModel = new HorizontalCategoryModel();
                    if (TextUtils.isEmpty(classifyContent)) {
                        categoryModel.setSelected(true);
                    } else {
                        if ("全部".equals(classifyContent)) {
                            categoryModel.setSelected(true);
                        } else {
                            categoryModel.setSelected(false);
                        }
                    }
                    categoryModel.setTitle("全部");
                    categoryModel.setValue("0");
                    horizontalCategoryModelLists.add(categoryModel);

                    for (IndustryTypesRes industryTypesRes : industryTypesResList) {
                        HorizontalCategoryModel model = new HorizontalCategoryModel();
                        model.setTitle(industryTypesRes.getLabel());
                        model.setValue(industryTypesRes.getValue());
                        // Other chips are selected by exact label match; e.g. with classifyContent
                        // equal to the third server label, that chip is selected and 全部 is not. If
                        // nothing matches, no chip is selected.
                        if (industryTypesRes.getLabel().equals(classifyContent)) {
                            model.setSelected(true);
                        } else {
                            model.setSelected(false);
                        }
                        horizontalCategoryModelLists.add(model);
                    }
                    if (horizontalCategoryModelLists.size() > 0) {
                        // Marks the final chip so the adapter can treat it as the last one.
                        horizontalCategoryModelLists.get(horizontalCategoryModelLists.size() - 1).setLast(true);
                    }
                    horizontalCategoryAdapter.notifyDataSetChanged();
                }
                List<DepartmentTypesRes> departmentTypesResList = selectDataRes.getDepartmentTypes();
                if (departmentTypesResList != null && departmentTypesResList.size() > 0) {
                    // Appended, not replaced; with the single call from onCreate, the list holds
                    // one copy of the server's departments.
                    departmentTypesResLists.addAll(departmentTypesResList);
                }
            }
        }, this, false, false));
    }

    private void getData(String departmentType, String industryType, String searchName, String content) {
        Map<String, Object> map = new HashMap<>();
        // Example: after the first page loads, current is 1; load-more asks for 2 and sets current
        // to 2 only if rows come back. Refresh and filter changes reset current to 1 first, so
        // they ask for page 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(departmentType)) {
            map.put("departmentTypes", departmentType);
        }
        if (!TextUtils.isEmpty(industryType)) {
            if (!"0".equals(industryType)) {
                map.put("industryTypes", industryType);
            }
        }
        if (!TextUtils.isEmpty(searchName)) {
            map.put("searchName", searchName);
        }
        // content is always sent, even when empty, unlike the other filters.
        map.put("content", content);

        JlhbHttpMethods.getInstance().productList(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                List<ProductDetailRes> productListRes = ((ProductListRes) response.getData()).getData();
                // The header shows total count, page size and page count as the server reports
                // them.
                tvTotalNum.setText(String.valueOf(((ProductListRes) response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((ProductListRes) response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((ProductListRes) response.getData()).getPages()));
                // The shown page number is capped at the page count; e.g. server current 4 with 3
                // pages shows 3.
                if (((ProductListRes) response.getData()).getCurrent() > ((ProductListRes) response.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((ProductListRes) response.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((ProductListRes) response.getData()).getCurrent()));
                }
                // current advances only when the requested page has rows, so a failed or empty
                // load-more does not skip a page.
                if (productListRes != null && productListRes.size() > 0) {
                    current = page;
                    productAdapterList.addAll(productListRes);
                    notifyDataSetChanged(findProductAdapter);
                } else {/*没有数据*/
                    // When a page comes back empty, current is taken from the server's page count,
                    // so the next load-more asks for the page after the last one again instead of
                    // running further ahead.
                    current = ((ProductListRes) response.getData()).getPages();
                    // Only a refresh adds the placeholder row, because the list was just cleared;
                    // an empty load-more leaves the existing rows unchanged.
                    if (isRefresh) {
                        ProductDetailRes productDetailRes = new ProductDetailRes();
                        productDetailRes.setItemType(0);

                        productAdapterList.add(productDetailRes);
                        notifyDataSetChanged(findProductAdapter);
                    }
                }
                // The progress dialog from showProgressDialog is closed both on success and on a
                // non-1 code.
                dismissProgressDialog();
            } else {
                dismissProgressDialog();
            }

        }, this, false, false), map);
    }


    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS hides the keyboard only if it was not forced open.
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false on the first resume after onCreate, so the initial load is not
        // repeated; it is set only by the publish tap.
        if (isClickPublish) {
            isClickPublish = false;
            isRefresh = true;
            current = 1;
            productAdapterList.clear();
            notifyDataSetChanged(findProductAdapter);
            showProgressDialog();
            getData(departmentType, industryType, searchName, content);
        }
    }

    /**
     * Status "1" grants auth; any other status or missing data clears it. isHasAuth stays false
     * until the first response arrives, so an early publish tap shows the auth prompt.
     */
    private void getAuthInfo() {
        JlhbHttpMethods.getInstance().getAuthInfo(new ProgressObserver<>(response -> {
            AuthInfoRes authInfoRes = (AuthInfoRes) response.getData();
            if (authInfoRes != null) {
                if ("1".equals(authInfoRes.getStatus())) {
                    isHasAuth = true;
                } else {
                    isHasAuth = false;
                }
            }else {
                isHasAuth = false;
            }
        }, this, false, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread; on any AuthEvent the auth status is fetched again so the
     * publish button behaves as the new state requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginChange(AuthEvent event) {
        getAuthInfo();
    }

}
