/*
 * Shows a paged, searchable list of job postings whose kind depends on the stored role: role "1"
 * gets the recruitment list and its detail screen, and any other role gets the job-wanted list.
 * onCreate reads the role and token, builds only the matching adapter and list, and wires up
 * search and pull-to-refresh. onResume then makes the first load and every later full reload. Each
 * reload path (resume, refresh, search button, keyboard search, province choice) resets current to
 * 1, sets isRefresh, clears the list and calls the role's fetch method, while load-more only
 * clears isRefresh.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.home.adapter.JobRecruitmentAdapter;
import com.bribedex.yaoyundata.home.adapter.JobWantedAdapter;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.bribedex.yaoyundata.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.JobRecruitDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobRecruitListRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedDetailRes;
import com.veldatec.creditmaster.retrofit.response.JobWantedListRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 招聘求职信息
 */

public class JobRecruitmentActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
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
     * Starts this screen with no extras; role, token and province choices are all read from local
     * storage instead.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, JobRecruitmentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Backing list of the recruitment adapter; it is created only when the role is "1" and stays
     * null otherwise, so every access sits behind the same role check.
     */
    private List<JobRecruitDetailRes> jobRecruitDetailResListS;
    private JobRecruitmentAdapter jobRecruitmentAdapter;
    private JobWantedAdapter jobWantedAdapter;
    /**
     * Backing list of the job-wanted adapter; it is created only for roles other than "1" and is
     * null otherwise.
     */
    private List<JobWantedDetailRes> jobWantedDetailResListS;
    /**
     * Read once in onCreate; it picks between the two lists for the whole life of the screen.
     */
    private String roleType;
    /**
     * Read once in onCreate; an empty value sends the publish button to the login screen.
     */
    private String token;
    /**
     * 1-based page number last loaded; load-more sends the next one as "current". Every reload
     * resets it to 1 and each load-more page that arrives adds 1.
     */
    private int current = 1;
    /**
     * Rows requested per page, sent as pageSize on every fetch.
     */
    private int pageSize = 20;
    /**
     * Keyword last committed by the search button or keyboard action; it is sent only when
     * non-empty, so an empty value means no keyword filter.
     */
    private String title = "";
    /**
     * Matches the code of the first entry that initProvince prepends, so a fresh screen requests
     * the list without a province filter.
     */
    private String provinceCode = "0";
    /**
     * True for reloads and false for load-more; the fetch methods read it to pick the page number
     * and to decide whether an empty result adds the placeholder row.
     */
    private boolean isRefresh = true;
    /**
     * Store that initProvince reads the cached province JSON from.
     */
    private ListDataSave listDataSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_recruitment);
        // Binding must come after setContentView because it looks up views in the window's decor
        // view; the BindView fields are null before this.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        llTop.setVisibility(View.GONE);
        roleType = SpEditor.getInstance(this).loadStringInfo("role");
        // Opens the store holding the cached province list; initProvince later reads its
        // city_list_json entry.
        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");
        token = SpEditor.getInstance(this).loadStringInfo("token");
        // The role decides the list, the publish button's target screen and the browse record code
        // passed ("10" for role "1", "9" otherwise).
        if ("1".equals(roleType)) {
            initRecycleView();
            tvExport.setText("求职");
            addBrowseRecord("10");
        } else {
            initWantedRecycleView();
            tvExport.setText("招聘");
            addBrowseRecord("9");
        }
        editSearch();
        // Nothing is fetched here; the first load comes from onResume, which runs after onCreate.
        initSrl();
    }

    /**
     * The adapter wraps the same list object as the field, so later clear and addAll calls on the
     * field change what it shows once it is notified.
     */
    private void initRecycleView() {
        jobRecruitDetailResListS = new ArrayList<>();
        jobRecruitmentAdapter = new JobRecruitmentAdapter(jobRecruitDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(jobRecruitmentAdapter);

        jobRecruitmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            // Rows with item type 0 are the empty-result placeholder added by getRecruitData; they
            // have no id set, so taps on them are ignored.
            if (jobRecruitDetailResListS.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen receives only the posting id under the key "id".
            bundle.putString("id", jobRecruitDetailResListS.get(position).getId());
            JobRecruitmentDetailActivity.openActivity(JobRecruitmentActivity.this, bundle);
        });

    }

    /**
     * Mirrors initRecycleView for the job-wanted list, opening JobWantedDetailActivity with the
     * row id.
     */
    private void initWantedRecycleView() {
        jobWantedDetailResListS = new ArrayList<>();
        jobWantedAdapter = new JobWantedAdapter(jobWantedDetailResListS);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(jobWantedAdapter);
        jobWantedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickDelayedUtil.noDoubleClick(view)) return;
            // Skips the placeholder row that getWantedData adds when a reload returns nothing.
            if (jobWantedDetailResListS.get(position).getItemType() == 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", jobWantedDetailResListS.get(position).getId());
            JobWantedDetailActivity.openActivity(JobRecruitmentActivity.this, bundle);
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_export, R.id.rl_province, R.id.img_search})
    public void onClickView(View view) {
        // A tap rejected by noDoubleClick does nothing.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_export:
                // Publishing needs a login; with no stored token the login screen opens and
                // nothing else happens.
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(this);
                    return;
                }
                // Both branches pass type "0"; only the target screen depends on the role.
                if ("1".equals(roleType)) {
                    bundle.putString("type", "0");
                    RequireJobActivity.openActivity(this, bundle);
                } else {
                    //其他角色
                    bundle.putString("type", "0");
                    PublishJobActivity.openActivity(this, bundle);
                }
                break;
            // The dialog is filled from the cached province list; on a selection, the chosen code
            // and title replace the filter and the list reloads from page 1, keeping the current
            // keyword.
            case R.id.rl_province:
                //选择省份
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), object -> {
                    SelectionModel selectionModel = (SelectionModel) object;
                    provinceCode = selectionModel.getCode();
                    tvProvince.setText(selectionModel.getTitle());
                    current = 1;
                    isRefresh = true;
                    if ("1".equals(roleType)) {
                        jobRecruitDetailResListS.clear();
                        notifyDataSetChanged(jobRecruitmentAdapter);
                        getRecruitData(title, provinceCode);
                    } else {
                        //其他角色
                        jobWantedDetailResListS.clear();
                        notifyDataSetChanged(jobWantedAdapter);
                        getWantedData(title, provinceCode);
                    }
                }, false);
                break;
            case R.id.img_search:
                // The keyword is read from the field only when a search is committed, so typing
                // alone does not change what refresh or load-more request.
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                if ("1".equals(roleType)) {
                    jobRecruitDetailResListS.clear();
                    notifyDataSetChanged(jobRecruitmentAdapter);
                    getRecruitData(title, provinceCode);
                } else {
                    //其他角色
                    jobWantedDetailResListS.clear();
                    notifyDataSetChanged(jobWantedAdapter);
                    getWantedData(title, provinceCode);
                }
                hideInput();
                break;
        }
    }

    private void editSearch() {
        // The keyboard search action runs the same reload as the search button; other editor
        // actions only fall through to the return below.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                title = etSearch.getText().toString();
                current = 1;
                isRefresh = true;
                if ("1".equals(roleType)) {
                    jobRecruitDetailResListS.clear();
                    notifyDataSetChanged(jobRecruitmentAdapter);
                    getRecruitData(title, provinceCode);
                } else {
                    //其他角色
                    jobWantedDetailResListS.clear();
                    notifyDataSetChanged(jobWantedAdapter);
                    getWantedData(title, provinceCode);
                }
                hideInput();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    private void initSrl() {
        //刷新
        refreshLayout.setOnRefreshListener((refreshLayout -> {
            // Clears any no-more-data state on the layout so load-more is available again after a
            // reload.
            refreshLayout.setNoMoreData(false);
            // The spinner stops after a fixed 1500 ms, whether or not the request has finished.
            refreshLayout.finishRefresh(1500);
            // isRefresh and current must be reset before the fetch call, because the fetch methods
            // compute the requested page from them when they are called.
            isRefresh = true;
            current = 1;
            if ("1".equals(roleType)) {
                jobRecruitDetailResListS.clear();
                notifyDataSetChanged(jobRecruitmentAdapter);
                getRecruitData(title, provinceCode);
            } else {
                //其他角色
                jobWantedDetailResListS.clear();
                notifyDataSetChanged(jobWantedAdapter);
                getWantedData(title, provinceCode);
            }
        }));
        //加载
        refreshLayout.setOnLoadMoreListener((refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            // Only isRefresh changes; current is kept, so the fetch asks for current + 1. Example:
            // after page 1 has loaded, current is 1 and the request sends current = 2.
            isRefresh = false;
            if ("1".equals(roleType)) {
                getRecruitData(title, provinceCode);
            } else {
                //其他角色
                getWantedData(title, provinceCode);
            }
        }));
    }
    /**
     * Builds the province choices by parsing the JSON cached under city_list_json as a list of
     * ProvinceModelRes with Gson. The first entry has code "0", the same as the default
     * provinceCode, so choosing it restores the unfiltered list.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> list = new ArrayList<>();
        String json = listDataSave.getDataJson("city_list_json");
        //使用Gson解析为对象
        Gson gson = new Gson();
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        List<ProvinceModelRes> localBeanList = gson.fromJson(json, type);
        list.add(new SelectionModel("全国", "0"));
        for (ProvinceModelRes province : localBeanList) {
            list.add(new SelectionModel(province.getName(), province.getCode()));
        }
        return list;
    }

    /**
     * Fetches one recruitment page with the current filters. On response code 1 it updates the
     * paging labels and then either appends rows or handles an empty page. A request that fails or
     * returns another code leaves current unchanged.
     */
    private void getRecruitData(String title, String provinceCode) {
        Map<String, Object> map = new HashMap<>();
        // Reloads send current itself (1 after a reset); load-more sends the page after it.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("jobProvinceCode", provinceCode);
        // The keyword goes under post for recruitment; an empty keyword sends no key at all.
        if (!TextUtils.isEmpty(title)) {
            map.put("post", title);
        }

        // Code 1 is handled as success and 216 closes the screen; any other code changes nothing.
        JlhbHttpMethods.getInstance().jobRecruitList(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                List<JobRecruitDetailRes> recruitDetailResList = ((JobRecruitListRes) response.getData()).getData();
                tvTotalNum.setText(String.valueOf(((JobRecruitListRes) response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((JobRecruitListRes) response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((JobRecruitListRes) response.getData()).getPages()));
                // The shown page is capped at the page count. Example: if the response has current
                // 4 and pages 3, the label shows 3.
                if (((JobRecruitListRes) response.getData()).getCurrent() > ((JobRecruitListRes) response.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((JobRecruitListRes) response.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((JobRecruitListRes) response.getData()).getCurrent()));
                }
                if (recruitDetailResList != null && recruitDetailResList.size() > 0) {
                    // current moves to the requested page only here, so the next load-more
                    // continues from the last page that actually returned rows.
                    current = page;
                    jobRecruitDetailResListS.addAll(recruitDetailResList);
                    notifyDataSetChanged(jobRecruitmentAdapter);
                } else {
                    // An empty page copies the server's page count back into the counter, so the
                    // next load-more asks for the page after the last one again instead of running
                    // further ahead.
                    current = ((JobRecruitListRes) response.getData()).getPages();
                    // On a reload with no rows, a single item-type-0 placeholder is added for the
                    // adapter to show; an empty load-more leaves the rows already shown untouched.
                    if (isRefresh) {
                        JobRecruitDetailRes jobRecruitDetailRes = new JobRecruitDetailRes();
                        jobRecruitDetailRes.setItemType(0);
                        jobRecruitDetailResListS.add(jobRecruitDetailRes);
                        notifyDataSetChanged(jobRecruitmentAdapter);
                    }
                }
            }else if (response.getCode()==216){
                // Response code 216 ends this screen.
                finish();
            }
        }, JobRecruitmentActivity.this, true, false), map);
    }

    /**
     * Same flow as getRecruitData for the job-wanted list; the keyword is sent as position instead
     * of post, and rows go into jobWantedDetailResListS.
     */
    private void getWantedData(String title, String provinceCode) {
        Map<String, Object> map = new HashMap<>();
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        map.put("jobProvinceCode", provinceCode);
        if (!TextUtils.isEmpty(title)) {
            map.put("position", title);
        }
        JlhbHttpMethods.getInstance().jobWantedList(new ProgressObserver<>(response -> {
            if (response.getCode() == 1) {
                List<JobWantedDetailRes> wantedDetailResList = ((JobWantedListRes) response.getData()).getData();
                tvTotalNum.setText(String.valueOf(((JobWantedListRes) response.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((JobWantedListRes) response.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((JobWantedListRes) response.getData()).getPages()));
                if (((JobWantedListRes) response.getData()).getCurrent() > ((JobWantedListRes) response.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((JobWantedListRes) response.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((JobWantedListRes) response.getData()).getCurrent()));
                }
                if (wantedDetailResList != null && wantedDetailResList.size() > 0) {
                    current = page;
                    jobWantedDetailResListS.addAll(wantedDetailResList);
                    notifyDataSetChanged(jobWantedAdapter);
                } else {
                    // As in getRecruitData, an empty page sets current to the server's page count.
                    current = ((JobWantedListRes) response.getData()).getPages();
                    if (isRefresh) {
                        JobWantedDetailRes wantedDetailRes = new JobWantedDetailRes();
                        wantedDetailRes.setItemType(0);
                        jobWantedDetailResListS.add(wantedDetailRes);
                        notifyDataSetChanged(jobWantedAdapter);
                    }
                }
            }else if (response.getCode()==216){
                finish();
            }
        }, JobRecruitmentActivity.this, true, false), map);
    }

    /**
     * Hides the keyboard using the search field's window token; both search paths call it after
     * starting the fetch.
     */
    protected void hideInput() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first start and any return from another screen, reloads page
        // 1 with the current keyword and province.
        isRefresh = true;
        current = 1;
        if ("1".equals(roleType)) {
            jobRecruitDetailResListS.clear();
            notifyDataSetChanged(jobRecruitmentAdapter);
            getRecruitData(title, provinceCode);
        } else {
            //其他角色
            jobWantedDetailResListS.clear();
            notifyDataSetChanged(jobWantedAdapter);
            getWantedData(title, provinceCode);
        }
    }
}
