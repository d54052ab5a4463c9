package com.fenrivan.followup.util;

/**
 * The app's name for the library's {@link com.fenrivan.library.common.NoDoubleClickListener}: one
 * click per second goes through to onNoDoubleClick.
 */
public abstract class NoDoubleClickListener extends com.fenrivan.library.common.NoDoubleClickListener {
}
