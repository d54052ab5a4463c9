/*
 * Lists system reminders for the current doctor using the list machinery of BaseListActivity. Each
 * resume fetches reminders by doctorId, fills the adapter, and then calls the cancel endpoint for
 * the same doctor. inflateItemView maps each SystemReminder onto one row.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.network.HttpObserverWithProgress
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.SystemReminder

import org.jetbrains.anko.dip

class SystemReminderActivity : BaseListActivity<SystemReminder>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds a row divider whose last argument is 15 dp converted to pixels.
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15)))
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refetches the list every time the screen returns to
        // the foreground.
        loadCriticalList()
    }

    private fun loadCriticalList() {
        ApiManager.getPropellingMovement(BizContent(urlParams = hashMapOf("doctorId" to local.doctorId)))
            .execute(object : HttpObserverWithProgress<List<SystemReminder>>() {
                override fun onNext(data: List<SystemReminder>) {
                    setAdapterData(data)
                    // The cancel call runs only after a successful fetch has been shown, so these
                    // rows keep the readNum values the server just sent.
                    setRead()
                }

                override fun onError(e: Throwable) {
                    // On failure the error is only logged, so the adapter keeps whatever it showed
                    // before.
                    LogUtils.e(e)
                }
            }, this)
    }

    private fun setRead() {
        ApiManager.cancelPropellingMovement(BizContent(urlParams = hashMapOf("doctorId" to local.doctorId)))
            .execute({ }, this)
    }

    override fun inflateItemView(helper: BaseViewHolder, item: SystemReminder) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, item.msgTime)
        helper.setText(R.id.tv_content, item.msg)
        // The red dot shows while readNum is "N" (unread) and is gone for any other value.
        helper.setGone(R.id.iv_red_point, item.readNum == "N")
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_system_reminder
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_system_reminder
    }
}
