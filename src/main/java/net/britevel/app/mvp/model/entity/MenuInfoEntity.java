/*
 * Recursive menu node whose child list nests further nodes; only child has an accessor.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class MenuInfoEntity {

    private int id;
    private String title;
    private boolean isMenu;
    private List<MenuInfoEntity> child;

    public List<MenuInfoEntity> getChild() {
        return child;
    }
}
