/*
 * Holds a single name that can be set but not read through this class.
 */
package net.britevel.app.entiy;

public class TestUse {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
