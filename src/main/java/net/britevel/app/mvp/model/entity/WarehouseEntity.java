/*
 * Warehouse id and name plus a select flag. The flag is settable and false by default, so a list
 * can track choices without a separate set.
 */
package net.britevel.app.mvp.model.entity;

public class WarehouseEntity {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
