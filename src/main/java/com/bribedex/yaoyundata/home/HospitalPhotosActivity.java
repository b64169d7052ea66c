/*
 * Shows a paged, searchable list of hospital photos loaded from the server, with a filter by photo
 * type and a way into upload and detail screens. Every reload path (IME search, search icon, type
 * filter, pull-to-refresh, onResume) resets current to 1, sets isRefresh, clears the shared list
 * and then calls getData, which appends whatever page comes back. Load-more only clears isRefresh,
 * so getData asks for current + 1. A separately loaded department type table supplies each row's
 * departmentName, and the name is filled in whichever order the two requests arrive. Row taps and
 * the upload button send a user with no stored token to login first.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.HospitalPhotosAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoDetailRes;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoListRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalPhotosActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_upload)
    TextView tvExport;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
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
     * Both are read once in onCreate. An empty token makes row taps and the upload button open
     * login instead, and role "3" hides the upload button.
     */
    private String token, role;
    /**
     * One-based page index last loaded; load-more sends the next one as "current". It is reset to
     * 1 on every search, filter change, pull-to-refresh and resume.
     */
    private int current = 1;
    /**
     * Sent as pageSize on every list request.
     */
    private int pageSize = 20;
    /**
     * Search text and photo type code last applied. Every getData call sends them and leaves out
     * empty values, so load-more and resume keep the active search and filter.
     */
    private String title = "";
    private String departmentType = "";
    /**
     * True when getData should request current itself and add an empty-state row if nothing comes
     * back. It is false only during load-more, where current + 1 is requested.
     */
    private boolean isRefresh = true;

    private HospitalPhotosAdapter hospitalPhotosAdapter;
    /**
     * The adapter's backing list. It is cleared and refilled in place and never replaced, so the
     * adapter keeps working on the same instance.
     */
    private List<HospitalPhotoDetailRes> hospitalPhotoDetailResListS;
    /**
     * Department type table from getCommonData, searched by value in getMarketTitle.
     */
    private List<DepartmentTypesRes> departmentTypesResListS;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, HospitalPhotosActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_photos);
        // Binding must come before ImmersionBar, which uses the bound statusBar view.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        token = SpEditor.getInstance(HospitalPhotosActivity.this).loadStringInfo("token");
        role = SpEditor.getInstance(HospitalPhotosActivity.this).loadStringInfo("role");
        if ("3".equals(role)) {
            tvExport.setVisibility(View.GONE);
        } else {
            tvExport.setVisibility(View.VISIBLE);
        }

        // initRecycleView must run before getCommonData, because its callback clears and reads the
        // lists created there. The photo list is first loaded by onResume, which follows onCreate.
        initRecycleView();
        editSearch();
        initSrl();
        getCommonData();
        addBrowseRecord("11");
    }

    private void initRecycleView() {
        hospitalPhotoDetailResListS = new ArrayList<>();
        departmentTypesResListS = new ArrayList<>();

        hospitalPhotosAdapter = new HospitalPhotosAdapter(hospitalPhotoDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(HospitalPhotosActivity.this));
        recyclerView.setAdapter(hospitalPhotosAdapter);
        // Row taps are throttled by ClickDelayedUtil, and the placeholder row (item type 0) does
        // nothing. Opening detail passes the row's id and the department name already resolved
        // from the type table.
        hospitalPhotosAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.rl_item:
                    if (!ClickDelayedUtil.noDoubleClick(view)) {
                        return;
                    }
                    int itemType = hospitalPhotoDetailResListS.get(i).getItemType();
                    if (itemType == 0) {
                        return;
                    }
                    if (TextUtils.isEmpty(token)) {
                        LoginActivity.openActivity(HospitalPhotosActivity.this);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", hospitalPhotoDetailResListS.get(i).getId());
                    bundle.putString("departmentName", hospitalPhotoDetailResListS.get(i).getDepartmentName());
                    HospitalPhotosDetailActivity.openActivity(HospitalPhotosActivity.this, bundle);
                    break;
            }
        });
    }

    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action reloads. Returning false leaves the event unconsumed, so
            // the keyboard's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                // Clearing before getData is required because getData always appends; without it,
                // a new search would add its rows after the old ones.
                hospitalPhotoDetailResListS.clear();
                notifyDataSetChanged(hospitalPhotosAdapter);
                getData(title, departmentType);
                hideInput();
            }
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Reopens load-more that an earlier empty page may have closed. The spinner closes
            // after 1500 ms regardless of how the request is doing.
            refreshlayout.setNoMoreData(false);
            refreshlayout.finishRefresh(1500);
            isRefresh = true;
            hospitalPhotoDetailResListS.clear();
            notifyDataSetChanged(hospitalPhotosAdapter);
            current = 1;
            getData(title, departmentType);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(1500);
            // With isRefresh false, getData requests current + 1 and adds no placeholder if the
            // page is empty.
            isRefresh = false;
            // The page is advanced once it arrives. If that page comes back empty, getData
            // overwrites current with the page count the server reports.
            getData(title, departmentType);
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_upload, R.id.img_search, R.id.rl_screen})
    public void onClickView(View view) {
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_search:
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                hospitalPhotoDetailResListS.clear();
                notifyDataSetChanged(hospitalPhotosAdapter);
                getData(title, departmentType);
                hideInput();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_screen:
                // The dialog offers the fixed list from initMarketLists. The chosen label goes to
                // tvScreen, its code becomes departmentType (sent as photoType), and the search
                // text in title is kept.
                DialogFragmentHelper.showSelectProvinceDialog(
                        getSupportFragmentManager(), "请选择照片类型", initMarketLists(), selectionModel -> {
                            tvScreen.setText(((SelectionModel) selectionModel).getTitle());
                            departmentType = ((SelectionModel) selectionModel).getCode();
                            current = 1;
                            isRefresh = true;
                            hospitalPhotoDetailResListS.clear();
                            notifyDataSetChanged(hospitalPhotosAdapter);
                            getData(title, departmentType);
                        }, false);
                break;
            case R.id.tv_upload:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(HospitalPhotosActivity.this);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                UploadHospitalPhotoActivity.openActivity(HospitalPhotosActivity.this, bundle);
                break;
        }
    }

    /**
     * Loads the department type table that getMarketTitle uses.
     */
    private void getCommonData() {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only code 1 is handled. Otherwise the table stays empty, and every row's
                // department name resolves to "".
                if (baseResponse.getCode() == 1) {
                    departmentTypesResListS.clear();
                    List<DepartmentTypesRes> data = ((SelectDataRes) baseResponse.getData()).getDepartmentTypes();
                    if (data != null && data.size() > 0) {
                        departmentTypesResListS.addAll(data);
                    }
                    // makeDataFromRequest sets the name on the items themselves, so running it
                    // over the shared list fills rows that loaded before this table arrived. Its
                    // returned copy is not needed here.
                    makeDataFromRequest(hospitalPhotoDetailResListS);
                    notifyDataSetChanged(hospitalPhotosAdapter);
                }
            }
        }, this, false, false));
    }

    /**
     * Writes each item's departmentName in place and returns a new list holding the same item
     * objects, so changes show through both lists.
     */
    private List<HospitalPhotoDetailRes> makeDataFromRequest(List<HospitalPhotoDetailRes> list) {
        List<HospitalPhotoDetailRes> result = new ArrayList<>(list.size());
        for (HospitalPhotoDetailRes item : list) {
            item.setDepartmentName(getMarketTitle(item.getDepartmentType()));
            result.add(item);
        }
        return result;
    }

    /**
     * Returns "" when the table is not loaded, the code is empty, or no entry's value equals the
     * code; the first match wins. For example, code "2" with a table entry of value "2" and label
     * L gives L.
     */
    private String getMarketTitle(String code) {
        String label = "";
        int size = departmentTypesResListS.size();
        if (size == 0) {
            return "";
        }

        if (TextUtils.isEmpty(code)) {
            return "";
        }

        for (DepartmentTypesRes item : departmentTypesResListS) {
            if (code.equals(item.getValue())) {
                label = item.getLabel();
                break;
            }
        }
        return label;
    }

    private void getData(String name, String photoType) {
        Map map = new HashMap<>();
        // A refresh asks for current itself, and load-more asks for the next page. For example,
        // after pages 1 and 2 have loaded, current is 2 and load-more requests 3; current becomes
        // 3 only if page 3 has rows.
        final int page = isRefresh ? current : current + 1;
        // The map is raw, holding Integer paging values and String filters. Empty filters are left
        // out rather than sent as empty strings.
        map.put("current", page);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(photoType)) {
            map.put("photoType", photoType);
        }
        JlhbHttpMethods.getInstance().hospitalPhotoList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    List<HospitalPhotoDetailRes> data = ((HospitalPhotoListRes) baseResponse.getData()).getData();
                    // The counters come straight from the response, except that the shown current
                    // page is capped at the page count. For example, server current 4 with 3 pages
                    // shows 3.
                    tvTotalNum.setText(String.valueOf(((HospitalPhotoListRes) baseResponse.getData()).getTotal()));
                    tvPageSize.setText(String.valueOf(((HospitalPhotoListRes) baseResponse.getData()).getPageSize()));
                    tvPageNumber.setText(String.valueOf(((HospitalPhotoListRes) baseResponse.getData()).getPages()));
                    if (((HospitalPhotoListRes) baseResponse.getData()).getCurrent() > ((HospitalPhotoListRes) baseResponse.getData()).getPages()) {
                        tvCurrentNumber.setText(String.valueOf(((HospitalPhotoListRes) baseResponse.getData()).getPages()));
                    } else {
                        tvCurrentNumber.setText(String.valueOf(((HospitalPhotoListRes) baseResponse.getData()).getCurrent()));
                    }
                    if (data != null && data.size() > 0) {
                        current = page;
                        // New rows pass through makeDataFromRequest so they already carry
                        // department names if the type table has loaded.
                        hospitalPhotoDetailResListS.addAll(makeDataFromRequest(data));
                        notifyDataSetChanged(hospitalPhotosAdapter);
                    } else {
                        // On an empty page, current takes the server's page count. Only a refresh
                        // adds the placeholder, so an empty load-more leaves existing rows alone.
                        current = ((HospitalPhotoListRes) baseResponse.getData()).getPages();
                        if (isRefresh) {
                            // The placeholder has item type 0, which the row tap handler ignores.
                            HospitalPhotoDetailRes hospitalPhotoDetailRes = new HospitalPhotoDetailRes();
                            hospitalPhotoDetailRes.setItemType(0);
                            hospitalPhotoDetailResListS.add(hospitalPhotoDetailRes);
                            notifyDataSetChanged(hospitalPhotosAdapter);
                        }
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * Codes "1" to "5" are sent as photoType. The labels appear in the dialog and, once chosen, in
     * tvScreen.
     */
    private List<SelectionModel> initMarketLists() {
        List<SelectionModel> selectionModelList = new ArrayList<>();
        SelectionModel selectionModel = new SelectionModel("医院门头", "1");
        SelectionModel selectionModel1 = new SelectionModel("科室门头", "2");
        SelectionModel selectionModel2 = new SelectionModel("药店门头", "3");
        SelectionModel selectionModel3 = new SelectionModel("学术照片", "4");
        SelectionModel selectionModel4 = new SelectionModel("其他照片", "5");
        selectionModelList.add(selectionModel);
        selectionModelList.add(selectionModel1);
        selectionModelList.add(selectionModel2);
        selectionModelList.add(selectionModel3);
        selectionModelList.add(selectionModel4);
        return selectionModelList;
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The null check skips hiding when no input service is returned. HIDE_NOT_ALWAYS leaves a
        // keyboard that was forced open showing.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        // Reloads page 1 with the current search and filter on every resume, including the first
        // one after onCreate and returns from the detail or upload screens. Any pages loaded
        // beyond the first are dropped.
        super.onResume();
        isRefresh = true;
        current = 1;
        hospitalPhotoDetailResListS.clear();
        notifyDataSetChanged(hospitalPhotosAdapter);
        getData(title, departmentType);
    }
}
