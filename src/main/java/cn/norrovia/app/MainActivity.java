/*
 * Starts the framework from the launcher activity, shows the module-check screen as the activity's
 * content, and passes resume, activity results and destroy on to NorroViaManager.
 */
package cn.norrovia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.norrovia.base.NorroViaManager;
import cn.norrovia.module.modulecheck.MCULManager;

/**
 * 启动活动：游戏一侧只需把自己交给 NorroViaManager、转发生命周期，并显示模块检测界面
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            NorroViaManager.onCreate(this);
        } catch (Exception e) {
            // onCreate cannot throw checked exceptions, so a failed config load or module creation
            // is rethrown unchecked and the start stops here.
            throw new IllegalStateException("NorroVia start failed", e);
        }
        MCULManager.showModuleCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NorroViaManager.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NorroViaManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Panels are removed before the manager disposes the modules and clears every event
        // listener, and super.onDestroy runs last.
        MCULManager.removeView();
        NorroViaManager.onDestroy();
        super.onDestroy();
    }
}
