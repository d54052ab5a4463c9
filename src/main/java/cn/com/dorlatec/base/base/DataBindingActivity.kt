package cn.com.dorlatec.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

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
}
