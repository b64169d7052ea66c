/*
 * Wraps a PopupWindow with collect and share actions. The constructor inflates the content and
 * wires both rows to report "1" or "2" through OnPopWindowClickLister, and the caller shows it
 * below or beside an anchor view. setCollect switches the collect row between its saved and
 * unsaved look. getPopWindow either closes an open popup or builds a fresh one, which drops that
 * look, so setCollect belongs after getPopWindow and before showing.
 */
package com.bribedex.yaoyundata.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribedex.yaoyundata.R;
import com.veldatec.creditmaster.utils.DisplayUtils;

public class ShowCollectSharePopWindow {

    private Activity mActivity;
    private PopupWindow popupWindow;
    private TextView tvCollect;
    private ImageView imgCollect;
    /**
     * 弹窗点击 1收藏，2.分享
     */
    private OnPopWindowClickLister onPopWindowClickLister;

    public interface OnPopWindowClickLister{
        /**
         * 1收藏，2.分享
         * @param type
         */
        void onPopWindowClickLister(String type);
    }
    public void setOnPopWindowClickLister(OnPopWindowClickLister onPopWindowClickLister){
        this.onPopWindowClickLister = onPopWindowClickLister;
    }

    public ShowCollectSharePopWindow(Activity activity) {
        this.mActivity = activity;

        initPopWindowView(); //初始化主界面上的pop view
    }

    /**
     * 初始化popWindow中的界面
     *      pop需要绑定在父view中才能显示
     */
    private void initPopWindowView() {
        // 获取LayoutInflater实例
        LayoutInflater mLayoutInflater = LayoutInflater.from(mActivity);
        View popupWindowView = mLayoutInflater.inflate(R.layout.popwindow_show_complaint, null);
        // Measuring with unspecified specs gives the content a measured width before the first
        // show; the side-anchored showPopWindow needs that width to shift the popup left by its
        // own width.
        popupWindowView.measure(0,0);//手动测量尺寸
        // 创建PopupWindow
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//点击外部消失
        popupWindow.setOutsideTouchable(true);//点击外部关闭
        // Being focusable, outside-touchable and backed by a drawable lets an outside tap or the
        // back key dismiss the popup.
        popupWindow.setFocusable(true);

        LinearLayout layCollect = popupWindowView.findViewById(R.id.ll_collect);
        LinearLayout layShare = popupWindowView.findViewById(R.id.ll_share);
        imgCollect = popupWindowView.findViewById(R.id.img_collect);
        tvCollect = popupWindowView.findViewById(R.id.tv_collect);
        layCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                if(onPopWindowClickLister != null){
                    onPopWindowClickLister.onPopWindowClickLister("1");
                    popupWindow.dismiss();
                }
            }
        });
        layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if(onPopWindowClickLister != null){
                    onPopWindowClickLister.onPopWindowClickLister("2");
                    popupWindow.dismiss();
                }
            }
        });
    }

    public void setCollect(boolean isCollect){
        if(isCollect){
            tvCollect.setText( "已收藏" );
            tvCollect.setTextColor(mActivity.getResources().getColor(R.color.color_378CFE));
            imgCollect.setBackgroundResource(R.drawable.icon_collect);
        }else{
            tvCollect.setText( "收藏" );
            tvCollect.setTextColor(mActivity.getResources().getColor(R.color.color_313F51));
            imgCollect.setBackgroundResource(R.drawable.icon_collect_default);
        }

    }

    /**
     * 正在显示则关闭PopWindow，否则重新初始化
     */
    public void getPopWindow() {

        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            // Rebuilding replaces popupWindow and both views. The listener field still applies,
            // but the collect look must be set again.
            initPopWindowView();
        }

    }

    /**
     * 在parent下方显示PopWindow
     *
     * @param parent
     */
    public void showPopWindow(View parent) {
        if (null != popupWindow) {
            // Offsets are in pixels: 20 to the right of the anchor's left edge and 30 up from its
            // bottom.
            popupWindow.showAsDropDown(parent,20,-30);
        }
    }
    /**
     * 在parent左侧显示PopWindow，与parent右边缘对齐后向左偏移自身宽度
     *
     * @param parent
     */
    public void showPopWindow(View parent,int suoyihangs) {
        // Example: a measured width of 300 px and 10 dp as 30 px at density 3 give xOff -330. With
        // Gravity.END the popup's right edge starts at the anchor's right edge and ends 330 px
        // left of it. A parent height of 120 and suoyihangs 40 give yOff -80, so the popup's top
        // sits 40 px below the anchor's top.
        int xOff = -popupWindow.getContentView().getMeasuredWidth() - DisplayUtils.dip2px(mActivity, 10);
        int yOff = -parent.getHeight() + suoyihangs;
        if (null != popupWindow) {
            popupWindow.showAsDropDown(parent, xOff, yOff, Gravity.END);
        }
    }

}
