/*
 * A selectable search option: id, name, type, its parent pid and a select flag that starts false.
 */
package net.britevel.app.v7.order.entity;

public class OrderSearch {

    private String id;
    private String pid = "0";//所属区域id，非桌台为"0"
    private String name;
    private String type;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Passing null replaces the "0" default, so callers comparing pid with "0" should use
     * "0".equals(pid).
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
