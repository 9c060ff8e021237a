package com.zenvetix.study.common;

public class AppConfig {
  public static final String KEY1 = "PLACEHOLDER_KEY1";
  public static final String KEY2 = "PLACEHOLDER_KEY2";
  public static final int NUMBER_ZERO = 0;
  public static final int NUMBER_ONE = 1;
  public static final int NUMBER_TWO = 2;
  public static final int NUMBER_THREE = 3;
  public static final int NUMBER_FOUR = 4;
  /**
   * Verification purpose strings, one for each flow: register, login, auth, reset, mobile and
   * change of binding.
   */
  public static final String VERIFY_TYPE_REGISTER = "register";
  public static final String VERIFY_TYPE_LOGIN = "login";
  public static final String VERIFY_TYPE_AUTH = "auth";
  public static final String VERIFY_TYPE_RESET = "reset";
  public static final String VERIFY_TYPE_MOBILE = "mobile";
  public static final String VERIFY_TYPE_CHANGE_BIND = "change_bind";

  // 收藏类型
  public final static int COLLECT_GOODS = 1;
  /**
   * Collect types are numbered from 1, starting with goods.
   */
  public final static int COLLECT_ARTICLE = 2;
  public final static int COLLECT_AUDIO = 3;
  public final static int COLLECT_VIDEO = 4;
  public final static int COLLECT_SMALL_VIDEO = 5;

  /**
   * Fixed package value used in WeChat Pay app payment requests.
   */
  public final static String PACKAGE_VALUE = "Sign=WXPay";

  /**
   * The API base address that request paths are appended to; a run or a test points the app at
   * another server with the system property study.api, e.g. http://127.0.0.1:8080/api.
   */
  public static String apiBase() {
    return System.getProperty("study.api", "https://study-api.example/api");
  }

}
