package com.fenrivan.followup.sign

/**
 * Settings of the electronic signing service the prescriptions and multi-point records are signed
 * with.
 */
object SignConstants {
    /** The signing service's environment, handed to the signing SDK before each signing. */
    const val ENV_TYPE = "ENV_PRODUCT"
}
