/*
 * Maps a JSON object whose keys are the strings "10" to "13" onto four string fields, using Gson's
 * SerializedName because those keys cannot be Java identifiers. Each accessor pair reads or writes
 * just the field for one key.
 */
package net.britevel.app.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class TypeInfoBean {

    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("10")
    private String type10;
    @SerializedName("11")
    private String type11;
    @SerializedName("12")
    private String type12;
    @SerializedName("13")
    private String type13;

    /**
     * Gson binds through the fields, not these accessors, so renaming the accessors does not
     * change the mapping.
     */
    public String get_$10() {
        return type10;
    }

    public void set_$10(String type10) {
        this.type10 = type10;
    }

    public String get_$11() {
        return type11;
    }

    public void set_$11(String type11) {
        this.type11 = type11;
    }

    public String get_$12() {
        return type12;
    }

    public void set_$12(String type12) {
        this.type12 = type12;
    }

    public String get_$13() {
        return type13;
    }

    public void set_$13(String type13) {
        this.type13 = type13;
    }
}
