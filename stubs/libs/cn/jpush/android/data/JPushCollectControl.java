// Stand-in for JPush (cn.jpush.android), not served by Maven Central: which device data JPush may collect.
package cn.jpush.android.data;

public class JPushCollectControl {
    private final boolean bssid;

    private JPushCollectControl(Builder builder) {
        this.bssid = builder.bssid;
    }

    public boolean isBssid() {
        return bssid;
    }

    public static class Builder {
        private boolean bssid = true;

        public Builder bssid(boolean collect) {
            this.bssid = collect;
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(this);
        }
    }
}
