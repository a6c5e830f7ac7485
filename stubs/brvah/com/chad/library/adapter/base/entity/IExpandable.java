/* Stand-in for the BRVAH library (com.chad.library), written for this app: an item with sub items
   that BaseQuickAdapter.expand/collapse insert into and take out of the list below it. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
