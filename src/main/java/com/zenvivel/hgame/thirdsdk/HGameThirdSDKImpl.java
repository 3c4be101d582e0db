/*
 * Adapts the BRSdkApi singleton to the HGameThirdSDK contract. init() registers one event listener
 * and shows the user protocol, and every later SDK result arrives on that listener, which reports
 * success or failure to the host's HGameResultCallback. Commands from the host, such as login,
 * relogin, pay, role reports, exit and logout, go straight to BRSdkApi. For pay and role reports,
 * Gson first parses the JSON into the nested data classes, and the values are then copied into
 * BRSdk beans. Activity results and permission results are passed on to the SDK, and the other
 * lifecycle hooks do nothing.
 */
package com.zenvivel.hgame.thirdsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.brsdk.android.bean.BRSdkPay;
import com.brsdk.android.bean.BRSdkRole;
import com.brsdk.android.bean.BRSdkState;
import com.brsdk.android.bean.BRSdkUser;
import com.brsdk.android.core.BRSdkApi;
import com.brsdk.android.event.BREventListener;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class HGameThirdSDKImpl implements HGameThirdSDK {

    /**
     * Target type for parseConfig. It declares no fields, so no values from the config JSON end up
     * in it.
     */
    public class PTConfig {

    }

    /**
     * Key/value pairs handed to the host through onLoginSuccess. Calling setValue with an existing
     * key replaces the earlier value.
     */
    public class PTLoginData {
        private HashMap<String, String> keyValueMap = new HashMap<>();

        public void setValue(String key, String value) {
            keyValueMap.put(key, value);
        }

        /**
         * Builds a query string. The first entry gets a '?' prefix and each later entry gets '&',
         * and keys and values are appended as they are. The order follows HashMap iteration, not
         * insertion, so token=abc and userId=42 can give either '?token=abc&userId=42' or
         * '?userId=42&token=abc'. An empty map gives an empty string, and a null value is written
         * as the text null.
         */
        public String toUrl() {
            StringBuffer stringBuffer = new StringBuffer();
            int nCount = 0;
            for (Map.Entry<String, String> entry : keyValueMap.entrySet()) {
                if (nCount == 0) {
                    stringBuffer.append("?");
                } else {
                    stringBuffer.append("&");
                }
                stringBuffer.append(entry.getKey());
                stringBuffer.append("=");
                stringBuffer.append(entry.getValue());
                nCount++;
            }
            return stringBuffer.toString();
        }
    }

    /**
     * Gson target for the JSON passed to pay(), with each SerializedName giving the JSON key it
     * reads. pay() does not use partyName, roleLevel, roleVip, appId, userId, currencyName,
     * exchangeRate, time, balance or sign; it sets its own fixed currency name and rate.
     */
    public class PTPayData {
        @SerializedName("appId")
        public String appId;                            //游戏appId
        @SerializedName("partyName")
        public String partyName;                        //帮派名
        @SerializedName("roleLevel")
        public String roleLevel;                        //角色等级
        @SerializedName("roleId")
        public String roleId;                           //角色ID
        @SerializedName("roleName")
        public String roleName;                         //角色名字
        @SerializedName("roleVip")
        public String roleVip;                          //角色vip等级
        @SerializedName("productId")
        public String productId;                        //商品ID
        @SerializedName("productName")
        public String productName;                      //商品名字
        /**
         * The JSON key is productDec, and pay() sends this value as the product description.
         */
        @SerializedName("productDec")
        public String productDec;                        //商品信息
        @SerializedName("exchangeRate")
        public int exchangeRate;                     //与货币的比例
        @SerializedName("userId")
        public String userId;                           //用户ID
        @SerializedName("currencyName")
        public String currencyName;                     //货币名
        @SerializedName("serverId")
        public String serverId;                         //服务器ID
        @SerializedName("serverName")
        public String serverName;                       //服务器名字
        @SerializedName("time")
        public int time;                             //时间戳到秒
        /**
         * This field is an int, so a fractional JSON number fails to parse. pay() sends it as the
         * unit price of a single item.
         */
        @SerializedName("money")
        public int money;                            //金额
        @SerializedName("balance")
        public int balance;                          //余额
        @SerializedName("extInfo")
        public String extInfo;                        //扩展信息
        @SerializedName("sign")
        public String sign;                             //签名
    }

    /**
     * Gson target for the JSON passed to reportRoleInfo. Its keys are all lowercase, unlike the
     * keys in PTPayData, and the ROLE_TYPE constants decide which role event is reported.
     */
    public class PTRoleInfo {
        public static final int ROLE_TYPE_LOGIN = 0; //用户登录
        public static final int ROLE_TYPE_CREATE = 1; //用户创建角色
        public static final int ROLE_TYPE_UPGRADE = 2; //用户等级提升

        /**
         * reportRoleInfo compares this value against the ROLE_TYPE constants. Any value other than
         * 0, 1 or 2 matches none of them.
         */
        @SerializedName("type")
        public int type;                                //角色类型
        @SerializedName("serverid")
        public String serverid = "";                           //服务器id
        @SerializedName("servername")
        public String servername = "";                         //服务器名字
        @SerializedName("roleid")
        public String roleid = "";                             //角色id
        @SerializedName("rolename")
        public String rolename = "";                           //角色名字
        @SerializedName("rolelevel")
        public int rolelevel;                         //角色等级
        /**
         * reportRoleInfo sends this value to the SDK as the VIP level.
         */
        @SerializedName("score")
        public String score;                            //玩家vip等级
    }

    private Activity mContext;

    /**
     * Receives every init and login outcome, plus the relogin request, from the listener that
     * init() registers.
     */
    private HGameResultCallback mResultCallback;
    private String mConfigJsonStr;
    private PTConfig mConfig;

    /**
     * The config is parsed at once, so malformed JSON throws here rather than later.
     */
    public HGameThirdSDKImpl(Activity activity, HGameResultCallback callback, String strConfig) {
        mResultCallback = callback;
        mContext = activity;
        mConfigJsonStr = strConfig;
        mConfig = parseConfig(strConfig);
    }
    /**
     * Leaves the callback null, while the listener that init() registers calls mResultCallback.
     * Reporting results through that listener therefore needs the three-argument constructor.
     */
    public HGameThirdSDKImpl() {

    }



    /**
     * Null or empty text returns null without calling Gson.
     */
    private PTConfig parseConfig(String strConfig) {
        if (TextUtils.isEmpty(strConfig)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(strConfig, PTConfig.class);
    }

    @Override
    public void attachBaseContext(Application app) {

    }

    @Override
    public void initInApplication(Application app,String strConfig) {

    }

    /**
     *  初始化第三方SDK
     */
    @Override
    public void init() {
        // The listener must be registered before showProtocol() below, or the protocol result is
        // lost. The chain is: protocol accepted, then onInit, then init finished, then onLogin,
        // then login finished. If the protocol is refused or init fails, the host gets
        // onInitFailed(); if login fails or is cancelled, it gets onLoginFailed().
        BRSdkApi.getInstance().setEventListener(new BREventListener(){

            @Override
            public void onProtocolEnd(BRSdkState state) {
                // 用户协议结束回调

                if(state.getCode() == BRSdkState.Code.success){
                    Log.d("THIRD","同意协议");
                    // 用户同意
                    BRSdkApi.getInstance().onInit();
                }else{
                    // 用户拒绝
                    Log.d("THIRD","拒绝协议");
                    // 提示或者直接退出
                    mResultCallback.onInitFailed();
                }
            }

            @Override
            public void onInitFinished(BRSdkState state) {
                // 初始化回调
                if(state.getCode() == BRSdkState.Code.success){
                    Log.d("THIRD","初始化成功");
                    // 初始化成功，拉起登录界面
                    BRSdkApi.getInstance().onLogin();
                    // onLogin is requested before onInitSuccess is reported, so the login screen
                    // is already on its way when the host learns that init succeeded.
                    mResultCallback.onInitSuccess();
                }else{
                    Log.d("THIRD","初始化失败");
                    // 初始化失败
                    mResultCallback.onInitFailed();
                }

            }

            @Override
            public void onLoginFinished(BRSdkState state, BRSdkUser user) {
                // 登录回调
                if(state.getCode() == BRSdkState.Code.success){
                    Log.d("THIRD","登录成功");
                    // 登录成功，玩家获得Token即登录凭证
                    PTLoginData loginData = new PTLoginData();
                    loginData.setValue(BuildConfig.LOGIN_TOKEN,user.getToken());
                    // The token goes under LOGIN_TOKEN ('token'), but the uid goes under the
                    // literal key 'userId' rather than LOGIN_UID ('uid'). A token abc with uid 42
                    // can therefore give '?token=abc&userId=42' from toUrl.
                    loginData.setValue("userId",user.getUid());

                    mResultCallback.onLoginSuccess(loginData);

                }else{
                    Log.d("THIRD","登录失败");
                    // 登陆失败
                    mResultCallback.onLoginFailed();
                }
            }

            // Payment results are only logged, and the host callback hears nothing of success,
            // cancel or failure.
            @Override
            public void onPayFinished(BRSdkState state, BRSdkPay brSdkPay) {
                // 支付回调
                if(state.getCode() == BRSdkState.Code.success){
                    Log.d("THIRD","支付成功");
                    // 支付成功
                }else if(state.getCode() == BRSdkState.Code.cancel){
                    Log.d("THIRD","支付取消");
                    // 支付取消
                }else{
                    Log.d("THIRD","支付失败");
                    // 支付失败
                }
            }

            // Role upload results are only logged.
            @Override
            public void onUpRoleFinished(BRSdkState state, BRSdkRole brSdkRole) {
                // 上传角色信息回调
                if(state.getCode() == BRSdkState.Code.success){
                    Log.d("THIRD","上传成功");
                }else{
                    Log.d("THIRD","上传失败");
                }
            }

            // A successful logout, such as the one switchAccount() starts, asks the host to
            // relogin. A failed logout is only logged.
            @Override
            public void onLogoutFinished(BRSdkState state) {
                //注销回调
                if(state.getCode() == BRSdkState.Code.success){
                    Log.d("THIRD","注销成功");
                    // 注销成功后通知游戏重新登录
                    mResultCallback.onRelogin();
                }else{
                    Log.d("THIRD","注销失败");
                }
            }

            // Exit results are only logged, and this class does not finish the activity.
            @Override
            public void onExitFinished(BRSdkState state) {
                // 退出回调
                if(state.getCode() == BRSdkState.Code.success){
                    Log.d("THIRD","退出成功");
                }else if(state.getCode() == BRSdkState.Code.cancel){
                    Log.d("THIRD","退出取消");
                }else{
                    Log.d("THIRD","退出失败");
                }
            }

        });

        BRSdkApi.getInstance().showProtocol();


    }

    @Override
    public void login() {
        // Opens the login screen directly. The result arrives in onLoginFinished, the same as for
        // the login that starts after init.
        BRSdkApi.getInstance().onLogin();
    }

    @Override
    public void initLogin() {

    }

    @Override
    public void relogin() {
        Log.d("THIRD","注销成功 重新拉起登入");
        // Makes the same SDK call as login(); only the log text marks it as the path taken after a
        // logout.
        BRSdkApi.getInstance().onLogin();
    }

    @Override
    public void initPay() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result to the SDK unchanged.
        BRSdkApi.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    /*
    * json 为 PTPayData 格式的支付参数，转换后调用SDK支付接口
    * */
    @Override
    public void pay(String json) {
        Gson gson = new Gson();
        PTPayData payData = gson.fromJson(json, PTPayData.class);

        // The item count and exchange rate are fixed at '1' and the currency name at '金币', so the
        // SDK sees one item priced at money. For example, money 600 gives a price of '600'.
        BRSdkPay pay = new BRSdkPay().setExtInfo(payData.extInfo) // 游戏方自定义信息
                .setProductId(payData.productId) // 商品ID
                .setProductName(payData.productName) // 商品名称
                .setProductDesc(payData.productDec) // 商品描述
                .setProductCount("1") // 商品数量
                .setProductPrice(String.valueOf(payData.money)) // 商品单价
                .setCurrencyName("金币") // 虚拟货币名称
                .setExchangeRate("1") // 虚拟货币比率
                .setRoleId(payData.roleId) // 游戏角色ID
                .setRoleName(payData.roleName) // 游戏角色名称
                .setServerId(payData.serverId) // 所在的服务器ID
                .setServerName(payData.serverName); // 所在的服务器名称
        // The outcome comes back in onPayFinished, which only logs it.
        BRSdkApi.getInstance().onPay(pay);
    }

    @Override
    public void reportRoleInfo(String json) {
        Gson gson = new Gson();
        PTRoleInfo roleInfo = gson.fromJson(json, PTRoleInfo.class);

        // Only the role id, name and level, the VIP level (score) and the server id and name come
        // from json; every other field is fixed here. The create time is the current time in
        // seconds: 1700000000123 ms gives "1700000000".
        BRSdkRole role = new BRSdkRole()
                .setRoleId(roleInfo.roleid) // 角色ID
                .setRoleName(roleInfo.rolename) // 角色名称
                .setRoleLevel(String.valueOf(roleInfo.rolelevel)) // 角色等级
                .setServerId(roleInfo.serverid) // 服务器ID
                .setServerName(roleInfo.servername) // 服务器名称
                .setBalance("1000") // 货币数目
                .setCreateTime((System.currentTimeMillis()/1000) + "") // 角色创建时间
                .setPartyId("11") // 公会ID
                .setPartyName("帮派/工会名") // 公会名称
                .setVipLevel(roleInfo.score) // VIP等级
                .setRolePower("1000000") // 角色战力
                .setReincarnation("1") // 玩家转生
                .setProfession("法师") // 玩家职业
                .setGender(BRSdkRole.Gender.male); // 男：male 女：female
        // Type 0 maps to online, 1 to create and 2 to levelUp. Any other type sends the role
        // without this method setting an event.
        if(roleInfo.type == PTRoleInfo.ROLE_TYPE_LOGIN) {
            role.setRoleEvent(BRSdkRole.Event.online);
        } else if(roleInfo.type == PTRoleInfo.ROLE_TYPE_CREATE) {
            role.setRoleEvent(BRSdkRole.Event.create);
        } else if(roleInfo.type == PTRoleInfo.ROLE_TYPE_UPGRADE) {
            role.setRoleEvent(BRSdkRole.Event.levelUp);
        }
        // The upload result comes back in onUpRoleFinished.
        BRSdkApi.getInstance().onUpRole(role);
    }

    @Override
    public void exitApplication() {
        // The result comes back in onExitFinished, which only logs it.
        BRSdkApi.getInstance().onExit();
    }

    @Override
    public void switchAccount() {
        // Starts a logout. On success, onLogoutFinished calls onRelogin so that the host can log
        // in again.
        BRSdkApi.getInstance().onLogout();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the permission results to the SDK unchanged.
        BRSdkApi.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }



    /**
     * The SDK is not told of lifecycle events; this hook and the other lifecycle hooks below are
     * empty.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onApplicationConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Does nothing, so the listener that init() set stays registered on the BRSdkApi singleton.
     */
    @Override
    public void onDestroy() {

    }

}
