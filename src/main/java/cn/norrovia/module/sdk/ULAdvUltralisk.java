/*
 * Links "Ultralisk" ad requests to ad objects held by ULAdvManager. onInitModule registers one
 * listener for each ad type (here only "Url"), marks the module initialized and reports true to
 * every ad object listed under this class's simple name. Each request event is sent to the object
 * whose key is built from the class name, the type and the request's "param".
 */
package cn.norrovia.module.sdk;

import cn.norrovia.base.NorroViaManager;
import cn.norrovia.base.adv.ULAdvBase;
import cn.norrovia.base.adv.ULAdvManager;
import cn.norrovia.base.adv.ULAdvObjectBase;
import cn.norrovia.events.ULEvent;
import cn.norrovia.events.ULEventDispatcher;
import cn.norrovia.utils.ULTool;

import com.eclipsesource.json.JsonObject;

import java.util.ArrayList;

public class ULAdvUltralisk extends ULAdvBase {

    /**
     * log tag
     */
    private static final String TAG = "ULAdvUltralisk";

    public static final String NORMAL_ADVERTISER = "ULUrlAdv";

    private boolean initState = false;

    public boolean getInitState() {
        return initState;
    }

    @Override
    public void notifyInitState(boolean state) {
        // The list is looked up by the simple name "ULAdvUltralisk"; if no list exists there is
        // nothing to notify.
        ArrayList<ULAdvObjectBase> advObjects = ULAdvManager.mainName_2_advObjectList.get(ULAdvUltralisk.class.getSimpleName());
        if (advObjects == null) {
            return;
        }
        for (ULAdvObjectBase advObj : advObjects) {
            advObj.receiveMainClassInitState(state);
        }
    }

    @Override
    public void onInitModule() {
        this.addListener();
        // Set before notifying, so getInitState already returns true while the ad objects receive
        // the state.
        this.initState = true;
        notifyInitState(true);
    }

    @Override
    public void addListener() {
        // Each type yields an event named "eventShowUltralisk" + type + "Adv", for example
        // "eventShowUltraliskUrlAdv".
        String[] advTypes = new String[]{
                "Url"
        };
        for (final String type : advTypes) {
            ULEventDispatcher.getInstance().addEventListener("eventShowUltralisk"+type+"Adv", -1, new ULEvent.EventCallBack() {
                @Override
                public void callEvent(ULEvent event) {
                    event.stopImmediatePropagation();
                    // The event data must be a JsonObject; a missing "param" becomes "".
                    JsonObject jsonObject = (JsonObject)event.data;
                    String param = ULTool.GetJsonVal(jsonObject, "param", "");
                    // For example, param "a1" gives the key "ULAdvUltraliskUrl_a1"; an unknown key
                    // shows a toast and nothing is displayed.
                    ULAdvObjectBase obj = ULAdvManager.getAdvObjectByAdvKey(ULAdvUltralisk.class.getSimpleName()+type+"_"+param);
                    if (obj == null) {
                        ULTool.showToast(NorroViaManager.getGameActivity(), "该参数无对应的广告对象，请检查是否与cop配置的参数一致或相应模板是否有正常使用");
                        return;
                    }
                    obj.showAdv(jsonObject);
                }
            });
        }
    }

    @Override
    public void onDisposeModule() {

    }

    @Override
    public String onJsonAPI(String param) {
        return null;
    }

    @Override
    public String onJsonRpcCall(String param) {
        return null;
    }

    @Override
    public JsonObject onResultChannelInfo(JsonObject payInfo) {
        return null;
    }
}
