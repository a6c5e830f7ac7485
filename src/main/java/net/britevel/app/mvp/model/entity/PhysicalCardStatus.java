/*
 * Wraps a card status id with a selection flag and turns the id into a display label through one
 * of two fixed tables. If the table has no entry for the id, it falls back to a name set by the
 * caller.
 */
package net.britevel.app.mvp.model.entity;

public class PhysicalCardStatus {

    private String cardStatusId;
    private String cardStatusName;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean isSelected = false;

    public PhysicalCardStatus(String cardStatusId) {
        this.cardStatusId = cardStatusId;
    }

    public String getCardStatusId() {
        return cardStatusId;
    }

    public void setCardStatusId(String cardStatusId) {
        this.cardStatusId = cardStatusId;
    }

    public String getCardStatusName() {
        // Maps ids "0" to "4" to fixed labels: all, not started, in use, expired and disabled. Any
        // other id returns cardStatusName, which is null unless setCardStatusName was called. A
        // null id throws NullPointerException, because a switch on a String dereferences it.
        switch (cardStatusId) {
            case "0":
                return "全部";
            case "1":
                return "未开始";
            case "2":
                return "使用中";
            case "3":
                return "已过期";
            case "4":
                return "已停用";
        }
        return cardStatusName;
    }

    public String getCardOperateStatusName() {
        // Uses a separate table over the same id, so one id can have two labels. For example, id
        // "4" gives points reward here but disabled from getCardStatusName, and id "3" falls
        // through to cardStatusName here.
        switch (cardStatusId) {
            case "0":
                return "全部";
            case "1":
                return "消费";
            case "2":
                return "储值";
            case "9":
                return "积分消费";
            case "4":
                return "积分奖励";
            case "15":
                return "卡激活";
        }
        return cardStatusName;
    }

    public void setCardStatusName(String cardStatusName) {
        this.cardStatusName = cardStatusName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
