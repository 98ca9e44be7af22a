/*
 * Robolectric base for app tests. start resets the channel's static login and pay flags and logs
 * out, then runs the activity through its start-up callbacks. Each test's end destroys the
 * activity, which disposes the modules, removes the panels and clears every event listener.
 * Helpers register a recording listener, search captured logs, and read the shown views as text or
 * find one view by its text.
 */
package cn.norrovia.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.norrovia.events.ULEventDispatcher;
import cn.norrovia.module.sdk.ULYSDKApi;

import com.tencent.ysdk.api.YSDKApi;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does and ends it after each test; the framework's static state is reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected void start() {
        ULYSDKApi.setLogin(false);
        ULYSDKApi.setPayProgress(false);
        YSDKApi.logout();
        // setup drives the activity through create, start and resume, so MainActivity's onCreate
        // and onResume both run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void end() {
        // Skipped when the test never started the activity or has already destroyed it.
        if (controller != null && !activity.isDestroyed()) {
            controller.destroy();
        }
    }

    /** What a listener of the event receives, in order. */
    protected static List<Object> listen(String name) {
        final List<Object> got = new ArrayList<>();
        // Priority 0 puts it after higher-priority listeners and before negative ones; callers add
        // it before start to catch events sent during start.
        ULEventDispatcher.getInstance().addEventListener(name, 0, event -> got.add(event.data));
        return got;
    }

    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** The texts and hints of the shown views, one a line. */
    protected static String screenText(View view) {
        // A hidden view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Each line gives the class name, the text and the hint, so an empty field with the
            // hint 请输入计费点 prints "EditText:  (请输入计费点)" with two spaces.
            text.append(view.getClass().getSimpleName()).append(": ").append(textView.getText())
                    .append(textView.getHint() == null ? "" : " (" + textView.getHint() + ")").append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    protected static View findByText(View view, String text) {
        // Searches depth-first, the first match in child order wins, and null means no match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
