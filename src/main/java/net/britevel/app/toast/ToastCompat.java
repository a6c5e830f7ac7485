/*
 * Wraps a platform Toast made by Toast.makeText, sending show, cancel, setText, setDuration and
 * getDuration to that inner toast. show() never displays the outer instance, so other Toast
 * methods called on it do not change what appears.
 */
package net.britevel.app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 包装系统 Toast：由 makeText 生成，显示、取消、改文字和时长都转给内部的 Toast。
 */
public class ToastCompat extends Toast {

    private final Toast toast;

    private ToastCompat(Context context, Toast base) {
        super(context);
        this.toast = base;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(context, Toast.makeText(context, text, duration));
    }

    public static ToastCompat makeText(Context context, int resId, int duration) {
        // Turns the resource id into its text first, then follows the same path as the text
        // overload.
        return makeText(context, context.getResources().getText(resId), duration);
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setText(CharSequence s) {
        toast.setText(s);
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public int getDuration() {
        return toast.getDuration();
    }
}
