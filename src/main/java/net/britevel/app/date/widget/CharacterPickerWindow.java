/*
 * Builds its whole view tree in code and uses one three-level map as the only source for its
 * columns. setPicker and setSelectOptions call fillSecond, and fillSecond always calls fillThird,
 * so each lower column is rebuilt from the current selection above it. The wheels' own listeners
 * re-enter this chain only when a selection has really changed. submit reads the three wheels
 * directly, so it reports what they hold even for hidden columns.
 */
package net.britevel.app.date.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.britevel.app.date.OptionsWindowHelper;

/**
 * 三级联动的滚轮选择窗口（界面在代码中构建）：标题栏有“取消”、标题和提交按钮，下方三列 LoopView。
 * 第一列是数据的一级 key，第二列是所选一级下的二级 key，第三列是所选二级下的列表；
 * 上一列改变时下一列随之刷新并回到第一项。点提交按钮后把三列所选文字（该列无数据时为 ""）
 * 交给 OnOptionsSelectListener 并关闭窗口。
 */
public class CharacterPickerWindow extends PopupWindow {

    private final TextView tvTitle;
    private final TextView btnSubmit;
    private final LoopView loopFirst;
    private final LoopView loopSecond;
    private final LoopView loopThird;

    /**
     * Never null: setPicker replaces a null argument with an empty map.
     */
    private Map<String, Map<String, List<String>>> mData = Collections.emptyMap();
    private OptionsWindowHelper.OnOptionsSelectListener mListener;
    /**
     * The keys the second and third columns were last filled for. The wheel listeners compare
     * against them so that settling on the same item does not reset the columns below.
     */
    private String mFirstKey;
    private String mSecondKey;

    public CharacterPickerWindow(Context context) {
        super(context);
        // 15 dp converted to pixels, for example 30 px at density 2; dp truncates the result.
        int padding = dp(context, 15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);

        TextView btnCancel = new TextView(context);
        btnCancel.setText("取消");
        btnCancel.setTextColor(0xFF999999);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnCancel.setPadding(padding, padding, padding, padding);
        btnCancel.setOnClickListener(v -> dismiss());
        titleBar.addView(btnCancel);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(0xFF313131);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title all the space left between the two buttons.
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        btnSubmit = new TextView(context);
        btnSubmit.setText("确定");
        btnSubmit.setTextColor(0xFFFFB118);
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnSubmit.setPadding(padding, padding, padding, padding);
        btnSubmit.setOnClickListener(v -> submit());
        titleBar.addView(btnSubmit);

        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        loopFirst = new LoopView(context);
        loopSecond = new LoopView(context);
        loopThird = new LoopView(context);
        // Equal weights split the width evenly among the visible wheels; a wheel set to GONE gives
        // up its share.
        for (LoopView loopView : new LoopView[]{loopFirst, loopSecond, loopThird}) {
            wheels.addView(loopView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Without this check, a fling that ends on the same first-level key would still move the
        // second and third columns back to their first item.
        loopFirst.setListener(item -> {
            if (!TextUtils.equals(loopFirst.getSelectedText(), mFirstKey)) {
                fillSecond();
            }
        });
        loopSecond.setListener(item -> {
            if (!TextUtils.equals(loopSecond.getSelectedText(), mSecondKey)) {
                fillThird();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside the window dismiss it; the transparent
        // background leaves the root's white showing.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** 设置三级数据，各列回到第一项 */
    public void setPicker(Map<String, Map<String, List<String>>> data) {
        // Example: {"A": {"A1": ["x","y"]}, "B": {}} gives first column [A, B], second [A1], third
        // [x, y]. Choosing B empties both lower columns, and submit then reports "B", "", "".
        mData = data == null ? Collections.<String, Map<String, List<String>>>emptyMap() : data;
        loopFirst.setArrayList(new ArrayList<>(mData.keySet()));
        loopFirst.setPosition(0);
        fillSecond();
    }

    public void setOnOptionsSelectListener(OptionsWindowHelper.OnOptionsSelectListener listener) {
        mListener = listener;
    }

    /** 第一列初始选中项 */
    public void setSelectOptions(int option1) {
        // LoopView.setPosition clamps the index, so 9 with three keys selects the last key.
        loopFirst.setPosition(option1);
        fillSecond();
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setBtnSubmitText(String text) {
        btnSubmit.setText(text);
    }

    /** 是否显示第三列（日） */
    public void setIsShowDay(boolean isShow) {
        // Only visibility changes: the hidden column is still filled, and its text still goes to
        // the listener.
        loopThird.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /** 是否显示第二列（月） */
    public void setIsShowMonth(boolean isShow) {
        loopSecond.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /** 按第一列所选刷新第二列，回到第一项 */
    private void fillSecond() {
        mFirstKey = loopFirst.getSelectedText();
        Map<String, List<String>> second = mData.get(loopFirst.getSelectedText());
        // The key order follows the map's iteration order, so a LinkedHashMap keeps insertion
        // order and a HashMap gives no fixed order.
        loopSecond.setArrayList(second == null ? new ArrayList<String>() : new ArrayList<>(second.keySet()));
        loopSecond.setPosition(0);
        fillThird();
    }

    /** 按前两列所选刷新第三列，回到第一项 */
    private void fillThird() {
        mSecondKey = loopSecond.getSelectedText();
        Map<String, List<String>> second = mData.get(loopFirst.getSelectedText());
        List<String> third = second == null ? null : second.get(loopSecond.getSelectedText());
        // The list is handed over directly; LoopView.setArrayList copies it, so later changes to
        // the map's lists are not shown.
        loopThird.setArrayList(third == null ? new ArrayList<String>() : third);
        loopThird.setPosition(0);
    }

    /**
     * Columns without data report "" because getSelectedText returns "" for an empty wheel; the
     * window closes even when no listener is set.
     */
    private void submit() {
        if (mListener != null) {
            mListener.onOptionsSelect(loopFirst.getSelectedText(), loopSecond.getSelectedText(),
                    loopThird.getSelectedText());
        }
        dismiss();
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
