/*
 * SharedPreferences wrapper over one private file whose name is the AES-encrypted text "doctor".
 * Every key is encrypted before it is stored or looked up, so lookups depend on encrypt returning
 * the same output for the same input. String values are encrypted too, while int, boolean, float
 * and long values are stored as they are. Writes go through SharedPreferencesCompat, which prefers
 * apply and falls back to commit, and lists are stored as Gson JSON strings.
 */
package com.fenrivan.followup.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrivan.library.network.AES;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SPUtils {
    public static final String FILE_NAME = AES.INSTANCE.encrypt("doctor");
    public static final String KEY_CHAT_LIST = "chat_list";
    public static final String KEY_DOCTOR = "doctor";
    /**
     * object must be non-null because of the toString fallback; a type outside the five listed is
     * stored as its toString text without encryption.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String keyTemp = AES.INSTANCE.encrypt(key);
        if (object instanceof String) {
            String valueTemp = AES.INSTANCE.encrypt((String) object);
            editor.putString(keyTemp, valueTemp);
        } else if (object instanceof Integer) {
            editor.putInt(keyTemp, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(keyTemp, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(keyTemp, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(keyTemp, (Long) object);
        } else {
            editor.putString(keyTemp, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * The type of defaultObject decides how the value is read, and a null default or another type
     * such as Double returns null. Reading a key with a default of a different type than the one
     * stored makes SharedPreferences throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String keyTemp = AES.INSTANCE.encrypt(key);
        if (defaultObject instanceof String) {
            String valueTemp = sp.getString(keyTemp, null);
            return valueTemp == null ? defaultObject : AES.INSTANCE.decrypt(valueTemp);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(keyTemp, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(keyTemp, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(keyTemp, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(keyTemp, (Long) defaultObject);
        }
        return null;
    }

    /**
     * The stored value passes through AES.decrypt and a missing key returns the default as given,
     * so only values saved as String through put() read back correctly.
     */
    public static String getString(Context context,String key,String defaultObject){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String keyTemp = AES.INSTANCE.encrypt(key);
        String valueTemp = sp.getString(keyTemp, null);
        return valueTemp == null ? defaultObject : AES.INSTANCE.decrypt(valueTemp);
    }

    /**
     * 移除key中的值
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        // Removal matches the encrypted key, the same form that put stored it under.
        String keyTemp = AES.INSTANCE.encrypt(key);
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(keyTemp);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clears every entry in this file, including keys that were not written through this
        // class.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

        /**
         * 查询某个key是否存在
         * @param context
         * @param key
         * @return 是否存在
         */
        public static boolean contains(Context context, String key) {
            // The plain key is encrypted before the check, so contains(ctx, "doctor") is true
            // after put(ctx, "doctor", x).
            String keyTemp = AES.INSTANCE.encrypt(key);
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            return sp.contains(keyTemp);
        }


        /**
         * 返回所有的键值对
         * @param context
         * @return
         */
        public static Map<String, ?> getAll(Context context) {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // Keys in the returned map are the encrypted forms and String values are still
            // encrypted; nothing is decrypted here.
            return sp.getAll();
        }


        public static void putList(Context context,List<String> list,String key){
            Gson gson = new Gson();
            // The JSON text goes through put as a String and is therefore encrypted.
            put(context,key,gson.toJson(list));
        }

        public static List<String> getList(Context context,String key){
            // A missing key gives "", which skips parsing and returns an empty list; a parse
            // failure is swallowed and also leaves the list empty.
            String string = getString(context, key, "");
            List<String> list = new ArrayList<>();
            try {
                if(!TextUtils.isEmpty(string)){
                    Gson gson = new Gson();
                    list = gson.fromJson(string, new TypeToken<List<String>>(){}.getType());
                }
            }catch (Exception e){}
            return list;
        }

        /**
         * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
         *
         */
        private static class SharedPreferencesCompat {
            /**
             * Looked up once, when the nested class is first used; null if Editor has no apply
             * method.
             */
            private static final Method sApplyMethod = findApplyMethod();
            private static Method findApplyMethod() {
                try {
                    Class clz = SharedPreferences.Editor.class;
                    return clz.getMethod("apply");
                } catch (NoSuchMethodException e) {
                }
                return null;
            }

            /**
             * apply writes asynchronously. commit writes synchronously and is used when apply is
             * missing or its reflective call throws.
             */
            public static void apply(SharedPreferences.Editor editor) {
                try {
                    if (sApplyMethod != null) {
                        sApplyMethod.invoke(editor);
                        return;
                    }
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
                editor.commit();
            }
        }
    }
