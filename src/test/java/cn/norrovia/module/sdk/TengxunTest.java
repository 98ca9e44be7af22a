/*
 * Tests the glue between the app's event bus and YSDK: payment, login flags, config updates,
 * channel price info, the activity life cycle and the SDK's other notices. Tests dispatch events
 * through ULEventDispatcher or call ULTengxun.callback directly, and collect what the code sends
 * back with listen(). The YSDK calls land in the stub, which keeps a static login record and fails
 * every recharge. A flow that reaches a real payment therefore ends in code -1 with the stub's "no
 * payment service" text. loggedInAtYsdk reads that record back, while ULYSDKApi.isLogin gives the
 * app's own view; several tests check that the two diverge.
 */
package cn.norrovia.module.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.norrovia.app.AppTestBase;
import cn.norrovia.base.ULLog;
import cn.norrovia.events.ULEventDispatcher;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TengxunTest extends AppTestBase {

    @Before
    public void setUp() {
        start();
    }

    /**
     * payId and userData are echoed into each payResult JSON, as the expected strings show.
     */
    private static JsonObject payData(String payId) {
        return Json.object().add("payId", payId).add("userData", "u1");
    }

    private static PayRet payRet(int ret, int payState, int flag) {
        PayRet payRet = new PayRet();
        payRet.ret = ret;
        payRet.payState = payState;
        payRet.flag = flag;
        return payRet;
    }

    /**
     * This calls OnLoginNotify directly, bypassing YSDKApi.login, so the stub's login record is
     * left as it was.
     */
    private static void loginNotify(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        ULTengxun.callback.OnLoginNotify(ret);
    }

    /**
     * The stub reports flag -1 when it holds no record, so this is true only between a stub login
     * and a logout.
     */
    private static boolean loggedInAtYsdk() {
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        return record.flag == 0;
    }

    /** Logged out, the login view shows; QQ login hides it, starts the play-time count and resumes the payment. */
    @Test
    public void payWhileLoggedOutLogsInThenPaysOnce() {
        List<Object> results = listen("/c/payResult");
        List<Object> tasks = listen("eventULAccountTask");
        List<Object> failures = listen("eventOpenTengxunPayCallBack");
        // Logged out, the pay request is held back and the login view is shown instead.
        ULEventDispatcher.getInstance().dispatchEventWith("eventShowChannelPay", payData("2"));
        assertEquals(View.VISIBLE, ULYSDKApi.mLoginView.getVisibility());
        assertTrue(results.isEmpty());

        // The stub's login answers OnLoginNotify synchronously, so the held payment resumes within
        // this click. It then reaches the stub's recharge, which fails.
        findByText(ULYSDKApi.mLoginView, "QQ登录").performClick();
        assertTrue(ULYSDKApi.isLogin());
        assertEquals(View.GONE, ULYSDKApi.mLoginView.getVisibility());
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(logged("YSDKApi", "setAntiAddictGameStart"));
        assertEquals("{\"code\":-1,\"msg\":\"支付失败\",\"payId\":\"2\",\"userData\":\"u1\"}", results.get(0).toString());
        // The fourth element depends on the payId: 12.0 for payId 2 here and 6.0 for payId 1 in
        // payAnswers. The fifth is the outcome word.
        assertEquals("[2, ULTengxun, , 12.0, failed]", Arrays.toString((String[]) tasks.get(0)));
        assertTrue(failures.get(0).toString().contains("no payment service"));

        // a later login does not start the payment again
        loginNotify(0);
        // Still one result: the held payment was consumed by the first login.
        assertEquals(1, results.size());
    }

    /** Logged in, eventOpenTengxunPay pays at once; a listener that takes eventOpenPay keeps the payResult back. */
    @Test
    public void payWhileLoggedInAndEventOpenPayTakesTheResult() {
        // The WX login makes isLogin true, so the pay event goes straight to payment.
        YSDKApi.login(ePlatform.WX);
        List<Object> results = listen("/c/payResult");
        List<Object> openPay = listen("eventOpenPay");
        ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPay", payData("1"));
        // One eventOpenPay and no payResult: handing the pay to that listener replaces the direct
        // result.
        assertEquals(1, openPay.size());
        assertTrue(results.isEmpty());
    }

    /** OnPayNotify: each answer of YSDK gives its payResult, account task and failure text. */
    @Test
    public void payAnswers() {
        ULYSDKApi.setPayParams(payData("1"));
        List<Object> results = listen("/c/payResult");
        List<Object> tasks = listen("eventULAccountTask");
        List<Object> failures = listen("eventOpenTengxunPayCallBack");

        // ret 0 with payState 0 is the success case: code 1.
        ULTengxun.callback.OnPayNotify(payRet(0, 0, 0));
        assertEquals("{\"code\":1,\"msg\":\"支付成功\",\"payId\":\"1\",\"userData\":\"u1\"}", results.get(0).toString());
        assertEquals("6.0", ((String[]) tasks.get(0))[3]);
        assertEquals("success", ((String[]) tasks.get(0))[4]);

        // payState 1, and ret 1 with flag 4001, both map to cancel: code 0 and no failure text.
        ULTengxun.callback.OnPayNotify(payRet(0, 1, 0));
        ULTengxun.callback.OnPayNotify(payRet(1, 0, 4001));
        assertTrue(results.get(1).toString().startsWith("{\"code\":0,\"msg\":\"支付取消\""));
        assertTrue(results.get(2).toString().startsWith("{\"code\":0,\"msg\":\"支付取消\""));
        assertEquals("cancel", ((String[]) tasks.get(2))[4]);
        assertTrue(failures.isEmpty());

        // payState -1, flag 4002 and flag 3100 each give code -1 plus their own failure text, in
        // this order.
        ULTengxun.callback.OnPayNotify(payRet(0, -1, 0));
        ULTengxun.callback.OnPayNotify(payRet(1, 0, 4002));
        ULTengxun.callback.OnPayNotify(payRet(1, 0, 3100));
        assertEquals("[支付结果未知, 参数异常, 登陆token失效]", failures.toString());
        assertTrue(results.get(5).toString().startsWith("{\"code\":-1,\"msg\":\"支付失败\""));

        // An unrecognised payState produces neither a payResult nor a task, so both lists stay at
        // six.
        ULTengxun.callback.OnPayNotify(payRet(0, 7, 0));
        assertEquals(6, results.size());
        assertEquals(6, tasks.size());
    }

    /** Failure flags of OnLoginNotify. */
    @Test
    public void loginFailures() {
        YSDKApi.login(ePlatform.QQ);
        // Flag 1001 (user cancelled) leaves both sides logged out: the stub record is gone, which
        // means logout was called. The login view is shown with the retry toast.
        loginNotify(1001);
        assertFalse(ULYSDKApi.isLogin());
        assertFalse(loggedInAtYsdk());
        assertEquals("登陆失败：用户取消授权，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ULYSDKApi.mLoginView.getVisibility());

        YSDKApi.login(ePlatform.QQ);
        // With 3103 the stub still holds its record, but the app is not logged in and the view
        // stays hidden.
        loginNotify(3103);
        assertFalse(ULYSDKApi.isLogin());
        assertTrue(loggedInAtYsdk());
        assertEquals(View.GONE, ULYSDKApi.mLoginView.getVisibility());

        // 3104 drops the stub record yet keeps the view hidden.
        loginNotify(3104);
        assertFalse(loggedInAtYsdk());
        assertEquals(View.GONE, ULYSDKApi.mLoginView.getVisibility());

        // An unlisted flag falls back to showing the login view.
        loginNotify(9999);
        assertEquals(View.VISIBLE, ULYSDKApi.mLoginView.getVisibility());

        // 3100 shows the login view, or under both official flags logs in as a guest
        ULYSDKApi.hideView(ULYSDKApi.mLoginView);
        loginNotify(3100);
        assertEquals(View.VISIBLE, ULYSDKApi.mLoginView.getVisibility());
        ULYSDKApi.setOfficialPackage(true);
        ULYSDKApi.setOfficialPackageAntiAddiction(true);
        loginNotify(3100);
        assertTrue(ULYSDKApi.isLogin());
    }

    /** A config update logs in as a guest only when logged out and both official flags are on. */
    @Test
    public void copUpdateGuestLogin() {
        ULYSDKApi.setOfficialPackage(true);
        // With only the official-package flag on, the update does nothing.
        ULEventDispatcher.getInstance().dispatchEventWith("eventOnCopUpdate", null);
        assertFalse(ULYSDKApi.isLogin());
        ULYSDKApi.setOfficialPackageAntiAddiction(true);
        // With both flags on and no login, the update logs in as a guest through the stub.
        ULEventDispatcher.getInstance().dispatchEventWith("eventOnCopUpdate", null);
        assertTrue(ULYSDKApi.isLogin());
        assertTrue(loggedInAtYsdk());
    }

    /** The channel pay info is merged into payInfo.payInfo, or set when there is none. */
    @Test
    public void channelInfoMerged() {
        JsonObject payInfo = Json.object().add("payInfo", Json.object()
                .add("1", Json.object().add("price", "1").add("name", "gem")));
        // The method returns null and adds entry "2" with price 1200 next to the existing "1".
        assertNull(new ULTengxun().onResultChannelInfo(payInfo));
        assertEquals("{\"1\":{\"price\":\"1\",\"name\":\"gem\"},\"2\":{\"price\":\"1200\"}}", payInfo.get("payInfo").toString());

        JsonObject empty = new JsonObject();
        // An object without payInfo receives ULYSDKApi's pay-info object as a whole.
        new ULTengxun().onResultChannelInfo(empty);
        assertEquals(ULYSDKApi.getPayInfoObj(), empty.get("payInfo"));
    }

    /** Debug icon only while logging is on; results reach YSDK; dispose ends the play-time count. */
    @Test
    public void lifeCycle() {
        // Logging is on after start(), so start() already asked for the debug icon.
        assertTrue(ULLog.getLog());
        assertTrue(logged("YSDKApi", "showDebugIcon"));
        ShadowLog.clear();
        // With logging off, a pause and resume must not ask for the icon again.
        ULLog.setLog(false);
        controller.pause().resume();
        assertFalse(logged("YSDKApi", "showDebugIcon"));
        Intent request = new Intent("pay");
        // Request code 10001 and result -1 (RESULT_OK) are forwarded to YSDKApi.onActivityResult,
        // as the stub's log line shows.
        activity.startActivityForResult(request, 10001);
        Shadows.shadowOf(activity).receiveResult(request, -1, null);
        assertTrue(logged("YSDKApi", "onActivityResult 10001 -1"));
        // Destroying the activity ends the play-time count that login started.
        controller.pause().stop().destroy();
        assertTrue(logged("YSDKApi", "setAntiAddictGameEnd"));
    }

    /** YSDK's other notices are logged; the crash message carries the date and the 24-hour time. */
    @Test
    public void otherNotices() {
        // Default instances are used; the wakeup log prints flag 0.
        ULTengxun.callback.OnWakeupNotify(new WakeupRet());
        ULTengxun.callback.OnRelationNotify(new UserRelationRet());
        assertTrue(logged("YSDKCallback", "OnWakeupNotify:WakeupRet{flag=0"));
        assertTrue(logged("YSDKCallback", "OnRelationNotify"));
        // Matching to the hour with HH checks that the message uses the date and a 24-hour clock.
        String now = new SimpleDateFormat("yyyy-MM-dd HH").format(new Date());
        assertTrue(ULTengxun.callback.OnCrashExtMessageNotify().contains(now));
    }
}
