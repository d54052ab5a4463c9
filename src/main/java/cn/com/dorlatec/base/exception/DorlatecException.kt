package cn.com.dorlatec.base.exception

import java.io.IOException

/**
 * A call the server (or the app before sending it) refused: [code] is the server's status code and
 * the message its text for the user. It is an IOException so that, thrown from an OkHttp
 * interceptor, it reaches the caller of the request as the call's failure.
 */
open class DorlatecException(val code: String, message: String) : IOException(message) {

    constructor(code: Int, message: String) : this(code.toString(), message)
}
