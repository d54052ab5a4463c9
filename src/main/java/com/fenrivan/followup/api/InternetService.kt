package com.fenrivan.followup.api

/**
 * 请求接口
 */
interface InternetService
