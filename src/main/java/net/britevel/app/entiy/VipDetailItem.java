/*
 * One row of member figures: a time label, an int sort key, an int chart type, new-member, charge
 * and consume values as Strings, and three matching double ratios.
 */
package net.britevel.app.entiy;

public class VipDetailItem {

    private String time;
    /**
     * sort is only stored, nothing in this class orders rows by it, and it reads 0 when never set.
     */
    private int sort;
    private int charttype;
    /**
     * The three figures are Strings, so they keep whatever formatting they arrived with and must
     * be parsed before arithmetic.
     */
    private String newMember;
    private String charge;
    private String consume;
    /**
     * newMemberPer, chargePer and consumePer pair with the three figures but are set separately,
     * so they can disagree.
     */
    private double newMemberPer;
    private double chargePer;
    private double consumePer;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCharttype() {
        return charttype;
    }

    public void setCharttype(int charttype) {
        this.charttype = charttype;
    }

    public String getNewMember() {
        return newMember;
    }

    public void setNewMember(String newMember) {
        this.newMember = newMember;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public double getNewMemberPer() {
        return newMemberPer;
    }

    public void setNewMemberPer(double newMemberPer) {
        this.newMemberPer = newMemberPer;
    }

    public double getChargePer() {
        return chargePer;
    }

    public void setChargePer(double chargePer) {
        this.chargePer = chargePer;
    }

    public double getConsumePer() {
        return consumePer;
    }

    public void setConsumePer(double consumePer) {
        this.consumePer = consumePer;
    }
}
