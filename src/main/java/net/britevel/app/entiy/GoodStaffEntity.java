/*
 * Holds one staff member's ranking figures: an id, sales volume, free-order rate and name, all
 * kept as strings, and toString prints every field.
 */
package net.britevel.app.entiy;

public class GoodStaffEntity {

    //员工id
    private String createUid;
    //销量
    private String SalesVolumn;
    //免单率
    private String freeVolumn;
    //员工名字
    private String staffName;

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }

    public String getFreeVolumn() {
        return freeVolumn;
    }

    public void setFreeVolumn(String freeVolumn) {
        this.freeVolumn = freeVolumn;
    }

    public String getSalesVolumn() {
        return SalesVolumn;
    }

    public void setSalesVolumn(String salesVolumn) {
        SalesVolumn = salesVolumn;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null'.
        return "GoodStaffEntity{" +
                "createUid='" + createUid + '\'' +
                ", SalesVolumn='" + SalesVolumn + '\'' +
                ", freeVolumn='" + freeVolumn + '\'' +
                ", staffName='" + staffName + '\'' +
                '}';
    }
}
