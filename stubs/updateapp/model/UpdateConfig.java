/* Stand-in for the UpdateAppUtils library (packages update, model, listener), written for this app:
   the download settings; the stand-in keeps them and downloads nothing. */
package model;

public class UpdateConfig {

    private boolean checkWifi = false;
    private boolean needCheckMd5 = false;
    private boolean showDownloadingToast = true;
    private int notifyImgRes = 0;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public void setShowDownloadingToast(boolean showDownloadingToast) {
        this.showDownloadingToast = showDownloadingToast;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
