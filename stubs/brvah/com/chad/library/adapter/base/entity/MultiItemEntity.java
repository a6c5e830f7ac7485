/* Stand-in for the BRVAH library (com.chad.library), written for this app: an item that names its own
   view type, so BaseMultiItemQuickAdapter picks the item layout registered for that type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
