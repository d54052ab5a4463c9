/*
 * Carries a failed ApiResponse to callers, using its msg as the exception message.
 */
package com.fenrivan.library.network

import com.fenrivan.library.api.ApiResponse

class BizFailedException(val resp:ApiResponse<*>,e:Throwable? = null):Exception(resp.msg,e)
