/*
 * Declares a single-method callback that hands one value of type T to a listener.
 */
package com.fenrivan.library.common

interface CommonCallback<T> {
    fun onCallback(t: T)
}
