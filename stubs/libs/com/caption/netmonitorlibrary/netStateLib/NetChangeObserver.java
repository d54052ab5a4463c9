// Stand-in for the net-state library (com.caption.netmonitorlibrary), not served by Maven Central: told when
// the device's connection comes or goes.
package com.caption.netmonitorlibrary.netStateLib;

public abstract class NetChangeObserver {

    public void onNetConnected(NetUtils.NetType type) {
    }

    public void onNetDisConnect() {
    }
}
