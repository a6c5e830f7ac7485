/*
 * A Serializable staff record holding ids, names, phone, role and scan-pay results, namely total
 * plus a per-day list. The staff list screen passes it whole as an intent extra.
 */
package net.britevel.app.v13.employeelist.entity;

import net.britevel.app.mvp.model.entity.FastDayInfo;
import net.britevel.app.mvp.model.entity.FastTotalInfo;

import java.io.Serializable;
import java.util.List;

public class Staff implements Serializable {

    private String staffId;
    private String staffName;
    private String name;
    private String tel;
    private int roleid;
    private String rolename;
    /**
     * total and dayList are serialized along with the staff, so their types must also be
     * Serializable; otherwise writing a Staff with them set fails with NotSerializableException.
     */
    private FastTotalInfo total;
    private List<FastDayInfo> dayList;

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

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public FastTotalInfo getTotal() {
        return total;
    }

    public void setTotal(FastTotalInfo total) {
        this.total = total;
    }

    public void setDayList(List<FastDayInfo> dayList) {
        this.dayList = dayList;
    }
}
