/*
 * Holds turnover statistics as fifteen strings, three for each of five order channels (fast food,
 * self-service, takeout, equity and eat-in): an order count, an order total and a turnover. Each
 * value is stored and returned exactly as given. Nothing is parsed, summed or checked, so a caller
 * doing arithmetic must convert the strings itself and handle null for any figure that was never
 * set.
 */
package net.britevel.app.mvp.model.entity;

/**
 * 营业额统计
 *
 * @property String $fastOrderNum
 * @property String $fastAmount
 * @property String $fastTurnover
 * @property String $takeoutOrderNum
 * @property String $takeoutAmount
 * @property String $takeoutTurnover
 * @property String $selfOrderNum
 * @property String $selfAmount
 * @property String $selfTurnover
 * @property String $equityOrderNum
 * @property String $equityAmount
 * @property String $equityTurnover
 * @property String $eatInOrderNum
 * @property String $eatInAmount
 * @property String $eatInTurnover
 */
public class TurnoverStatEntity {

    /**
     * fastOrderNum : 数量
     * selfOrderNum : 数量
     * takeoutOrderNum : 数量
     */

    private String fastOrderNum;    //快餐订单数
    /**
     * A channel's amount and turnover are kept as separate strings, and nothing here relates them.
     * Neither is computed from the order count or from each other.
     */
    private String fastAmount;      //快餐订单总额
    private String fastTurnover;    //快餐营业额
    private String selfOrderNum;    //自助订单数
    private String selfAmount;      //自助订单总额
    private String selfTurnover;    //自助营业额
    private String takeoutOrderNum; //外卖订单数
    private String takeoutAmount;   //外卖订单总额
    private String takeoutTurnover; //外卖营业额
    /**
     * The equity channel follows the same count, amount and turnover pattern as the other
     * channels, though its amount is labelled as a payment rather than an order total.
     */
    private String equityOrderNum; //权益订单数
    private String equityAmount;   //权益款项
    private String equityTurnover;   //权益营业额
    /**
     * The eat-in fields are declared last, but their accessors come first below. Declaration order
     * has no effect on behaviour.
     */
    private String eatInOrderNum;       //堂食订单数
    private String eatInAmount;         //堂食总额
    private String eatInTurnover;       //堂食营业额

    /**
     * Each getter and setter pair reads or writes only its own field. Setting one figure of a
     * channel leaves that channel's other two values, and every other channel's values, unchanged.
     */
    public String getEatInAmount() {
        return eatInAmount;
    }

    public void setEatInAmount(String eatInAmount) {
        this.eatInAmount = eatInAmount;
    }

    public String getEatInTurnover() {
        return eatInTurnover;
    }

    public void setEatInTurnover(String eatInTurnover) {
        this.eatInTurnover = eatInTurnover;
    }

    public String getEatInOrderNum() {
        return eatInOrderNum;
    }

    public void setEatInOrderNum(String eatInOrderNum) {
        this.eatInOrderNum = eatInOrderNum;
    }

    public String getFastOrderNum() {
        return fastOrderNum;
    }

    public void setFastOrderNum(String fastOrderNum) {
        this.fastOrderNum = fastOrderNum;
    }

    public String getFastAmount() {
        return fastAmount;
    }

    public void setFastAmount(String fastAmount) {
        this.fastAmount = fastAmount;
    }

    public String getFastTurnover() {
        return fastTurnover;
    }

    public void setFastTurnover(String fastTurnover) {
        this.fastTurnover = fastTurnover;
    }

    public String getSelfOrderNum() {
        return selfOrderNum;
    }

    public void setSelfOrderNum(String selfOrderNum) {
        this.selfOrderNum = selfOrderNum;
    }

    public String getSelfAmount() {
        return selfAmount;
    }

    public void setSelfAmount(String selfAmount) {
        this.selfAmount = selfAmount;
    }

    public String getSelfTurnover() {
        return selfTurnover;
    }

    public void setSelfTurnover(String selfTurnover) {
        this.selfTurnover = selfTurnover;
    }

    public String getTakeoutAmount() {
        return takeoutAmount;
    }

    public void setTakeoutAmount(String takeoutAmount) {
        this.takeoutAmount = takeoutAmount;
    }

    public String getTakeoutTurnover() {
        return takeoutTurnover;
    }

    public void setTakeoutTurnover(String takeoutTurnover) {
        this.takeoutTurnover = takeoutTurnover;
    }

    public String getTakeoutOrderNum() {
        return takeoutOrderNum;
    }

    public void setTakeoutOrderNum(String takeoutOrderNum) {
        this.takeoutOrderNum = takeoutOrderNum;
    }

    /**
     * The equity accessors are plain pass-throughs like the rest, so an equity turnover can be set
     * without any equity order count or amount being present.
     */
    public String getEquityOrderNum() {
        return equityOrderNum;
    }

    public void setEquityOrderNum(String equityOrderNum) {
        this.equityOrderNum = equityOrderNum;
    }

    public String getEquityTurnover() {
        return equityTurnover;
    }

    public void setEquityTurnover(String equityTurnover) {
        this.equityTurnover = equityTurnover;
    }

    public String getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(String equityAmount) {
        this.equityAmount = equityAmount;
    }

}
