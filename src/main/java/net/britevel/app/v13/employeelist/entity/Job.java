/*
 * Holds a job with its id, name, staff members, permission counts and permission lists; JobAdapter
 * shows the name and the openpermission/permissionnum pair. The list fields start empty and the
 * setters store the given list by reference, so a caller that keeps a list it passed in shares it
 * with this object.
 */
package net.britevel.app.v13.employeelist.entity;

import java.io.Serializable;
import java.util.ArrayList;

import net.britevel.app.v3.menu.PermissionsInfo;

public class Job implements Serializable{
    /**
     * A fixed serialVersionUID means changing this value makes previously serialized Job data fail
     * to deserialize.
     */
    private static final long serialVersionUID = 104396;

    private int id;
    private String name;
    private ArrayList<Staff> childstaffs = new ArrayList<>();
    /**
     * Both permission counts are strings printed as given by JobAdapter, so 3 of 10 opened reads
     * (3/10).
     */
    private String permissionnum;
    private String openpermission;
    /**
     * permissionstring and permissionsInfos are two separate lists, and nothing here keeps them in
     * step.
     */
    private ArrayList<String> permissionstring = new ArrayList<>();

    private ArrayList<PermissionsInfo> permissionsInfos = new ArrayList<>();

    public ArrayList<Staff> getChildstaffs() {
        return childstaffs;
    }

    public void setChildstaffs(ArrayList<Staff> childstaffs) {
        this.childstaffs = childstaffs;
    }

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

    public String getOpenpermission() {
        return openpermission;
    }

    public void setOpenpermission(String openpermission) {
        this.openpermission = openpermission;
    }

    public String getPermissionnum() {
        return permissionnum;
    }

    public void setPermissionnum(String permissionnum) {
        this.permissionnum = permissionnum;
    }

    public ArrayList<PermissionsInfo> getPermissionsInfos() {
        return permissionsInfos;
    }

    public void setPermissionsInfos(ArrayList<PermissionsInfo> permissionsInfos) {
        this.permissionsInfos = permissionsInfos;
    }

    public ArrayList<String> getPermissionstring() {
        return permissionstring;
    }

    public void setPermissionstring(ArrayList<String> permissionstring) {
        this.permissionstring = permissionstring;
    }

    @Override
    public String toString() {
        return "Job{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", childstaffs=" + childstaffs +
                ", permissionnum='" + permissionnum + '\'' +
                ", openpermission='" + openpermission + '\'' +
                ", permissionstring=" + permissionstring +
                ", permissionsInfos=" + permissionsInfos +
                '}';
    }
}
