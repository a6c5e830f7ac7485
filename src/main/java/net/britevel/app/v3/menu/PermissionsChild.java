/*
 * One item of a menu group; its id is what NavigationiItemAdapter looks up in MENU to label and
 * open it.
 */
package net.britevel.app.v3.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermissionsChild implements Serializable {

    private int id;
    /**
     * Read from the JSON key title; when this is blank, the adapter shows the MENU title for the
     * id instead.
     */
    @SerializedName("title")
    private String name;
    @SerializedName("isMenu")
    private boolean menu;
    private int isselect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMenu() {
        return menu;
    }

    public void setMenu(boolean menu) {
        this.menu = menu;
    }

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }
}
