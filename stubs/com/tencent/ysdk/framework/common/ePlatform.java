// Stand-in for Tencent YSDK (sign-in, billing, anti-addiction service; served by no registry here): only the members this project calls.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None, Guest, QQ, WX;

    public static ePlatform getEnum(int platform) {
        return values()[platform];
    }
}
