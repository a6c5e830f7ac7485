/*
 * Serializable description of one router: an int id, a name, an IP address as text, and int
 * status, rate limit and alarm count, each with a getter and setter.
 */
package net.britevel.app.entiy;

import java.io.Serializable;

public class Router implements Serializable {

    private int routerId;
    private String routerName;
    /**
     * routerIp is not validated, so any string, including a malformed address or null, is kept as
     * it is.
     */
    private String routerIp;
    private int routerStatus;
    private int rateLimit;
    /**
     * alarmCount is a plain int stored as given. It is not tied to any list of alarms here.
     */
    private int alarmCount;

    public int getRouterId() {
        return routerId;
    }

    public void setRouterId(int routerId) {
        this.routerId = routerId;
    }

    public String getRouterName() {
        return routerName;
    }

    public void setRouterName(String routerName) {
        this.routerName = routerName;
    }

    public String getRouterIp() {
        return routerIp;
    }

    public void setRouterIp(String routerIp) {
        this.routerIp = routerIp;
    }

    public int getRouterStatus() {
        return routerStatus;
    }

    public void setRouterStatus(int routerStatus) {
        this.routerStatus = routerStatus;
    }

    public int getRateLimit() {
        return rateLimit;
    }

    public void setRateLimit(int rateLimit) {
        this.rateLimit = rateLimit;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }
}
