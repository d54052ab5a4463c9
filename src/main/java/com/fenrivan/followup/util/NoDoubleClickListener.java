package com.fenrivan.followup.util;

/**
 * The app's name for the library's click listener that lets one click through a second, so a
 * double tap does not run an action twice; subclasses implement onNoDoubleClick(View).
 */
public abstract class NoDoubleClickListener extends com.fenrivan.library.common.NoDoubleClickListener {
}
