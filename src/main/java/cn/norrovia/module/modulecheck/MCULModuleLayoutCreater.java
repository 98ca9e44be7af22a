/*
 * Factory of the plain widgets the module-check panels are built from: vertical and horizontal
 * layouts, texts, edit fields and buttons, each created in code on the given activity.
 */
package cn.norrovia.module.modulecheck;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 模块检测面板的控件
 */
public class MCULModuleLayoutCreater {

    /**
     * 面板的竖直布局
     */
    public static LinearLayout getModuleCommonLayout(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /**
     * 回调信息文本，内容多时可在文本内滚动
     */
    public static TextView getModuleCommonText(Activity activity) {
        TextView textView = new TextView(activity);
        // At most six lines are visible, and ScrollingMovementMethod lets longer text scroll
        // inside the view; inside a ScrollView this needs setInterceptListener too.
        textView.setMaxLines(6);
        textView.setMovementMethod(new ScrollingMovementMethod());
        return textView;
    }

    /**
     * 一行的水平布局
     */
    public static LinearLayout getSameLayout(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    public static TextView getSameText(Activity activity, String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        return textView;
    }

    public static EditText getSameEdit(Activity activity, String hint, float weight, boolean singleLine) {
        EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setSingleLine(singleLine);
        // Width 0 with a weight makes the field share the row's free width by weight; at weight 1
        // beside wrap-content buttons it takes all the rest.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return editText;
    }

    public static Button getSameButton(Activity activity, String text) {
        Button button = new Button(activity);
        button.setText(text);
        return button;
    }

    /**
     * 触摸该控件时不让滚动的父布局拦截，控件内的文本才能滚动
     */
    public static void setInterceptListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The view must be attached, since getParent is used; the request passes up the
                // parent chain, so the enclosing ScrollView does not take the drag.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch to the view's own handling, so clicks and text
                // scrolling still work.
                return false;
            }
        });
    }
}
