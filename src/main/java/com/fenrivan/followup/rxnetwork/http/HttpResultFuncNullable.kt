package com.fenrivan.followup.rxnetwork.http

/**
 * [HttpResultFunc] for calls whose payload the server may leave out: the same mapping; the name
 * tells the reader a null value is expected downstream.
 */
class HttpResultFuncNullable<T> : HttpResultFunc<T>()
