/*
 * Holds a job title with its id, name, employees, permission counts and permission lists;
 * EmployeeAdapter shows only the name. The list fields start empty, and the setters store the
 * given list by reference, replacing that default.
 */
package net.britevel.app.v13.employeelist.entity;

import java.io.Serializable;
import java.util.ArrayList;

import net.britevel.app.v3.menu.PermissionsInfo;

/**
 * Has no explicit serialVersionUID, unlike Job, so the runtime derives one from the class shape
 * and changing the fields changes it.
 */
public class JobTitle implements Serializable{
    private int id;
    private String name;
    /**
     * EmployeeInfo is Serializable, so these children do not block serializing a JobTitle.
     */
    private ArrayList<EmployeeInfo> childemployee = new ArrayList<>();
    private String permissionnum;
    private String openpermission;
    /**
     * permissionstring and permissionsInfos are independent lists with no link kept between them.
     */
    private ArrayList<String> permissionstring = new ArrayList<>();

    private ArrayList<PermissionsInfo> permissionsInfos = new ArrayList<>();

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

    public ArrayList<EmployeeInfo> getChildemployee() {
        return childemployee;
    }

    public void setChildemployee(ArrayList<EmployeeInfo> childemployee) {
        this.childemployee = childemployee;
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

    public String getPermissionnum() {
        return permissionnum;
    }

    public void setPermissionnum(String permissionnum) {
        this.permissionnum = permissionnum;
    }

    public String getOpenpermission() {
        return openpermission;
    }

    public void setOpenpermission(String openpermission) {
        this.openpermission = openpermission;
    }

    @Override
    public String toString() {
        // Prints the label Job and the key childstaffs for childemployee, so logged JobTitle
        // output looks like a Job.
        return "Job{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", childstaffs=" + childemployee +
                ", permissionnum='" + permissionnum + '\'' +
                ", openpermission='" + openpermission + '\'' +
                ", permissionstring=" + permissionstring +
                ", permissionsInfos=" + permissionsInfos +
                '}';
    }
}
