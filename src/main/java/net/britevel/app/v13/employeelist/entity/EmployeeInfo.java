/*
 * Holds one employee's data as plain Serializable fields with getters and setters: identity,
 * contact and role, plus counts and money totals kept as strings. EmployeeInfoAdapter reads them
 * for display and copies the staff name and id plus the give, return and waste figures into the
 * detail Bundle.
 */
package net.britevel.app.v13.employeelist.entity;

import java.io.Serializable;

public class EmployeeInfo implements Serializable {
    private String staffId;

    private String staffName;

    /**
     * roleId is the only numeric field and is 0 when never set; roleName is kept separately for
     * display.
     */
    private int roleId;

    private String mobile;

    private String roleName;

    /**
     * typeOpen is shown by the adapter through NumberFormatUtils.getInt as the open-order count,
     * next to openOrderMoney as the amount.
     */
    private String typeOpen;

    /**
     * typeGive and typeReturn are shown as prices and also passed to the detail screen; typeWaste
     * is only passed on and is not displayed in the list row.
     */
    private String typeGive;

    private String typeWaste;

    private String typeCount;

    private String typeReturn;

    private String openOrderMoney;

    /**
     * returnGoodsCount and giveGoodsCount are shown through getInt as counts, beside the
     * typeReturn and typeGive amounts.
     */
    private String returnGoodsCount;

    private String giveGoodsCount;

    public String getGiveGoodsCount() {
        return giveGoodsCount;
    }

    public void setGiveGoodsCount(String giveGoodsCount) {
        this.giveGoodsCount = giveGoodsCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenOrderMoney() {
        return openOrderMoney;
    }

    public void setOpenOrderMoney(String openOrderMoney) {
        this.openOrderMoney = openOrderMoney;
    }

    public String getReturnGoodsCount() {
        return returnGoodsCount;
    }

    public void setReturnGoodsCount(String returnGoodsCount) {
        this.returnGoodsCount = returnGoodsCount;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(String typeCount) {
        this.typeCount = typeCount;
    }

    public String getTypeGive() {
        return typeGive;
    }

    public void setTypeGive(String typeGive) {
        this.typeGive = typeGive;
    }

    public String getTypeOpen() {
        return typeOpen;
    }

    public void setTypeOpen(String typeOpen) {
        this.typeOpen = typeOpen;
    }

    public String getTypeReturn() {
        return typeReturn;
    }

    public void setTypeReturn(String typeReturn) {
        this.typeReturn = typeReturn;
    }

    public String getTypeWaste() {
        return typeWaste;
    }

    public void setTypeWaste(String typeWaste) {
        this.typeWaste = typeWaste;
    }

    /**
     * toString leaves out openOrderMoney, returnGoodsCount and giveGoodsCount, so logged output
     * does not show them.
     */
    @Override
    public String toString() {
        return "EmployeeInfo{" +
                "staffId='" + staffId + '\'' +
                ", staffName='" + staffName + '\'' +
                ", roleId=" + roleId +
                ", mobile='" + mobile + '\'' +
                ", roleName='" + roleName + '\'' +
                ", typeOpen='" + typeOpen + '\'' +
                ", typeGive='" + typeGive + '\'' +
                ", typeWaste='" + typeWaste + '\'' +
                ", typeCount='" + typeCount + '\'' +
                ", typeReturn='" + typeReturn + '\'' +
                '}';
    }
}
