/*
 * A mutable bean for one device entry: name, mac, type and belong strings, plus select and show
 * flags that start false and change only through their setters.
 */
package net.britevel.app.v14.device.entity;

public class Device {

    private String name;
    private String mac;
    private String type;
    private String belong;
    /**
     * The flags sit on the entry itself, so every list that holds the same Device object sees the
     * same select and show values.
     */
    private boolean select;
    private boolean show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
