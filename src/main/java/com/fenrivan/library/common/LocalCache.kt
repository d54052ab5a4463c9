package com.fenrivan.library.common

/**
 * The app's local data: the signed-in doctor, the chosen team and role, the doctor's rights in that
 * team, when SMS codes were sent and whether the privacy policy was accepted. Stored through the
 * base [cn.com.dorlatec.base.common.LocalCache]; the privacy consent survives [clearData].
 */
class LocalCache private constructor() : cn.com.dorlatec.base.common.LocalCache() {

    var doctorId: String by KV.string()
    var teamId: String by KV.string()
    var roleId: String by KV.string()

    /** JSON map from phone number to the time (ms) an SMS code was last sent to it. */
    var smsSendTime: String by KV.string()

    var hasAgreedPrivacy: Boolean by KV.boolean(keep = true)

    var canDeleteDossier: Boolean by KV.boolean()
    var canDelHealing: Boolean by KV.boolean()
    var canDeletePlan: Boolean by KV.boolean()

    companion object {
        private val cache by lazy { LocalCache() }

        @JvmStatic
        fun getInstance(): LocalCache = cache
    }
}
