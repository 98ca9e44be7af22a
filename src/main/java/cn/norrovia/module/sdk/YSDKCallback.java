/*
 * Turns Tencent YSDK results into game-side reactions for login, crash reporting, payment and
 * anti-addiction, and serves as the single listener object for all five SDK callback interfaces.
 * Login results set the login flag in ULYSDKApi and then either hide the login view or log out and
 * show it again. Payment results are reported through NorroViaManager.JsonRpcCall and
 * ULEventDispatcher events. Anti-addiction instructions open dialogs or a web popup. Every UI call
 * uses the static mainActivity, so an instance must be constructed before the SDK delivers any
 * callback, and the static flag mAntiAddictExecuteState keeps anti-addiction popups from stacking.
 */
package cn.norrovia.module.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.norrovia.base.ULLog;
import cn.norrovia.base.NorroViaManager;
import cn.norrovia.events.ULEventDispatcher;
import cn.norrovia.utils.CPResourceUtil;
import cn.norrovia.utils.ULTool;

import com.eclipsesource.json.JsonObject;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YSDKCallback implements UserListener, BuglyListener, PayListener, AntiAddictListener, AntiRegisterWindowCloseListener {
	private static final String TAG = YSDKCallback.class.getSimpleName();
	/**
	 * Static and public, so it is shared by every instance and overwritten by the most recent
	 * constructor; all toasts, dialogs and the login and pay views are shown on this activity.
	 */
	public static Activity mainActivity;
	/**
	 * True while a type 2 or type 3 anti-addiction popup is on screen; those branches skip opening
	 * another one until a close handler resets it through changeExecuteState(false). Because it is
	 * static, the guard holds across instances.
	 */
	private static boolean mAntiAddictExecuteState = false;

	/**
	 * Only stores the activity in the static field and does nothing else.
	 */
	public YSDKCallback(Activity activity) {
		mainActivity = activity;
	}

	// //////////////// ----------------Login Begin----------------////////////////
	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		// 登录回调
		ULLog.e(TAG, "OnLoginNotify:" + ret.toString());
		// Flag 0 is success, and every other listed flag clears the login state first. Most
		// failure flags show a toast, log out of the SDK and reopen the login view, so a retry
		// starts from a logged-out session. Flags 3101, 3103, 3104 and 3100 differ as noted below,
		// and an unlisted flag only reopens the login view.
		switch (ret.flag) {
		case 0:
			// 登陆回调成功
			// 设置登陆状态
			ULYSDKApi.setLogin(true);
			// Removes the login view that an earlier failure may have opened, now that login has
			// succeeded.
			ULYSDKApi.hideView(ULYSDKApi.mLoginView);
			// 提示登陆成功
			ULTool.showToast(mainActivity, "登录成功");
			ULTool.showToast(mainActivity, "您已实名可以进行游戏");
			// 开始计时
			if (ret.getLoginType() != 2) {
				// 启动防沉迷
				ULLog.i(TAG, "开始统计游戏时长");
				// Play-time counting for anti-addiction starts only for login types other than 2.
				YSDKApi.setAntiAddictGameStart();
			}
			// If ULYSDKApi reports a payment still in progress, its pay view is shown again now
			// that the user is logged in.
			if (ULYSDKApi.isPayProgress()) {
				ULYSDKApi.showPayView(mainActivity);
			}
			break;
		case 1001:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "用户取消授权，请重试");
			// 主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			// Logging out before reopening the login view discards the failed session; the same
			// logout-then-show order repeats in each failure case below.
			ULYSDKApi.showLoginView(mainActivity);
			break;

		case 1002:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "QQ登录失败，请重试");
			// QQ登录失败，提示警告信息，并主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;
		case 1003:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "QQ登录异常，请重试");
			// QQ登陆过程异常，提示错误信息，并主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;
		case 1004:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "手机未安装手Q，请安装后重试");
			// 手机未安装手Q，主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;
		case 1005:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "手机手Q版本太低，请升级后重试");
			// 手机手Q版本太低，主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;

		case 2002:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "用户取消授权，请重试");
			// 主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;
		case 2003:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "用户拒绝了授权，请重试");
			// 主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;
		case 2004:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "微信登录失败，请重试");
			// 主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;

		case 2000:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "手机未安装微信，请安装后重试");
			// 手机未安装微信，主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;

		case 2001:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "手机微信版本太低，请升级后重试");
			// 手机微信版本太低，主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;

		case 3000:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "游客登录失败，请重试");
			// 游客登录失败，主动注销用户,然后显示登陆界面
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;

		case 3105:
			// 主动注销用户，然后显示登陆界面
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "您已退出登录，请重新登录");
			YSDKApi.logout();
			ULYSDKApi.showLoginView(mainActivity);
			break;
		case 3103:
			ULYSDKApi.setLogin(false);
			// Both real-name verification flags only show a toast: the user is neither logged out
			// nor shown the login view again.
			ULTool.showToast(mainActivity, "您的账号没有进行实名认证，请完成实名认证后重试");
			break;
		case 3101:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "您的账号没有进行实名认证，请实名认证后重试");
			break;
		case 3100:
			ULYSDKApi.setLogin(false);
			// For an expired or missing login, an official package with anti-addiction enabled
			// falls back to a guest login; any other package tells the user and reopens the login
			// view.
			if (ULYSDKApi.isOfficialPackage() && ULYSDKApi.isOfficialPackageAntiAddiction()) {
				// 官方包且开启防沉迷时以游客身份登录
				YSDKApi.login(ePlatform.Guest);
			} else {
				// 提示后重新显示登陆界面
				ULTool.showToast(mainActivity, "登陆失败", "您尚未登录或者之前的登录已过期，请重试");
				ULYSDKApi.showLoginView(mainActivity);
			}
			break;

		case 3104:
			ULYSDKApi.setLogin(false);
			ULTool.showToast(mainActivity, "登陆失败", "免登录校验失败，请重启重试");
			// 主动注销用户
			YSDKApi.logout();
			break;
		// An unknown flag leaves the login state as it was and only reopens the login view.
		default:
			// 登陆异常默认触发
			ULYSDKApi.showLoginView(mainActivity);
			break;
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		// 唤醒回调，需要唤醒时游戏进行的操作布置到OnWakeupNotify中
		ULLog.i(TAG, "OnWakeupNotify:" + ret.toString());
	}

	@Override
	public void OnRelationNotify(UserRelationRet userRelationRet) {
		// 获取用户信息
		ULLog.i(TAG, "OnRelationNotify");
		// Builds a text block of "key: value" lines, starting with the relation result's flag, msg
		// and platform.
		String userInfoJson = "";

		userInfoJson += "flag:" + userRelationRet.flag + "\n";
		userInfoJson += "msg:" + userRelationRet.msg + "\n";
		userInfoJson += "platform:" + userRelationRet.platform + "\n";

		// Only the first PersonInfo is read; a null or empty list leaves just the three header
		// lines.
		if (userRelationRet.persons != null && userRelationRet.persons.size() > 0) {

			PersonInfo personInfo = userRelationRet.persons.firstElement();

			userInfoJson += ("nick_name: " + personInfo.nickName + "\n");
			userInfoJson += ("open_id: " + personInfo.openId + "\n");
			userInfoJson += ("userId: " + personInfo.userId + "\n");
			userInfoJson += ("gender: " + personInfo.gender + "\n");
			userInfoJson += ("picture_small: " + personInfo.pictureSmall + "\n");
			userInfoJson += ("picture_middle: " + personInfo.pictureMiddle + "\n");
			userInfoJson += ("picture_large: " + personInfo.pictureLarge + "\n");
			userInfoJson += ("provice: " + personInfo.province + "\n");
			userInfoJson += ("city: " + personInfo.city + "\n");
			userInfoJson += ("country: " + personInfo.country + "\n");

			userInfoJson = "UserInfoResponse json: \n" + userInfoJson;

		}
	}
	// //////////////// ----------------Login End----------------////////////////

	// //////////////// ----------------Bugly Begin----------------////////////////
	@Override
	public String OnCrashExtMessageNotify() {
		// bugly上报的额外信息
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The formatter is created on each call, because SimpleDateFormat instances are not
		// thread-safe; the message ends with the current local time as yyyy-MM-dd HH:mm:ss.
		return "new Upload extra crashing message for bugly on " + formatter.format(new Date());
	}

	/**
	 * No binary data is supplied with crash reports.
	 */
	@Override
	public byte[] OnCrashExtDataNotify() {
		// 一些二进制数据
		return null;
	}
	// //////////////// ----------------Bugly End----------------////////////////

	// //////////////// ----------------Pay Begin----------------////////////////
	@Override
	public void OnPayNotify(PayRet ret) {
		ULLog.i(TAG, "OnPayNotify:" + ret.toString());

		// The current payment's parameters come from ULYSDKApi. payId selects the product entry in
		// the pay info object, and that entry's price field is read as a string that defaults to
		// "0" when missing.
		JsonObject payParams = ULYSDKApi.getPayParams().asObject();
		String payId = ULTool.GetJsonVal(payParams, "payId", "");
		String moneyStr = ULTool.GetJsonVal(ULTool.GetJsonValObject(ULYSDKApi.getPayInfoObj(), payId, null), "price", "0");
		String userData = ULTool.GetJsonVal(payParams, "userData", "");

		// 支付回调，ret返回支付结果，成功、异常或者取消
		if (ret.ret == 0) {
			JsonObject payResult = new JsonObject();

			// A call with ret 0 is classified by payState: 0 success, 1 cancel, 2 error, -1
			// unknown. Any other value sends nothing.
			switch (ret.payState) {
			case 0:
				// 支付成功
				payResult.add("code", 1);
				payResult.add("msg", "支付成功");
				payResult.add("payId", payId);
				payResult.add("userData", userData);
				NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				// eventULAccountTask receives a string array: "2", the channel name ULTengxun, an
				// empty field, the price divided by 100, and the outcome word success, cancel or
				// failed. For example, price "600" is parsed to 600.0 and divided to give "6.0". A
				// non-numeric price makes Float.parseFloat throw NumberFormatException.
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "success"));
				break;
			// For every non-success outcome, eventOpenPay is dispatched first with the original
			// pay params. /c/payResult is called only when that dispatch returns false, while the
			// account-task event is sent either way.
			case 1:
				// 支付取消
				if (!ULEventDispatcher.getInstance().dispatchEventWith("eventOpenPay", payParams)) {
					payResult.add("code", 0);
					payResult.add("msg", "支付取消");
					payResult.add("payId", payId);
					payResult.add("userData", userData);
					NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				}
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "cancel"));
				break;
			case 2:
				// 支付异常
				if (!ULEventDispatcher.getInstance().dispatchEventWith("eventOpenPay", payParams)) {
					payResult.add("code", -1);
					payResult.add("msg", "支付失败");
					payResult.add("payId", payId);
					payResult.add("userData", userData);
					NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				}
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "failed"));
				// Error and unknown results also raise eventOpenTengxunPayCallBack, carrying
				// either the SDK result text or a fixed description; cancels do not raise it.
				ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPayCallBack", ret.toString());
				break;
			case -1:
				// 支付结果未知
				if (!ULEventDispatcher.getInstance().dispatchEventWith("eventOpenPay", payParams)) {
					payResult.add("code", -1);
					payResult.add("msg", "支付失败");
					payResult.add("payId", payId);
					payResult.add("userData", userData);
					NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				}
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "failed"));
				ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPayCallBack", "支付结果未知");
				break;
			default:
				break;
			}

		} else {
			JsonObject payResult = new JsonObject();
			// A non-zero ret is classified by flag instead: 4002 bad parameters, 3100 expired
			// login token and 4001 cancel. Any other flag is handled as a payment error.
			switch (ret.flag) {
			case 4002:
				// 参数异常
				if (!ULEventDispatcher.getInstance().dispatchEventWith("eventOpenPay", payParams)) {
					payResult.add("code", -1);
					payResult.add("msg", "支付失败");
					payResult.add("payId", payId);
					payResult.add("userData", userData);
					NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				}
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "failed"));
				ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPayCallBack", "参数异常");
				break;
			case 3100:
				// 登陆token失效
				if (!ULEventDispatcher.getInstance().dispatchEventWith("eventOpenPay", payParams)) {
					payResult.add("code", -1);
					payResult.add("msg", "支付失败");
					payResult.add("payId", payId);
					payResult.add("userData", userData);
					NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				}
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "failed"));
				ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPayCallBack", "登陆token失效");
				break;
			// This cancel mirrors payState 1: code 0, outcome cancel, and no
			// eventOpenTengxunPayCallBack.
			case 4001:
				// 支付取消
				if (!ULEventDispatcher.getInstance().dispatchEventWith("eventOpenPay", payParams)) {
					payResult.add("code", 0);
					payResult.add("msg", "支付取消");
					payResult.add("payId", payId);
					payResult.add("userData", userData);
					NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				}
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "cancel"));
				break;

			default:
				// 支付异常
				if (!ULEventDispatcher.getInstance().dispatchEventWith("eventOpenPay", payParams)) {
					payResult.add("code", -1);
					payResult.add("msg", "支付失败");
					payResult.add("payId", payId);
					payResult.add("userData", userData);
					NorroViaManager.JsonRpcCall("/c/payResult", payResult);
				}
				ULEventDispatcher.getInstance().dispatchEventWith("eventULAccountTask",
						ULTool.getStrArray(String.valueOf(2), "ULTengxun", "", String.valueOf(Float.parseFloat(moneyStr) / 100), "failed"));
				ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPayCallBack", ret.toString());
				break;
			}

		}
	}
	// //////////////// ----------------Pay End----------------////////////////

	// //////////////// ----------------AntiAddiction Begin----------------////////////////
	@Override
	public void onLoginLimitNotify(AntiAddictRet ret) {
		// Login-limit and time-limit notices share executeInstruction. Only results with ret 0 are
		// acted on; all others are just logged.
		ULLog.i(TAG, "onLoginLimitNotify:" + ret.toString());
		// 仅在返回成功时执行防沉迷指令
		if (ret.ret == 0) {
			executeInstruction(ret);
		}
	}

	@Override
	public void onTimeLimitNotify(AntiAddictRet ret) {
		ULLog.i(TAG, "onTimeLimitNotify:" + ret.toString());
		// 仅在返回成功时执行防沉迷指令
		if (ret.ret == 0) {
			executeInstruction(ret);
		}
	}

	/**
	 * 处理防沉迷传回来的各种返回信息
	 *
	 * @param ret 防沉迷回调结果
	 */
	private void executeInstruction(final AntiAddictRet ret) {
		ULLog.i(TAG, "executeInstruction:" + ret.toString());
		// 处理用户的防沉迷信息变化
		// 执行状态修改，避免重复弹出
		final int modal = ret.modal;

		// ret.type picks the action: 1 shows a plain dialog, 2 shows a dialog that can end the
		// game, and 3 shows a web page in a popup. Types 2 and 3 check and set
		// mAntiAddictExecuteState, so a repeated notice cannot open a second popup, while type 1
		// is shown every time. modal is copied into a final local so the click listeners can read
		// it.
		switch (ret.type) {
		case 1:// 弹窗提示
			// Type 1 neither checks nor sets the guard flag, yet its button clears it. Closing
			// this dialog therefore also lifts the guard of any type 2 or 3 popup still open.
			ULTool.showDialog(mainActivity, ret.title, ret.content, "知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					changeExecuteState(false);
				}
			});
			// Each executed instruction is reported back to the SDK with the current time in
			// milliseconds. For types 2 and 3, this happens only when the popup is actually shown.
			YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
			break;
		case 3:
			ULLog.i(TAG, "TYPE_OPEN_URL:" + ret.url);
			if (!mAntiAddictExecuteState) {
				mAntiAddictExecuteState = true;
				// The layout and view ids are looked up by resource name at run time through
				// CPResourceUtil.
				View popupRoot = View.inflate(mainActivity, CPResourceUtil.getLayoutId(mainActivity, "ul_tengxun_pop_window_web_layout"), null);
				WebView popupWebView = popupRoot.findViewById(CPResourceUtil.getId(mainActivity, "ul_tengxun_pop_window_webview"));
				Button popupCloseButton = popupRoot.findViewById(CPResourceUtil.getId(mainActivity, "ul_tengxun_pop_window_close"));
				// JavaScript is enabled, and setting a plain WebViewClient keeps navigation of the
				// anti-addiction page inside this WebView.
				popupWebView.getSettings().setJavaScriptEnabled(true);
				popupWebView.setWebViewClient(new WebViewClient());
				popupWebView.loadUrl(ret.url);
				// The popup is a fixed 1000 by 1000 pixels. It accepts touches, but touches
				// outside it do not dismiss it; the close button dismisses it and clears the
				// guard.
				final PopupWindow popupWindow = new PopupWindow(popupRoot, 1000, 1000);
				popupWindow.setTouchable(true);
				popupWindow.setOutsideTouchable(false);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupCloseButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 强制模式下退出游戏
						if (modal == 1) {
							// When modal is 1, closing logs out and exits the game before the
							// popup is dismissed.
							YSDKApi.logout();
							ULYSDKApi.exitGame();
						}
						popupWindow.dismiss();
						changeExecuteState(false);
					}
				});
				popupWindow.showAtLocation(popupRoot, Gravity.CENTER, 0, 0);

				YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
			}
			break;
		case 2: // 弹窗提示，强制模式下退出游戏
			if (!mAntiAddictExecuteState) {
				mAntiAddictExecuteState = true;
				ULTool.showDialog(mainActivity, ret.title, ret.content, "知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Type 2 exits the game only when modal is 1; otherwise pressing the
						// button just clears the guard.
						if (modal == 1) {
							YSDKApi.logout();
							ULYSDKApi.exitGame();
						}
						changeExecuteState(false);
					}
				});

				YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Called from the click handlers to clear the guard; it is static because the flag it writes
	 * is static.
	 */
	private static void changeExecuteState(boolean state) {
		mAntiAddictExecuteState = state;
	}

	/**
	 * Only logs the closing of the anti-addiction registration window; no further action follows.
	 */
	@Override
	public void onWindowClose() {
		// 关闭弹窗
		ULLog.i(TAG, "onWindowClose:AntiAddiction");
	}
	// //////////////// ----------------AntiAddiction End----------------////////////////
}
