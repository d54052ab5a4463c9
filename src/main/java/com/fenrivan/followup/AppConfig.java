package com.fenrivan.followup;

import android.os.Environment;

/**
 * Where the app keeps the files it records and captures.
 */
public class AppConfig {
    /** The app's folder on external storage (photos taken for the profile, recorded videos). */
    public static final String DB_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/followup/";
}
