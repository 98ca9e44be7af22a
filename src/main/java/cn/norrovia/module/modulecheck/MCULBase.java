/*
 * Base of one panel on the module-check screen; MCULManager has it build its view and data, adds
 * the view, and later asks it to remove itself.
 */
package cn.norrovia.module.modulecheck;

import android.view.View;

import com.eclipsesource.json.JsonObject;

/**
 * 模块检测面板基类
 */
public abstract class MCULBase {

    public abstract View getGroupLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void updateUi();

    public abstract void removeView();

    public abstract void onClick();

    /**
     * 支付信息中是否有该计费点
     */
    public boolean checkId(String id, JsonObject payInfo) {
        // False for a null payInfo; with {"1":{...}}, id "1" gives true and "9" gives false.
        return payInfo != null && payInfo.get(id) != null;
    }

    /**
     * 测试支付参数
     */
    public JsonObject getTestPayData(String id) {
        return new JsonObject().add("payId", id).add("userData", "moduleCheckTest");
    }
}
