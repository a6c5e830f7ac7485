/*
 * Final, package-private unchecked exception that carries only a message.
 */
package net.britevel.app.exceptions;

final class QuitCockroachException extends RuntimeException {

    public QuitCockroachException(String detailMessage) {
        super(detailMessage);
    }
}
