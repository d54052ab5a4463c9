/*
 * Defines data-binding adapters so layout XML can attach listeners, load images through Coil,
 * toggle visibility, wire SmartRefreshLayout callbacks and add RecyclerView dividers. Each adapter
 * passes the bound value straight to the matching view or library call.
 */
package com.fenrivan.library.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.com.dorlatec.base.ext.dp

import coil.Coil
import coil.request.ImageRequest
import coil.transform.Transformation

import com.fenrivan.library.common.NoDoubleClickListener
import com.fenrivan.library.widget.RecyclerViewDivider
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@BindingAdapter("onCheckedChange")
fun CheckBox.onCheckedChange(listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(listener)
}

/**
 * With requireAll false, an unset placeholder or transformation arrives as null. A null
 * placeholder is passed through, and a transformation is added only when one is given.
 */
@BindingAdapter("url", "placeholder", "transformation", requireAll = false)
fun ImageView.setImageUrl(url: String, placeholder: Drawable?, transformation: Transformation?) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context).data(url).target(this).apply {
        placeholder(placeholder)
        if (transformation != null) {
            transformations(transformation)
        }
    }.build()
    imageLoader.enqueue(request)
}

@BindingAdapter("onDebouncedClick")
fun View.onDebouncedClick(action: () -> Unit) {
    // The action runs only from NoDoubleClickListener's onNoDoubleClick, not from every raw click.
    setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            action()
        }
    })
}

@BindingAdapter("visible")
fun View.visible(visible: Boolean) {
    // GONE frees the view's layout space, while invisible() below keeps it with INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisible")
fun View.invisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("onRefresh")
fun SmartRefreshLayout.onRefresh(action: () -> Unit) {
    setOnRefreshListener {
        action()
    }
}

@BindingAdapter("onLoadMore")
fun SmartRefreshLayout.onLoadMore(action: () -> Unit) {
    setOnLoadMoreListener {
        action()
    }
}

@BindingAdapter("adapter")
fun RecyclerView.adapter(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
}

@BindingAdapter(
    "dividerMode",
    "dividerHeight",
    "dividerColor",
    "paddingX",
    "paddingLeft",
    "paddingRight",
    requireAll = false
)
fun RecyclerView.divider(
    dividerMode: Int?,
    dividerHeight: Int?,
    dividerColor: Int?,
    paddingX: Int?,
    paddingLeft: Int?,
    paddingRight: Int?
) {
    // Only modes 0, 1 and 2 add a divider, so a null or other mode adds nothing and dividerMode is
    // non-null at the !! below.
    if (dividerMode == 0 ||
        dividerMode == 1 ||
        dividerMode == 2
    ) {
        // Height is converted with dp() when set, otherwise it is 1. paddingX overrides both
        // sides, so paddingX 8 with paddingLeft 4 gives a left padding of 8.
        val divider = RecyclerViewDivider(
            dividerMode!!,
            dividerHeight?.let { dp(it) } ?: 1,
            dividerColor ?: 0xFFD8D8D8.toInt(),
            paddingX ?: paddingLeft ?: 0,
            paddingX ?: paddingRight ?: 0,
        )
        addItemDecoration(divider)
    }
}
