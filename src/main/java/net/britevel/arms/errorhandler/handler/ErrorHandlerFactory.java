/*
 * Forwards each error, together with the context it was built with, to one ResponseErrorListener.
 */
package net.britevel.arms.errorhandler.handler;

import android.content.Context;

import net.britevel.arms.errorhandler.handler.listener.ResponseErrorListener;

/**
 * Passes each error to the app's {@link ResponseErrorListener}.
 */
public class ErrorHandlerFactory {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener;
    }

    public void handleError(Throwable throwable) {
        // The listener must not be null, since it is called without a check; the context is passed
        // as given.
        mResponseErrorListener.handleResponseError(mContext, throwable);
    }
}
