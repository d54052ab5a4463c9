package com.fenrivan.library.common

/** 全局缓存: 本地缓存 */
val local: LocalCache by lazy { LocalCache.getInstance() }

/** 全局缓存: 内存缓存 */
val memory: MemoryCache by lazy { MemoryCache.instance }
