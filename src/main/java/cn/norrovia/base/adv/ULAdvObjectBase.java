/*
 * Base of an ad object; it keeps its own config item for the subclass to read and receives the
 * init state of its main class.
 */
package cn.norrovia.base.adv;

import com.eclipsesource.json.JsonObject;

/**
 * 广告对象基类：由 ULAdvManager 按配置创建，构造参数为它在配置中的一项
 */
public abstract class ULAdvObjectBase {

    protected final JsonObject advConfig;

    public ULAdvObjectBase(JsonObject advConfig) {
        this.advConfig = advConfig;
    }

    public abstract void receiveMainClassInitState(boolean state);

    public abstract void showAdv(JsonObject showData);
}
