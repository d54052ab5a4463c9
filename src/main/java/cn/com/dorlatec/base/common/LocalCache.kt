package cn.com.dorlatec.base.common

import com.tencent.mmkv.MMKV
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Key-value store of the app's local data, kept in MMKV (DorlatecLib initialises it). A subclass
 * declares its values as properties delegated to [KV]: `var teamId: String by KV.string()`; the
 * property name is the key. [clearData] wipes them when the user signs out or a new day starts.
 */
open class LocalCache {

    /** Property delegates that read and write one MMKV key each. */
    object KV {
        /** Keys whose values survive [clearData] unless everything is cleared. */
        internal val keptKeys = mutableSetOf<String>()

        fun string(default: String = "", keep: Boolean = false) =
            delegate(keep, { k -> kv().decodeString(k, default) ?: default }, { k, v: String -> kv().encode(k, v) })

        fun boolean(default: Boolean = false, keep: Boolean = false) =
            delegate(keep, { k -> kv().decodeBool(k, default) }, { k, v: Boolean -> kv().encode(k, v) })

        fun int(default: Int = 0, keep: Boolean = false) =
            delegate(keep, { k -> kv().decodeInt(k, default) }, { k, v: Int -> kv().encode(k, v) })

        fun long(default: Long = 0L, keep: Boolean = false) =
            delegate(keep, { k -> kv().decodeLong(k, default) }, { k, v: Long -> kv().encode(k, v) })

        private fun <V> delegate(
            keep: Boolean,
            read: (String) -> V,
            write: (String, V) -> Unit
        ) = PropertyDelegateProvider<Any, ReadWriteProperty<Any, V>> { _, declared ->
            // Registered when the cache object is created, before anything can be cleared.
            if (keep) keptKeys.add(declared.name)
            object : ReadWriteProperty<Any, V> {
                override fun getValue(thisRef: Any, property: KProperty<*>): V = read(property.name)

                override fun setValue(thisRef: Any, property: KProperty<*>, value: V) =
                    write(property.name, value)
            }
        }

        internal fun kv(): MMKV = MMKV.defaultMMKV()
    }

    /**
     * Removes the stored values. With [clearAll] false the values declared with `keep = true` (such
     * as the accepted privacy policy) stay.
     */
    fun clearData(clearAll: Boolean) {
        val kv = KV.kv()
        val keys = kv.allKeys() ?: return
        for (key in keys) {
            if (clearAll || key !in KV.keptKeys) {
                kv.removeValueForKey(key)
            }
        }
    }
}
