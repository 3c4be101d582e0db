package com.zenvivel.hgame.thirdsdk;

/**
 * Results the library hands back to the game host, which implements this.
 */
public interface HGameResultCallback {

    void onInitSuccess();

    void onLoginSuccess(HGameThirdSDKImpl.PTLoginData loginData);

    /**
     * 注销成功，游戏需重新登录
     */
    void onRelogin();
}
