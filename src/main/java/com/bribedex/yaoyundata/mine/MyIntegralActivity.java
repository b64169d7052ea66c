/*
 * Shows the user's points balance and a paged list of points records, with pull-to-refresh and
 * load-more over a single list that the adapter reads. onCreate binds views, reads the stored
 * token, builds the list and adapter, requests the wallet summary, installs the refresh listeners
 * and loads the first page. This order matters because the listeners and getData use the list and
 * adapter. Paging state lives in current and isRefresh: the listeners set isRefresh, getData picks
 * the page from both, and on success it advances current and appends rows. Clicks open other
 * screens, one of them a web page whose address carries the token.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.member.IntegralBuyActivity;
import com.bribedex.yaoyundata.mine.adapter.IntegralAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.IntegralDetailRes;
import com.veldatec.creditmaster.retrofit.response.UserWalletRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_integral_info)
    LinearLayout llIntegralInfo;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.tv_current_number)
    TextView tvCurrentNumber;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.tv_open_shop)
    TextView tvOpenShop;


    /**
     * Page index sent to the server, starting at 1. Refresh resets it to 1 and load-more advances
     * it once the next page arrives.
     */
    private int current = 1;
    /**
     * Rows requested per page, sent as pageSize with each list call.
     */
    private int pageSize = 20;
    /**
     * Read once in onCreate from SpEditor under the key token, and used only in the shop address.
     */
    private String token;

    private IntegralAdapter integralAdapter;
    /**
     * Backing list shared with integralAdapter. It is changed in place and never replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<IntegralDetailRes.DataBean> dataBeanListS;
    /**
     * True for the first load and after pull-to-refresh, false for load-more. getData uses it to
     * choose between current and current + 1, and to decide whether to add the empty placeholder.
     */
    private boolean isRefresh = true;

    /**
     * Starts this screen with no extras. Nothing needs to be passed in because the token is read
     * from storage.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        // Binding must come before ImmersionBar and the loaders, since they use statusBar,
        // recyclerView and the text views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        token = SpEditor.getInstance(this).loadStringInfo("token");
        // initRecycleView must run before initSrl and getData, because both the refresh listener
        // and the response handler touch dataBeanListS, which is null until then.
        initRecycleView();
        getIntegralNumbers();
        initSrl();
        getData();
    }

    private void initSrl() {
        // Refresh clears the list and shows it empty at once, re-enables load-more, and asks again
        // for page 1. finishRefresh(1500) stops the spinner after a fixed delay, not when the
        // response lands.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh(1500);
            isRefresh = true;
            dataBeanListS.clear();
            notifyDataSetChanged(integralAdapter);
            current = 1;
            getData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more uses the same fixed 1500 ms stop, and the page number is raised only when
            // the next page arrives.
            refreshLayout.finishLoadMore(1500);
            // Leaving current unchanged here lets getData request current + 1. If that page comes
            // back empty, the list is not touched.
            isRefresh = false;
            getData();
        });
    }

    private void initRecycleView() {
        // The adapter is given this list object itself, so later addAll and clear calls change
        // what it shows once it is notified.
        dataBeanListS = new ArrayList<>();
        integralAdapter = new IntegralAdapter(dataBeanListS);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(integralAdapter);
    }

    @OnClick({R.id.rl_back, R.id.tv_open_vip, R.id.tv_open_shop, R.id.ll_integral_info})
    public void onClickView(View view) {
        // Returns at once when noDoubleClick reports false for this view. This check comes on top
        // of the debouncing listener set by the binding class.
        if (!ClickDelayedUtil.noDoubleClick(view)) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_open_vip:
                IntegralBuyActivity.open(this);
                break;

            case R.id.tv_open_shop:
                bundle = new Bundle();
                // The shop page opens in WebViewActivity with a fixed title, with the stored token
                // appended as a query parameter.
                bundle.putString("title", "积分商城");
                bundle.putString("url", "https://shop.example/wap?token=" + token);
                WebViewActivity.open(this, bundle);
                break;

            case R.id.ll_integral_info:
                IntegralInfoActivity.open(this);
                break;
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Example: with current 2, load-more sends page 3, while refresh, having reset current to
        // 1, sends page 1. page is final, so the callback records the page it actually asked for.
        final int page = isRefresh ? current : current + 1;
        map.put("current", page);
        map.put("pageSize", pageSize);
        JlhbHttpMethods.getInstance().integralList(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) o -> {
            // Only code 1 is handled. Any other code leaves the list, the counters and current
            // unchanged, so the next load-more asks for the same page again.
            if (o.getCode() == 1) {
                List<IntegralDetailRes.DataBean> data = ((IntegralDetailRes) o.getData()).getData();
                tvTotalNum.setText(String.valueOf(((IntegralDetailRes) o.getData()).getTotal()));
                tvPageSize.setText(String.valueOf(((IntegralDetailRes) o.getData()).getPageSize()));
                tvPageNumber.setText(String.valueOf(((IntegralDetailRes) o.getData()).getPages()));

                // Caps the shown page number at the page count. For example, a response with
                // current 4 and pages 3 shows 3.
                if (((IntegralDetailRes) o.getData()).getCurrent() > ((IntegralDetailRes) o.getData()).getPages()) {
                    tvCurrentNumber.setText(String.valueOf(((IntegralDetailRes) o.getData()).getPages()));
                } else {
                    tvCurrentNumber.setText(String.valueOf(((IntegralDetailRes) o.getData()).getCurrent()));
                }

                if (data != null && data.size() > 0) {
                    // current moves to the requested page only when rows came back.
                    current = page;
                    dataBeanListS.addAll(data);
                    notifyDataSetChanged(integralAdapter);
                } else {
                    // On an empty page, current takes the server's page count, so the next
                    // load-more asks for the page after the last one again.
                    current = ((IntegralDetailRes) o.getData()).getPages();
                    // Only a refresh or the first load adds the placeholder: one DataBean with
                    // item type 0, so the cleared list holds a single entry instead of none. An
                    // empty load-more adds nothing.
                    if (isRefresh) {
                        IntegralDetailRes.DataBean dataBean = new IntegralDetailRes.DataBean();
                        dataBean.setItemType(0);
                        dataBeanListS.add(dataBean);
                        notifyDataSetChanged(integralAdapter);
                    }
                }
            }
        }, this, true, false), map);
    }

    /**
     * 用户的积分信息
     */
    private void getIntegralNumbers() {
        // Fills the balance and the total spent once per screen open. The pull-to-refresh handler
        // does not call this again, so the balance shown is the one fetched in onCreate.
        JlhbHttpMethods.getInstance().myUserWallet(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) o -> {
            if (o.getCode() == 1) {
                UserWalletRes userInfo = (UserWalletRes) o.getData();
                if (userInfo != null) {
                    tvIntegral.setText(userInfo.getIntegral());

                    // When the total is null or empty, the label is completed with the number 0.0
                    // instead.
                    if (!TextUtils.isEmpty(userInfo.getTotalPayForIntegral())) {
                        tvTotalPrice.setText("充值积分消耗总金额：\u00a5 " + userInfo.getTotalPayForIntegral());
                    } else {
                        tvTotalPrice.setText("充值积分消耗总金额：\u00a5 " + 0.0);
                    }
                }
            }
        }, this, false, false));
    }
}
