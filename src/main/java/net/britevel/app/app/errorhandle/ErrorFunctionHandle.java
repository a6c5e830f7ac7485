/*
 * Adapts a wrapped server response into a stream that a subclass shapes.
 */
package net.britevel.app.app.errorhandle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import net.britevel.app.mvp.model.entity.BaseResponse;

public abstract class ErrorFunctionHandle<T> implements Function<BaseResponse<T>, ObservableSource<T>> {
    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<T> apply(@NonNull BaseResponse<T> response) throws Exception {
        if (response.isSuccess()) {
            return onNext(Observable.just(response.getData()));
        }
        // On failure the whole BaseResponse is passed on, cast to T, so a downstream
        // ErrorSubscriber can spot it by type and raise the matching error.
        return onNext(Observable.just((T) response));
    }

    public abstract ObservableSource<T> onNext(@NonNull Observable<T> data);
}
