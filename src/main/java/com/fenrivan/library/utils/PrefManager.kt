package com.fenrivan.library.utils

import android.content.Context

/**
 * Remembers the user name (phone number) of the last sign-in in its own preferences file, so it
 * survives [SPUtils.clear] until the user signs out ([clear]).
 */
object PrefManager {

    private const val FILE_NAME = "pref_user"
    private const val KEY_USERNAME = "username"

    private fun sp(context: Context) =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveUsername(context: Context, username: String?) {
        sp(context).edit().putString(KEY_USERNAME, username).apply()
    }

    /** The saved user name, or "" when none was saved. */
    @JvmStatic
    fun getUsername(context: Context): String = sp(context).getString(KEY_USERNAME, "") ?: ""

    @JvmStatic
    fun clear(context: Context) {
        sp(context).edit().clear().apply()
    }
}
