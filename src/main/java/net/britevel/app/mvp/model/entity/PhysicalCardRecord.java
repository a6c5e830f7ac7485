/*
 * One balance or points movement on a card. It holds the resulting and the operated amount and
 * point values, plus who made the movement and when. Fields are read-only strings except typeInfo.
 */
package net.britevel.app.mvp.model.entity;

public class PhysicalCardRecord {

    private String oid;
    private String fromId;
    private String type;
    private String typeInfo;
    /**
     * amount and point sit beside operateAmount and operatePoint; nothing here derives one pair
     * from the other.
     */
    private String amount;
    private String point;
    private String operateAmount;
    private String operatePoint;
    private String payType;
    private String staffName;
    private String remark;
    private String createTime;

    public String getOid() {
        return oid;
    }

    public String getFromId() {
        return fromId;
    }

    public String getType() {
        return type;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    /**
     * The only setter, letting typeInfo be rewritten after loading while type keeps the raw value
     * it was parsed with.
     */
    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPoint() {
        return point;
    }

    public String getOperateAmount() {
        return operateAmount;
    }

    public String getOperatePoint() {
        return operatePoint;
    }

    public String getPayType() {
        return payType;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
