/*
 * Holds app-wide flags in one instance, created when the class loads and reached through shared();
 * the private constructor stops any other instance from being made.
 */
package com.zenvetix.study.common;

public class CacheData {
    private static volatile CacheData data = new CacheData();
    // 关闭直播间标志
    public int flag = 0;
    // 关闭视频房间标志
    public int liveOverFlag = 0;
    // 登录标志
    public int loginFlag = 0;
    // 个人页面登录标志
    public int myPageLogin = 0;
    // 创建群聊标志
    public boolean isCreateGroup = false;
    // 退出登录标记
    public boolean isLoginOut = false;

    private CacheData() {
    }

    public static CacheData shared() {
        return data;
    }
}
