/*
 * Wraps android.util.Log so info and error lines are written only while the flag is on; it starts
 * off, so nothing is logged before setLog(true).
 */
package cn.norrovia.base;

import android.util.Log;

/**
 * 日志：开关由 NorroViaManager 按应用是否可调试(debuggable)设置
 */
public class ULLog {

    private static boolean isLog = false;

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static boolean getLog() {
        return isLog;
    }

    public static void i(String tag, String msg) {
        if (isLog) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            Log.e(tag, msg);
        }
    }
}
