/*
 * Two ObservableTransformers meant for compose. Both subscribe to the source on the io scheduler,
 * deliver items on the Android main thread, and end the stream through RxLifecycleUtils when the
 * view's lifecycle ends. The loading variant also wraps the request in the view's loading
 * indicator.
 */
package net.britevel.app.app.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.britevel.arms.mvp.IView;
import net.britevel.arms.utils.RxLifecycleUtils;

/**
 * 请求流的线程切换。BaseResponse 的拆包和错误判断由 ErrorFunctionHandle 与 ErrorSubscriber 完成，
 * 这里只负责：请求在 io 线程，结果回到主线程，界面销毁时结束请求流。
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /** 同 applySchedulers，订阅时显示加载框，结束（成功、失败或取消）时隐藏 */
    public static <T> ObservableTransformer<T, T> applySchedulersLoading(final IView view) {
        // The second subscribeOn sits below doOnSubscribe, so showLoading runs on the main thread,
        // while the first subscribeOn, nearer the source, keeps the request on io. bindToLifecycle
        // comes last, so a lifecycle disposal also triggers doFinally and hides the loader.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
