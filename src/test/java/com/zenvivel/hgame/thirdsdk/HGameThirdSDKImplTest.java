/*
 * Robolectric tests that drive HGameThirdSDKImpl against the BRSdk classes on the classpath. Every
 * host callback is recorded as a string in results, and the BRSdk and THIRD log tags are read to
 * see what was sent and answered. SDK answers are posted to the main looper, so each test idles it
 * after acting and before asserting. started() absorbs the init and automatic first login, so
 * later results hold only what the test itself triggered.
 */
package com.zenvivel.hgame.thirdsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.core.BRSdkApi;
import com.brsdk.android.event.BREventListener;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HGameThirdSDKImplTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Callbacks in call order; a login success is stored as its toUrl() string so tests can match
     * on token and userId.
     */
    private final List<String> results = new ArrayList<>();
    private final HGameResultCallback callback = new HGameResultCallback() {
        @Override public void onInitSuccess() { results.add("init"); }
        @Override public void onLoginSuccess(HGameThirdSDKImpl.PTLoginData data) { results.add(data.toUrl()); }
        @Override public void onRelogin() { results.add("relogin"); }
        @Override public void onInitFailed() { results.add("init failed"); }
        @Override public void onLoginFailed() { results.add("login failed"); }
    };

    /** Builds the library as a host does, runs init() and lets the SDK answer. */
    private HGameThirdSDKImpl started() {
        HGameThirdSDKImpl sdk = new HGameThirdSDKImpl(activity, callback, "{}");
        sdk.init();
        idle();
        // Drops the init entry and the automatic first login that init produces, as shown in the
        // first test.
        results.clear();
        return sdk;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is how the SDK's posted answers reach
        // the library.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void initAcceptsAgreementInitsAndLogsIn() {
        new HGameThirdSDKImpl(activity, callback, "{}").init();
        idle();
        assertEquals(2, results.size());
        assertEquals("init", results.get(0));
        String url = results.get(1);
        // Accepts both key orders so the check does not hang on map iteration order; each value is
        // a hyphenated hex UUID, and the uid carries the guest- prefix.
        assertTrue(url, url.matches("\\?(token=[0-9a-f-]{36}&userId=guest-[0-9a-f-]{36}|userId=guest-[0-9a-f-]{36}&token=[0-9a-f-]{36})"));
        // Pulls the userId out of the URL and checks that the SDK logged signing in that same
        // guest.
        assertTrue(log("BRSdk").contains("guest " + url.replaceAll(".*userId=([^&]*).*", "$1")));
    }

    @Test
    public void refusedAgreementAndFailedInitOrLoginReachTheHost() throws ReflectiveOperationException {
        started();
        // Reads the listener the library registered on the SDK singleton, so the test can answer
        // as the SDK with chosen states.
        Field field = BRSdkApi.class.getDeclaredField("listener");
        field.setAccessible(true);
        BREventListener sdkAnswers = (BREventListener) field.get(BRSdkApi.getInstance());
        BRSdkState cancel = new BRSdkState(BRSdkState.Code.cancel);
        sdkAnswers.onProtocolEnd(cancel);
        sdkAnswers.onInitFinished(cancel);
        sdkAnswers.onLoginFinished(cancel, null);
        // A cancelled agreement and a cancelled init both count as init failure, and a cancelled
        // login with a null user counts as login failure.
        assertEquals(List.of("init failed", "init failed", "login failed"), results);
    }

    @Test
    public void loginAndReloginEachLogInAgain() {
        HGameThirdSDKImpl sdk = started();
        sdk.login();
        idle();
        sdk.relogin();
        idle();
        assertEquals(2, results.size());
        assertTrue(results.get(0).contains("token="));
        // Each login gets a fresh uid and token, so the URLs of login and relogin differ.
        assertNotEquals(results.get(0), results.get(1));
    }

    @Test
    public void payHandsTheOrderToTheSdk() {
        started().pay("{\"productId\":\"p1\",\"productName\":\"Gems\",\"productDec\":\"60 gems\",\"money\":600,"
                + "\"roleId\":\"r1\",\"roleName\":\"Ann\",\"serverId\":\"s1\",\"serverName\":\"One\",\"extInfo\":\"x9\"}");
        idle();
        // The expected order fixes the field mapping: count 1, currency name and rate 1 are filled
        // in by the library, and money 600 goes through unchanged as the price.
        assertTrue(log("BRSdk").contains("{extInfo=x9, productId=p1, productName=Gems, productDesc=60 gems, "
                + "productCount=1, productPrice=600, currencyName=金币, exchangeRate=1, roleId=r1, roleName=Ann, "
                + "serverId=s1, serverName=One}"));
        // The SDK here answers every payment as cancelled; the library is expected to log that as
        // its last THIRD message.
        assertTrue(log("THIRD").endsWith("支付取消"));
    }

    @Test
    public void reportRoleInfoMapsTypeToEvent() {
        HGameThirdSDKImpl sdk = started();
        // Types 0, 1 and 2 map to online, create and levelUp; type 7 has no mapping, and the
        // roleEvent field must then be left out entirely.
        String[] events = {"online", "create", "levelUp", null};
        int[] types = {0, 1, 2, 7};
        for (int i = 0; i < types.length; i++) {
            // Cleared each round so startsWith and endsWith look only at this upload.
            ShadowLog.clear();
            sdk.reportRoleInfo("{\"type\":" + types[i] + ",\"serverid\":\"s1\",\"servername\":\"One\","
                    + "\"roleid\":\"r1\",\"rolename\":\"Ann\",\"rolelevel\":12,\"score\":\"3\"}");
            idle();
            String sent = log("BRSdk");
            assertTrue(sent, sent.startsWith("onUpRole {roleId=r1, roleName=Ann, roleLevel=12, serverId=s1, serverName=One,"));
            assertTrue(sent, sent.contains(", vipLevel=3,"));
            assertEquals(sent, events[i] != null, sent.contains("roleEvent="));
            if (events[i] != null) {
                assertTrue(sent, sent.endsWith("roleEvent=" + events[i] + "}"));
            }
            assertTrue(log("THIRD").endsWith("上传成功"));
        }
    }

    @Test
    public void switchAccountAsksTheHostToLogInAgain() {
        started().switchAccount();
        idle();
        // switchAccount yields only onRelogin and no login; the host has to call relogin itself.
        assertEquals(List.of("relogin"), results);
    }

    @Test
    public void exitApplicationExitsTheSdk() {
        started().exitApplication();
        idle();
        assertTrue(log("BRSdk").endsWith("onExit"));
        assertTrue(log("THIRD").endsWith("退出成功"));
    }

    @Test
    public void activityResultsAndPermissionsReachTheSdk() {
        HGameThirdSDKImpl sdk = started();
        sdk.onActivityResult(7, Activity.RESULT_OK, new Intent("pick"));
        sdk.onRequestPermissionsResult(8, new String[] {"android.permission.CAMERA"}, new int[] {0});
        String sent = log("BRSdk");
        // -1 is Activity.RESULT_OK; no idle is needed because these forwards are logged at once,
        // not posted.
        assertTrue(sent, sent.contains("onActivityResult 7 -1 Intent { act=pick }"));
        assertTrue(sent, sent.contains("onRequestPermissionsResult 8 [android.permission.CAMERA] [0]"));
    }

    @Test
    public void loginDataToUrl() {
        // PTLoginData is an inner class, so it needs an enclosing instance, which the no-argument
        // constructor supplies.
        HGameThirdSDKImpl.PTLoginData data = new HGameThirdSDKImpl().new PTLoginData();
        // With no values the URL is empty, not a lone question mark.
        assertEquals("", data.toUrl());
        data.setValue("a", "1");
        data.setValue("b", "2");
        assertTrue(data.toUrl(), List.of("?a=1&b=2", "?b=2&a=1").contains(data.toUrl()));
    }

    @Test
    public void configMayBeEmptyButNotMalformed() {
        // An empty config must not throw, while a truncated object must surface Gson's
        // JsonSyntaxException from the constructor.
        new HGameThirdSDKImpl(activity, callback, "");
        assertThrows(JsonSyntaxException.class, () -> new HGameThirdSDKImpl(activity, callback, "{"));
    }
}
