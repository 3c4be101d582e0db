/*
 * Shows the order a host keeps: create the library with the activity, the callback and a JSON
 * config, forward onCreate, then call init, and pass every later lifecycle, result and permission
 * event to that same instance. All results come back through the HGameResultCallback methods this
 * activity implements, so the session is driven from those callbacks and not from onCreate. The
 * logins counter is the only state shared between callbacks. It decides whether a successful login
 * starts the session or ends the app.
 */
package com.zenvivel.hgame.thirdsdk.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.zenvivel.hgame.thirdsdk.HGameResultCallback;
import com.zenvivel.hgame.thirdsdk.HGameThirdSDK;
import com.zenvivel.hgame.thirdsdk.HGameThirdSDKImpl;

/**
 * Example game host: builds the library, forwards its Activity callbacks, and after the first
 * login plays a short session (role upload, a purchase, an account switch); after the next
 * login it exits.
 */
public class ExampleGameActivity extends Activity implements HGameResultCallback {

    private static final String TAG = "ExampleGame";

    /**
     * Assigned in onCreate, and every forwarding method below dereferences it.
     */
    private HGameThirdSDK sdk;
    /**
     * Number of successful logins so far; 0 means the coming login is the first.
     */
    private int logins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is a JSON object; the tests show an empty string is also accepted, while
        // malformed JSON throws JsonSyntaxException.
        sdk = new HGameThirdSDKImpl(this, this, "{}");
        sdk.onCreate(this, savedInstanceState);
        sdk.init();
    }

    @Override
    public void onInitSuccess() {
        Log.d(TAG, "init success");
    }

    @Override
    public void onInitFailed() {
        Log.d(TAG, "init failed");
    }

    @Override
    public void onLoginFailed() {
        Log.d(TAG, "login failed");
    }

    @Override
    public void onLoginSuccess(HGameThirdSDKImpl.PTLoginData loginData) {
        Log.d(TAG, "login success " + loginData.toUrl());
        // Post-increment: the first success sees 0 and plays the session, and every later one sees
        // 1 or more and exits. For example, the login that follows switchAccount takes this
        // branch.
        if (logins++ > 0) {
            sdk.exitApplication();
            return;
        }
        // By the tests' mapping, type 0 is sent as the online event, and score arrives at the SDK
        // as vipLevel.
        sdk.reportRoleInfo("{\"type\":0,\"serverid\":\"1\",\"servername\":\"S1\",\"roleid\":\"1001\","
                + "\"rolename\":\"Hero\",\"rolelevel\":1,\"score\":\"2\"}");
        // The tests show money passed on as productPrice and productDec as productDesc, with a
        // count of 1 added.
        sdk.pay("{\"productId\":\"gems60\",\"productName\":\"60 gems\",\"productDec\":\"a pouch of gems\","
                + "\"money\":6,\"roleId\":\"1001\",\"roleName\":\"Hero\",\"serverId\":\"1\",\"serverName\":\"S1\","
                + "\"extInfo\":\"order-1\"}");
        // The tests show this answers only with onRelogin, so the second login happens through
        // onRelogin below.
        sdk.switchAccount();
    }

    @Override
    public void onRelogin() {
        Log.d(TAG, "logged out, logging in again");
        // The callback only reports the logout, so the host must start the next login itself.
        sdk.relogin();
    }

    /**
     * Each forward calls the Activity's own method before the library's.
     */
    @Override protected void onStart() { super.onStart(); sdk.onStart(); }
    @Override protected void onResume() { super.onResume(); sdk.onResume(); }
    @Override protected void onPause() { super.onPause(); sdk.onPause(); }
    @Override protected void onStop() { super.onStop(); sdk.onStop(); }
    @Override protected void onRestart() { super.onRestart(); sdk.onRestart(); }
    @Override protected void onDestroy() { super.onDestroy(); sdk.onDestroy(); }
    @Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); sdk.onNewIntent(intent); }
    @Override protected void onSaveInstanceState(Bundle out) { super.onSaveInstanceState(out); sdk.onSaveInstanceState(out); }

    @Override
    protected void onRestoreInstanceState(Bundle saved) {
        super.onRestoreInstanceState(saved);
        sdk.onRestoreInstanceState(saved);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
