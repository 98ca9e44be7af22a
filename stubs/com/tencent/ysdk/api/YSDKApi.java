// Stand-in for Tencent YSDK (sign-in, billing, anti-addiction service; served by no registry here): only the members this project calls.
// Login answers the user listener at once; payment always answers unpaid (failed); other calls are logged.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {

    private static final String TAG = "YSDKApi";
    private static UserListener userListener;
    private static UserLoginRet loginRecord;

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static String getVersion() {
        // A fixed text instead of the SDK version that YSDK reports.
        return "stand-in";
    }

    public static void init(boolean autoLogin) {
        log("init " + autoLogin);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        log("setBuglyListener");
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        log("setAntiAddictListener");
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        log("setAntiRegisterWindowCloseListener");
    }

    public static void setSensitivePermissionSwitchStatus(boolean status) {
        log("setSensitivePermissionSwitchStatus " + status);
    }

    public static void setAntiAddictLogEnable(boolean enable) {
        log("setAntiAddictLogEnable " + enable);
    }

    public static void setNotchSupport(boolean support) {
        log("setNotchSupport " + support);
    }

    public static void showDebugIcon(Activity activity) {
        log("showDebugIcon");
    }

    /**
     * The intent is ignored and only the codes are logged, whereas YSDK uses the result in its own
     * flows.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.ordinal();
        loginRecord = ret;
        userListener.OnLoginNotify(ret);
    }

    public static void getLoginRecord(UserLoginRet ret) {
        ret.flag = loginRecord == null ? -1 : loginRecord.flag;
        ret.platform = loginRecord == null ? ePlatform.None.ordinal() : loginRecord.platform;
    }

    public static void logout() {
        loginRecord = null;
        log("logout");
    }

    public static void setAntiAddictGameStart() {
        log("setAntiAddictGameStart");
    }

    public static void setAntiAddictGameEnd() {
        log("setAntiAddictGameEnd");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        log("reportAntiAddictExecute " + ret);
    }

    /**
     * No payment service stands behind this: the listener gets a failed payment.
     */
    public static void recharge(Activity activity, String appKey, String saveValue, String extInfo, PayListener listener) {
        log("recharge " + saveValue + " " + extInfo);
        PayRet ret = new PayRet();
        ret.ret = -1;
        ret.flag = -1;
        ret.msg = "no payment service";
        listener.OnPayNotify(ret);
    }
}
