/*
 * Checks how ULTengxun's anti-addiction callback turns YSDK instructions into dialogs, a web
 * popup, log lines and process exit. Each test feeds AntiAddictRet values built by instruction()
 * straight into ULTengxun.callback. Robolectric shadows then show which dialogs or popups
 * appeared. The YSDKApi stub's log lines show which SDK calls were made. setUp must run start()
 * before any callback, and clear the log afterwards, so that only lines written during the test
 * are counted.
 */
package cn.norrovia.module.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;
import android.widget.PopupWindow;

import cn.norrovia.app.AppTestBase;
import cn.norrovia.utils.CPResourceUtil;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** YSDK's anti-addiction instructions. */
public class AntiAddictionTest extends AppTestBase {

    @Before
    public void setUp() {
        start();
        // Clearing after start() means the reportAntiAddictExecute count checked below starts from
        // zero rather than including startup output.
        ShadowLog.clear();
    }

    /**
     * Only ret, type and modal vary between cases; the fixed title is checked on the dialog and
     * the fixed url is checked on the web view.
     */
    private static AntiAddictRet instruction(int ret, int type, int modal) {
        AntiAddictRet antiAddictRet = new AntiAddictRet();
        antiAddictRet.ret = ret;
        antiAddictRet.type = type;
        antiAddictRet.modal = modal;
        antiAddictRet.title = "健康提示";
        antiAddictRet.content = "今日游戏时间已用完";
        antiAddictRet.url = "https://www.example.com/limit";
        return antiAddictRet;
    }

    private static void clickLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the button's handler, so later asserts see
        // the dismissal, finish or kill.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogsAndTheGuard() {
        // A nonzero ret is ignored, so no dialog appears.
        ULTengxun.callback.onLoginLimitNotify(instruction(1, 1, 0));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        ULTengxun.callback.onLoginLimitNotify(instruction(0, 1, 0));
        ULTengxun.callback.onTimeLimitNotify(instruction(0, 1, 0));
        // Type 1 is not guarded: one login notice and one time notice give two dialogs.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("健康提示", Shadows.shadowOf(ShadowDialog.getLatestDialog()).getTitle());

        // type 2 is guarded: a second one is dropped while the first is open
        ULTengxun.callback.onTimeLimitNotify(instruction(0, 2, 0));
        ULTengxun.callback.onTimeLimitNotify(instruction(0, 2, 0));
        // Three dialogs means the first type-2 notice was shown and the second was dropped while
        // it was open.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        // One report per shown dialog, so the dropped notice is not reported.
        assertEquals(3, ShadowLog.getLogsForTag("YSDKApi").stream().filter(l -> l.msg.startsWith("reportAntiAddictExecute")).count());
        clickLatestDialog();
        // A non-modal dialog only closes on click; the activity stays alive.
        assertFalse(activity.isFinishing());
        ULTengxun.callback.onTimeLimitNotify(instruction(0, 2, 0));
        // Once the type-2 dialog is closed the guard is released, so the next one shows.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        clickLatestDialog();
    }

    @Test
    public void modalDialogLogsOutAndExits() {
        // Logging in first gives the stub a login record, so the expected logout line can follow.
        YSDKApi.login(ePlatform.QQ);
        ULTengxun.callback.onTimeLimitNotify(instruction(0, 2, 1));
        clickLatestDialog();
        assertTrue(logged("YSDKApi", "logout"));
        assertTrue(activity.isFinishing());
        // A modal instruction (modal 1) ends with the process killed, not just the activity
        // finished.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void webPopupLoadsUrlAndCloses() {
        ULTengxun.callback.onLoginLimitNotify(instruction(0, 3, 0));
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView webView = popup.getContentView().findViewById(CPResourceUtil.getId(activity, "ul_tengxun_pop_window_webview"));
        assertEquals("https://www.example.com/limit", Shadows.shadowOf(webView).getLastLoadedUrl());

        ULTengxun.callback.onLoginLimitNotify(instruction(0, 3, 0));
        // A second type-3 notice while the popup is showing opens no new popup.
        assertEquals(popup, Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow());
        popup.getContentView().findViewById(CPResourceUtil.getId(activity, "ul_tengxun_pop_window_close")).performClick();
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(logged("YSDKCallback", "TYPE_OPEN_URL"));
    }
}
