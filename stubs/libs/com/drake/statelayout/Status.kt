// Stand-in for StateLayout (com.drake.statelayout), not served by any registry: which state is shown.
package com.drake.statelayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }
