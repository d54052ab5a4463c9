package cn.com.dorlatec.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment base of the data-binding screens: inflates [layoutId] through its binding, then calls
 * [initView], [initObserver] and [initData] once the view exists, and [lazyLoad] the first time the
 * fragment is resumed (shown to the user).
 */
abstract class DataBindingFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    lateinit var binding: T
        private set

    private var isLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !isLoaded && isResumed) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view gets its data again the next time it is shown.
        isLoaded = false
    }

    abstract fun initView()

    abstract fun initObserver()

    abstract fun initData()

    /** Loads the data when the fragment is first shown; nothing by default. */
    open fun lazyLoad() {}
}
