/*
 * Signals that the session ended and the user must log in again.
 */
package net.britevel.app.app.errorhandle;

public class ReloginException extends Throwable {
    public ReloginException(){
        super();
    }

}
