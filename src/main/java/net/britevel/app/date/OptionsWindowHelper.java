/*
 * Creates a CharacterPickerWindow filled from ArrayDataDemo.getAll(), with the caller's listener
 * attached.
 */
package net.britevel.app.date;

import android.app.Activity;

import net.britevel.app.date.widget.CharacterPickerWindow;

/**
 * 用 ArrayDataDemo 当前的数据构建三级选择窗口。调用前先用 ArrayDataDemo 的某个 set 方法
 * （或直接改 ArrayDataDemo.DATAs）准备数据。
 */
public class OptionsWindowHelper {

    /** 选中回调：依次为三列所选文字，某列无数据时为 "" */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(String options1, String options2, String options3);
    }

    /**
     * The window is returned without being shown, so the caller decides where to show it;
     * setPicker has already put every column on its first item.
     */
    public static CharacterPickerWindow builder(Activity activity, OnOptionsSelectListener listener) {
        CharacterPickerWindow window = new CharacterPickerWindow(activity);
        window.setPicker(ArrayDataDemo.getAll());
        window.setOnOptionsSelectListener(listener);
        return window;
    }
}
