package net.britevel.app.mvp.ui.utils;

/**
 * ToastEx bypasses this hook for Spanned text, which is shown unchanged.
 */
public interface OnSetTextListener {
    /**
     * 文字显示设置监听器，当以{@link ToastEx}展示对话类的文字时，
     * 若设置了此监听器，且此方法返回文字为<code>null</code><br>
     * ，则展示原文，否则展示被返回的文字。
     * @param text 原文
     * @return 新文字
     */
    public CharSequence WhenOnSetText(CharSequence text);
}
