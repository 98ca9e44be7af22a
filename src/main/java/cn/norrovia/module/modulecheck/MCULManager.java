/*
 * Builds the module-check screen: each panel builds its view and data, and the panels are stacked
 * in one vertical layout inside a ScrollView that replaces the activity's content.
 */
package cn.norrovia.module.modulecheck;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * 模块检测界面：各模块面板竖排在可滚动的界面上
 */
public class MCULManager {

    public static Activity sActivity;
    private static final ArrayList<MCULBase> panels = new ArrayList<>();

    public static void showModuleCheck(Activity activity) {
        sActivity = activity;
        // Each call adds another panel, and only removeView empties the list.
        panels.add(new MCULTengxun());
        LinearLayout layout = MCULModuleLayoutCreater.getModuleCommonLayout(activity);
        for (MCULBase panel : panels) {
            panel.initView();
            panel.initData();
            layout.addView(panel.getGroupLayout());
        }
        ScrollView scrollView = new ScrollView(activity);
        // A ScrollView takes a single child, hence the one layout around all panels.
        scrollView.addView(layout);
        activity.setContentView(scrollView);
    }

    public static void removeView() {
        for (MCULBase panel : panels) {
            panel.removeView();
        }
        panels.clear();
    }
}
