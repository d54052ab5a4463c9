/*
 * Built like NursingOrderTabEntity but titled "医嘱", and it also returns 0 for both icon resources.
 */
package com.fenrivan.followup.view.dossier

import com.flyco.tablayout.listener.CustomTabEntity

class OrderTabEntity : CustomTabEntity {
    override fun getTabTitle(): String {
        return "医嘱"
    }

    override fun getTabSelectedIcon(): Int {
        return 0
    }

    override fun getTabUnselectedIcon(): Int {
        return 0
    }
}
