/*
 * Shows toasts from any thread through shared static state set up by init. Init must run before
 * any other call, since the context and the reused toast come from it. The show family updates one
 * reused toast, while makeTextAndShow builds a fresh toast per call and remembers the latest so
 * hide can cancel it. Calls from threads other than the main one are posted as messages to a
 * handler on the main looper, and the text always passes through the optional listener first.
 * showAndWait shows a toast from a short-lived looper thread and blocks the caller for the toast's
 * length.
 */
package net.britevel.app.mvp.ui.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.widget.Toast;

import net.britevel.app.mvp.ui.widget.toast.ToastCompat;

/**
 * 工具类：消息框，相对于官方Toast类的改进
 *
 */
public class ToastEx {
    private static Application mContext;
    /**
     * The single toast reused by every show call, created in init.
     */
    private static ToastCompat mToast;
    /**
     * Created lazily on the first call made off the main thread, and bound to the main looper.
     */
    private static ToastHandler mHandler;
    private static OnSetTextListener mOnSetTextListener;
    /**
     * The latest toast from makeTextAndShow, kept so hide can cancel it.
     */
    private static ToastCompat mMakedToast;

    private static CharSequence getCharSequenceByListener(Object obj) {
        if (mOnSetTextListener != null) {
            // Spanned text skips the listener and is shown unchanged even when a listener is set.
            if (obj instanceof Spanned) {
                return (Spanned) obj;
            }
            // Non-text objects are shown through String.valueOf, so null appears as "null".
            CharSequence text = (obj instanceof CharSequence) ? (CharSequence) obj : String
                    .valueOf(obj);
            CharSequence newText = mOnSetTextListener.WhenOnSetText(text);
            // A null answer from the listener means keep the original text.
            if (newText != null) {
                return newText;
            } else {
                return text;
            }
        } else {
            return (obj instanceof CharSequence) ? (CharSequence) obj : String
                    .valueOf(obj);
        }
    }

    /**
     * 隐藏所有消息框
     */
    public final static void hide() {
        if (mMakedToast != null) mMakedToast.cancel();
        if (mToast != null) mToast.cancel();
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static synchronized void init(Application context) {
        init(context, null);
    }

    /**
     * 初始化
     *
     * @param context
     * @param onSetTextListener 文字显示设置监听器，可为null
     */
    @SuppressLint("ShowToast")
    public static synchronized void init(Application context, OnSetTextListener onSetTextListener) {
        mContext = context;
        mOnSetTextListener = onSetTextListener;

        // Starts with the placeholder text android.R.string.ok; show replaces the text before each
        // display.
        mToast = (ToastCompat) ToastCompat.makeText(mContext, android.R.string.ok, Toast.LENGTH_SHORT);
    }

    private static synchronized void makeTextAndShow(Object obj, int duration) {
        // Toasts are created and shown on the main thread; from any other thread the object and
        // duration travel in a Message handled there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mHandler == null) {
                mHandler = new ToastHandler(mToast);
            }
            Message message = mHandler.obtainMessage();
            message.what = ToastHandler.MAKE_TOAST;
            message.arg1 = duration;
            message.obj = obj;
            message.sendToTarget();
        } else {
            mMakedToast = ToastCompat.makeText(mContext, getCharSequenceByListener(obj), duration);
            mMakedToast.show();
        }
    }

    public final static void makeTextAndShowLong(CharSequence charSequence) {
        makeTextAndShow(charSequence, Toast.LENGTH_LONG);
    }

    public final static void makeTextAndShowLong(int resId) {
        makeTextAndShow(mContext.getText(resId), Toast.LENGTH_LONG);
    }

    public final static void makeTextAndShowLong(Object obj) {
        makeTextAndShow(obj, Toast.LENGTH_LONG);
    }

    public final static void makeTextAndShowShort(CharSequence charSequence) {
        makeTextAndShow(charSequence, Toast.LENGTH_SHORT);
    }

    public final static void makeTextAndShowShort(int resId) {
        makeTextAndShow(mContext.getText(resId), Toast.LENGTH_SHORT);
    }

    public final static void makeTextAndShowShort(Object obj) {
        makeTextAndShow(obj, Toast.LENGTH_SHORT);
    }

    public final static void show(CharSequence charSequence) {
        show(charSequence, Toast.LENGTH_SHORT);
    }

    private final static synchronized void show(Object obj, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mHandler == null) {
                mHandler = new ToastHandler(mToast);
            }
            Message message = mHandler.obtainMessage();
            message.what = ToastHandler.ONE_TOAST;
            message.arg1 = duration;
            message.obj = obj;
            message.sendToTarget();
        } else {
            // The same toast object gets its duration and text changed and is shown again; this
            // reuse is what sets show apart from makeTextAndShow.
            mToast.setDuration(duration);
            mToast.setText(getCharSequenceByListener(obj));
            mToast.show();
        }
    }

    public final static void show(int resId) {
        show(mContext.getText(resId), Toast.LENGTH_SHORT);
    }

    public final static void show(Object obj) {
        show(obj, Toast.LENGTH_SHORT);
    }

    public final static void showAndWait(CharSequence cs) {
        showAndWait(cs, Toast.LENGTH_SHORT);
    }

    public synchronized final static void showAndWait(final Object obj, final int duration) {
        // Both tracked toasts are cancelled first; the toast made here is not stored, so hide
        // cannot reach it later.
        hide();

        final int length;
        // The wait maps LENGTH_SHORT to 1500 ms and LENGTH_LONG to 3000 ms. Any other value is
        // taken as milliseconds, and that same value is also passed to makeText as the duration.
        if (duration == Toast.LENGTH_SHORT) {
            length = 1500;
        } else if (duration == Toast.LENGTH_LONG) {
            length = 3000;
        } else {
            length = duration;
        }
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The worker prepares its own looper so the toast can be created on this
                    // thread.
                    Looper.prepare();
                    ToastCompat.makeText(mContext, getCharSequenceByListener(obj), duration)
                            .show();
                    // The looper quits once the toast has gone (the system shows one for at most 3.5 s),
                    // so the thread ends.
                    new Handler().postDelayed(Looper.myLooper()::quitSafely, 5000);
                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();

        try {
            // The caller blocks for length ms while holding the class lock. Other synchronized
            // ToastEx calls, such as show, makeTextAndShow and init, wait until it returns.
            Thread.sleep(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final static void showAndWait(int resId) {
        showAndWait(mContext.getText(resId), Toast.LENGTH_SHORT);
    }

    public final static void showAndWait(Object obj) {
        showAndWait(obj, Toast.LENGTH_SHORT);
    }

    public final static void showAndWaitLong(CharSequence cs) {
        showAndWait(cs, Toast.LENGTH_LONG);
    }

    public final static void showAndWaitLong(int resId) {
        showAndWait(mContext.getText(resId), Toast.LENGTH_LONG);
    }

    public final static void showAndWaitLong(Object obj) {
        showAndWait(obj, Toast.LENGTH_LONG);
    }

    public final static void showLong(CharSequence charSequence) {
        show(charSequence, Toast.LENGTH_LONG);
    }

    public final static void showLong(int resId) {
        show(mContext.getText(resId), Toast.LENGTH_LONG);
    }

    public final static void showLong(Object obj) {
        show(obj, Toast.LENGTH_LONG);
    }

    /**
     * Runs on the main looper and performs both kinds of display posted from other threads, using
     * arg1 as the duration and obj as the content.
     */
    private static class ToastHandler extends Handler {
        private final static int MAKE_TOAST = 0;
        private final static int ONE_TOAST = 1;
        /**
         * Captured when the handler is built, so it stays the toast that existed at the first call
         * made off the main thread.
         */
        private final Toast mToast;

        public ToastHandler(Toast toast) {
            super(Looper.getMainLooper());
            mToast = toast;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MAKE_TOAST:
                    // Also updates the shared mMakedToast, so hide cancels toasts built here as
                    // well.
                    mMakedToast = ToastCompat.makeText(mContext, getCharSequenceByListener(msg.obj), msg.arg1);
                    mMakedToast.show();
                    break;
                case ONE_TOAST:
                    mToast.setDuration(msg.arg1);
                    mToast.setText(getCharSequenceByListener(msg.obj));
                    mToast.show();
                    break;
            }
        }
    }
}
