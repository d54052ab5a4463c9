package com.fenrivan.followup.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Makes bitmaps smaller for sharing: scaled to a size, or re-encoded as JPEG under a byte limit.
 */
object KtImageUtils {

    /** The bitmap scaled to newWidth x newHeight; the source is recycled when asked. */
    @JvmStatic
    fun compressByScale(src: Bitmap, newWidth: Int, newHeight: Int, recycle: Boolean): Bitmap? {
        if (src.width == 0 || src.height == 0 || newWidth <= 0 || newHeight <= 0) return null
        val ret = Bitmap.createScaledBitmap(src, newWidth, newHeight, true)
        if (recycle && !src.isRecycled && ret != src) src.recycle()
        return ret
    }

    /**
     * The bitmap encoded as JPEG at the highest quality whose bytes fit in maxByteSize (quality 0
     * when none fits), decoded again; the source is recycled when asked.
     */
    @JvmStatic
    fun compressByQuality(src: Bitmap, maxByteSize: Long, recycle: Boolean): Bitmap? {
        if (src.width == 0 || src.height == 0 || maxByteSize <= 0) return null
        val out = ByteArrayOutputStream()
        var bytes = ByteArray(0)
        var low = 0
        var high = 100
        var found = false
        // Binary search over the quality for the best one within the limit.
        while (low <= high) {
            val mid = (low + high) / 2
            out.reset()
            src.compress(Bitmap.CompressFormat.JPEG, mid, out)
            if (out.size() <= maxByteSize) {
                bytes = out.toByteArray()
                found = true
                low = mid + 1
            } else {
                high = mid - 1
            }
        }
        if (!found) {
            out.reset()
            src.compress(Bitmap.CompressFormat.JPEG, 0, out)
            bytes = out.toByteArray()
        }
        if (recycle && !src.isRecycled) src.recycle()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
