/*
 * Tencent channel module built on YSDK. On init it sets its pay and exit priorities, registers
 * event listeners, copies config flags into ULYSDKApi, initializes YSDK with a shared YSDKCallback
 * and hands over the channel pay info. Both "eventShowChannelPay" and "eventOpenTengxunPay" go to
 * onOpenPay, which stores the params and opens the login view when the user is not logged in, or
 * the pay view otherwise. Of the lifecycle hooks, only resume and activity results do any work.
 * onResultChannelInfo merges the channel pay info into a request in place.
 */
package cn.norrovia.module.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import cn.norrovia.base.ULConfig;
import cn.norrovia.base.ULLog;
import cn.norrovia.base.ULModuleBaseSdk;
import cn.norrovia.base.NorroViaManager;
import cn.norrovia.base.myinterface.ULILifeCycle;
import cn.norrovia.events.ULEvent;
import cn.norrovia.events.ULEventDispatcher;
import cn.norrovia.utils.ULTool;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * 腾讯渠道
 */
public class ULTengxun extends ULModuleBaseSdk implements ULILifeCycle {

    private static final String TAG = "ULTengxun";
    /**
     * Set in initYSDK; the one instance is registered as the user, Bugly, anti-addiction and
     * register-window-close listener.
     */
    public static YSDKCallback callback;

    @Override
    public sortLoopLevel getSortLevel() {
        return null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // The YSDK debug icon is shown only when logging is enabled.
        if(ULLog.getLog()) {
            YSDKApi.showDebugIcon(NorroViaManager.getGameActivity());//展示悬浮
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to YSDK unchanged.
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onInitModule() {
        ULLog.i(TAG, "onInitModule");
        ulPriority.setPayPriority(PAY_PRIORITY_CHANNEL);
        ulPriority.setExitPriority(-2);
        // Listeners are registered before the config flags are read and before YSDK is
        // initialized.
        this.addListener();
        // A missing key gives "0"; each flag below is true only when its config value is exactly
        // "1".
        ULYSDKApi.MIDAS_APPKEY = ULTool.GetJsonVal(ULConfig.getConfigJsonObject(), "s_sdk_pay_tengxun_mids_appkey", "0");
        ULYSDKApi.setOfficialPackage(ULTool.GetJsonVal(ULConfig.getConfigJsonObject(), "s_sdk_pay_ysdk_official_package", "0").equals("1"));
        // Unlike the two lookups above, this flag is read through getMergeJsonConfigString.
        ULYSDKApi.setOfficialPackageAntiAddiction(ULTool.getMergeJsonConfigString("s_sdk_pay_ysdk_official_package_anti_addiction", "0").equals("1"));
        initYSDK();
        // Notch support is turned on only on API level 28 (Android P) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            YSDKApi.setNotchSupport(true);//刘海屏支持
        }
        // Stores the object found under "o_sdk_pay_tengxun_pay_info" for ULYSDKApi's pay flow.
        ULYSDKApi.setPayInfoObj(getPayInfoObj(this.getChannelPayInfoObjKey()));
    }

    private void initYSDK() {
        YSDKApi.init(true);
        YSDKApi.setSensitivePermissionSwitchStatus(true);
        // The assignment inside the call sets the static callback field that the next three
        // setters reuse.
        YSDKApi.setUserListener(callback = new YSDKCallback(NorroViaManager.getGameActivity()));
        YSDKApi.setBuglyListener(callback);
        YSDKApi.setAntiAddictListener(callback);
        YSDKApi.setAntiRegisterWindowCloseListener(callback);
        YSDKApi.setAntiAddictLogEnable(ULLog.getLog());
        ULLog.i(TAG, "YSDK VERSION:" + YSDKApi.getVersion());
    }

    /**
     * 添加支付及配置更新的事件监听
     */
    private void addListener() {
        ULEventDispatcher.getInstance().addEventListener("eventShowChannelPay", -1, new ULEvent.EventCallBack() {
            @Override
            public void callEvent(ULEvent event) {
                event.stopImmediatePropagation();
                onOpenPay((JsonValue) event.data);
            }
        });
        //监听充值
        ULEventDispatcher.getInstance().addEventListener("eventOpenTengxunPay", -1, new ULEvent.EventCallBack() {
            @Override
            public void callEvent(ULEvent event) {
                event.stopImmediatePropagation();
                onOpenPay((JsonValue) event.data);
            }
        });
        ULEventDispatcher.getInstance().addEventListener("eventSetVersion", -1, new ULEvent.EventCallBack() {
            @Override
            public void callEvent(ULEvent event) {
            }
        });

        ULEventDispatcher.getInstance().addEventListener("eventOnCopUpdate", -1, new ULEvent.EventCallBack() {
            @Override
            public void callEvent(ULEvent event) {
                // A guest login starts only when all three hold: the user is not logged in, the
                // build is the official package, and official-package anti-addiction is on.
                if (!ULYSDKApi.isLogin() && ULYSDKApi.isOfficialPackage() && ULYSDKApi.isOfficialPackageAntiAddiction()) {
                    YSDKApi.login(ePlatform.Guest);
                }
            }
        });
    }

    @Override
    public void onDisposeModule() {
        ULLog.i(TAG, "onDisposeModule");
        YSDKApi.setAntiAddictGameEnd();
    }

    /**
     * 获取YSDK登录平台
     */
    private static ePlatform getPlatform() {
        // Reads the last login record; flag 0 maps the stored platform to an ePlatform, and any
        // other flag gives ePlatform.None.
        final UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        if (ret.flag == 0) {
            return ePlatform.getEnum(ret.platform);
        }
        return ePlatform.None;
    }

    @Override
    public String onJsonAPI(String param) {
        return null;
    }

    @Override
    public void onExitGame(JsonValue channelInfo) {
    }

    @Override
    public void onOpenMoreGame(JsonValue channelInfo) {
    }

    @Override
    public void onExitGameResult(exitState state) {
    }

    @Override
    public JsonObject onResultChannelInfo(final JsonObject payInfo) {
        JsonObject payInfoObj = null;
        // If the request already has "payInfo", the channel object is merged into it (mergeJson
        // with false); otherwise the channel object is copied in, if it exists.
        if ((payInfoObj = ULTool.GetJsonValObject(payInfo, "payInfo", null)) != null) {
            payInfo.set("payInfo", ULTool.mergeJson(payInfoObj, this.getPayInfoObj(this.getChannelPayInfoObjKey()), false));
        } else if (this.getPayInfoObj(this.getChannelPayInfoObjKey()) != null) {
            payInfo.set("payInfo", this.getPayInfoObj(this.getChannelPayInfoObjKey()));
        }
        // The result is the in-place change to payInfo; the method itself returns null.
        return null;
    }

    @Override
    public void onOpenPay(JsonValue payInfo) {
        // The progress flag and params are set before branching, so they are already stored
        // whichever of the login or pay views opens.
        ULYSDKApi.setPayProgress(true);
        ULYSDKApi.setPayParams(payInfo);
        if (!ULYSDKApi.isLogin()) {
            ULYSDKApi.showLoginView(NorroViaManager.getGameActivity());
        } else {
            ULYSDKApi.showPayView(NorroViaManager.getGameActivity());
        }
    }


    @Override
    public String getChannelPayInfoObjKey() {
        // This key selects both the config object passed to ULYSDKApi on init and the one merged
        // into pay requests.
        return "o_sdk_pay_tengxun_pay_info";
    }

    @Override
    public void onPayResult(payState state) {
    }

    @Override
    public String onJsonRpcCall(String param) {
        return null;
    }

}
