/*
 * Holds one router's status snapshot as plain mutable fields: identity and versions, CPU, memory
 * and disk load, upload and download speed and bandwidth, and WAN settings such as IP, mask,
 * gateway, DNS, ISP and connection type. Every value except disk usage is kept as unparsed text,
 * so callers convert or format it themselves. Each field has a plain getter and setter with no
 * checks, and no call order is required.
 */
package net.britevel.app.v14.device.entity;

/**
 * Description: 路由器信息
 */
public class RouterInfoEntity {

    /**
     * alias : XXX门店路由器
     * status : UP
     * hver : 2.1
     * sver : 2.2.22
     * cpuInfo : 1
     * memInfo : 2
     * hdUsage : 3
     * cpuUsage : 4
     * memUsage : 5
     * speedUpload : 6 上行速率
     * speedDownload : 7 下行速率
     * dns : 10.0.0.1
     * bandwidthUpload : 9 上行带宽
     * bandwidthDownload : 8  下行带宽
     * wanIp : 10.9.90.1
     * mask : 255.255.255.0
     * gateway : 10.0.0.1
     * isp : 电信
     * connectType : PPPoE
     */

    private String alias;
    /**
     * Holds the status text as set, such as "UP" in the sample above; no set of allowed values is
     * checked here.
     */
    private String status;
    private String hver;
    private String sver;
    /**
     * MAC address; it has no entry in the sample listing above, and like the other String fields
     * it stays null until its setter is called.
     */
    private String mac;
    private String cpuInfo;
    private String memInfo;
    /**
     * Usage figures are kept as text, so any numeric formatting or comparison is left to the
     * caller.
     */
    private String cpuUsage;
    private String memUsage;
    /**
     * Speed fields hold the current upload and download rate, while the bandwidth fields below
     * hold the link's upload and download capacity, per the sample notes.
     */
    private String speedUpload;
    private String speedDownload;
    private String dns;
    private String bandwidthUpload;
    private String bandwidthDownload;
    private String wanIp;
    private String mask;
    private String gateway;
    /**
     * Named in capitals, unlike the lowercase isp key in the sample listing; its accessors getISP
     * and setISP follow the capitalised form.
     */
    private String ISP;
    private String connectType;
    /**
     * The only numeric field; it reads 0 until set, where the String fields read null.
     */
    private int hdUsage;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBandwidthDownload() {
        return bandwidthDownload;
    }

    public void setBandwidthDownload(String bandwidthDownload) {
        this.bandwidthDownload = bandwidthDownload;
    }

    public String getBandwidthUpload() {
        return bandwidthUpload;
    }

    public void setBandwidthUpload(String bandwidthUpload) {
        this.bandwidthUpload = bandwidthUpload;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getCpuInfo() {
        return cpuInfo;
    }

    public void setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public String getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(String cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public int getHdUsage() {
        return hdUsage;
    }

    public void setHdUsage(int hdUsage) {
        this.hdUsage = hdUsage;
    }

    public String getHver() {
        return hver;
    }

    public void setHver(String hver) {
        this.hver = hver;
    }

    public String getISP() {
        return ISP;
    }

    public void setISP(String ISP) {
        this.ISP = ISP;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getMemInfo() {
        return memInfo;
    }

    public void setMemInfo(String memInfo) {
        this.memInfo = memInfo;
    }

    public String getMemUsage() {
        return memUsage;
    }

    public void setMemUsage(String memUsage) {
        this.memUsage = memUsage;
    }

    public String getSpeedDownload() {
        return speedDownload;
    }

    public void setSpeedDownload(String speedDownload) {
        this.speedDownload = speedDownload;
    }

    public String getSpeedUpload() {
        return speedUpload;
    }

    public void setSpeedUpload(String speedUpload) {
        this.speedUpload = speedUpload;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSver() {
        return sver;
    }

    public void setSver(String sver) {
        this.sver = sver;
    }

    public String getWanIp() {
        return wanIp;
    }

    public void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }
}
