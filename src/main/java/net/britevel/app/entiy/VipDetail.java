/*
 * Holds one member-statistics period: consumption, top-up and new-member totals as strings, a time
 * label and a list of VipDetailItem rows. getVipDetailItems sorts the stored list in place by each
 * item's getSort value before returning it, so each read leaves the list in ascending order.
 */
package net.britevel.app.entiy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VipDetail {

    private String consume; //消费
    private String charge; //充值
    private String newMember; //新增

    /**
     * 时间
     */
    private String time;

    /**
     * Starts empty, so the first sort has a list to work on; the setter swaps in the caller's list
     * object, which later reads then sort in place.
     */
    private ArrayList<VipDetailItem> vipDetailItems = new ArrayList<VipDetailItem>();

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

    public String getNewMember() {
        return newMember;
    }

    public void setNewMember(String newMember) {
        this.newMember = newMember;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<VipDetailItem> getVipDetailItems() {
        Collections.sort(vipDetailItems, new Comparator<VipDetailItem>() {
            @Override
            public int compare(VipDetailItem vipDetailItem, VipDetailItem t1) {
                int s1 = vipDetailItem.getSort();
                int s2 = t1.getSort();
                // Compares the two ints directly, ascending; sort values 3, 1, 2 come out as 1, 2,
                // 3, and Collections.sort is stable, so equal values keep their insertion order.
                return s1 > s2 ? 1 : s1 < s2 ? -1 : 0;
            }
        });
        return vipDetailItems;
    }

    public void setVipDetailItems(ArrayList<VipDetailItem> vipDetailItems) {
        this.vipDetailItems = vipDetailItems;
    }

    @Override
    public String toString() {
        return "VipDetail{" +
                "consume='" + consume + '\'' +
                ", charge='" + charge + '\'' +
                ", newMember='" + newMember + '\'' +
                ", time='" + time + '\'' +
                ", vipDetailItems=" + vipDetailItems +
                '}';
    }
}
