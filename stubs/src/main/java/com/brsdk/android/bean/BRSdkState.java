// Stand-in for the third-party login and payment SDK, which no registry serves: the game ships the real one.
package com.brsdk.android.bean;

/** How an SDK call ended. */
public class BRSdkState {
    public enum Code { success, cancel }

    private final Code code;

    public BRSdkState(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code.name();
    }
}
