/*
 * Unchecked exception that carries only a message, with a shared constant message for a missing
 * application context.
 */
package net.britevel.app.exceptions;

public class GlobalException extends RuntimeException {
    public static final String APPLICATION_CONTEXT_IS_NULL = "Application context is null. Maybe you neither configured your application name with in your AndroidManifest.xml,";
    private static final long serialVersionUID = 1L;

    public GlobalException(String detailMessage) {
        super(detailMessage);
    }
}
