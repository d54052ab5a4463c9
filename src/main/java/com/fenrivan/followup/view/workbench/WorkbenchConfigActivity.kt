/*
 * Loads the doctor's workbench settings in three groups, lets the user flip each entry on or off,
 * and posts every entry's status back in one request. The adapters' items are edited in place by
 * their toggles, and saveConfig reads them straight from the adapters. On a successful save, the
 * server response is returned to the caller as JSON in the "configData" extra.
 */
package com.fenrivan.followup.view.workbench

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.databinding.ActivityWorkbenchConfigBinding
import com.fenrivan.followup.entity.WorkbenchConfig
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.google.gson.Gson
import org.jetbrains.anko.dip

class WorkbenchConfigActivity : BaseActivity() {
  private lateinit var binding: ActivityWorkbenchConfigBinding
  /**
   * Each adapter holds one group of the response: hosList, dailyList and queryList, in that order.
   */
  private var adapterOne: WorkbenchConfigAdapter? = null
  private var adapterTwo: WorkbenchConfigAdapter? = null
  private var adapterThree: WorkbenchConfigAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWorkbenchConfigBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // initRv must run before the load, because updateUI and saveConfig dereference the adapters
    // with !!.
    initRv()
    loadWorkbenchConfig()
    //保存按钮点击事件
    binding.btnComplete.onClickWithoutShake {
      saveConfig()
    }
  }

  private fun saveConfig() {
    val data = hashMapOf<String, String>()
    data["doctorId"] = local.doctorId
    data["teamId"] = local.teamId
    data["flag"] = "1"
    // All groups are flattened into one map keyed by code. If a code repeats, the value from the
    // later group overwrites the earlier one.
    for (config in adapterOne!!.data) {
      data[config.code] = config.status
    }
    for (config in adapterTwo!!.data) {
      data[config.code] = config.status
    }
    for (config in adapterThree!!.data) {
      data[config.code] = config.status
    }
    val bizContent = BizContent(body = data)
    ApiManager
      .saveWorkbenchConfig(bizContent)
      .compose(ProgressTransformer())
      .execute({
        toast(getString(R.string.toast_save_success))
        val intent = Intent()
        // The save response, whatever its type, is serialized with Gson, so the caller receives a
        // JSON string rather than an object.
        intent.putExtra("configData", Gson().toJson(it))
        setResult(Activity.RESULT_OK, intent)
        finish()
      }, this)
  }

  private fun loadWorkbenchConfig() {
    val bizContent = BizContent(urlParams = hashMapOf("doctorId" to local.doctorId, "teamId" to local.teamId))
    ApiManager
      .getWorkbenchConfig(bizContent)
      .compose(ProgressTransformer())
      .execute({
        updateUI(it)
      }, this)

  }

  private fun updateUI(data: Map<String, List<WorkbenchConfig>>) {
    // Only the first group is hidden when it is missing or empty. The other two adapters simply
    // receive a null or empty list.
    if (data["hosList"].isNullOrEmpty()) {
      binding.rvOne.visibility = View.GONE
    }
    adapterOne!!.setNewData(data["hosList"])
    adapterTwo!!.setNewData(data["dailyList"])
    adapterThree!!.setNewData(data["queryList"])
    // The common label stays hidden until a load succeeds.
    binding.tvCommonLabel.visibility = View.VISIBLE
  }

  private fun initRv() {
    adapterOne = WorkbenchConfigAdapter()
    binding.rvOne.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15), 0))
    binding.rvOne.adapter = adapterOne

    adapterTwo = WorkbenchConfigAdapter()
    binding.rvTwo.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15), 0))
    binding.rvTwo.adapter = adapterTwo

    adapterThree = WorkbenchConfigAdapter()
    binding.rvThree.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15), 0))
    binding.rvThree.adapter = adapterThree
  }
}
