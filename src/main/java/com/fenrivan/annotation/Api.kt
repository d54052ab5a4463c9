/*
 * Marker annotation for classes, kept in source only, dropped from bytecode.
 */
package com.fenrivan.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Api
