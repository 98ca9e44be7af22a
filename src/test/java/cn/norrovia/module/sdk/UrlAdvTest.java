/*
 * Dispatches eventShowUltraliskUrlAdv with a param and inspects the next started activity. A known
 * param opens its URL as an ACTION_VIEW intent; an unknown one starts nothing and only shows a
 * toast.
 */
package cn.norrovia.module.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.norrovia.app.AppTestBase;
import cn.norrovia.events.ULEventDispatcher;

import com.eclipsesource.json.Json;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** A Url ad is shown by the ad object registered for its param. */
public class UrlAdvTest extends AppTestBase {

    private Intent show(String param) {
        ULEventDispatcher.getInstance().dispatchEventWith("eventShowUltraliskUrlAdv", Json.object().add("param", param));
        // Returns null when the event started no activity.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheUrlOfItsParam() {
        start();
        Intent intent = show("a1");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example.com/a1", intent.getDataString());
        assertEquals("https://www.example.com/a2", show("a2").getDataString());

        // "zz" matches no registered ad object.
        assertNull(show("zz"));
        assertEquals("该参数无对应的广告对象，请检查是否与cop配置的参数一致或相应模板是否有正常使用", ShadowToast.getTextOfLatestToast());
    }
}
