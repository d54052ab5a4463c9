// Stand-in for BRV's BindingAdapter (com.drake.brv), not served by any registry: a RecyclerView adapter
// over a list of models whose layout is chosen by the model's class (addType), that hands each row to
// onBind with its (data-)binding, and calls onClick blocks for clicks on the registered child views.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The RecyclerView this adapter was set up on. */
    var rv: RecyclerView? = null

    /** Model class -> layout of its rows. */
    val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Rows whose model is an M use this layout. */
    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Rows whose model is an M use the layout the block returns for the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Clicks on these child views (or the row itself) of every row call the block with the view's id. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    /** The models shown; setting them redraws the list. */
    var models: List<Any?>? = null
        @JvmName("assignModels")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    val modelCount: Int
        get() = models?.size ?: 0

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        val block = findType(model)
            ?: throw NoSuchElementException("no addType for model ${model?.javaClass?.name} at position $position")
        return model.block(position)
    }

    private fun findType(model: Any?): (Any?.(Int) -> Int)? {
        if (model == null) return null
        typePool[model.javaClass]?.let { return it }
        for ((type, block) in typePool) {
            if (type.isInstance(model)) return block
        }
        return null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            view.setOnClickListener {
                if (holder.layoutPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var _data: Any? = null
        var viewBinding: ViewBinding? = null

        val adapter: BindingAdapter get() = this@BindingAdapter

        /** Position of this row's model in models. */
        val modelPosition: Int get() = layoutPosition

        init {
            // A data-binding item layout is bound once, when its view is made.
            if ((itemView.tag as? String)?.startsWith("layout/") == true) {
                viewBinding = try {
                    DataBindingUtil.bind<ViewDataBinding>(itemView)
                } catch (e: RuntimeException) {
                    null
                }
            }
        }

        internal fun bind(model: Any?) {
            _data = model
            val binding = viewBinding
            if (binding is ViewDataBinding) {
                val id = BRV.resolvedModelId()
                if (id != -1) {
                    binding.setVariable(id, model)
                    binding.executePendingBindings()
                }
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The row's binding: its data binding, or the view binding class's bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val made = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = made
            return made
        }
    }
}
