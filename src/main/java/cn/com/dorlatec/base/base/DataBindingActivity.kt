package cn.com.dorlatec.base.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Activity base of the data-binding screens. A screen sets its content view through its binding in
 * [initView] (requestWindowFeature calls have to come first there), then registers its observers in
 * [initObserver], and finally starts loading in [initData], so every answer finds its observer.
 */
abstract class DataBindingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    abstract fun initView()

    abstract fun initObserver()

    abstract fun initData()

    /**
     * The screen's binding, made (and set as content view, with this activity as its lifecycle
     * owner) on first use: `private val binding: XBinding by binding(R.layout.x)`.
     */
    protected fun <T : ViewDataBinding> binding(@LayoutRes layoutId: Int): Lazy<T> = lazy {
        DataBindingUtil.setContentView<T>(this, layoutId).apply {
            lifecycleOwner = this@DataBindingActivity
        }
    }
}
