// Stand-in for the third-party login and payment SDK, which no registry serves: the game ships the real one.
package com.brsdk.android.bean;

/** A signed-in player: the uid and the token that is the login credential. */
public class BRSdkUser {
    private final String uid;
    private final String token;

    public BRSdkUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
