package com.fenrivan.followup.api

import com.fenrivan.followup.rxnetwork.base.BaseService

/**
 * Base of the api clients; it is [BaseService] (observe runs a call on io and delivers on the
 * main thread).
 */
open class BaseApi : BaseService()
