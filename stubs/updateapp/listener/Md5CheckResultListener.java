/* Stand-in for the UpdateAppUtils library (packages update, model, listener), written for this app:
   told whether a downloaded package's MD5 matched. The stand-in downloads nothing, so it is never called. */
package listener;

public interface Md5CheckResultListener {

    void onResult(boolean result);
}
