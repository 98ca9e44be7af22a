package cn.norrovia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.norrovia.events.ULEventDispatcher;
import cn.norrovia.module.sdk.ULTengxun;
import cn.norrovia.module.sdk.ULYSDKApi;

import org.junit.Test;

import java.util.List;

/**
 * Checks one start of the app: the Tengxun panel's screen text, one config-update event, the pay
 * callback set, the channel pay info loaded and the ad event listener registered.
 */
public class MainActivityTest extends AppTestBase {

    /** The start. Also the README's start command: it prints what the screen shows. */
    @Test
    public void startInitialisesModulesAndShowsTengxunPanel() {
        // Registered before start, because the event is sent inside onCreate.
        List<Object> copUpdates = listen("eventOnCopUpdate");
        start();
        String screen = screenText(activity.getWindow().getDecorView());
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n" + screen);
        assertTrue(screen, screen.contains("TextView: 腾讯支付:\nEditText:  (请输入计费点)\nButton: 点击支付"));
        // Exactly one event, so onCreate sent it only once.
        assertEquals(1, copUpdates.size());
        assertNotNull(ULTengxun.callback);
        assertEquals("{\"price\":\"1200\"}", ULYSDKApi.getPayInfoObj().get("2").toString());
        assertTrue(ULEventDispatcher.getInstance().eventsMap.containsKey("eventShowUltraliskUrlAdv"));
    }
}
