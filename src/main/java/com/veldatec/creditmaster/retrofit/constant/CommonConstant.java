package com.veldatec.creditmaster.retrofit.constant;

/**
 * 全局可变常量
 */
public class CommonConstant {

    //当前选中的底部tab
    public static int MAIN_SELECT;

    //微信分享来源页面
    public static String WX_SHARE_ENUM;

    //客服电话
    public static String CUSTOMER_PHONE;

    //管理后台地址
    public static String MANAGE_URL;

    //WebView UserAgent后缀（为空时不追加内容）
    public static String APP_FX = "";
}
