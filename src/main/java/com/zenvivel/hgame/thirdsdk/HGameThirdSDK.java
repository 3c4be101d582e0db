/*
 * Declares the contract a host game uses to drive a third-party account and payment SDK. It covers
 * setup at the application and activity level, login and relogin, account switching, payment and
 * role reports passed as JSON text, exit, and forwarding of activity results, permission results
 * and lifecycle events. Each implementation decides which hooks do any work.
 */
package com.zenvivel.hgame.thirdsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface HGameThirdSDK {

    void init();


    void attachBaseContext(Application application);
    void initInApplication(Application application,String strConfig);
    /**
     *首次登陆
     */
    void login();

    public void initLogin();
    /**
     *重新拉起登录界面
     */
    void relogin();
    /*
     * 初始化支付
     */
    void initPay();

    void onActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * The payment data arrives as JSON text, so the caller and the implementation must agree on
     * the field names.
     */
    void pay(String json);
    void reportRoleInfo(String json);
    void exitApplication();
    void switchAccount();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);


    void onCreate(Activity activity, Bundle savedInstanceState);
    void onStart();
    void onStop();
    void onNewIntent(Intent intent);
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onConfigurationChanged(Configuration newConfig);
    void onApplicationConfigurationChanged(Configuration newConfig);
    void onRestart();
    void onPause();
    void onResume();
    void onDestroy();

}
