/*
 * Builds every ad object from the config's a_sdk_adv_objects array and indexes each one twice, by
 * its main class name and by its ad key.
 */
package cn.norrovia.base.adv;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告对象管理：按配置 a_sdk_adv_objects 创建广告对象，按主类名和广告key登记
 */
public class ULAdvManager {

    public static final HashMap<String, ArrayList<ULAdvObjectBase>> mainName_2_advObjectList = new HashMap<>();
    private static final HashMap<String, ULAdvObjectBase> advKey_2_advObject = new HashMap<>();

    public static void initAdvObjects(JsonObject config) throws Exception {
        // Both maps are emptied first, so a second start rebuilds them instead of adding to them.
        mainName_2_advObjectList.clear();
        advKey_2_advObject.clear();
        for (JsonValue value : config.get("a_sdk_adv_objects").asArray()) {
            JsonObject item = value.asObject();
            // Each item needs the string fields class, main and key, and the class needs a public
            // constructor taking the item itself; a missing field or class throws and stops the
            // loop.
            ULAdvObjectBase advObject = (ULAdvObjectBase) Class.forName(item.get("class").asString())
                    .getConstructor(JsonObject.class).newInstance(item);
            String mainName = item.get("main").asString();
            if (!mainName_2_advObjectList.containsKey(mainName)) {
                mainName_2_advObjectList.put(mainName, new ArrayList<ULAdvObjectBase>());
            }
            mainName_2_advObjectList.get(mainName).add(advObject);
            // A repeated key keeps only the last object here, while both objects stay in their
            // main list.
            advKey_2_advObject.put(item.get("key").asString(), advObject);
        }
    }

    public static ULAdvObjectBase getAdvObjectByAdvKey(String advKey) {
        return advKey_2_advObject.get(advKey);
    }
}
