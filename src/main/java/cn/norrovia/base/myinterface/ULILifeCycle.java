/*
 * Activity lifecycle callbacks a module may implement; of these, NorroViaManager forwards
 * onResume, onActivityResult and onDestroy, in module creation order.
 */
package cn.norrovia.base.myinterface;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * 需要活动生命周期的模块实现此接口，由 NorroViaManager 转发
 */
public interface ULILifeCycle {

    enum sortLoopLevel {
    }

    sortLoopLevel getSortLevel();

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onAttachedToWindow();

    void onRestart();

    void onWindowFocusChanged(boolean hasFocus);

    void onConfigurationChanged(Configuration newConfig);

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onDestroy();
}
