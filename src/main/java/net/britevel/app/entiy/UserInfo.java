/*
 * Exposes a mobile string through a getter, and no setter is declared.
 */
package net.britevel.app.entiy;

public class UserInfo {

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
