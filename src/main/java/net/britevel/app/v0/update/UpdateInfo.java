/*
 * Holds the result of an update check; data carries the build version, version number, update
 * description and download URL.
 */
package net.britevel.app.v0.update;

public class UpdateInfo {

    /**
     * Neither class has setters or constructor arguments, so these fields stay null unless a
     * reflection-based parser fills them.
     */
    private UpdateEntity data;

    public UpdateEntity getData() {
        return data;
    }

    public static class UpdateEntity {

        private String buildVersion;
        private String buildVersionNo;
        private String buildUpdateDescription;
        private String downloadURL;

        public String getBuildVersion() {
            return buildVersion;
        }

        public String getBuildVersionNo() {
            return buildVersionNo;
        }

        public String getBuildUpdateDescription() {
            return buildUpdateDescription;
        }

        public String getDownloadURL() {
            return downloadURL;
        }
    }
}
