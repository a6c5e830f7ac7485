/*
 * Numeric result codes: zero means success and minus one an unknown error.
 */
package net.britevel.app.constant;

public interface ErrorCode {

    int CODE_SUCCESS = 0;

    int UNKNOWN_ERROR = -1;

    int NO_HOST = 101010;

    int USER_NO_CODE = 2004;

    int USER_PWD_CODE = 2808;
}
