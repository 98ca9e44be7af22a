/*
 * Adds channel abilities to a module: exit, more games, pay and their results, plus per-instance
 * pay and exit priorities.
 */
package cn.norrovia.base;

import cn.norrovia.utils.ULTool;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

/**
 * 渠道模块基类：支付、退出等渠道能力
 */
public abstract class ULModuleBaseSdk extends ULModuleBase {

    public static final int PAY_PRIORITY_CHANNEL = 2;

    /**
     * Each module instance has its own priority holder, and both priorities stay 0 until set.
     */
    protected final ULPriority ulPriority = new ULPriority();

    public enum exitState {
    }

    public enum payState {
    }

    public abstract void onExitGame(JsonValue channelInfo);

    public abstract void onOpenMoreGame(JsonValue channelInfo);

    public abstract void onExitGameResult(exitState state);

    public abstract void onOpenPay(JsonValue payInfo);

    public abstract String getChannelPayInfoObjKey();

    public abstract void onPayResult(payState state);

    /**
     * 从配置取支付信息对象，无该键时为 null
     */
    public JsonObject getPayInfoObj(String key) {
        // Looks the key up in the top-level config; a value that is not an object also gives null,
        // for example a key holding a string.
        return ULTool.GetJsonValObject(ULConfig.getConfigJsonObject(), key, null);
    }

    /**
     * 模块的支付及退出优先级
     */
    public static class ULPriority {
        private int payPriority;
        private int exitPriority;

        public void setPayPriority(int payPriority) {
            this.payPriority = payPriority;
        }

        public void setExitPriority(int exitPriority) {
            this.exitPriority = exitPriority;
        }
    }
}
