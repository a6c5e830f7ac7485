/*
 * Serializable record of one waste order: order id, table name, person count, consumption, a user
 * name, a reason, and creation and update times. All are kept as Strings with paired accessors.
 */
package net.britevel.app.entiy;

import java.io.Serializable;

public class WasteOrder implements Serializable {

    /**
     * oid is a String, so ids compare as text and keep any leading zeros.
     */
    private String oid;
    private String tableName;
    /**
     * personNum and consume are text too, so totals across several waste orders need each value
     * parsed first.
     */
    private String personNum;
    private String consume;
    private String uname;
    private String reason;
    /**
     * Both times are stored as received with no format enforced. Ordering by them as Strings only
     * works if every value uses the same fixed-width layout.
     */
    private String createTime;
    private String updateTime;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
