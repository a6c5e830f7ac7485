/*
 * Card list page: total and count are ints, so when unset they read 0, not null, while cardList
 * stays null.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class PhysicalCardBean {

    private int total;
    private int count;
    private List<PhysicalCard> cardList;

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public List<PhysicalCard> getCardList() {
        return cardList;
    }
}
