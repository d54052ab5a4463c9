// Stand-in for BRV (com.drake.brv), not served by any registry: the global setting that names the
// data-binding variable each bound row receives its model in.
package com.drake.brv

import androidx.databinding.DataBindingUtil

object BRV {
    /**
     * Data-binding variable id that gets the row's model. -1 (the default) means the variable named
     * "item", the name the app's item layouts use, looked up once through the data-binding mappers.
     */
    var modelId: Int = -1

    private var itemId: Int? = null

    internal fun resolvedModelId(): Int {
        if (modelId != -1) return modelId
        itemId?.let { return it }
        var found = -1
        try {
            for (id in 0 until 1024) {
                if (DataBindingUtil.convertBrIdToString(id) == "item") {
                    found = id
                    break
                }
            }
        } catch (e: Throwable) {
            // No app-level mapper: rows are then filled only by onBind.
        }
        itemId = found
        return found
    }
}
