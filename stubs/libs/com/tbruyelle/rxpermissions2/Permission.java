// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), not served by Maven Central: Android's answer
// for one or more permissions.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and Android will no longer ask the user. */
    public final boolean neverAskAgain;

    public Permission(String name, boolean granted, boolean neverAskAgain) {
        this.name = name;
        this.granted = granted;
        this.neverAskAgain = neverAskAgain;
    }

    @Override
    public String toString() {
        return "Permission{name=" + name + ", granted=" + granted + ", neverAskAgain=" + neverAskAgain + "}";
    }
}
