/*
 * Read-only staff entry with name, mobile and role; roleName sits beside roleId, so display needs
 * no separate role lookup.
 */
package net.britevel.app.mvp.model.entity;

public class UserStaff {

    private String name;
    private String mobile;
    private String roleId;
    private String roleName;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
