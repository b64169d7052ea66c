/*
 * Shows a paged list of the user's products, filtered by a status tab, a department type picked
 * from a dialog and a search text, and opens an item for editing or a new one for publishing.
 * Every trigger sets the shared fields current, isRefresh, states, departmentType and searchName,
 * then calls getData. The triggers are onResume, a tab click, a search, pull to refresh and a
 * department pick. getData builds the request from those fields and, when the response arrives,
 * updates the page counters and replaces or appends productAdapterList. Department types load once
 * in getCommonData and reach the picker through initScreenData.
 */
package com.bribedex.yaoyundata.mine;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.FindProductAdapter;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.ProductListRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProductActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.tv_drugs)
    TextView tvDrugs;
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
     * Given productAdapterList; notifyDataSetChanged(findProductAdapter) follows every change to
     * that list so the rows match it.
     */
    private FindProductAdapter findProductAdapter;
    private List<ProductDetailRes> productAdapterList;
    /**
     * Filled only by getCommonData; while it is empty the department picker does not open.
     */
    private List<DepartmentTypesRes> departmentTypesResLists;
    /**
     * current is the 1-based page index last loaded; load-more sends the next one as "current".
     * pageSize stays at 20.
     */
    private int current = 1;
    /**
     * Sent with every request; the page size shown on screen comes from the response, not from
     * this field.
     */
    private int pageSize = 20;
    /**
     * An empty departmentType or searchName is left out of the request entirely rather than sent
     * as an empty filter.
     */
    private String departmentType = "";
    private String searchName = "";
    /**
     * Sent as "status": onClickView sets "1" for the left tab and "2" for the right tab.
     */
    private String states = "1";
    /**
     * When true, getData reloads page current and replaces the list; when false, it fetches page
     * current + 1 and appends. It is read when the request is built and again when the response
     * arrives.
     */
    private boolean isRefresh = true;

    /**
     * Starts the screen with no extras; the list itself loads in onResume.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        ButterKnife.bind(this);
        // statusBar must already be bound here, which is why this call follows ButterKnife.bind.
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // initRecycleView creates departmentTypesResLists and productAdapterList. It must run
        // before getCommonData fills the first, and before the refresh listeners or onResume touch
        // the second.
        initRecycleView();
        editSearch();
        getCommonData();
        initSrl();
    }

    private void editSearch() {
        // Reacts only to the keyboard's search action, taking the same path as img_search: read
        // the text, restart from page 1 and hide the keyboard. Returning false reports the action
        // as not consumed.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //判断是否是“搜索”键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                // Clearing before the request empties the rows at once, so items from the previous
                // filter are not shown while the new page loads.
                productAdapterList.clear();
                notifyDataSetChanged(findProductAdapter);
                getData(departmentType, searchName, states);
                hideInput();
            }
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Clearing the no-more-data flag lets load-more fire again after a fresh start.
            refreshlayout.setNoMoreData(false);
            // The spinner closes after 1500 ms whether or not the response has arrived; this
            // timing is not tied to getData.
            refreshlayout.finishRefresh(1500);
            isRefresh = true;
            productAdapterList.clear();
            current = 1;
            notifyDataSetChanged(findProductAdapter);
            getData(departmentType, searchName, states);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(1500);
            // The list is not cleared here; getData will append to it.
            isRefresh = false;
            // Moves to the next page once it arrives. If that page comes back empty, getData
            // replaces current with the page count from the response.
            getData(departmentType, searchName, states);
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_publish, R.id.rl_left, R.id.rl_right, R.id.tv_drugs, R.id.img_search})
    public void onClickView(View view) {
        // Clicks rejected by ClickDelayedUtil.noDoubleClick are dropped before any state changes.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        // Only tv_publish uses this bundle. "type" "0" here, and "1" with an id from the item
        // click, are the two values this screen passes to PublishEditProductActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.tv_publish:
                bundle.putString("type", "0");
                PublishEditProductActivity.openActivity(this, bundle);
                break;
            case R.id.rl_left:
                // Selecting a tab sets states and swaps the text colours and underline visibility
                // of the two tabs. It then restarts from page 1, keeping the department and search
                // filters.
                states = "1";
                tvLeft.setTextColor(getResources().getColor(R.color.color_313F51));
                viewLeft.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewRight.setVisibility(View.GONE);
                isRefresh = true;
                current = 1;
                productAdapterList.clear();
                notifyDataSetChanged(findProductAdapter);
                getData(departmentType, searchName, states);
                break;
            case R.id.rl_right:
                states = "2";
                tvLeft.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewLeft.setVisibility(View.GONE);
                tvRight.setTextColor(getResources().getColor(R.color.color_313F51));
                viewRight.setVisibility(View.VISIBLE);
                isRefresh = true;
                current = 1;
                productAdapterList.clear();
                notifyDataSetChanged(findProductAdapter);
                getData(departmentType, searchName, states);
                break;
            case R.id.tv_drugs:
                // departmentTypesResLists stays empty until getCommonData succeeds with data, so a
                // tap before then, or after a failed load, does nothing.
                if (departmentTypesResLists.size() <= 0) {
                    return;
                }
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initScreenData(), data -> {
                    SelectionModel selectionModel = (SelectionModel) data;
                    tvDrugs.setText(selectionModel.getTitle());
                    // The chosen code becomes departmentType for this request and every later one,
                    // including refreshes and tab switches, until another pick replaces it.
                    departmentType = selectionModel.getCode();
                    current = 1;
                    isRefresh = true;
                    productAdapterList.clear();
                    notifyDataSetChanged(findProductAdapter);
                    getData(departmentType, searchName, states);
                }, false);
                break;

            case R.id.img_search:
                searchName = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                productAdapterList.clear();
                notifyDataSetChanged(findProductAdapter);
                getData(departmentType, searchName, states);
                hideInput();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the screen returns to the front, for example
        // after PublishEditProductActivity. So the first load and every reload after editing
        // happen here, always from page 1.
        current = 1;
        isRefresh = true;
        productAdapterList.clear();
        notifyDataSetChanged(findProductAdapter);
        getData(departmentType, searchName, states);
    }

    /**
     * Builds one SelectionModel per department type from its label and value, keeping the order.
     * The title shown in the dialog and the code later sent as departmentType therefore come from
     * the same entry.
     */
    private List<SelectionModel> initScreenData() {
        List<SelectionModel> locationBeans = new ArrayList<>();
        for (int i = 0; i < departmentTypesResLists.size(); i++) {
            SelectionModel locationBean = new SelectionModel(departmentTypesResLists.get(i).getLabel(), departmentTypesResLists.get(i).getValue());
            locationBeans.add(locationBean);
        }
        return locationBeans;
    }

    private void initRecycleView() {
        departmentTypesResLists = new ArrayList<>();
        productAdapterList = new ArrayList<>();
        findProductAdapter = new FindProductAdapter(productAdapterList);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(findProductAdapter);
        findProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayedUtil.noDoubleClick(view)) {
                // Item type 0 is the placeholder getData adds when a refresh returns no rows, so
                // tapping it opens nothing.
                if (productAdapterList.get(position).getItemType() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                // The id and statusMsg passed on come from the tapped row.
                bundle.putString("id", productAdapterList.get(position).getId());
                bundle.putString("statusMsg", productAdapterList.get(position).getStatusMsg());
                PublishEditProductActivity.openActivity(this, bundle);
            }
        });
    }

    private void getCommonData() {
        JlhbHttpMethods.getInstance().selectData(
                new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<SelectDataRes>>() {
                    @Override
                    public void onNext(BaseResponse<SelectDataRes> selectDataResResponseData) {
                        // Only code 1 counts as success; any other response leaves the department
                        // list empty.
                        if (selectDataResResponseData.getCode() == 1) {
                            List<DepartmentTypesRes> typesRes = selectDataResResponseData.getData().getDepartmentTypes();
                            // Types are appended, not replaced. getCommonData is called only from
                            // onCreate, so the list is filled once per activity instance.
                            if (typesRes != null && typesRes.size() > 0)
                                departmentTypesResLists.addAll(typesRes);
                        }
                    }
                }, this, false, false));
    }

    private void getData(String departmentType, String searchName, String status) {
        Map<String, Object> maps = new HashMap<>();
        // Example: after the first load current is 1, so a load-more sends page 2. If page 2 has
        // rows, current becomes 2 and the next load-more sends 3. A refresh resends current
        // itself, which every caller first resets to 1. page is fixed when the request is built.
        final int page = isRefresh ? current : current + 1;
        maps.put("current", page);
        maps.put("pageSize", pageSize);
        maps.put("status", status);
        if (!TextUtils.isEmpty(departmentType))
            maps.put("departmentType", departmentType);
        if (!TextUtils.isEmpty(searchName))
            maps.put("searchName", searchName);
        JlhbHttpMethods.getInstance().myProductList(
                new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<ProductListRes>>() {
                    @Override
                    public void onNext(BaseResponse<ProductListRes> productListResBaseResponse) {
                        // Any code other than 1 leaves the list, the counters and current
                        // unchanged.
                        if (productListResBaseResponse.getCode() == 1) {
                            List<ProductDetailRes> list = productListResBaseResponse.getData().getData();
                            tvTotalNum.setText(String.valueOf(productListResBaseResponse.getData().getTotal()));
                            tvPageSize.setText(String.valueOf(productListResBaseResponse.getData().getPageSize()));
                            tvPageNumber.setText(String.valueOf(productListResBaseResponse.getData().getPages()));
                            // Keeps the displayed current page within the page count; a response
                            // that reports current 4 with 3 pages displays 3.
                            if (productListResBaseResponse.getData().getCurrent() > productListResBaseResponse.getData().getPages()) {
                                tvCurrentNumber.setText(String.valueOf(productListResBaseResponse.getData().getPages()));
                            } else {
                                tvCurrentNumber.setText(String.valueOf(productListResBaseResponse.getData().getCurrent()));
                            }
                            if (list != null && list.size() > 0) {
                                // current advances to the requested page only when that page had
                                // rows.
                                current = page;
                                if (isRefresh) {
                                    // Callers already cleared the list before the request, but it
                                    // is cleared again on arrival. If two refreshes overlap, each
                                    // response then replaces the list instead of the second one
                                    // appending to the first.
                                    productAdapterList.clear();
                                }
                                productAdapterList.addAll(list);
                                notifyDataSetChanged(findProductAdapter);
                            } else {
                                // An empty page sets current to the page count from the response,
                                // so the next load-more asks for the page after the last one again.
                                current = productListResBaseResponse.getData().getPages();
                                // A response with 0 pages leaves current at 0, so a later
                                // load-more sends page 1. On a refresh with no rows, the list then
                                // holds just one placeholder of item type 0; on an empty load-more
                                // nothing is added.
                                if (isRefresh) {
                                    ProductDetailRes productDetailRes=new ProductDetailRes();
                                    productDetailRes.setItemType(0);
                                    productAdapterList.add(productDetailRes);
                                    notifyDataSetChanged(findProductAdapter);
                                }
                            }
                        }
                    }
                }, this, true, false), maps);
    }

    protected void hideInput() {
        // getSystemService may return null, hence the check. etSearch's window token tells the
        // input manager which window's keyboard to close.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
