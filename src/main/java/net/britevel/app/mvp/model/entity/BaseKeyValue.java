/*
 * Mutable pair of two strings that can start empty and be filled through setters, or be built
 * complete in one constructor call; neither constructor nor setter rejects null.
 */
package net.britevel.app.mvp.model.entity;

public class BaseKeyValue {

    private String key;
    private String value;

    public BaseKeyValue() {
    }

    public BaseKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
