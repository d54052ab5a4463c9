package cn.com.dorlatec.dossier.view.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import java.io.File

/**
 * What the camera screen needs besides the camera: where captures are saved, thumbnails of the
 * taken pictures and videos, deleting a capture, and choosing the preview and picture sizes.
 */
object Camera2Util {

    /** Captures go to the public DCIM/Camera folder, so the media scan shows them in the gallery. */
    fun getCameraPath(): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").absolutePath

    fun createSavePath(path: String) {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }

    fun delFile(path: String) {
        val file = File(path)
        if (file.isFile) file.delete()
    }

    /** A width x height thumbnail of the video's first frame (a blank one if it can't be read). */
    fun getVideoThumbnail(path: String, width: Int, height: Int): Bitmap {
        @Suppress("DEPRECATION")
        val frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
            ?: return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        return ThumbnailUtils.extractThumbnail(frame, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
    }

    /** The picture decoded at most 480x800 (a blank one if it can't be read). */
    fun getSmallBitmap(path: String): Bitmap {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = sampleSize(options, 480, 800)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options) ?: Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565)
    }

    private fun sampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var sample = 1
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2
        }
        return sample
    }

    /**
     * The preview size: sizes are landscape (width > height) while the view is portrait, so a size
     * fits when its width covers the view's height and its height the view's width. Of those no
     * taller than maxHeight the smallest; else the largest offered.
     */
    fun getMinPreSize(sizes: Array<Size>, surfaceWidth: Int, surfaceHeight: Int, maxHeight: Int): Size {
        val fitting = sizes.filter { it.width >= surfaceHeight && it.height >= surfaceWidth && it.height <= maxHeight }
        return fitting.minByOrNull { it.width.toLong() * it.height }
            ?: sizes.maxByOrNull { it.width.toLong() * it.height }!!
    }

    /**
     * The picture size whose aspect ratio is closest to the (portrait) view's, the largest among
     * equally close ones.
     */
    fun getOptimalSize(sizes: Array<Size>, width: Int, height: Int): Size {
        val target = if (width == 0) 0.0 else height.toDouble() / width
        return sizes.sortedWith(compareBy<Size> { Math.abs(it.width.toDouble() / it.height - target) }
            .thenByDescending { it.width.toLong() * it.height }).first()
    }
}
