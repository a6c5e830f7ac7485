package net.britevel.arms.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import net.britevel.arms.mvp.IView;

/**
 * Ends a stream when its view is destroyed, so no answer reaches a closed screen.
 */
public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Call on the main thread. A view that is no LifecycleOwner gets the stream unchanged (the
     * support library's activities and fragments are LifecycleOwners).
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return upstream -> {
            if (!(view instanceof LifecycleOwner)) {
                return upstream;
            }
            final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return Observable.empty();
            }
            final DestroyObserver observer = new DestroyObserver();
            lifecycle.addObserver(observer);
            return upstream.takeUntil(observer.destroyed)
                    .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
        };
    }

    static final class DestroyObserver implements LifecycleObserver {
        final PublishSubject<Object> destroyed = PublishSubject.create();

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy() {
            destroyed.onNext(Boolean.TRUE);
        }
    }
}
