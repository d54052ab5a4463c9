package com.fenrivan.followup.util;

/**
 * The app's click listener that lets one click through a second, so a double tap does not run an
 * action twice: the library's listener under the name the app's screens import.
 */
public abstract class NoDoubleClickListener extends com.fenrivan.library.common.NoDoubleClickListener {
}
