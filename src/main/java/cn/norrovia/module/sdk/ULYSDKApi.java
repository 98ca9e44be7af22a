/*
 * Static state of the channel flow, so every caller sees one login flag, one pending-pay flag, one
 * set of pending pay parameters, one channel pay info and the official-package switches. It also
 * builds the overlay login view, starts a recharge priced from the pay info, and exits the game.
 * View work is posted to the UI thread through runOnUiThread.
 */
package cn.norrovia.module.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.norrovia.base.NorroViaManager;
import cn.norrovia.utils.ULTool;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

/**
 * 腾讯渠道的状态（登录、支付进度、支付参数、官方包开关）及登录、支付界面
 */
public class ULYSDKApi {

    /**
     * Passed unchanged to YSDKApi.recharge, so it must be set before showPayView runs.
     */
    public static String MIDAS_APPKEY;
    /**
     * The login overlay, built once per activity and kept for reuse and for hideView.
     */
    public static View mLoginView;
    private static boolean officialPackage = false;
    private static boolean officialPackageAntiAddiction = false;
    /**
     * Maps each payId to an object with its price, such as {"2":{"price":"1200"}} in the start
     * test.
     */
    private static JsonObject payInfoObj;
    private static boolean login = false;
    /**
     * Pending-pay flag; showPayView clears it before starting the recharge.
     */
    private static boolean payProgress = false;
    /**
     * Parameters of the pay to start, such as {"payId":"1","userData":"moduleCheckTest"};
     * showPayView reads payId from them.
     */
    private static JsonValue payParams;

    public static void setOfficialPackage(boolean state) {
        officialPackage = state;
    }

    public static boolean isOfficialPackage() {
        return officialPackage;
    }

    public static void setOfficialPackageAntiAddiction(boolean state) {
        officialPackageAntiAddiction = state;
    }

    public static boolean isOfficialPackageAntiAddiction() {
        return officialPackageAntiAddiction;
    }

    public static void setPayInfoObj(JsonObject obj) {
        payInfoObj = obj;
    }

    public static JsonObject getPayInfoObj() {
        return payInfoObj;
    }

    public static void setLogin(boolean state) {
        login = state;
    }

    public static boolean isLogin() {
        return login;
    }

    public static void setPayProgress(boolean state) {
        payProgress = state;
    }

    public static boolean isPayProgress() {
        return payProgress;
    }

    public static void setPayParams(JsonValue params) {
        payParams = params;
    }

    public static JsonValue getPayParams() {
        return payParams;
    }

    /**
     * 显示登录界面：QQ登录、微信登录两个按钮
     */
    public static void showLoginView(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reused while it belongs to the same activity; a new activity gets a new overlay,
                // because a view added to one activity's window cannot be shown in another's.
                if (mLoginView == null || mLoginView.getContext() != activity) {
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setGravity(Gravity.CENTER);
                    layout.setBackgroundColor(0xCC000000);
                    layout.addView(getLoginButton(activity, "QQ登录", ePlatform.QQ));
                    layout.addView(getLoginButton(activity, "微信登录", ePlatform.WX));
                    // addContentView lays the full-size overlay over the existing content instead
                    // of replacing it.
                    activity.addContentView(layout, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mLoginView = layout;
                }
                mLoginView.setVisibility(View.VISIBLE);
            }
        });
    }

    private static Button getLoginButton(Activity activity, String text, final ePlatform platform) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSDKApi.login(platform);
            }
        });
        return button;
    }

    public static void hideView(final View view) {
        if (view != null) {
            ((Activity) view.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 发起待支付参数的支付，价格按 payId 从渠道支付信息取；结果经 ULTengxun.callback 的 OnPayNotify 回来
     */
    public static void showPayView(Activity activity) {
        // 支付已发起，之后的登录不再重复发起
        setPayProgress(false);
        // payParams must already hold a JSON object, and a missing payId becomes "".
        String payId = ULTool.GetJsonVal(payParams.asObject(), "payId", "");
        // A payId missing from the pay info gives a null object and so the price "0"; with payId
        // "2" and the pay info above, the price is "1200".
        String price = ULTool.GetJsonVal(ULTool.GetJsonValObject(payInfoObj, payId, null), "price", "0");
        YSDKApi.recharge(activity, MIDAS_APPKEY, price, payId, ULTengxun.callback);
    }

    /**
     * 退出游戏：结束活动和进程
     */
    public static void exitGame() {
        NorroViaManager.getGameActivity().finish();
        // The process is killed right after finish is requested, without waiting for the activity
        // to be destroyed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
