package com.fenrivan.library.common

import android.widget.TextView

/** Function form of [trimmedText]: the view's text without surrounding blanks, never null. */
fun TextView.getTrimmedText(): String = trimmedText
