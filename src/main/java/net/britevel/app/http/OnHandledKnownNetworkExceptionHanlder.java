/*
 * Callback receiving a recognised network failure plus two display messages.
 */
package net.britevel.app.http;

public interface OnHandledKnownNetworkExceptionHanlder {
	void onHandledKnownNetworkException(Exception ex, CharSequence msg, CharSequence msg2);
}
