package com.veldatec.creditmaster.retrofit.constant;

/**
 * 运行时配置，由MainApplication从通用数据接口填充
 */
public class Env {

    // A run points this at the backend stand-in (system property server.url).
    public static String BASE_URL = System.getProperty("server.url", "https://service.example");

    public static String GLIDE_PREFIX = "";

    public static String SHARE_LINK = "";

    public static String USER_AGREEMENT = "";

    public static String PRIVATE_AGREEMENT = "";

    public static String VIP_AGREEMENT = "";
}
