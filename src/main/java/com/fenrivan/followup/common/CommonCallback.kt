/*
 * Single-method callback that hands one result of type T back to the caller.
 */
package com.fenrivan.followup.common

interface CommonCallback<T> {

    fun onCallback(result: T)
}
