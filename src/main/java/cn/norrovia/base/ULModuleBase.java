/*
 * Abstract contract of a module: created by reflection from the config, it is initialised once
 * after creation and disposed when the activity is destroyed.
 */
package cn.norrovia.base;

import com.eclipsesource.json.JsonObject;

/**
 * 模块基类：NorroViaManager 创建模块后调用 onInitModule，活动销毁时调用 onDisposeModule
 */
public abstract class ULModuleBase {

    public abstract void onInitModule();

    public abstract void onDisposeModule();

    public abstract String onJsonAPI(String param);

    public abstract String onJsonRpcCall(String param);

    public abstract JsonObject onResultChannelInfo(JsonObject payInfo);
}
