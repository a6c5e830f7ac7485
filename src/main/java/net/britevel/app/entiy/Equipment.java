/*
 * Records one connected client: its name, an int client type, a link type string, a start time
 * kept as text, and an int status, each behind a getter and setter.
 */
package net.britevel.app.entiy;

public class Equipment {

    private String clientName;
    private int clientType;
    private String linkType;
    /**
     * startTime is stored exactly as given. There is no parsing or format check, so any string,
     * including null, is accepted.
     */
    private String startTime;
    private int status;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
