/*
 * Shows Android toasts from any thread through static state that init sets up. init must run
 * first, because every path uses the stored Application and the preloaded toast. show and showLong
 * reuse that single toast, while the makeTextAndShow variants create a new toast per call and
 * remember the latest one for hide. Calls made off the main thread become messages for
 * ToastHandler, which does the same work on the main looper. showAndWait instead shows a toast
 * from its own looper thread and blocks the caller.
 */
package net.britevel.app.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.widget.Toast;

import net.britevel.app.toast.ToastCompat;

/**
 * <p>描述：<br/>
 * 正常使用：{@link ToastEx#init(Application) 使用前初始化}，{@link ToastEx#makeTextAndShowLong(CharSequence) 或者}，{@link ToastEx#makeTextAndShowShort(CharSequence)}<br/>
 * 卫语句：{@link ToastEx#show(CharSequence) show}，{@link ToastEx#showLong(CharSequence) showLong}，{@link ToastEx#showAndWait(CharSequence) showAndWait}，{@link ToastEx#showAndWaitLong(CharSequence) showAndWaitLong}<br/>
 * <p/>
 * 另外：如果想要简单的设置Toast样式，可调用{@link ToastEx#init(Application, OnSetTextListener) 初始化} 设置{@link OnSetTextListener}<br/>
 * 类名称：ToastEx<br/>
 */
public class ToastEx {

    private static Application mContext;

    /**
     * Holds the last toast created by makeTextAndShow or by a MAKE_TOAST message. Only the most
     * recent one is kept for hide to cancel.
     */
    private static ToastCompat mMakedToast;

    private static OnSetTextListener mOnSetTextListener;

    /**
     * Created in init and reused by every show call, so successive calls update one toast instead
     * of creating new ones.
     */
    private static ToastCompat mToast;

    /**
     * Created on the first call made off the main thread and then kept. It captures mToast at that
     * moment, so a later init does not change the toast it updates.
     */
    private static ToastHandler mHandler;

    /**
     * Spanned text skips the listener, so its styling is left untouched. Other objects become text
     * via String.valueOf, so null shows as "null". A listener that returns null leaves the text
     * unchanged.
     */
    private static CharSequence getCharSequenceByListener(Object msg) {
        if (mOnSetTextListener != null) {
            if (msg instanceof Spanned) {
                return (Spanned) msg;
            }
            CharSequence charSequence = msg instanceof CharSequence ? (CharSequence) msg : String.valueOf(msg);
            CharSequence charSequence1 = mOnSetTextListener.WhenOnSetText(charSequence);
            return charSequence1 == null ? charSequence : charSequence1;
        } else {
            return msg instanceof CharSequence ? (CharSequence) msg : String.valueOf(msg);
        }
    }


    /* 强制隐藏当前的Toast */
    public final static void hide() {
        if (mMakedToast != null) {
            mMakedToast.cancel();
        }
        if (mToast != null) {
            mToast.cancel();
        }
    }


    public synchronized static void init(Application context) {
        init(context, null);
    }

    /**
     * Must run before any show method, because they all dereference mContext and mToast. The
     * listener may be null.
     */
    @SuppressLint("ShowToast")
    public synchronized static void init(Application context, OnSetTextListener listener) {
        mContext = context;
        mOnSetTextListener = listener;
        // 预加载
        mToast = ToastCompat.makeText(mContext, "OK", Toast.LENGTH_SHORT);
    }

    private synchronized static void makeTextAndShow(Object msg, int showTime) {
        // Toasts need a looper thread, so from any other thread the request is posted to the main
        // looper with the duration in arg1 and the message in obj.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mHandler == null) {
                mHandler = new ToastHandler(mToast);
            }
            Message message = mHandler.obtainMessage();
            message.what = ToastHandler.MAKE_TOAST;
            message.arg1 = showTime;
            message.obj = msg;
            message.sendToTarget();
        } else {
            // Each call creates a fresh toast, so several can queue up. Only the last one is
            // stored.
            mMakedToast = ToastCompat.makeText(mContext, getCharSequenceByListener(msg), showTime);
            mMakedToast.show();
        }
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast{@link #show(CharSequence) 复用}，默认为{@link Toast#LENGTH_LONG} */
    public final static void makeTextAndShowLong(CharSequence text) {
        makeTextAndShow(text, Toast.LENGTH_LONG);
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast{@link #show(CharSequence) 复用}，默认为{@link Toast#LENGTH_LONG} */
    public final static void makeTextAndShowLong(int resId) {
        // getText keeps any styling from the resource, so styled strings arrive as Spanned and
        // bypass the listener.
        makeTextAndShow(mContext.getText(resId), Toast.LENGTH_LONG);
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast{@link #show(CharSequence) 复用}，默认为{@link Toast#LENGTH_LONG} */
    public final static void makeTextAndShowLong(Object msg) {
        makeTextAndShow(msg, Toast.LENGTH_LONG);
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast{@link #show(CharSequence) 复用}，默认为{@link Toast#LENGTH_SHORT} */
    public final static void makeTextAndShowShort(CharSequence text) {
        makeTextAndShow(text, Toast.LENGTH_SHORT);
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast{@link #show(CharSequence) 复用}，默认为{@link Toast#LENGTH_SHORT} */
    public final static void makeTextAndShowShort(int resId) {
        makeTextAndShow(mContext.getText(resId), Toast.LENGTH_SHORT);
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast{@link #show(CharSequence) 复用}，默认为{@link Toast#LENGTH_SHORT} */
    public final static void makeTextAndShowShort(Object msg) {
        makeTextAndShow(msg, Toast.LENGTH_SHORT);
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast，默认为{@link Toast#LENGTH_SHORT} */
    public final static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * Uses the same thread split as makeTextAndShow, but the main-thread branch updates the shared
     * mToast's duration and text instead of creating a toast.
     */
    private final synchronized static void show(Object msg, int showTime) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mHandler == null) {
                mHandler = new ToastHandler(mToast);
            }
            Message message = mHandler.obtainMessage();
            message.what = ToastHandler.ONE_TOAST;
            message.arg1 = showTime;
            message.obj = msg;
            message.sendToTarget();
        } else {
            mToast.setDuration(showTime);
            mToast.setText(getCharSequenceByListener(msg));
            mToast.show();
        }
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast，默认为{@link Toast#LENGTH_SHORT} */
    public final static void show(int resId) {
        show(mContext.getText(resId), Toast.LENGTH_SHORT);
    }

    /* 根据onSetTextListener {@link OnSetTextListener#WhenOnSetText(CharSequence)} 的回调丰富Toast，默认为{@link Toast#LENGTH_SHORT} */
    public final static void show(Object msg) {
        show(msg, Toast.LENGTH_SHORT);
    }


    /* 落后式，配合{@link #showAndWaitLong(CharSequence)}使用较好 */
    public final static void showAndWait(final CharSequence text) {
        showAndWait(text, Toast.LENGTH_SHORT);
    }

    /* 落后式，配合showAndWaitLong使用较好 */
    public final static synchronized void showAndWait(final Object text, int s) {
        // Cancels toasts from the other methods before this one appears.
        hide();
        final
        int duration=s;

        // The toast is made on a new thread that prepares its own looper, so it does not depend on
        // the caller's thread having one.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    ToastCompat.makeText(mContext, getCharSequenceByListener(text), duration).show();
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
        // LENGTH_LONG waits 3000 ms and LENGTH_SHORT waits 1500 ms. Any other value is used
        // directly as milliseconds, so 2000 waits 2000 ms.
        long sleep = duration;
        switch (duration) {
            case Toast.LENGTH_LONG:
                sleep = 3000;
                break;
            case Toast.LENGTH_SHORT:
                sleep = 1500;
                break;
        }

        try {
            // Thread.sleep is static, so this blocks the calling thread, not the toast thread.
            // Because the method is synchronized, back-to-back showAndWait calls run one after
            // another, spacing their toasts out. On the main thread this stalls UI work for the
            // whole wait.
            thread.sleep(sleep);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 落后式，配合{@link #showAndWaitLong(CharSequence)}使用较好 */
    public final static void showAndWait(int resId) {
        showAndWait(mContext.getText(resId), Toast.LENGTH_SHORT);
    }

    /* 落后式，配合{@link #showAndWaitLong(CharSequence)}使用较好 */
    public final static void showAndWait(Object msg) {
        showAndWait(msg, Toast.LENGTH_SHORT);
    }

    /* 落后式，配合{@link #showAndWait(CharSequence)}使用较好 */
    public final static void showAndWaitLong(CharSequence text) {
        showAndWait(text, Toast.LENGTH_LONG);
    }

    /* 落后式，配合{@link #showAndWait(CharSequence)}使用较好 */
    public final static void showAndWaitLong(int resId) {
        showAndWait(mContext.getText(resId), Toast.LENGTH_LONG);
    }

    /* 落后式，配合{@link #showAndWait(CharSequence)}使用较好 */
    public final static void showAndWaitLong(Object msg) {
        showAndWait(msg, Toast.LENGTH_LONG);
    }


    /**
     * <p>描述：Toast时长 {@link Toast#LENGTH_LONG}<br/>
     */
    public final static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /* Toast时长 {@link Toast#LENGTH_LONG}  */
    public final static void showLong(int resId) {
        show(mContext.getText(resId), Toast.LENGTH_LONG);
    }


    /* Toast时长 {@link Toast#LENGTH_LONG}  */
    public final static void showLong(Object msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * Runs toast requests on the main looper for callers on other threads. The message's what
     * field selects the shared toast or a new one, and arg1 carries the duration.
     */
    private static class ToastHandler extends Handler {

        private final static int MAKE_TOAST = 0;

        private final static int ONE_TOAST = 1;

        private final ToastCompat mToast;

        public ToastHandler(ToastCompat toast) {
            super(Looper.getMainLooper());
            this.mToast = toast;
        }

        @Override
        public void handleMessage(Message msg) {
            // Message codes other than these two are ignored.
            switch (msg.what) {
                case ONE_TOAST: {
                    mToast.setDuration(msg.arg1);
                    mToast.setText(getCharSequenceByListener(msg.obj));
                    mToast.show();
                    break;
                }
                case MAKE_TOAST: {
                    mMakedToast = ToastCompat.makeText(mContext, getCharSequenceByListener(msg.obj), msg.arg1);
                    mMakedToast.show();
                    break;
                }
            }
        }
    }
}
