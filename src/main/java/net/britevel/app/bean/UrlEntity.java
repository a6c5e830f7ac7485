/*
 * Wraps a single data object whose only field, relativeName, is exposed read-only.
 */
package net.britevel.app.bean;

public class UrlEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String relativeName;

        public String getRelativeName() {
            return relativeName;
        }
    }
}
