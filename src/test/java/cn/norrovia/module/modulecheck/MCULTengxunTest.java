/*
 * Drives the pay panel as a user would: an empty or unknown pay id only shows a toast, and a known
 * one stores the test pay parameters and shows the login overlay. Callback events update the text,
 * and removing the panels drops the panel's listener and view.
 */
package cn.norrovia.module.modulecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.norrovia.app.AppTestBase;
import cn.norrovia.events.ULEventDispatcher;
import cn.norrovia.module.sdk.ULYSDKApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Tengxun pay panel of the module-check screen. */
public class MCULTengxunTest extends AppTestBase {

    @Test
    public void payPanel() {
        start();
        View screen = activity.getWindow().getDecorView();
        View pay = findByText(screen, "点击支付");
        // The button's row holds the pay id field as its second child, and the row's parent holds
        // the callback text as its first child.
        EditText payId = (EditText) ((ViewGroup) pay.getParent()).getChildAt(1);
        TextView callback = (TextView) ((ViewGroup) pay.getParent().getParent()).getChildAt(0);

        pay.performClick();
        assertEquals("请先输入计费点id", ShadowToast.getTextOfLatestToast());
        payId.setText("9");
        pay.performClick();
        assertEquals("该计费点不存在", ShadowToast.getTextOfLatestToast());
        payId.setText("1");
        pay.performClick();
        assertEquals("{\"payId\":\"1\",\"userData\":\"moduleCheckTest\"}", ULYSDKApi.getPayParams().toString());
        assertEquals(View.VISIBLE, ULYSDKApi.mLoginView.getVisibility());

        ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPayCallBack", "参数异常");
        ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPayCallBack", "支付结果未知");
        // Only the latest result is shown.
        assertEquals("支付结果未知", callback.getText().toString());
        pay.performClick();
        // A new pay click resets the text to its placeholder.
        assertTrue(callback.getText().toString().startsWith("这里显示"));
        callback.performClick();
        assertEquals("支付结果未知", callback.getText().toString());
        callback.performLongClick();
        // A long click lists every result received, each one ending in a newline.
        assertEquals("参数异常\n支付结果未知\n", callback.getText().toString());

        MCULManager.removeView();
        assertFalse(ULEventDispatcher.getInstance().eventsMap.containsKey("eventOpenTengxunPayCallBack"));
        assertNull(pay.getParent());
    }
}
