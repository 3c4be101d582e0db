// Stand-in for the third-party login and payment SDK, which no registry serves: the game ships the real one.
// It shows no screens: the player accepts the agreement and signs in as a guest, and payment answers unpaid.
package com.brsdk.android.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.event.BREventListener;

import java.util.Arrays;
import java.util.UUID;

/** The SDK's entry point. Each call answers the listener later, on the main thread. */
public class BRSdkApi {
    private static final String TAG = "BRSdk";
    private static final BRSdkApi INSTANCE = new BRSdkApi();
    private static final BRSdkState SUCCESS = new BRSdkState(BRSdkState.Code.success);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BREventListener listener;

    public static BRSdkApi getInstance() {
        return INSTANCE;
    }

    public void setEventListener(BREventListener listener) {
        this.listener = listener;
    }

    public void showProtocol() {
        Log.d(TAG, "showProtocol: agreement accepted");
        handler.post(() -> listener.onProtocolEnd(SUCCESS));
    }

    public void onInit() {
        Log.d(TAG, "onInit");
        handler.post(() -> listener.onInitFinished(SUCCESS));
    }

    public void onLogin() {
        BRSdkUser user = new BRSdkUser("guest-" + UUID.randomUUID(), UUID.randomUUID().toString());
        Log.d(TAG, "onLogin: guest " + user.getUid());
        handler.post(() -> listener.onLoginFinished(SUCCESS, user));
    }

    public void onPay(BRSdkPay pay) {
        Log.d(TAG, "onPay " + pay + ": no billing here, not paid");
        handler.post(() -> listener.onPayFinished(new BRSdkState(BRSdkState.Code.cancel), pay));
    }

    public void onUpRole(BRSdkRole role) {
        Log.d(TAG, "onUpRole " + role);
        handler.post(() -> listener.onUpRoleFinished(SUCCESS, role));
    }

    public void onLogout() {
        Log.d(TAG, "onLogout");
        handler.post(() -> listener.onLogoutFinished(SUCCESS));
    }

    public void onExit() {
        Log.d(TAG, "onExit");
        handler.post(() -> listener.onExitFinished(SUCCESS));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
