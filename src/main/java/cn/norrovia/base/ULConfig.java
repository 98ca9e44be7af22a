/*
 * Reads the bundled config asset once as UTF-8 JSON and keeps its top-level object for every other
 * part to read; getConfigJsonObject returns null until loadConfig has run.
 */
package cn.norrovia.base;

import android.content.Context;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 随包配置(assets/ul_config.json)，启动时加载
 */
public class ULConfig {

    private static final String CONFIG_FILE = "ul_config.json";
    private static JsonObject configJsonObject;

    public static void loadConfig(Context context) throws IOException {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
            // A missing asset throws IOException, and a top level that is not a JSON object also
            // fails here.
            configJsonObject = Json.parse(reader).asObject();
        }
    }

    public static JsonObject getConfigJsonObject() {
        return configJsonObject;
    }
}
