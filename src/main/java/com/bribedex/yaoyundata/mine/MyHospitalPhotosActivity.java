/*
 * Shows the user's hospital photos as a paged list, filtered by a status tab, a name search and a
 * photo type, and opens the upload screen for a new photo or an existing one. Every filter change,
 * pull-to-refresh and onResume resets to page one, clears the rows and calls getData. Load-more
 * calls getData with isRefresh false, so it asks for the page after current. getData fills the
 * footer counters, then appends rows after makeDataFromRequest gives each one a department label
 * from the types list that getCommonData loads once at start. A fresh query that returns no rows
 * shows one placeholder item of type 0, and taps on it are ignored.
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
import com.bribedex.yaoyundata.home.UploadHospitalPhotoActivity;
import com.bribedex.yaoyundata.home.adapter.HospitalPhotosAdapter;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.HospitalPhotoDetailRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHospitalPhotosActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_upload)
    TextView tvExport;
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
     * One-based page last loaded; load-more requests the next. pageSize is sent unchanged with each
     * request.
     */
    private int current = 1;
    /**
     * Sent as pageSize with every request and never changed.
     */
    private int pageSize = 20;
    /**
     * The same list object is passed to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<HospitalPhotoDetailRes> hospitalPhotoDetailResListS;
    private HospitalPhotosAdapter hospitalPhotosAdapter;
    /**
     * Search text taken from etSearch. When it is empty, getData leaves out the name parameter.
     */
    private String title = "";
    /**
     * Photo type code from the screen dialog. When it is empty, getData leaves out photoType.
     */
    private String departmentType = "";
    /**
     * Filled by getCommonData. getMarketTitle reads it and returns empty labels until it has been
     * loaded.
     */
    private List<DepartmentTypesRes> departmentTypesResListS;
    /**
     * "1" for the left tab and "2" for the right one. It is always sent as the status parameter.
     */
    private String status = "1";
    /**
     * When true, getData requests page current and an empty reply adds the placeholder row. When
     * false, it requests current + 1 and an empty reply adds nothing.
     */
    private boolean isRefresh = true;

    /**
     * Starts the screen with no extras, because all state begins at the defaults above.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyHospitalPhotosActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hospital_photos);
        // Must run before ImmersionBar so that statusBar is already bound and not null.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // initRecycleView creates both lists before any handler or the getCommonData callback can
        // touch them. The first page is loaded by onResume, which runs after onCreate.
        initRecycleView();
        editSearch();
        initSrl();
        getCommonData();
    }

    private void initRecycleView() {
        hospitalPhotoDetailResListS = new ArrayList<>();
        departmentTypesResListS = new ArrayList<>();
        hospitalPhotosAdapter = new HospitalPhotosAdapter(hospitalPhotoDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(hospitalPhotosAdapter);

        hospitalPhotosAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_item:
                    // Ignores a repeated tap on the same row that ClickDelayedUtil rejects.
                    if (!ClickDelayedUtil.noDoubleClick(view)) {
                        return;
                    }
                    // Type 0 marks the empty-result placeholder, which has no id to open.
                    if (hospitalPhotoDetailResListS.get(position).getItemType() == 0) {
                        return;
                    }
                    Bundle bundle1 = new Bundle();
                    // Type "1" together with an id and statusMsg opens an existing photo. The
                    // upload button passes "0" with no id.
                    bundle1.putString("type", "1");
                    bundle1.putString("id", hospitalPhotoDetailResListS.get(position).getId());
                    bundle1.putString("statusMsg", hospitalPhotoDetailResListS.get(position).getStatusMsg());
                    UploadHospitalPhotoActivity.openActivity(this, bundle1);
                    break;
            }
        });
    }

    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts only to the keyboard's search action and returns false, so the editor's
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                hospitalPhotoDetailResListS.clear();
                notifyDataSetChanged(hospitalPhotosAdapter);
                getData(title, departmentType, status);
                hideInput();
            }
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears any earlier no-more-data state so that load-more works again.
            // finishRefresh(1500) ends the spinner after a fixed delay, whether or not the request
            // has finished.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            hospitalPhotoDetailResListS.clear();
            notifyDataSetChanged(hospitalPhotosAdapter);
            current = 1;
            getData(title, departmentType, status);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            // Advances once the next page arrives. An empty reply resets current to the page count
            // the server reports.
            getData(title, departmentType, status);
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_upload, R.id.rl_left, R.id.rl_right, R.id.rl_screen, R.id.img_search})
    public void onClickView(View view) {
        // Shares the tap filter with the item clicks, so a rejected repeat tap does nothing for
        // any of these views.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // 导入照片
            case R.id.tv_upload:
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                UploadHospitalPhotoActivity.openActivity(this, bundle);
                break;
            case R.id.rl_left:
                // Selecting a tab sets status, swaps the text colour and the underline between the
                // two tabs, and reloads from page one.
                status = "1";
                tvLeft.setTextColor(getResources().getColor(R.color.color_313F51));
                viewLeft.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewRight.setVisibility(View.GONE);
                isRefresh = true;
                current = 1;
                hospitalPhotoDetailResListS.clear();
                notifyDataSetChanged(hospitalPhotosAdapter);
                getData(title, departmentType, status);
                break;
            case R.id.rl_right:
                status = "2";
                tvLeft.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewLeft.setVisibility(View.GONE);
                tvRight.setTextColor(getResources().getColor(R.color.color_313F51));
                viewRight.setVisibility(View.VISIBLE);
                isRefresh = true;
                current = 1;
                hospitalPhotoDetailResListS.clear();
                notifyDataSetChanged(hospitalPhotosAdapter);
                getData(title, departmentType, status);
                break;
            // 筛选
            case R.id.rl_screen:
                // Offers the five fixed types from initMarketLists. The chosen title is shown on
                // tvScreen, and its code, "1" to "5", becomes departmentType, which is sent as
                // photoType.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "请选择照片类型", initMarketLists(), item -> {
                    SelectionModel selectionModel = (SelectionModel) item;
                    tvScreen.setText(selectionModel.getTitle());
                    departmentType = selectionModel.getCode();
                    current = 1;
                    isRefresh = true;
                    hospitalPhotoDetailResListS.clear();
                    notifyDataSetChanged(hospitalPhotosAdapter);
                    getData(title, departmentType, status);
                }, false);
                break;
            case R.id.img_search:
                // Does the same as the keyboard search action in editSearch.
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                hospitalPhotoDetailResListS.clear();
                notifyDataSetChanged(hospitalPhotosAdapter);
                getData(title, departmentType, status);
                hideInput();
                break;
        }
    }

    private void getCommonData() {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>(response -> {
            // Code 1 means success. Any other reply leaves the types list and the rows unchanged.
            if (response.getCode() == 1) {
                departmentTypesResListS.clear();
                List<DepartmentTypesRes> list = response.getData().getDepartmentTypes();
                if (list != null && list.size() > 0) {
                    departmentTypesResListS.addAll(list);
                }
                // The returned list is discarded. The call still sets departmentName on each
                // existing row object, which fills in labels for rows that loaded before the types
                // arrived.
                makeDataFromRequest(hospitalPhotoDetailResListS);
                notifyDataSetChanged(hospitalPhotosAdapter);
            }
        }, this, false, false));
    }

    /**
     * Returns a new list that holds the same objects in the same order, after setting
     * departmentName on each of them in place.
     */
    private List<HospitalPhotoDetailRes> makeDataFromRequest(List<HospitalPhotoDetailRes> mList) {
        List<HospitalPhotoDetailRes> newList = new ArrayList<>(mList.size());
        for (HospitalPhotoDetailRes item : mList) {
            item.setDepartmentName(getMarketTitle(item.getDepartmentType()));
            newList.add(item);
        }
        return newList;
    }

    // Looks up the label for a department type code
    private String getMarketTitle(String code) {
        // Returns "" when no types are loaded, when code is empty or when nothing matches.
        // Otherwise it returns the label of the first entry whose value equals code.
        String title = "";
        if (departmentTypesResListS.size() == 0) {
            return title;
        }
        if (TextUtils.isEmpty(code)) {
            return title;
        }
        List<DepartmentTypesRes> list = departmentTypesResListS;
        for (DepartmentTypesRes item : list) {
            if (code.equals(item.getValue())) {
                title = item.getLabel();
                break;
            }
        }
        return title;
    }

    private void getData(String search, String type, String status) {
        Map<String, Object> map = new HashMap<>();
        // Example: after page 3 has loaded, current is 3, so load-more requests 4 and sets current
        // to 4 only if rows come back. A refresh first sets current to 1 and requests 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("status", status);
        // Empty filters are left out of the map rather than sent as empty strings.
        if (!TextUtils.isEmpty(search)) {
            map.put("name", search);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("photoType", type);
        }
        JlhbHttpMethods.getInstance().myHospitalPhotoList(new ProgressObserver<>(response -> {
            List<HospitalPhotoDetailRes> list;
            if (response.getCode() == 1) {
                list = response.getData().getData();
                tvTotalNum.setText(String.valueOf(response.getData().getTotal()));
                tvPageSize.setText(String.valueOf(response.getData().getPageSize()));
                tvPageNumber.setText(String.valueOf(response.getData().getPages()));
                // Keeps the shown current page within the page count. A reply with current 5 and
                // pages 4 shows 4.
                if (response.getData().getCurrent() > response.getData().getPages()) {
                    tvCurrentNumber.setText(String.valueOf(response.getData().getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(response.getData().getCurrent()));
                }
                // current moves forward only when rows arrive, so a load-more that returns nothing
                // does not skip a page number.
                if (list != null && list.size() > 0) {
                    current = page;
                    hospitalPhotoDetailResListS.addAll(makeDataFromRequest(list));
                    notifyDataSetChanged(hospitalPhotosAdapter);
                } else {
                    // An empty page makes the server's page count the local counter. Rows stay
                    // as they are, unless this is a fresh first page, which gets one placeholder
                    // row.
                    current = response.getData().getPages();
                    if (isRefresh) {
                        HospitalPhotoDetailRes datas = new HospitalPhotoDetailRes();
                        datas.setItemType(0);

                        hospitalPhotoDetailResListS.add(datas);
                        notifyDataSetChanged(hospitalPhotosAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * The five fixed photo types offered by the screen dialog, with codes "1" to "5" in the order
     * shown.
     */
    private List<SelectionModel> initMarketLists() {
        List<SelectionModel> list = new ArrayList<>();

        SelectionModel model0 = new SelectionModel("医院门头", "1");
        SelectionModel model1 = new SelectionModel("科室门头", "2");
        SelectionModel model2 = new SelectionModel("药店门头", "3");
        SelectionModel model3 = new SelectionModel("学术照片", "4");
        SelectionModel model4 = new SelectionModel("其他照片", "5");

        list.add(model0);
        list.add(model1);
        list.add(model2);
        list.add(model3);
        list.add(model4);

        return list;
    }

    protected void hideInput() {
        InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only if the input method service is available.
        if (inputManger != null) {
            inputManger.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one each time the screen resumes, including the first time after
        // onCreate and each return from the upload screen.
        isRefresh = true;
        current = 1;
        hospitalPhotoDetailResListS.clear();
        notifyDataSetChanged(hospitalPhotosAdapter);
        getData(title, departmentType, status);
    }
}
