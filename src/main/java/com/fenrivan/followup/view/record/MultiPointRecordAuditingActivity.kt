/*
 * Shows a doctor's multi-point practice record read-only, styled as under review or approved
 * according to the intent's "status" extra. On create it sets the header style and hides the
 * delete button on every image slot. It then requests the record for the locally stored doctor id.
 * The result callback keeps the record, fills in the ID number, flattens the image lists into ten
 * fixed slots and loads each slot's URL into its matching view.
 */
package com.fenrivan.followup.view.record

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.FileInfo
import com.fenrivan.followup.entity.RecordInfo
import com.fenrivan.followup.widget.DeletableImageView
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.getColorFromRes
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

//多点执业实名认证界面待审核
class MultiPointRecordAuditingActivity : BaseActivity() {

    /**
     * Views are looked up lazily on first use, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val tvStatus by lazy { findViewById<TextView>(R.id.tvStatus) }
    private val tvNum3 by lazy { findViewById<TextView>(R.id.tvNum3) }
    private val tvLabel3 by lazy { findViewById<TextView>(R.id.tvLabel3) }
    private val divIDCard1 by lazy { findViewById<DeletableImageView>(R.id.divIDCard1) }
    private val divIDCard2 by lazy { findViewById<DeletableImageView>(R.id.divIDCard2) }
    private val divPractice1 by lazy { findViewById<DeletableImageView>(R.id.divPractice1) }
    private val divPractice2 by lazy { findViewById<DeletableImageView>(R.id.divPractice2) }
    private val divQualifications1 by lazy { findViewById<DeletableImageView>(R.id.divQualifications1) }
    private val divQualifications2 by lazy { findViewById<DeletableImageView>(R.id.divQualifications2) }
    private val divJobTitle1 by lazy { findViewById<DeletableImageView>(R.id.divJobTitle1) }
    private val divJobTitle2 by lazy { findViewById<DeletableImageView>(R.id.divJobTitle2) }
    private val divAvatar by lazy { findViewById<DeletableImageView>(R.id.divAvatar) }
    private val etIDNumber by lazy { findViewById<EditText>(R.id.etIDNumber) }
    private val ivSignImage by lazy { findViewById<ImageView>(R.id.ivSignImage) }
    private val tvSetSign by lazy { findViewById<TextView>(R.id.tvSetSign) }

    private lateinit var status: String //档案管理状态 1 审核中
    /**
     * Nine slots in the same order as fileInfoList indices 0 to 8, so fileInfoList[i] is shown in
     * divs[i].
     */
    private lateinit var divs: Array<DeletableImageView>
    private lateinit var recordInfo: RecordInfo
    /**
     * Ten entries: two each for ID card, practice, qualification and job title images, then one
     * photo at index 8 and the signature at index 9.
     */
    private lateinit var fileInfoList: Array<FileInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_point_record_auditing)

        // A missing extra becomes an empty string, which takes the approved branch below.
        status = intent.getStringExtra("status") ?: ""
        if (status == "1") {
            tvStatus.text = getString(R.string.record_auditing)
        } else {
            tvStatus.text = getString(R.string.record_passed)
            // Only the approved state highlights step three, with a dark circle, a white number
            // and a blue label.
            tvNum3.setBackgroundResource(R.drawable.bg_circle_dark_blue)
            tvNum3.setTextColor(Color.WHITE)
            tvLabel3.setTextColor(getColorFromRes(R.color.blue))
        }

        divs = arrayOf(
                divIDCard1,
                divIDCard2,
                divPractice1,
                divPractice2,
                divQualifications1,
                divQualifications2,
                divJobTitle1,
                divJobTitle2,
                divAvatar
        )
        // The screen only displays the record, so the delete buttons stay hidden on all nine
        // slots.
        divs.forEach { it.setCanDelete(false)}

        // The request is keyed by the doctor id held in local, and its result is handled by the
        // block passed to execute.
        val observable = ApiManager.getRecordInfo(BizContent(urlParams = hashMapOf("doctorId" to local.doctorId)))
                .compose(ProgressTransformer())
        observable.execute({
            recordInfo = it
            etIDNumber.setText(it.id_card)

            // Two empty FileInfo are appended to each list so that indices 0 and 1 exist. For
            // example, a server list with one card image grows to three entries, and slot 1 gets
            // an empty FileInfo with no URL. The padding also stays in recordInfo's lists, because
            // recordInfo is the same object.
            it.card_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.prac_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.doc_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.title_imgs.addAll(listOf(FileInfo(), FileInfo()))
            it.doc_photo_imgs.addAll(listOf(FileInfo(), FileInfo()))
            // The signature list is not padded, so index 9 uses getOrElse, and an empty list
            // yields a blank FileInfo.
            fileInfoList = Array(10) { index ->
                when (index) {
                    0 -> it.card_imgs[0]
                    1 -> it.card_imgs[1]
                    2 -> it.prac_imgs[0]
                    3 -> it.prac_imgs[1]
                    4 -> it.doc_imgs[0]
                    5 -> it.doc_imgs[1]
                    6 -> it.title_imgs[0]
                    7 -> it.title_imgs[1]
                    8 -> it.doc_photo_imgs[0]
                    else -> it.digital_sign_imgs.getOrElse(0) { FileInfo() }
                }
            }

            for ((i, fileInfo) in fileInfoList.withIndex()) {
                if (i == 9) { //印章可存在多张，暂仅展示一张
                    ivSignImage.visibility = View.VISIBLE
                    tvSetSign.visibility = View.GONE
                    ImageLoader.loadImage(ivSignImage, fileInfo.upload_attachment_url)
                } else {
                    // For slots 0 to 8, a null URL leaves the view at its layout visibility. A
                    // non-null URL loads the image, stores the file id on the view and shows it.
                    val url = fileInfo.upload_attachment_url
                    if (url != null) {
                        divs[i].setImageUrl(url)
                        divs[i].fileId = fileInfo.id
                        divs[i].visibility = View.VISIBLE
                    }
                }
            }
        } , this)
    }
}
