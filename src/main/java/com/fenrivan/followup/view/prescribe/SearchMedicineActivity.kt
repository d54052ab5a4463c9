/*
 * Searches medicines by keyword for one order, lists the results with the keyword highlighted, and
 * passes the chosen medicine on to another screen or back to the caller. onCreate reads the intent
 * extras and wires the search button to searchMedicine, whose API result fills the list that
 * inflateItemView renders through toSpan. Tapping a row's add button opens ModifyMedicineDialog,
 * and addMedicine's callback routes the filled map according to from. The soft-keyboard listener
 * registered in onCreate is removed in onDestroy.
 */
package com.fenrivan.followup.view.prescribe

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.common.CommonCallback
import com.fenrivan.followup.databinding.ActivitySearchMedicineBinding
import com.fenrivan.followup.entity.Medicine
import com.fenrivan.followup.util.KeyboardUtils
import com.fenrivan.followup.view.expert.MedRecommendListActivity
import com.fenrivan.followup.widget.ModifyMedicineDialog
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.getColorFromRes
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.google.gson.Gson

import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class SearchMedicineActivity : BaseListActivity<Medicine>() {
    private lateinit var binding: ActivitySearchMedicineBinding
    /**
     * Selects the route in addMedicine: "one" and "three" open a new screen, "two" and "four"
     * return a result, and any other value, including the empty default, only finishes.
     */
    lateinit var from: String
    lateinit var orderNo: String
    lateinit var replyId: String
    lateinit var userInfo: String
    /**
     * Stays null when the caller sent no such extra; only the "one" route forwards it.
     */
    var diagnosisList: ArrayList<String>? = null

    override fun getLayoutResId(): Int = R.layout.activity_search_medicine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view tree the base class already inflated from getLayoutResId, so it must
        // run after super.onCreate.
        binding = ActivitySearchMedicineBinding.bind(findViewById(R.id.root))
        from = intent.getStringExtra("from") ?: ""
        orderNo = intent.getStringExtra("orderNo") ?: ""
        replyId = intent.getStringExtra("replyId") ?: ""
        userInfo = intent.getStringExtra("userInfo") ?: ""
        diagnosisList = intent.getStringArrayListExtra("diagnosisList")
        binding.mTitleBar.onLeftClick {
            binding.searchView.clearEtFocus()
            KeyboardUtils.hideSoftInput(this)
            finish()
        }
        binding.searchView.setHint(getString(R.string.hint_search_medicine))
        // A height of zero or less means the keyboard has closed, so the search field drops its
        // focus too.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height <= 0) {
                binding.searchView.clearEtFocus()
            }
        }
        binding.searchView.setOnTvSearchClickListener {
            val keyword = binding.searchView.keyword
            searchMedicine(keyword)
        }
        // Divider color 0 is fully transparent, so this only adds a 15dp gap below each item.
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(mode = RecyclerViewDivider.MODE_BOTTOM, dividerHeight = dip(15), dividerColor = 0))
    }

    private fun searchMedicine(keyword: String) {
        // An empty keyword sends no request and just shows the hint text as a toast.
        if (keyword.isEmpty()) {
            toast(this@SearchMedicineActivity, getString(R.string.hint_search_medicine))
            return
        }
        val params = HashMap<String, Any>().apply {
            this["keyWord"] = keyword
            this["orderNo"] = orderNo
        }
        // orderNo is sent even when it is the empty default.
        ApiManager.searchMedicine(BizContent(query = params))
                .compose(ProgressTransformer())
                .execute({
                    setAdapterData(it)
                    // Set after the data, so the empty layout appears in the list area when the
                    // search returns no medicines.
                    mAdapter.setEmptyView(R.layout.view_medicine_empty, binding.recyclerView)
                }, this)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy to pair with the registration in onCreate.
        KeyboardUtils.unregisterSoftInputChangedListener(this)
        super.onDestroy()
    }

    private fun addMedicine(item: Medicine) {
        // Declared before the dialog is built so the callback can refer to, and dismiss, its own
        // dialog.
        var dialog: ModifyMedicineDialog? = null
        dialog = ModifyMedicineDialog(item.id, item.name, item.specs, object : CommonCallback<HashMap<String, String>> {
            override fun onCallback(t: HashMap<String, String>) {
                // Adds the item id to the values entered in the dialog before they are serialized.
                t!!["medicine_id"] = item.id
                dialog?.dismiss()
                when (from) {
                    "one" -> {
                        // Wrapped in a one-element list, so the JSON is an array, while the
                        // result-returning routes send a single object.
                        val medInfo = Gson().toJson(arrayListOf(t))
                        startActivity<PrescribeStepTwoActivity>(
                                "medicineInfo" to medInfo,
                                "orderNo" to orderNo,
                                "userInfo" to userInfo,
                                "diagnosisList" to diagnosisList,
                                "replyId" to replyId
                        )
                    }
                    "two" -> {
                        val medInfo = Gson().toJson(t)
                        setResult(Activity.RESULT_OK, intentFor<String>("medicineInfo" to medInfo))
                    }
                    "three" -> {
                        val medInfo = Gson().toJson(arrayListOf(t))
                        startActivity<MedRecommendListActivity>(
                                "medicineInfo" to medInfo)
                    }
                    "four" -> {
                        val medInfo = Gson().toJson(t)
                        setResult(Activity.RESULT_OK, intentFor<String>("medicineInfo" to medInfo))
                    }
                }
                // Runs for every from value, so the search screen closes after forwarding, after
                // returning a result, or when no route matched.
                finish()
            }
        })
        dialog.show(supportFragmentManager)
    }

    /**
     * Finds every occurrence of the current keyword by cutting each one out and noting where it
     * began in the shortened text. Example: content "abcab" with keyword "ab" records 0, then 1 in
     * "cab", leaving "c". The keyword is read from the search field at render time, so it matches
     * whatever the field holds then.
     */
    private fun toSpan(content: String): SpannableString {
        var index = 0
        val list = ArrayList<Int>()
        val string = SpannableString(content)
        val keyword = binding.searchView.keyword
        var contentIndex = content
        // Each found occurrence is removed, so later positions are shifted back by the removed length
        while (keyword.isNotEmpty() && contentIndex.indexOf(keyword) > -1) {
            index = contentIndex.indexOf(keyword)
            list.add(index)
            contentIndex = contentIndex.replaceFirst(keyword, "")
        }
        for (i in list.indices) {
            // Adds back keyword.length times the number of earlier cuts. In the example, i=1 gives
            // 1+2=3, so the spans cover 0–2 and 3–5, which are the real positions of "ab".
            string.setSpan(ForegroundColorSpan(Color.parseColor("#3573BB")), (list[i] + keyword.length * i), (list[i] + keyword.length + i * keyword.length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return string
    }


    override fun getItemLayoutResId(): Int = R.layout.item_add_medicine

    override fun inflateItemView(helper: BaseViewHolder, item: Medicine) {
        helper.run {
            setText(R.id.tv_med_name, toSpan(item.name))
            setText(R.id.tv_med_spec, item.specs)
            setText(R.id.tv_made_by, item.factory)
            ImageLoader.loadImage(getView(R.id.iv_image), item.medicineUrl,
                    defaultImageRes = R.drawable.ic_med_default)

            getView<View>(R.id.tv_add).setOnClickListener {
                // Out-of-stock items ignore the tap, matching the gray out-of-stock styling set
                // below.
                if (item.stock == 0) {
                    return@setOnClickListener
                } else {
                    addMedicine(item)
                }
            }

            val supplyShop = item.supplierName
            var supply = supplyShop
            // Names longer than three characters are cut to their first three; null, empty or
            // short names are shown unchanged.
            if (!supplyShop.isNullOrEmpty() && supplyShop.length > 3) {
                supply = supplyShop.substring(0, 3)
            }
            setText(R.id.tv_supply_name, supply)
            setText(R.id.tv_price, "¥ ${item.price}")
            setText(R.id.tv_stock, "${getString(R.string.stock)}${item.stock}${getString(R.string.stock_unit)}")
            // Stock 0 shows the out-of-stock label in gray; any other stock value shows the blue
            // choose label.
            if (item.stock == 0) {
                setText(R.id.tv_add, getString(R.string.out_of_stock))
                setBackgroundRes(R.id.tv_add, R.drawable.bg_gray_corner_stroke1dp)
                setTextColor(R.id.tv_add, Color.parseColor("#CBC9CC"))
            } else {
                setText(R.id.tv_add, getString(R.string.choose_this_medicine))
                setBackgroundRes(R.id.tv_add, R.drawable.bg_blue_corner_stroke1dp)
                setTextColor(R.id.tv_add, mContext.getColorFromRes(R.color.common_blue))
            }

            // Only prescriptionType "1" is labeled Rx; every other value, null included, is shown
            // as OTC.
            if ("1" == item.prescriptionType) {
                setText(R.id.tv_type, "Rx")
                setBackgroundRes(R.id.tv_type, R.drawable.bg_medicine_rx)
                setTextColor(R.id.tv_type, mContext.getColorFromRes(R.color.textRed))
            } else {
                setText(R.id.tv_type, "OTC")
                setBackgroundRes(R.id.tv_type, R.drawable.bg_medicine_otc)
                setTextColor(R.id.tv_type, mContext.getColorFromRes(R.color.textGreen))
            }
        }
    }
}
