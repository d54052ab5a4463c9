/*
 * A singleton function object whose invoke() builds a new MedicalOrderNodeAdapter on every call.
 */
package com.fenrivan.followup.view.dossier

import cn.com.dorlatec.dossier.view.course.MedicalOrderNodeAdapter

internal object MedicalOrderNodeAdapterFactory : () -> MedicalOrderNodeAdapter {
    override fun invoke(): MedicalOrderNodeAdapter {
        return MedicalOrderNodeAdapter()
    }
}
