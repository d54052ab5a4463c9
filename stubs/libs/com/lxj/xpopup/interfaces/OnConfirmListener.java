// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: called when a confirm popup's confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
