/*
 * Holds a simple response with a success flag, status, message and string data.
 */
package com.fenrivan.library.network

data class SimpleEntity(
    val success: Boolean,
    val status: String,
    val msg: String,
    val data: String
)
