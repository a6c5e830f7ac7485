/*
 * Holds what the Flutter screen needs to start: a route name, an access token, a shop id, a key,
 * and the local and server times, all as strings. startFlutter turns it into JSON through
 * GsonUtil, so the JSON keys come from these field names.
 */
package net.telleria.flutter;

import java.io.Serializable;

public class Flutterdata implements Serializable {

    private String routernmae;//跳转地址

    private String loaltime;//本地时间
    private String serverstime;//服务器时间
    private String shopid;//门店id

    private String token;
    private String key;





    /**
     * The arguments come in a different order from the fields: route, token, shop id, key, local
     * time, server time. Swapping two strings here is not caught at compile time.
     */
    public Flutterdata(String routernmae, String token, String shopid, String key,String loaltime,String serverstime) {
        this.routernmae = routernmae;
        this.token = token;
        this.shopid = shopid;
        this.key=key;
        this.loaltime=loaltime;
        this.serverstime=serverstime;

    }

    public String getRouternmae() {
        return routernmae;
    }

    public void setRouternmae(String routernmae) {
        this.routernmae = routernmae;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLoaltime() {
        return loaltime;
    }

    public void setLoaltime(String loaltime) {
        this.loaltime = loaltime;
    }

    public String getServerstime() {
        return serverstime;
    }

    public void setServerstime(String serverstime) {
        this.serverstime = serverstime;
    }
}
