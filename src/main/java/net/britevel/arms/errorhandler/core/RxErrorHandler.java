package net.britevel.arms.errorhandler.core;

import net.britevel.arms.errorhandler.handler.ErrorHandlerFactory;

/**
 * The error handler the request subscribers are built on.
 */
public final class RxErrorHandler {
    private final ErrorHandlerFactory mHandlerFactory;

    public RxErrorHandler(ErrorHandlerFactory handlerFactory) {
        this.mHandlerFactory = handlerFactory;
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return mHandlerFactory;
    }
}
