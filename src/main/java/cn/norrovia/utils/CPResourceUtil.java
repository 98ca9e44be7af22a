/*
 * Looks up resource ids by name in the app's own package; getIdentifier returns 0 when no resource
 * of that name and type exists.
 */
package cn.norrovia.utils;

import android.content.Context;

/**
 * 按名称在应用包内查找资源id
 */
public class CPResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
