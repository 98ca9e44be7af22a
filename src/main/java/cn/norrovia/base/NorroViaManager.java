/*
 * Holds the game activity and the modules named in the bundled config, kept in a static list.
 * onCreate loads the config, builds the ad objects, then creates and initialises each module in
 * config order and announces the config with an event. onResume, onActivityResult and onDestroy
 * pass on, in creation order, to the modules that implement ULILifeCycle. JsonRpcCall turns a path
 * into an event name for the game's listeners.
 */
package cn.norrovia.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import cn.norrovia.base.adv.ULAdvManager;
import cn.norrovia.base.myinterface.ULILifeCycle;
import cn.norrovia.events.ULEventDispatcher;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;

/**
 * 框架入口：保存游戏活动，加载配置，创建并初始化配置中的模块，转发生命周期
 */
public class NorroViaManager {

    private static final String TAG = "NorroViaManager";
    private static Activity gameActivity;
    private static final ArrayList<ULModuleBase> modules = new ArrayList<>();

    public static Activity getGameActivity() {
        return gameActivity;
    }

    public static void onCreate(Activity activity) throws Exception {
        gameActivity = activity;
        // Logging follows the debuggable flag of the installed app and is set before any other
        // step.
        ULLog.setLog((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        ULConfig.loadConfig(activity);
        // 广告对象先于模块创建，模块初始化时才能通知到它们
        ULAdvManager.initAdvObjects(ULConfig.getConfigJsonObject());
        for (JsonValue className : ULConfig.getConfigJsonObject().get("a_sdk_modules").asArray()) {
            // Each entry must name a class extending ULModuleBase with a no-argument constructor;
            // any failure throws and leaves the later entries uncreated.
            ULModuleBase module = (ULModuleBase) Class.forName(className.asString()).getDeclaredConstructor().newInstance();
            modules.add(module);
            module.onInitModule();
        }
        // 没有线上配置服务，随包配置就绪即视为配置更新
        ULEventDispatcher.getInstance().dispatchEventWith("eventOnCopUpdate", ULConfig.getConfigJsonObject());
    }

    public static void onResume() {
        for (ULModuleBase module : modules) {
            if (module instanceof ULILifeCycle) {
                ((ULILifeCycle) module).onResume();
            }
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ULModuleBase module : modules) {
            if (module instanceof ULILifeCycle) {
                ((ULILifeCycle) module).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 活动销毁：转发 onDestroy，释放模块，移除所有事件监听
     */
    public static void onDestroy() {
        for (ULModuleBase module : modules) {
            if (module instanceof ULILifeCycle) {
                ((ULILifeCycle) module).onDestroy();
            }
            module.onDisposeModule();
        }
        // After this, onResume and onActivityResult reach no module until onCreate runs again.
        modules.clear();
        ULEventDispatcher.getInstance().eventsMap.clear();
    }

    /**
     * 把消息交给游戏：以路径为事件名分发，游戏监听该事件
     */
    public static void JsonRpcCall(String path, JsonObject data) {
        ULLog.i(TAG, "JsonRpcCall:" + path + " " + data);
        ULEventDispatcher.getInstance().dispatchEventWith(path, data);
    }
}
