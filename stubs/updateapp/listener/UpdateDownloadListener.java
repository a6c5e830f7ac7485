/* Stand-in for the UpdateAppUtils library (packages update, model, listener), written for this app:
   told how a download goes. The stand-in downloads nothing, so it is never called. */
package listener;

public interface UpdateDownloadListener {

    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
