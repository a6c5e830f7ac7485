/*
 * Serializable set of wireless settings. ssid, password, encryption, channel, status and gateway
 * are Strings, begin and end are ints, and leaseTime is a long, each with a getter and setter.
 */
package net.britevel.app.entiy;

import java.io.Serializable;

public class WiFiData implements Serializable {

    private String ssid;
    private String password;
    private String encryption;
    /**
     * channel and status are Strings rather than numbers, so a caller comparing channels must
     * parse them.
     */
    private String channel;
    private String status;
    private String gateway;
    /**
     * begin and end are stored independently. Nothing here keeps begin at or below end.
     */
    private int begin;
    private int end;
    /**
     * leaseTime is a long, so it can hold values beyond the int range; this class does not fix its
     * unit.
     */
    private long leaseTime;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public long getLeaseTime() {
        return leaseTime;
    }

    public void setLeaseTime(long leaseTime) {
        this.leaseTime = leaseTime;
    }
}
