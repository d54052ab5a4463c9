/*
 * Composite view that holds an image and a delete button, inflated from view_deletable_image.
 * setImageUrl stores the URL and loads it with Glide. Tapping the image opens ImagePagerActivity
 * on that URL. Tapping the delete button runs the block registered through onDeleteClick, or does
 * nothing if none was registered.
 */
package com.fenrivan.followup.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.fenrivan.followup.R
import com.fenrivan.followup.view.ImagePagerActivity
import android.widget.ImageView

class DeletableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Held for callers. Nothing in this class reads it.
     */
    var fileId: String? = null

    /**
     * Set only by setImageUrl. While it is null, tapping the image does nothing.
     */
    private var imageUrl: String? = null

    private var deleteBlock: (() -> Unit)? = null

    private val ivImage: ImageView
    private val ivDelete: ImageView

    init {
        inflate(context, R.layout.view_deletable_image, this)
        ivImage = findViewById(R.id.ivImage)
        ivDelete = findViewById(R.id.ivDelete)
        ivImage.setOnClickListener { showBigImage() }
        ivDelete.setOnClickListener { deleteBlock?.invoke() }
    }

    fun setImageUrl(url: String) {
        imageUrl = url
        // dontAnimate makes Glide show the loaded image without its default transition.
        Glide.with(context).load(imageUrl).dontAnimate().into(ivImage)
    }

    /**
     * Only the button's visibility changes, and any registered delete block stays in place.
     */
    fun setCanDelete(bool: Boolean) {
        if (bool) {
            ivDelete.visibility = View.VISIBLE
        } else {
            ivDelete.visibility = View.GONE
        }
    }

    /**
     * 显示大图（相当于点击图片）
     */
    private fun showBigImage() {
        val imageUri = imageUrl
        if (imageUri != null) {
            startImagePagerActivity(0, imageUri)
        }
    }

    /**
     * Wraps the single URL in a one-element array, so 0 is the only position that points into it.
     * The two extras carry the URL array and the start position.
     */
    fun startImagePagerActivity(position: Int, imageUrl: String) {
        val urls = arrayOf(imageUrl)
        val intent = Intent(context, ImagePagerActivity::class.java)
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", urls)
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position)
        context.startActivity(intent)
    }

    /**
     * Replaces any earlier block, so only the latest one runs.
     */
    fun onDeleteClick(block: () -> Unit) {
        deleteBlock = block
    }
}
