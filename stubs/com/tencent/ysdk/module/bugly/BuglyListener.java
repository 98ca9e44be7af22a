// Stand-in for Tencent YSDK (sign-in, billing, anti-addiction service; served by no registry here): only the members this project calls.
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
