// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: the popup animations the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    NoAnimation
}
