/*
 * Declares the outcomes the library reports to its host: init success or failure, login success
 * with its data, login failure, and a logout that needs a new login.
 */
package com.zenvivel.hgame.thirdsdk;

/**
 * Results the library hands back to the game host, which implements this.
 */
public interface HGameResultCallback {

    void onInitSuccess();

    /**
     * 协议被拒绝或初始化失败
     */
    void onInitFailed();

    void onLoginSuccess(HGameThirdSDKImpl.PTLoginData loginData);

    /**
     * 登录失败或取消，游戏可重新调用 login()
     */
    void onLoginFailed();

    /**
     * 注销成功，游戏需重新登录
     */
    void onRelogin();
}
