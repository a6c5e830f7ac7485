package net.britevel.app.utils;

/**
 * 文字显示设置监听器：ToastEx 展示文字前调用，返回 null 时展示原文。
 */
public interface OnSetTextListener {
    CharSequence WhenOnSetText(CharSequence text);
}
