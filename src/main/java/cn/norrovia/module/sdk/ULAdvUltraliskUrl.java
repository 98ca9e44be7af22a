/*
 * Ad object that opens the url from its config item through the game activity, but only after its
 * main class has reported a successful init; before that, showAdv only logs an error.
 */
package cn.norrovia.module.sdk;

import android.content.Intent;
import android.net.Uri;

import cn.norrovia.base.NorroViaManager;
import cn.norrovia.base.ULLog;
import cn.norrovia.base.adv.ULAdvObjectBase;
import cn.norrovia.utils.ULTool;

import com.eclipsesource.json.JsonObject;

/**
 * ULAdvUltralisk 的 Url 类型广告对象：展示即用游戏活动打开配置的 url
 */
public class ULAdvUltraliskUrl extends ULAdvObjectBase {

    private static final String TAG = "ULAdvUltraliskUrl";
    private boolean mainClassInitState = false;

    public ULAdvUltraliskUrl(JsonObject advConfig) {
        super(advConfig);
    }

    @Override
    public void receiveMainClassInitState(boolean state) {
        mainClassInitState = state;
    }

    @Override
    public void showAdv(JsonObject showData) {
        if (!mainClassInitState) {
            ULLog.e(TAG, "showAdv: ULAdvUltralisk is not initialised");
            return;
        }
        // A missing url gives an empty string, which is still parsed and passed to ACTION_VIEW.
        String url = ULTool.GetJsonVal(advConfig, "url", "");
        NorroViaManager.getGameActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
