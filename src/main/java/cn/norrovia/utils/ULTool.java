/*
 * Static helpers: null-tolerant reads of JSON fields, a deep merge of JSON objects, config reads,
 * and toasts and dialogs posted to the UI thread.
 */
package cn.norrovia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.norrovia.base.ULConfig;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

public class ULTool {

    /**
     * 取字符串值，对象为空或无该键时返回默认值
     */
    public static String GetJsonVal(JsonObject obj, String key, String defaultVal) {
        JsonValue value = obj == null ? null : obj.get(key);
        if (value == null || value.isNull()) {
            return defaultVal;
        }
        // A JSON null counts as missing, and other non-string values return their JSON text, so
        // the number 1200 gives "1200" and true gives "true".
        return value.isString() ? value.asString() : value.toString();
    }

    /**
     * 取对象值，对象为空、无该键或值不是对象时返回默认值
     */
    public static JsonObject GetJsonValObject(JsonObject obj, String key, JsonObject defaultVal) {
        JsonValue value = obj == null ? null : obj.get(key);
        return value != null && value.isObject() ? value.asObject() : defaultVal;
    }

    /**
     * 合并两个对象：两边都是对象的键逐层合并，其余的键 cover 为 true 时取 add 的值，否则保留 src 的值
     *
     * @return 新对象，src 与 add 不变
     */
    public static JsonObject mergeJson(JsonObject src, JsonObject add, boolean cover) {
        // Starts from a copy of src's members, so the set calls below leave src untouched.
        JsonObject result = new JsonObject().merge(src);
        if (add == null) {
            return result;
        }
        for (JsonObject.Member member : add) {
            JsonValue old = result.get(member.getName());
            if (old != null && old.isObject() && member.getValue().isObject()) {
                // With src {"a":{"x":1},"b":2} and add {"a":{"y":3},"b":4,"c":5}, the result is
                // {"a":{"x":1,"y":3},"b":2,"c":5} without cover, and "b" becomes 4 with cover.
                result.set(member.getName(), mergeJson(old.asObject(), member.getValue().asObject(), cover));
            } else if (old == null || cover) {
                result.set(member.getName(), member.getValue());
            }
        }
        return result;
    }

    /**
     * 从合并后的配置取字符串值；没有线上(cop)配置服务，随包配置即合并后的配置
     */
    public static String getMergeJsonConfigString(String key, String defaultVal) {
        // Before loadConfig the config is null, and the default comes back.
        return GetJsonVal(ULConfig.getConfigJsonObject(), key, defaultVal);
    }

    public static String[] getStrArray(String... strings) {
        return strings;
    }

    public static void showToast(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(Activity activity, String title, String msg) {
        // Joins title and message with a full-width colon, so the title "Pay" and the message "ok"
        // give "Pay：ok".
        showToast(activity, title + "：" + msg);
    }

    public static void showDialog(final Activity activity, final String title, final String msg, final String btnText,
                                  final DialogInterface.OnClickListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton(btnText, listener).show();
            }
        });
    }
}
