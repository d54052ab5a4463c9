// Stand-in for StateLayout (com.drake.statelayout), not served by any registry: a FrameLayout that shows
// either its content (the children written inside it) or an empty, error or loading view in their place.
// The state views come from emptyLayout/errorLayout/loadingLayout (or the XML attributes of the same
// names); without one a centred text says the state.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @set:JvmName("emptyLayoutSet")
    var emptyLayout: Int = View.NO_ID
        set(value) {
            field = value
            // A new empty layout replaces the empty view made from the old one.
            stateViews.remove(Status.EMPTY)?.let { removeView(it) }
        }
    /**
     * In this stub a new errorLayout or loadingLayout keeps a state view already made from the old
     * one, unlike StateLayout, whose setters replace that view as the emptyLayout setter here
     * does.
     */
    var errorLayout: Int = View.NO_ID
    var loadingLayout: Int = View.NO_ID

    var status: Status = Status.CONTENT
        private set

    private val contentViews = ArrayList<View>()
    private val stateViews = HashMap<Status, View>()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
            try {
                emptyLayout = a.getResourceId(R.styleable.StateLayout_empty_layout, View.NO_ID)
                errorLayout = a.getResourceId(R.styleable.StateLayout_error_layout, View.NO_ID)
                loadingLayout = a.getResourceId(R.styleable.StateLayout_loading_layout, View.NO_ID)
            } finally {
                a.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
    }

    fun setEmptyLayout(layout: Int): StateLayout {
        emptyLayout = layout
        return this
    }

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        show(Status.CONTENT, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        show(Status.EMPTY, tag)
    }

    @JvmOverloads
    fun showError(tag: Any? = null) {
        show(Status.ERROR, tag)
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null) {
        show(Status.LOADING, tag)
    }

    /**
     * In this stub the tag is ignored, unlike StateLayout, which passes it with the state view to
     * the onEmpty, onError or onLoading callback.
     */
    private fun show(target: Status, tag: Any?) {
        if (contentViews.isEmpty()) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (!stateViews.containsValue(child)) contentViews.add(child)
            }
        }
        status = target
        for (view in contentViews) view.visibility = if (target == Status.CONTENT) View.VISIBLE else View.GONE
        for ((s, view) in stateViews) view.visibility = if (s == target) View.VISIBLE else View.GONE
        if (target != Status.CONTENT) {
            val view = stateViews[target] ?: makeStateView(target).also {
                stateViews[target] = it
                addView(it)
            }
            view.visibility = View.VISIBLE
        }
    }

    private fun makeStateView(target: Status): View {
        val layout = when (target) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.LOADING -> loadingLayout
            Status.CONTENT -> View.NO_ID
        }
        if (layout != View.NO_ID && layout != 0) {
            return LayoutInflater.from(context).inflate(layout, this, false)
        }
        return TextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            text = context.getString(
                when (target) {
                    Status.EMPTY -> R.string.state_layout_empty
                    Status.ERROR -> R.string.state_layout_error
                    else -> R.string.state_layout_loading
                }
            )
        }
    }
}
