/*
 * Holds process-wide data kept only in memory, in one shared instance created lazily on first
 * access; nothing here is persisted.
 */
package com.fenrivan.library.common

import java.util.HashMap

/**
 * 一些需要内存缓存而不存sp的数据放到这里
 */
class MemoryCache {

    companion object {
        val instance: MemoryCache by lazy { MemoryCache() }
    }

    val presenterClassesMap = HashMap<String, Class<*>>()
    val groupHeadListMap = HashMap<String, Int>()

    var isTeamTypeLeague = false
}
