/*
 * A filter option whose name, id and parentId are fixed by the constructor; only the selectd flag,
 * which starts false, can change afterwards.
 */
package net.britevel.app.v14.device.entity;

public class DeviceFilterEntity {

    private String name;
    private String id;
    private String parentId;
    private boolean selectd;

    public DeviceFilterEntity(String name, String id, String parentId) {
        this.name = name;
        this.id = id;
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isSelectd() {
        return selectd;
    }

    public void setSelectd(boolean selectd) {
        this.selectd = selectd;
    }
}
