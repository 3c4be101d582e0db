// Stand-in for the third-party login and payment SDK, which no registry serves: the game ships the real one.
package com.brsdk.android.event;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;

/** The SDK's answers, one callback a call. */
public interface BREventListener {
    void onProtocolEnd(BRSdkState state);
    void onInitFinished(BRSdkState state);
    void onLoginFinished(BRSdkState state, BRSdkUser user);
    void onPayFinished(BRSdkState state, BRSdkPay pay);
    void onUpRoleFinished(BRSdkState state, BRSdkRole role);
    void onLogoutFinished(BRSdkState state);
    void onExitFinished(BRSdkState state);
}
