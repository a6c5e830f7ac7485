/*
 * Receives stream items, unwraps server responses and routes problems to the framework's error
 * handling. Subclasses only implement toNext for successful data.
 */
package net.britevel.app.app.errorhandle;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import net.britevel.app.mvp.model.entity.BaseResponse;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.errorhandler.handler.ErrorHandlerFactory;

public abstract class ErrorSubscriber<T> implements Observer<T> {
    /**
     * Taken from the error handler given to the constructor; every onError call is passed to it.
     */
    public ErrorHandlerFactory mHandlerFactory;

    public ErrorSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandlerFactory = rxErrorHandler.getHandlerFactory();
    }

    public abstract void toNext(@NonNull T data);

    @Override
    public void onNext(@NonNull T data) {
        if (data instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) data;
            // Each response updates the stored server time that the request handler later sends as
            // sdTime; 0L is the default passed to obj2long.
            TimeUtil.setServerTime(NumberFormatUtils.obj2long(response.getTime(), 0L));
            // Logout is checked before success, so such a response always raises ReloginException.
            if (response.isLoginOut()) {
                onError(new ReloginException());
            } else if (response.isSuccess()) {
                toNext(data);
            } else {
                // The server's error text becomes the snackbar message through ServerException.
                onError(new ServerException(response.getError().getMessage()));
            }
        } else {
            toNext(data);
        }
    }

    @Override
    public void onError(@NonNull Throwable t) {
        t.printStackTrace();
        mHandlerFactory.handleError(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }
}
