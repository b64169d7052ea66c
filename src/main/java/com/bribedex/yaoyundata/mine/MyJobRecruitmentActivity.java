/*
 * Shows the signed-in user's own job-wanted entries or recruitment posts, page by page, depending
 * on the "role" value stored in SpEditor ("1" selects job-wanted). Only the list and adapter for
 * that role are created, so every reload path branches on roleType in the same way. The search
 * box, the province dialog, the two status tabs, pull-to-refresh and onResume all reset paging to
 * page 1, clear the list and fetch again with the shared title, provinceCode and status filters.
 * Load-more keeps the list and asks for the next page. The isRefresh and current fields together
 * decide which page is requested and whether an empty result adds a placeholder row.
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
import com.bribedex.yaoyundata.home.PublishJobActivity;
import com.bribedex.yaoyundata.home.RequireJobActivity;
import com.bribedex.yaoyundata.home.adapter.JobRecruitmentAdapter;
import com.bribedex.yaoyundata.home.adapter.JobWantedAdapter;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitListRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedListRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJobRecruitmentActivity extends BaseActivity {


    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;

    /**
     * Only the list/adapter pair that matches roleType is created in onCreate; the other pair
     * stays null.
     */
    private JobRecruitmentAdapter jobRecruitmentAdapter;
    private List<JobRecruitDetailRes> jobRecruitDetailResListS;
    private List<JobWantedDetailRes> jobWantedDetailResListS;
    private JobWantedAdapter jobWantedAdapter;

    /**
     * Holds the province/city JSON under the name "mc_yun_city"; initProvince reads its
     * "city_list_json" entry.
     */
    private ListDataSave listDataSave;
    /**
     * 1-based page number last loaded; load-more sends the next one as "current". Reset to 1
     * whenever the list is rebuilt, and advanced only when a load-more page arrives.
     */
    private int current = 1;
    /**
     * Sent as "pageSize" with every list request.
     */
    private int pageSize = 20;
    /**
     * Search keyword; when it is empty, it is left out of the request.
     */
    private String title = "";
    /**
     * Province filter sent as "jobProvinceCode"; per the request javadoc, "0" means nationwide,
     * which matches the first dialog entry.
     */
    private String provinceCode = "0";
    /**
     * "1" while the left tab is selected and "2" while the right tab is selected; sent as
     * "status".
     */
    private String status = "1";
    /**
     * Read once in onCreate, so a later change to the stored role only takes effect when the
     * activity is created again.
     */
    private String roleType;

    /**
     * True makes the next request ask for page current and, on an empty result, add a placeholder;
     * false asks for current + 1 and appends.
     */
    private boolean isRefresh = true;

    /**
     * Starts the screen without extras; all of its state comes from stored preferences and the
     * filter fields.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyJobRecruitmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_recruitment);
        ButterKnife.bind(this);

        ImmersionBar.with(MyJobRecruitmentActivity.this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        roleType = SpEditor.getInstance(MyJobRecruitmentActivity.this).loadStringInfo("role");

        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");

        // This branch fixes which of the two lists exists for the activity's lifetime; every other
        // method repeats the same roleType test before touching a list.
        if ("1".equals(roleType)) {
            initWantedRecycleView();
            tvExport.setText("求职");
            tvTitle.setText("我的求职");
        } else {
            initRecycleView();
            tvExport.setText("招聘");
            tvTitle.setText("我的招聘");
        }

        // No data is fetched here: the first load happens in onResume, which runs after onCreate.
        editSearch();
        initSrl();
    }

    /**
     * The adapter is given the list object itself, and the code later only clears and adds to that
     * same list, so notifying the adapter is enough to redraw it.
     */
    private void initRecycleView() {
        jobRecruitDetailResListS = new ArrayList<>();
        jobRecruitmentAdapter = new JobRecruitmentAdapter(jobRecruitDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(jobRecruitmentAdapter);

        jobRecruitmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            // Item type 0 marks the placeholder row added when a reload returns nothing, so taps
            // on it are ignored.
            if (jobRecruitDetailResListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", jobRecruitDetailResListS.get(position).getId());
            // Opening an existing entry passes "type" "1" together with its id and status message,
            // while the add button passes "0" and no id.
            bundle.putString("type", "1");
            bundle.putString("statusMsg", jobRecruitDetailResListS.get(position).getStatusMsg());
            PublishJobActivity.openActivity(MyJobRecruitmentActivity.this, bundle);
        });
    }

    /**
     * Mirrors initRecycleView for the job-wanted list, opening RequireJobActivity instead of
     * PublishJobActivity.
     */
    private void initWantedRecycleView() {
        jobWantedDetailResListS = new ArrayList<>();
        jobWantedAdapter = new JobWantedAdapter(jobWantedDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(jobWantedAdapter);

        jobWantedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            if (jobWantedDetailResListS.get(position).getItemType() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", jobWantedDetailResListS.get(position).getId());
            bundle.putString("type", "1");
            bundle.putString("statusMsg", jobWantedDetailResListS.get(position).getStatusMsg());
            RequireJobActivity.openActivity(MyJobRecruitmentActivity.this, bundle);
        });
    }


    /**
     * Handles the back button, the add button, the search icon, the province selector and both
     * status tabs.
     */
    @OnClick({R.id.rl_back, R.id.tv_export, R.id.img_search, R.id.rl_province, R.id.rl_left, R.id.rl_right})
    public void onClickView(View view) {
        // A click that noDoubleClick rejects as too quick is dropped before any branch runs.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_export:
                // Job-wanted users ("1") go to the job-wanted form; everyone else goes to the
                // recruitment form.
                if ("1".equals(roleType)) {
                    bundle.putString("type", "0");
                    RequireJobActivity.openActivity(MyJobRecruitmentActivity.this, bundle);
                } else {
                    bundle.putString("type", "0");
                    PublishJobActivity.openActivity(MyJobRecruitmentActivity.this, bundle);
                }
                break;
            case R.id.img_search:
                title = etSearch.getText().toString();

                // Paging is reset and the list emptied before the request, so the page-1 response
                // replaces the old rows instead of being added to them.
                current = 1;
                isRefresh = true;
                if ("1".equals(roleType)) {
                    jobWantedDetailResListS.clear();
                    notifyDataSetChanged(jobWantedAdapter);
                    getWantedData(title, provinceCode, status);
                } else {
                    jobRecruitDetailResListS.clear();
                    notifyDataSetChanged(jobRecruitmentAdapter);
                    getRecruitData(title, provinceCode, status);
                }

                hideInput();
                break;
            case R.id.rl_province:
                // initProvince builds the choices; the callback stores the chosen code and reloads
                // from page 1 with the new province.
                DialogFragmentHelper.showSelectProvinceDialog(
                        getSupportFragmentManager(),
                        "选择省份",
                        initProvince(),
                        (model) -> {
                            // The callback receives an untyped model, which is cast to the
                            // SelectionModel type that initProvince supplied.
                            SelectionModel selectionModel = (SelectionModel) model;
                            provinceCode = selectionModel.getCode();
                            tvProvince.setText(selectionModel.getTitle());

                            current = 1;
                            isRefresh = true;
                            if ("1".equals(roleType)) {
                                jobWantedDetailResListS.clear();
                                notifyDataSetChanged(jobWantedAdapter);
                                getWantedData(title, provinceCode, status);
                            } else {
                                jobRecruitDetailResListS.clear();
                                notifyDataSetChanged(jobRecruitmentAdapter);
                                getRecruitData(title, provinceCode, status);
                            }
                        },
                        false);

                break;
            case R.id.rl_left:
                // The left tab sets status "1" and swaps the text colours and underline; the right
                // tab below does the reverse with status "2".
                status = "1";
                tvLeft.setTextColor(getResources().getColor(R.color.color_313F51));
                viewLeft.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewRight.setVisibility(View.GONE);

                isRefresh = true;
                current = 1;

                if ("1".equals(roleType)) {
                    jobWantedDetailResListS.clear();
                    notifyDataSetChanged(jobWantedAdapter);
                    getWantedData(title, provinceCode, status);
                } else {
                    jobRecruitDetailResListS.clear();
                    notifyDataSetChanged(jobRecruitmentAdapter);
                    getRecruitData(title, provinceCode, status);
                }
                break;
            case R.id.rl_right:

                status = "2";
                tvLeft.setTextColor(getResources().getColor(R.color.color_A6AEC7));
                viewLeft.setVisibility(View.GONE);
                tvRight.setTextColor(getResources().getColor(R.color.color_313F51));
                viewRight.setVisibility(View.VISIBLE);

                isRefresh = true;
                current = 1;

                if ("1".equals(roleType)) {
                    jobWantedDetailResListS.clear();
                    notifyDataSetChanged(jobWantedAdapter);
                    getWantedData(title, provinceCode, status);
                } else {
                    jobRecruitDetailResListS.clear();
                    notifyDataSetChanged(jobRecruitmentAdapter);
                    getRecruitData(title, provinceCode, status);
                }
                break;
            default:
                break;
        }
    }

    private void editSearch() {
        // Pressing the keyboard's search action does the same as tapping the search icon.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                if ("1".equals(roleType)) {
                    jobWantedDetailResListS.clear();
                    notifyDataSetChanged(jobWantedAdapter);
                    getWantedData(title, provinceCode, status);
                } else {
                    jobRecruitDetailResListS.clear();
                    notifyDataSetChanged(jobRecruitmentAdapter);
                    getRecruitData(title, provinceCode, status);
                }
                hideInput();
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the reload.
            return false;
        });
    }

    private void initSrl() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh clears an earlier "no more data" state so that load-more works
            // again.
            refreshLayout.setNoMoreData(false);
            // The refresh animation is closed after 1.5 s regardless of when the request finishes;
            // the data arrives separately through the observer.
            refreshLayout.finishRefresh(1500);

            isRefresh = true;
            current = 1;
            if ("1".equals(roleType)) {
                jobWantedDetailResListS.clear();
                notifyDataSetChanged(jobWantedAdapter);
                getWantedData(title, provinceCode, status);
            } else {
                jobRecruitDetailResListS.clear();
                notifyDataSetChanged(jobRecruitmentAdapter);
                getRecruitData(title, provinceCode, status);
            }
        });
        // Load-more leaves the list in place, and isRefresh false makes the fetch request current
        // + 1 and append the result.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            isRefresh = false;
            if ("1".equals(roleType)) {
                getWantedData(title, provinceCode, status);
            } else {
                getRecruitData(title, provinceCode, status);
            }
        });
    }

    /**
     * Builds the province dialog entries from the stored city JSON: a nationwide entry with code
     * "0" first, then each province's name and code in stored order.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> selectionModels = new ArrayList<>();
        String city_list_json = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> provinces = new Gson().fromJson(city_list_json, type);
        selectionModels.add(new SelectionModel("全国", "0"));

        for (ProvinceModelRes provinceModelRes : provinces) {
            SelectionModel selectionModel = new SelectionModel(provinceModelRes.getName(), provinceModelRes.getCode());
            selectionModels.add(selectionModel);
        }
        return selectionModels;
    }

    /**
     * 招聘列表
     *
     * @param title        搜索关键字
     * @param provinceCode 省份编号，0：全国
     * @param status       状态
     */
    private void getRecruitData(String title, String provinceCode, String status) {
        Map<String, Object> map = new HashMap<>();
        // With current = 3, a load-more sends page 4 and a reload sends page 3; the reload paths
        // set current to 1 first, so a reload always sends page 1.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("jobProvinceCode", provinceCode);
        map.put("status", status);
        // The recruitment list sends the keyword as "post"; the job-wanted list sends it as
        // "position".
        if (!TextUtils.isEmpty(title))
            map.put("post", title);

        JlhbHttpMethods.getInstance().myJobRecruitList(new ProgressObserver<>(
                new ObserverOnNextListener<BaseResponse<JobRecruitListRes>>() {
                    @Override
                    public void onNext(BaseResponse<JobRecruitListRes> t) {
                        // Only code 1 is handled; any other code leaves the list and the counters
                        // unchanged.
                        if (t.getCode() == 1) {
                            List<JobRecruitDetailRes> data = t.getData().getData();
                            tvTotalNum.setText(String.valueOf(t.getData().getTotal()));
                            tvPageSize.setText(String.valueOf(t.getData().getPageSize()));
                            tvPageNumber.setText(String.valueOf(t.getData().getPages()));
                            // The shown page number is capped at the page count; for example, a
                            // response with current 5 and pages 4 shows 4.
                            if (t.getData().getCurrent() > t.getData().getPages()) {
                                tvCurrentNumber.setText(String.valueOf(t.getData().getPages()));
                            } else {
                                tvCurrentNumber.setText(String.valueOf(t.getData().getCurrent()));
                            }
                            if (data != null && data.size() > 0) {
                                // current moves forward only when rows arrive. Example: current =
                                // 2 and a load-more returns rows, so the next load-more asks for
                                // page 4 (current 3 + 1).
                                current = page;
                                jobRecruitDetailResListS.addAll(data);
                                notifyDataSetChanged(jobRecruitmentAdapter);
                            } else {
                                // On an empty page, current takes the page count the server
                                // reports. On a reload, a single type-0 placeholder row stands in
                                // for the empty list.
                                current = t.getData().getPages();
                                // An empty load-more adds nothing, so the rows already shown stay
                                // and no placeholder is appended after them.
                                if (isRefresh) {
                                    JobRecruitDetailRes jobRecruitDetailRes = new JobRecruitDetailRes();
                                    jobRecruitDetailRes.setItemType(0);
                                    jobRecruitDetailResListS.add(jobRecruitDetailRes);
                                    notifyDataSetChanged(jobRecruitmentAdapter);
                                }
                            }
                        }
                    }
                }, this, true, false), map);
    }

    /**
     * 求职列表
     *
     * @param title        搜索关键字
     * @param provinceCode 省份编号，0：全国
     * @param status       状态
     */
    private void getWantedData(String title, String provinceCode, String status) {
        Map<String, Object> map = new HashMap<>();
        // Same page rule as the recruitment list: current on a reload, current + 1 on a load-more.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("status", status);
        map.put("jobProvinceCode", provinceCode);
        if (!TextUtils.isEmpty(title))
            map.put("position", title);

        JlhbHttpMethods.getInstance().myJobWantedList(new ProgressObserver<>(
                new ObserverOnNextListener<BaseResponse<JobWantedListRes>>() {
                    @Override
                    public void onNext(BaseResponse<JobWantedListRes> t) {
                        if (t.getCode() == 1) {
                            List<JobWantedDetailRes> data = t.getData().getData();
                            tvTotalNum.setText(String.valueOf(t.getData().getTotal()));
                            tvPageSize.setText(String.valueOf(t.getData().getPageSize()));
                            tvPageNumber.setText(String.valueOf(t.getData().getPages()));
                            // The displayed current page is capped at the page count, as in the
                            // recruitment list.
                            if (t.getData().getCurrent() > t.getData().getPages()) {
                                tvCurrentNumber.setText(String.valueOf(t.getData().getPages()));
                            } else {
                                tvCurrentNumber.setText(String.valueOf(t.getData().getCurrent()));
                            }
                            if (data != null && data.size() > 0) {
                                // As in the recruitment list, current only advances when the
                                // server returns rows.
                                current = page;
                                jobWantedDetailResListS.addAll(data);
                                notifyDataSetChanged(jobWantedAdapter);
                            } else {
                                // Same empty-page handling as the recruitment list: take the
                                // server's page count, and add a placeholder only on a reload.
                                current = t.getData().getPages();
                                if (isRefresh) {
                                    JobWantedDetailRes jobWantedDetailRes = new JobWantedDetailRes();
                                    jobWantedDetailRes.setItemType(0);
                                    jobWantedDetailResListS.add(jobWantedDetailRes);
                                    notifyDataSetChanged(jobWantedAdapter);
                                }
                            }
                        }
                    }
                }, this, true, false), map);
    }

    /**
     * Hides the keyboard from the search box's window; it is used after a search.
     */
    protected void hideInput() {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            inputmanger.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reloads page 1 every time the screen comes to the foreground. This gives the first load
     * after onCreate, and it also shows entries added or changed in PublishJobActivity or
     * RequireJobActivity after the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The current filters are kept, so a return to this screen reloads with the same keyword,
        // province and tab.
        isRefresh = true;
        current = 1;
        if ("1".equals(roleType)) {
            jobWantedDetailResListS.clear();
            notifyDataSetChanged(jobWantedAdapter);
            getWantedData(title, provinceCode, status);
        } else {
            jobRecruitDetailResListS.clear();
            notifyDataSetChanged(jobRecruitmentAdapter);
            getRecruitData(title, provinceCode, status);
        }
    }
}
