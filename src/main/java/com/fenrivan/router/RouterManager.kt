package com.fenrivan.router

import io.github.prototypez.appjoint.AppJoint

/**
 * Hands out the routers' implementations, found by AppJoint in the module that provides each.
 */
object RouterManager {

    @JvmStatic
    val appRouter: AppRouter
        get() = AppJoint.service(AppRouter::class.java)
            ?: throw IllegalStateException("no AppRouter implementation")
}
