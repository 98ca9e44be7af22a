/*
 * Builds a test panel for Tencent payment, with a text field for a billing-point id, a pay button
 * and a text view that shows payment callbacks. initView must run first: it takes the activity,
 * registers the callback listener, builds the views and then wires the button through onClick. The
 * button checks the typed id against the "o_sdk_common_base_pay_info" config with checkId and
 * dispatches "eventOpenTengxunPay". Data from "eventOpenTengxunPayCallBack" becomes callbackText
 * and is appended to callbackHistory. removeView drops that listener and empties both layouts.
 */
package cn.norrovia.module.modulecheck;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norrovia.base.ULConfig;
import cn.norrovia.base.ULLog;
import cn.norrovia.events.ULEvent;
import cn.norrovia.events.ULEventDispatcher;
import cn.norrovia.utils.ULTool;

import com.eclipsesource.json.JsonObject;

public class MCULTengxun extends MCULBase {
    private static final String TAG = "MCULTengxun";
    private final String textPay = "腾讯支付:";
    private TextView textModuleName;
    private TextView textCallback;
    private Button btnAction;
    private LinearLayout linearLayout;
    private LinearLayout tengxunPayLayout;
    private String editPayInfo;
    private Activity mainActivity;
    /**
     * Collects every callback string, one per line, for the long-press view; nothing in this class
     * clears it.
     */
    private StringBuilder callbackHistory = new StringBuilder();
    /**
     * Holds only the latest callback for the single-click view; it starts empty, so the
     * placeholder text shows until a callback arrives.
     */
    private String callbackText = "";

    @Override
    public View getGroupLayout() {
        return tengxunPayLayout;
    }

    @Override
    public void initView() {
        // An activity that is already set is kept; otherwise the one held in MCULManager.sActivity
        // is used.
        if (mainActivity == null) {
            mainActivity = MCULManager.sActivity;
        }
        addBackListener();
        // 父布局
        tengxunPayLayout = MCULModuleLayoutCreater.getModuleCommonLayout(mainActivity);
        // 回调标题，用于显示回调信息
        textCallback = MCULModuleLayoutCreater.getModuleCommonText(mainActivity);
        // 单击显示当前回调信息
        textCallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackText != null && !callbackText.isEmpty()) {
                    textCallback.setText(callbackText);
                } else {
                    textCallback.setText("这里显示广告或者支付的回调信息(单击显示当前信息，长按显示历史信息)");
                }
            }
        });
        // 设置长按listener
        textCallback.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String callbackString = callbackHistory.toString();
                if (!callbackString.isEmpty()) {
                    textCallback.setText(callbackString);
                } else {
                    textCallback.setText("这里显示广告或者支付的回调信息(单击显示当前信息，长按显示历史信息)");
                }
                return true;
            }
        });
        MCULModuleLayoutCreater.setInterceptListener(textCallback);
        // 获取布局
        linearLayout = MCULModuleLayoutCreater.getSameLayout(mainActivity);
        // 名称
        textModuleName = MCULModuleLayoutCreater.getSameText(mainActivity, textPay);
        // 编辑文本框
        EditText etTengxun = MCULModuleLayoutCreater.getSameEdit(mainActivity, "请输入计费点", 1.0F, true);
        // Mirrors the field into editPayInfo: it is cleared before each change, then set to the
        // whole new text, so deleting the last character leaves it "" and the button rejects it.
        etTengxun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                editPayInfo = "";
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editPayInfo = s.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 按钮
        btnAction = MCULModuleLayoutCreater.getSameButton(mainActivity, "点击支付");
        // 添加对应层级的控件
        linearLayout.addView(textModuleName);
        linearLayout.addView(etTengxun);
        linearLayout.addView(btnAction);
        tengxunPayLayout.addView(textCallback);
        tengxunPayLayout.addView(linearLayout);
        // Runs after the views are built, because the button listener dereferences btnAction and
        // textCallback.
        onClick();
    }

    private void addBackListener() {
        ULEventDispatcher.getInstance().addEventListener("eventOpenTengxunPayCallBack", -1, new ULEvent.EventCallBack() {
            @Override
            public void callEvent(final ULEvent event) {
                // Stops any other listener for this event from receiving it.
                event.stopImmediatePropagation();
                // The view and both fields are updated inside runOnUiThread, so the listener works
                // whichever thread dispatches the event.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The event data must be a String; any other type throws
                        // ClassCastException here.
                        callbackText = (String) event.data;
                        textCallback.setText(callbackText);
                        callbackHistory.append(callbackText);
                        callbackHistory.append("\n");
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void updateUi() {

    }

    @Override
    public void removeView() {
        ULLog.i(TAG, "removeView:");
        // 取消监听
        removeEventListener();
        // 移除输入框和按钮
        if (linearLayout != null) {
            // Both removal calls empty the row that holds the name, input and button.
            linearLayout.removeAllViews();
            linearLayout.removeAllViewsInLayout();
        }
        // 移除大的布局
        if (tengxunPayLayout != null) {
            tengxunPayLayout.removeAllViews();
            tengxunPayLayout.removeAllViewsInLayout();
        }
    }

    private void removeEventListener() {
        // Removes the whole entry for this event name from the dispatcher map, so every listener
        // under that name is dropped, not only this one.
        ULEventDispatcher.getInstance().eventsMap.remove("eventOpenTengxunPayCallBack");
    }

    @Override
    public void onClick() {
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置回调信息
                textCallback.setText("这里显示广告或者支付的回调信息(单击显示当前信息，长按显示历史信息)");
                // 验证用户输入信息
                if (editPayInfo == null || editPayInfo.equals("")) {
                    Toast.makeText(mainActivity, "请先输入计费点id", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reads the pay-info object from the config, or null if it is absent; checkId
                // decides whether the typed id exists in it.
                JsonObject object = ULTool.GetJsonValObject(ULConfig.getConfigJsonObject(), "o_sdk_common_base_pay_info", null);
                if (checkId(editPayInfo, object)) {
                    // 调用支付
                    ULEventDispatcher.getInstance().dispatchEventWith("eventOpenTengxunPay", getTestPayData(editPayInfo));
                } else {
                    Toast.makeText(mainActivity, "该计费点不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
