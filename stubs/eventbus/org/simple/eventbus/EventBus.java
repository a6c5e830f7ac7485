/* Stand-in for the AndroidEventBus library (org.simple.eventbus), written for this app: register()
   collects the @Subscriber methods of an object, post(event, tag) calls those whose tag matches and
   whose parameter type the event fits, on the thread their ThreadMode names. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared instance keeps a flat list of subscriptions. Registering the same object twice is
 * ignored, and an object's methods are gathered up its class chain until a java. or android.
 * class. A posted null event does nothing, and an exception from a subscriber is printed so the
 * post goes on to the next match.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        Class<?> clazz = subscriber.getClass();
        while (clazz != null && !clazz.getName().startsWith("java.") && !clazz.getName().startsWith("android.")) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscriptions.remove(subscription);
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (final Subscription subscription : subscriptions) {
            if (!subscription.tag.equals(tag) || !subscription.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            final Object e = event;
            switch (subscription.mode) {
                case MAIN:
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            subscription.invoke(e);
                        }
                    });
                    break;
                case ASYNC:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            subscription.invoke(e);
                        }
                    }).start();
                    break;
                default:
                    subscription.invoke(e);
                    break;
            }
        }
    }

    private synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
