package com.fenrivan.library.api

/**
 * If headers is not given, each instance gets its own buildHeaders() map.
 */
data class BizContent @JvmOverloads constructor(
    private val body: Any? = null,
    private val urlParams: Any? = null,
    private val query: Any? = null,
    private val headers: Any? = buildHeaders(),
    // The operation's named parameters; the gateway merges them with the other parts.
    private val params: Any? = null
)
