package com.fenrivan.library.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's shared preferences ("share_data"): the saved doctor, the last login day, screen
 * switches and the list of chats already shown. [get] returns the stored value in the type of the
 * default it is given.
 */
object SPUtils {

    private const val FILE_NAME = "share_data"

    private fun sp(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores [value] as String, Int, Boolean, Float or Long; anything else is stored as its text. */
    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = sp(context).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** Reads [key] in the type of [defaultObject]; [defaultObject] when it is absent. */
    @JvmStatic
    fun get(context: Context, key: String, defaultObject: Any): Any {
        val sp = sp(context)
        return when (defaultObject) {
            is String -> sp.getString(key, defaultObject) ?: defaultObject
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            else -> sp.getString(key, null) ?: defaultObject
        }
    }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        sp(context).getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putList(context: Context, list: List<String>, key: String) {
        sp(context).edit().putString(key, Gson().toJson(list)).apply()
    }

    /** The list stored under [key], or an empty list. */
    @JvmStatic
    fun getList(context: Context, key: String): MutableList<String> {
        val json = sp(context).getString(key, null) ?: return mutableListOf()
        return try {
            Gson().fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
                ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    @JvmStatic
    fun remove(context: Context, key: String) {
        sp(context).edit().remove(key).apply()
    }

    @JvmStatic
    fun contains(context: Context, key: String): Boolean = sp(context).contains(key)

    /** Removes every stored value. */
    @JvmStatic
    fun clear(context: Context) {
        sp(context).edit().clear().apply()
    }
}
