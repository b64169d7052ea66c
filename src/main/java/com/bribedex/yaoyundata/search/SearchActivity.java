/*
 * Runs a keyword search screen: the user types a query, taps a saved history tag or a
 * server-ranked hot keyword, may pick a category from a dialog, and jump opens the result screen
 * that matches the current type. Search history is kept in MMKV under "history" as one
 * comma-joined string, loaded into historyDataLists and written back by saveHistory before each
 * jump. The chosen category title is also stored under "strDrugs", because onResume rebuilds the
 * whole layout after returning from a jump and then reloads categories, hot keywords and history.
 */
package com.bribedex.yaoyundata.search;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.flowlayout.SearchHistoryAdapter;
import com.bribedex.yaoyundata.flowlayout.TBFoldLayout;
import com.bribedex.yaoyundata.home.DrugCatalogueActivity;
import com.bribedex.yaoyundata.home.FindProductActivity;
import com.bribedex.yaoyundata.home.WinBidInformationActivity;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.SearchLogRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:耗材搜索页面
 */

public class SearchActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_drugs)
    TextView tvDrugs;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.flow_list)
    TBFoldLayout flowListView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * In-memory copy of the saved history; every change is written back through saveHistory, since
     * onResume replaces this list with one reloaded from MMKV.
     */
    private List<String> historyDataLists;

    /**
     * The same list instance is handed to SearchHotAdapter, so getHotSearch fills it in place and
     * only needs notifyDataSetChanged.
     */
    private List<SearchLogRes.DataBean> dataBeanListS;
    private SearchHotAdapter searchHotAdapter;

    private MMKV mmkv;

    /**
     * Category choices for the filter dialog; it stays empty until getCommonData succeeds with a
     * non-empty server list.
     */
    private List<SelectionModel> industryTypesResListS;

    /**
     * Numeric string used both as the hot-search type parameter and as the routing key in jump,
     * where it goes through Integer.parseInt.
     */
    private String type = "100";//耗材类型
    /**
     * Set by jump so the next onResume rebuilds the page, and cleared there before the rebuild
     * starts.
     */
    private boolean isJump=false;
    /**
     * Code of the chosen category; "0" matches the "全部" entry that getCommonData puts first.
     */
    private String industryTypes="0";

    public static void openActivity(Context context) {
        Intent intent1 = new Intent(context, SearchActivity.class);
        context.startActivity(intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        initView();
        // mmkv and historyDataLists are assigned before getHistoryList, which reads the former and
        // fills the latter; the listeners from initView only read them when fired.
        mmkv = MMKV.defaultMMKV();
        historyDataLists = new ArrayList<>();
        // Clears the stored category title on each fresh start, so the title onResume restores can
        // only come from a pick made after onCreate.
        mmkv.encode("strDrugs","");
        editSearch();
        getCommonData();
        getHotSearch(type);
        getHistoryList();
    }

    private void initView() {
        industryTypesResListS=new ArrayList<>();
        //历史搜索
        searchHistoryAdapter= new SearchHistoryAdapter();
        flowListView.setAdapter(searchHistoryAdapter);
        // A tapped history keyword is already in the list, so it is only saved again before the
        // jump with the current type, category title and code.
        searchHistoryAdapter.setOnSearchHistoryTagClickListener((keyword)-> {
            saveHistory();
            jump(type,keyword,tvDrugs.getText().toString(),industryTypes);
        });

        //热门搜索
        dataBeanListS=new ArrayList<>();
        searchHotAdapter=new SearchHotAdapter(dataBeanListS);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(searchHotAdapter);
        searchHotAdapter.setOnItemChildClickListener((adapter, view, position)-> {
            // The keyword is added only if absent, so repeated taps do not duplicate entries; it
            // is saved even when the double-click guard below then drops the jump.
            if (!historyDataLists.contains(dataBeanListS.get(position).getSearchKeyWord())) {
                historyDataLists.add(dataBeanListS.get(position).getSearchKeyWord());
            }
            saveHistory();

            if (!ClickDelayedUtil.noDoubleClick(view)){//防重复点击
                return;
            }
            jump(type,dataBeanListS.get(position).getSearchKeyWord(),tvDrugs.getText().toString(),industryTypes);
        });
    }

    private void editSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event)-> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query shows a toast and returns true, consuming the action without
                // saving or jumping.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.getInstance().show(SearchActivity.this, "请输入搜索内容");
                    return true;
                }
                if (!historyDataLists.contains(etSearch.getText().toString())) {
                    historyDataLists.add(etSearch.getText().toString());
                }
                saveHistory();
                //隐藏键盘
                hideInput();

                if (!ClickDelayedUtil.noDoubleClick(v)){//防重复点击
                    return true;
                }
                jump(type,etSearch.getText().toString(),tvDrugs.getText().toString(),industryTypes);
            }
            // Only the search action is consumed; any other action id returns false so the default
            // editor handling still runs.
            return false;
        });
    }

    @OnClick({R.id.tv_cancel, R.id.rl_screen, R.id.tv_clear})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.rl_screen://顶部筛选分类
                // Until categories have loaded, the tap does nothing, since the dialog would have
                // no entries.
                if(industryTypesResListS.size()==0){
                    return;
                }
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(),
                        "选择分类",industryTypesResListS, obj -> {
                    // The chosen title is shown and stored under "strDrugs" so onResume can put it
                    // back on the new layout, and its code becomes industryTypes for the next
                    // jump.
                    SelectionModel dto = (SelectionModel) obj;
                    tvDrugs.setText(dto.getTitle());
                    industryTypes=dto.getCode();
                    mmkv.encode("strDrugs",dto.getTitle());
                },false);
                break;
            case R.id.tv_clear://删除所有历史数据
                // Clearing ends with an empty string stored under "history", so a later
                // getHistoryList returns early and shows no tags.
                etSearch.setText("");
                historyDataLists.clear();
                searchHistoryAdapter.setNewData(historyDataLists);
                saveHistory();
                break;
        }
    }

    private void jump(String type,String keyWord,String name,String industryTypes){
        // Marked before routing so that returning from the opened screen triggers the rebuild in
        // onResume, even for a type no case matches.
        isJump = true;
        int typeInt= Integer.parseInt(type);
        Bundle bundle = new Bundle();
        // With 100 the keyword, category title and category code go to the product screen, values
        // 1 to 7 open the drug catalogue screen, and 200 sends keyword and title to the bid
        // screen.
        switch (typeInt) {
            case 100://耗材
                bundle.putString("history", keyWord);
                bundle.putString("classify", name);
                bundle.putString("industryTypes", industryTypes);
                FindProductActivity.openActivity(SearchActivity.this, bundle);
                break;
            case 1://医保
                bundle.putString("type", type);
                bundle.putString("history", keyWord);
                bundle.putString("title", "医保目录");
                bundle.putString("classify", name);
                DrugCatalogueActivity.openActivity(SearchActivity.this);
                break;
            case 2://基药
                bundle.putString("type", type);
                bundle.putString("history", keyWord);
                bundle.putString("title", "基药目录");
                bundle.putString("classify", name);
                DrugCatalogueActivity.openActivity(SearchActivity.this);
                break;
            case 3://低价
                bundle.putString("type", type);
                bundle.putString("history", keyWord);
                bundle.putString("title", "低价目录");
                bundle.putString("classify", name);
                DrugCatalogueActivity.openActivity(SearchActivity.this);
                break;
            case 4://带量
                bundle.putString("type", type);
                bundle.putString("history", keyWord);
                bundle.putString("title", "带量采购目录");
                bundle.putString("classify", name);
                DrugCatalogueActivity.openActivity(SearchActivity.this);
                break;
            case 5://紧缺用药
                bundle.putString("type", type);
                bundle.putString("history", keyWord);
                bundle.putString("title", "紧缺用药目录");
                bundle.putString("classify", name);
                DrugCatalogueActivity.openActivity(SearchActivity.this);
                break;
            case 6://国谈
                bundle.putString("type", type);
                bundle.putString("history", keyWord);
                bundle.putString("title", "国谈目录");
                bundle.putString("classify", name);
                DrugCatalogueActivity.openActivity(SearchActivity.this);
                break;
            case 7://急救药
                bundle.putString("type", type);
                bundle.putString("history", keyWord);
                bundle.putString("title", "急救药目录");
                bundle.putString("classify", name);
                DrugCatalogueActivity.openActivity(SearchActivity.this);
                break;
            case 200://中标
                bundle.putString("history", keyWord);
                bundle.putString("classify", name);
                WinBidInformationActivity.openActivity(SearchActivity.this, bundle);
                break;
        }
    }


    /**
     * 通用数据
     */
    private void getCommonData() {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) (response) -> {
            // Only code 1 counts as success; the choices are then cleared and rebuilt with "全部"
            // (code "0") first, followed by each server label and value. A null or empty server
            // list leaves the choices empty, which keeps the category tap inert.
            if (response.getCode() == 1) {
                industryTypesResListS.clear();
                SelectDataRes data = (SelectDataRes) response.getData();
                //类别
                List<IndustryTypesRes> list = data.getIndustryTypes();
                if (list != null && list.size() > 0) {
                    SelectionModel dto0 = new SelectionModel("全部", "0");
                    industryTypesResListS.add(dto0);
                    for (IndustryTypesRes industryTypes : list) {
                        SelectionModel dto = new SelectionModel(industryTypes.getLabel(), industryTypes.getValue());
                        industryTypesResListS.add(dto);
                    }
                }
            }
        },
                this, true, false));
    }


    /**
     * 热门搜索
     */
    private void getHotSearch(String proType) {
        Map<String, Object> params = new HashMap<>();
        // The current type is sent as the filter for which hot keywords the server returns.
        params.put("type",proType);

        JlhbHttpMethods.getInstance().pageGroupByKeyWord((new ProgressObserver<BaseResponse>((response) -> {
                    if (response.getCode() == 1) {
                        dataBeanListS.clear();
                        //获取成功，解析数据
                        SearchLogRes logRes = (SearchLogRes) response.getData();
                        if (null != logRes) {
                            List<SearchLogRes.DataBean> list = logRes.getData();
                            if (null != list) {
                                //数据大于20截取
                                if (list.size() > 20) {
                                    dataBeanListS.addAll(list.subList(0, 20));
                                } else {
                                    dataBeanListS.addAll(list);
                                }
                            }
                        }
                        // Runs on any successful response, so a null payload leaves the grid
                        // empty.
                        searchHotAdapter.notifyDataSetChanged();
                    }
                },
                this, false, false)), params);
    }

    /**
     * 获取历史搜索记录
     */
    private void getHistoryList() {
        // Cleared first so a reload never appends to old entries; an empty or missing stored value
        // returns before the adapter is touched.
        historyDataLists.clear();

        String str = mmkv.decodeString("history");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The comma separates entries, so "a,b" gives two tags and "a" gives one.
        if (str.contains(",")) {
            String[] split = str.split(",");
            for (int i = 0; i < split.length; i++) {
                historyDataLists.add(split[i]);
            }
        } else {
            historyDataLists.add(str);
        }
        searchHistoryAdapter.setNewData(historyDataLists);
    }

    /**
     * 存储历史数据
     */
    private void saveHistory() {
        //判断历史数据
        if (historyDataLists.size() > 0) {
            //拼接历史数据
            StringBuilder stringBuilder = new StringBuilder();
            // Each entry is followed by a comma and the last one is cut off, so ["a","b"] builds
            // "a,b," and stores "a,b"; an empty list stores the empty string instead.
            for (int i = 0; i < historyDataLists.size(); i++) {
                stringBuilder.append(historyDataLists.get(i)).append(",");
            }
            String s = stringBuilder.substring(0, stringBuilder.length() - 1);
            mmkv.encode("history", s);
        } else {
            mmkv.encode("history", "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //跳转返回后重新初始化页面
        if (isJump){
            isJump = false;
            setContentView(R.layout.activity_search);
            ButterKnife.bind(this);
            ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
            initView();
            mmkv = MMKV.defaultMMKV();
            // A fresh list is filled by getHistoryList from the saved string, which is why every
            // history change is saved before jumping.
            historyDataLists = new ArrayList<>();

            String strDrugs = mmkv.decodeString("strDrugs");
            tvDrugs.setText(strDrugs);

            editSearch();
            getCommonData();
            getHotSearch(type);
            getHistoryList();
        }
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the search box's window token; HIDE_NOT_ALWAYS leaves a keyboard that was shown
            // with SHOW_FORCED open.
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
