/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), written for this app: a working
 * replacement that asks Android for the permissions and answers from its result. */
package com.tbruyelle.rxpermissions2;

/**
 * One permission's answer.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * True when denied but Android may still ask again (the user did not tick "don't ask again").
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
