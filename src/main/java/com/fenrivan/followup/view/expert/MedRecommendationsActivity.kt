/*
 * Displays the medicine recommendation layout and attaches two click handlers, one opening the
 * recommendation history screen and one opening medicine search.
 */
package com.fenrivan.followup.view.expert

import android.os.Bundle
import android.view.View
import com.fenrivan.followup.R
import com.fenrivan.followup.view.prescribe.SearchMedicineActivity
import com.fenrivan.library.base.BaseActivity
import org.jetbrains.anko.startActivity

class MedRecommendationsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_med_recommendations)
        // The views are looked up only after setContentView, because before it they are not in the
        // hierarchy.
        findViewById<View>(R.id.tvHistory).setOnClickListener {
            //用药推荐记录
            startActivity<MedRecommendHistoryActivity>()
        }
        // The Anko startActivity call puts "from" = "three" into the launching Intent as a string
        // extra.
        findViewById<View>(R.id.llSearch).setOnClickListener { startActivity<SearchMedicineActivity>("from" to "three") }
    }
}
