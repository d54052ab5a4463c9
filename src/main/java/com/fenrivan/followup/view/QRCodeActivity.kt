/*
 * Shows the signed-in doctor's QR codes and lets the user save or share them. onCreate zips two
 * API requests and builds one tab or two from the combined result; chooseSF and chooseZX switch
 * the shared views between the two codes. The result callback stores the image URL in qrCodeUrl
 * and turns on the save and share buttons. After that, tabLayout.currentTab decides whether
 * sharing sends a web link (tab 0) or a picture of llSavePic (any other tab). Saving and picture
 * sharing render llSavePic to a bitmap on a background thread and return to the UI thread for
 * toasts and the share call.
 */
package com.fenrivan.followup.view

import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.databinding.DialogQrCodeBinding
import com.fenrivan.followup.entity.QRCodeUrl
import com.fenrivan.followup.util.DownloadUtil
import com.fenrivan.followup.util.KtImageUtils
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.flyco.tablayout.listener.OnTabSelectListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.jetbrains.anko.doAsync

class QRCodeActivity : BaseActivity() {
    private lateinit var binding: DialogQrCodeBinding
    /**
     * Filled from the "headUrl" extra; a missing extra becomes an empty string, and both avatar
     * views are given this value.
     */
    private var avatarUrl: String = ""
    /**
     * Set only when the zipped requests succeed; share() uses it as the link thumbnail, so it
     * stays empty until then.
     */
    private var qrCodeUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        avatarUrl = intent.getStringExtra("headUrl") ?: ""
        val codeSfQrCodeUrl =
            ApiManager.getSFQrCodeUrl(
                BizContent(
                    urlParams = hashMapOf(Pair("doctorId", local.doctorId)),
                    query = hashMapOf(Pair("teamId", local.teamId))
                )
            )
        val codeZXQrCodeUrl = ApiManager.getDocQRCode(
            BizContent(
                urlParams = hashMapOf(
                    Pair("doctorId", local.doctorId),
                    Pair("hosId", if (Constant.BASE_URL.contains("mhealth")) "ZX00" else "ZX01")
                )
            )
        )
        // zip pairs the first item of each request, so the block runs only after both have
        // answered; an error from either ends the zipped stream and this block does not run.
        Observable.zip(codeSfQrCodeUrl, codeZXQrCodeUrl,
            BiFunction<QRCodeUrl, Map<String, String>, List<Any>> { t1, t2 ->
                return@BiFunction arrayListOf(t1, t2)
            })
            .compose(ProgressTransformer<List<Any>>())
            .execute {
                // Indexes follow the order of arrayListOf(t1, t2): 0 is the QRCodeUrl, 1 is the
                // map.
                val qrCodeUrl1 = it[0] as QRCodeUrl
                qrCodeUrl = qrCodeUrl1.QrCodeUrl
                // Unchecked cast; values are read as nullable because the key may be missing or
                // null.
                val zxQRCode = it[1] as Map<String, String?>
                val docQRCode = zxQRCode["docQRCode"]
                // With no docQRCode there is only one tab and no select listener, so the first
                // code is shown and sharing always takes the link path.
                if (docQRCode.isNullOrEmpty()) {
                    binding.tabLayout.setIndicatorAnimEnable(true)
                    binding.tabLayout.setTabData(
                        arrayOf(
                            getString(R.string.qr_join_in_sf)
                        )
                    )
                    chooseSF(qrCodeUrl1)
                } else {
                    binding.tabLayout.setTabData(
                        arrayOf(
                            getString(R.string.qr_join_in_sf),
                            getString(R.string.qr_online_ask)
                        )
                    )
                    // The listener is registered only after this line, so chooseZX is called
                    // directly to match the tab that starts selected.
                    binding.tabLayout.currentTab = 1
                    chooseZX(zxQRCode)
                    binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            when (position) {
                                0 -> chooseSF(qrCodeUrl1)
                                1 -> chooseZX(zxQRCode)
                            }
                        }

                        override fun onTabReselect(position: Int) {}
                    })
                }
                // Each text and image is written to two sets of views (plain and "1" suffix) so
                // both copies show the same doctor.
                binding.tvName.text = qrCodeUrl1.name
                binding.tvName1.text = qrCodeUrl1.name
                binding.tvDoctorInfo.text =
                    "${qrCodeUrl1.department} ${qrCodeUrl1.title_name}\n${qrCodeUrl1.hos_name}"
                binding.tvDoctorInfo1.text =
                    "${qrCodeUrl1.department} ${qrCodeUrl1.title_name}\n${qrCodeUrl1.hos_name}"
                DownloadUtil.loadImage(
                    binding.ivAvatar,
                    avatarUrl,
                    0,
                    0,
                    R.drawable.icon_head
                )
                DownloadUtil.loadImage(
                    binding.ivAvatar1,
                    avatarUrl,
                    0,
                    0,
                    R.drawable.icon_head
                )
                // Save and share are turned on only here, after qrCodeUrl and the images have been
                // set.
                binding.llShare.isEnabled = true
                binding.llSave.isEnabled = true
            }

        binding.tvCancel.onClick { finish() }

        binding.llSave.onClickWithoutShake {
            saveImageToLocal()
        }

        binding.llShare.onClickWithoutShake {
            ShareAction(this@QRCodeActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback { _, share_media ->
                    if (binding.tabLayout.currentTab == 0) {
                        share(share_media, qrCodeUrl)
                    }else{
                        shareImage(share_media)
                    }
                }.open()
        }
    }

    fun chooseZX(zxQRCode: Map<String, String?>) {
        // A null docQRCode is passed straight to ImageLoader; the key is read again here rather
        // than stored.
        ImageLoader.loadImage(binding.ivQRCode, zxQRCode["docQRCode"])
        ImageLoader.loadImage(binding.ivQRCode1, zxQRCode["docQRCode"])
        binding.tvQRDesc.text = getString(R.string.qr_long_press_scan_code)
        binding.tvQRLabel.text = getString(R.string.qr_online_ask)
        binding.tvQRDesc1.text = getString(R.string.qr_long_press_scan_code)
        // chooseZX and chooseSF set the same five views, so whichever ran last decides what is
        // saved or shared.
        binding.ivTop.setImageResource(R.drawable.bg_qr_top_save_zx)
    }

    fun chooseSF(qrCode: QRCodeUrl) {
        ImageLoader.loadImage(binding.ivQRCode, qrCode.QrCodeUrl)
        ImageLoader.loadImage(binding.ivQRCode1, qrCode.QrCodeUrl)
        binding.tvQRDesc.text = getString(R.string.qr_long_press_scan_code_sf)
        binding.tvQRLabel.text = getString(R.string.qr_join_in_sf)
        binding.tvQRDesc1.text =getString(R.string.qr_long_press_scan_code_sf)
        binding.ivTop.setImageResource(R.drawable.bg_qr_top_save_sf)
    }

    private fun saveImageToLocal() {
        doAsync {
            // Renders the current content of llSavePic, so the saved image matches the tab
            // selected at click time.
            val bitmap = ConvertUtils.view2Bitmap(binding.llSavePic)
            try {
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, true)
                runOnUiThread { toast(getString(R.string.qr_save_success)) }
            } catch (e: Exception) {
                // Only a thrown exception leads to the failure toast; any other outcome shows
                // success.
                runOnUiThread { toast(getString(R.string.save_failed)) }
            }
        }
    }

    private fun shareImage(shareMedia: SHARE_MEDIA) {
        doAsync {
            val bitmap = ConvertUtils.view2Bitmap(binding.llSavePic)
            // Both sides shrink to a third with integer division, e.g. 900×1200 becomes 300×400,
            // before the quality pass.
            val bitmap1 = KtImageUtils.compressByScale(bitmap!!, bitmap.width/3,bitmap.height/3,false)
            // The size limit passed is 32 × 1024 = 32768 bytes; the result is used only as the
            // share thumbnail.
            val bitmap2 = KtImageUtils.compressByQuality(bitmap1!!, 32*1024L,true)
            runOnUiThread {
                this@QRCodeActivity.also { mContext ->
                    ShareAction(mContext)
                        .withMedia(UMImage(mContext,bitmap).also {
                            // The full rendered bitmap is the shared image and the compressed copy
                            // is its thumbnail.
                            it.setThumb(UMImage(mContext,bitmap2))
                        })
                        .setPlatform(shareMedia)
                    .setCallback(umShareListener)
                    .share()
                }
            }
        }
    }

    fun share(share_media: SHARE_MEDIA, uri: String) {
        // Name and id come from the application-wide current doctor, not from the QRCodeUrl
        // response.
        val name = MyApplication.getInstance().currDoctorICare.name
        val doctor_id = MyApplication.getInstance().currDoctorICare.doctor_id
        // The title is built as string resource + name + string resource, with no separator added.
        val title = getString(R.string.iam) + name + getString(R.string.qr_invite_you_join)
        val des =  getString(R.string.qr_share_content)
        val url = "http://www.doctor-share.example/jklwx/common/doctor_direct?doctorId=$doctor_id"

        // uri is the first QR image URL, set when the requests finished; before that it is an
        // empty string.
        val image = UMImage(this, uri)
        val umWeb = UMWeb(url)
        umWeb.title = title
        umWeb.setThumb(image)
        umWeb.description = des
        // WEIXIN shares to chat; every other value, including any other platform, is sent to
        // WEIXIN_CIRCLE.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).share()
        } else
            ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
    }

    /**
     * Used only by shareImage; each callback just logs the platform, and onError also prints the
     * stack trace.
     */
    private val umShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            LogUtils.e(share_media)
        }

        override fun onResult(platform: SHARE_MEDIA) {
            LogUtils.e(platform)
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            LogUtils.e(platform)
            t.printStackTrace()
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            LogUtils.e(platform)
        }
    }

    override fun onPause() {
        //去掉窗口关闭动画
        overridePendingTransition(0,0)
        super.onPause()
    }
}
