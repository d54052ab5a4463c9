// Stand-in for Anko (org.jetbrains.anko), not served by Maven Central: the RelativeLayout "above" rule.
package org.jetbrains.anko

import android.view.View
import android.widget.RelativeLayout

fun RelativeLayout.LayoutParams.above(view: View) = addRule(RelativeLayout.ABOVE, view.id)
