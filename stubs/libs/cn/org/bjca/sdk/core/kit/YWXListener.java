// Stand-in for BJCA signing (cn.org.bjca.sdk), a vendor SDK not served by Maven Central: receives a call's answer as JSON text.
package cn.org.bjca.sdk.core.kit;

public interface YWXListener {
    void callback(String json);
}
