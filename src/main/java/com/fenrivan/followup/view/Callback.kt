package com.fenrivan.followup.view

import com.fenrivan.followup.common.CommonCallback

/**
 * The name the screens and dialogs use for the app's single-result callback; it is
 * [CommonCallback] (onCallback hands back the result).
 */
fun interface Callback<T> : CommonCallback<T>
