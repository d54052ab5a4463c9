// Stand-in for Anko's support.v4 helpers (org.jetbrains.anko.support.v4), not served by Maven Central, on the AndroidX Fragment.
package org.jetbrains.anko.support.v4

import androidx.fragment.app.Fragment
import org.jetbrains.anko.dip as contextDip

fun Fragment.dip(value: Int): Int = requireContext().contextDip(value)
fun Fragment.dip(value: Float): Int = requireContext().contextDip(value)
