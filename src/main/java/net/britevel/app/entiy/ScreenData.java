/*
 * Carries filter conditions for a data-analysis detail view: a consumption count, an amount, a
 * birthday flag and a list of card strings. Being Serializable, the whole object is written by
 * Java serialization.
 */
package net.britevel.app.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * 数据分析详情筛选条件
 */

public class ScreenData implements Serializable {

    private int consum; //消费次数
    private int money; //金额

    public List<String> getScreenCards() {
        return screenCards;
    }

    public void setScreenCards(List<String> screenCards) {
        this.screenCards = screenCards;
    }

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<String> screenCards;

    public int getConsum() {
        return consum;
    }

    public void setConsum(int consum) {
        this.consum = consum;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isBirthday() {
        return isBirthday;
    }

    public void setBirthday(boolean birthday) {
        isBirthday = birthday;
    }

    private boolean isBirthday; //是否是生日

    @Override
    public String toString() {
        // Prints consum, money and isBirthday only; screenCards is not part of the text.
        return "ScreenData{" +
                "consum=" + consum +
                ", money=" + money +
                ", isBirthday=" + isBirthday +
                '}';
    }
}
