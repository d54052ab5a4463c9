// Stand-in for Umeng APM (com.umeng.umcrash). It is built on Umeng common, whose served AAR fails the JVM's
// bytecode verifier under Robolectric, and its crash host can't be had; this keeps the custom logs the app
// reports.
package com.umeng.umcrash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMCrash {
    private static final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    public static void generateCustomLog(Throwable throwable, String type) {
        logs.add(type + ": " + throwable);
    }

    /** Every custom log reported, oldest first, as "type: throwable". */
    public static List<String> getCustomLogs() {
        return new ArrayList<>(logs);
    }
}
