package net.britevel.arms.errorhandler.handler.listener;

import android.content.Context;

/**
 * Receives every error a request subscriber hands to the error handler.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };
}
