/*
 * Holds the string tags that name event bus events.
 */
package net.britevel.app.app;

/**
 * 事件总线使用的 tag
 *
 */

public interface EventBusTags {

    String INVENTORY_SEARCH = "INVENTORY_SEARCH";

}
