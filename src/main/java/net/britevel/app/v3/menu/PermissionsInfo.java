/*
 * One menu group: its id, name, title, isMenu flag and the child items that NavigationiItemAdapter
 * lists. Serializable, so a group can travel in an Intent extra or Bundle, which works because
 * PermissionsChild is Serializable too.
 */
package net.britevel.app.v3.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PermissionsInfo implements Serializable {

    private int id;
    private String name;
    private String title;
    @SerializedName("isMenu")
    private boolean menu;
    @SerializedName("child")
    private ArrayList<PermissionsChild> permissionsChild;
    private int getperissionnum;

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

    public String getTitle() {
        return title;
    }

    public boolean isMenu() {
        return menu;
    }

    public void setMenu(boolean menu) {
        this.menu = menu;
    }

    public ArrayList<PermissionsChild> getPermissionsChild() {
        return permissionsChild;
    }

    public void setPermissionsChild(ArrayList<PermissionsChild> permissionsChild) {
        this.permissionsChild = permissionsChild;
    }

    public int getGetperissionnum() {
        return getperissionnum;
    }

    public void setGetperissionnum(int getperissionnum) {
        this.getperissionnum = getperissionnum;
    }
}
