/*
 * Lets the user write an SMS to the phone number passed in the "telephone" extra, optionally
 * starting from a saved template. The view model holds the content, the template list and the
 * chosen template's id and name. This activity fetches templates on demand, shows them in an
 * animated drop-down list, and turns a chosen template into HTML links inside the input. On save
 * or update, the links are read back from the input's URL spans as start and end offsets. Results
 * arrive through view model LiveData watched in initObserver, which closes dialogs, refreshes the
 * list or finishes the page.
 */
package cn.com.dorlatec.dossier.view.sms

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.activity.viewModels
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.databinding.ActivitySendSmsBinding
import cn.com.dorlatec.dossier.entity.ReplyModelHyperlinkListEntity
import cn.com.dorlatec.dossier.entity.TemplateData
import cn.com.dorlatec.dossier.entity.TemplateParams
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.widget.InputDialogView

/**
 * 短信发送页面
 */
class SendSmsActivity : BaseVMActivity() {
    private val binding: ActivitySendSmsBinding by binding(R.layout.activity_send_sms)
    private val viewModel: SendSmsViewModal by viewModels()
    /**
     * Rebuilt each time a template list arrives and null until the first fetch, so the item
     * listeners assume a fetch has already happened.
     */
    private var mAdapter: TemplateAdapter? = null
    /**
     * Created on first use in showAddOrUpdateDialog and then reused, keeping its create/update
     * listener.
     */
    private var templateDialog: TemplateBottomDialog? = null
    private var addDialog: AlertDialog? = null

    override fun initView() {
        // The caller must supply the telephone extra; without it the double-bang throws and the
        // page fails to open.
        val phoneNumber = intent.getStringExtra("telephone")!!
        viewModel.telephone = phoneNumber
        binding.vm = viewModel
        // An open list is just closed. A closed one is not opened here but refetched, and the
        // templateResult observer opens it once the data arrives.
        binding.llTemplate.onDebouncedClick {
            if (binding.flTemplateList.visibility == View.VISIBLE) {
                showOrHideTemplateList()
            } else {
                viewModel.getTemplateList()
            }
        }
        // Consumes every touch on the overlay so nothing beneath it reacts; only the finger lift
        // toggles the list closed.
        binding.flTemplateList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showOrHideTemplateList()
            }
            true
        }
        binding.lvTemplate.setOnItemClickListener { _, _, position, _ ->
            if (mAdapter!!.count == 1 && mAdapter!!.mInfo!!.isEmpty()) {
                viewModel.content.set("")
                showOrHideTemplateList()
                return@setOnItemClickListener
            }
            // The id comes from the latest server result, while the name and content come from
            // templateList. Both are indexed by the same position because the observer copies one
            // into the other.
            val replyList = viewModel.templateResult.value!!.replyList!!
            viewModel.currentTemplateId = replyList[position].id
            viewModel.currentTemplateName = viewModel.templateList[position].model_name
            val template = viewModel.templateList[position]
            val etContent = binding.etContent
            setContent(template, etContent)
            showOrHideTemplateList()
        }
        // A long press asks for confirmation using the template name. Returning true marks the
        // press as handled, so no item click follows.
        binding.lvTemplate.setOnItemLongClickListener { _, _, position, _ ->
            AlertDialog.Builder(this@SendSmsActivity)
                    .setMessage(
                        getString(R.string.delete_template_start) +
                                viewModel.templateList[position].model_name +
                                getString(R.string.delete_template_end)
                    )
                    .setPositiveButton(
                        R.string.determine
                    ) { dialog: DialogInterface?, which: Int ->
                        viewModel.deleteModel(position)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            true
        }
        // Saving needs some content. With no template chosen, the title dialog creates a new one.
        // After a template was picked, the bottom dialog lets the user update it or create
        // another.
        binding.tvAdd.onDebouncedClick {
            if (viewModel.content.get().isNullOrEmpty()) {
                toastShort(R.string.toast_input_content)
                return@onDebouncedClick
            }
            if (viewModel.currentTemplateId.isEmpty()) {
                showAddTitleDialog()
            } else {
                showAddOrUpdateDialog()
            }
        }
        binding.btnSend.onDebouncedClick {
            viewModel.sendSms()
        }
    }

    override fun initObserver() {
        observeLoading(viewModel)
        // Replaces the list contents and installs a new adapter, then toggles. Because a fetch
        // only starts while the list is hidden, this toggle opens it.
        viewModel.templateResult.observe(this) {
            viewModel.templateList.clear()
            viewModel.templateList.addAll(it.replyList!!)
            mAdapter = TemplateAdapter(viewModel.templateList)
            binding.lvTemplate.adapter = mAdapter
            showOrHideTemplateList()
        }
        // Only a successful save closes the dialogs; a false result leaves them open.
        viewModel.saveResult.observe(this) {
            if (it) {
                addDialog?.dismiss()
                templateDialog?.dismiss()
            }
        }
        viewModel.updateResult.observe(this) {
            if (it) {
                templateDialog?.dismiss()
            }
        }
        // Any send result, whatever its value, closes the page.
        viewModel.sendResult.observe(this) {
            finish()
        }
        viewModel.deleteResult.observe(this) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {

    }

    /**
     * 显示或者隐藏模板list
     */
    private fun showOrHideTemplateList() {
        // GONE means closed, so the list opens with a 200 ms fade of the overlay and a slide-in of
        // the list. Otherwise the list slides out while the overlay fades.
        if (binding.flTemplateList.visibility == View.GONE) {
            binding.flTemplateList.visibility = View.VISIBLE
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_up_white)
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 200
            binding.flTemplateList.startAnimation(alphaAnimation)
            val slideInAnimation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_from_top)
            binding.lvTemplate.startAnimation(slideInAnimation)
        } else {
            val animation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_to_top)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    val alphaAnimation = AlphaAnimation(1f, 0f)
                    alphaAnimation.duration = 200
                    binding.flTemplateList.startAnimation(alphaAnimation)
                }

                // Visibility becomes GONE only after the slide-out finishes, so a toggle during
                // that window still takes the closing branch.
                override fun onAnimationEnd(animation: Animation) {
                    binding.flTemplateList.visibility = View.GONE
                    binding.ivArrow.setImageResource(R.drawable.ic_arrow_down_white)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            binding.lvTemplate.startAnimation(animation)
        }
    }

    /**
     * 拼接超链接并设置文字到输入框
     */
    private fun setContent(replyListEntity: TemplateData.Template, etContent: EditText) {
        // Each hyperlink entity gives start and end offsets into the raw template text, and that
        // range is swapped for an anchor tag.
        val sb = StringBuilder(replyListEntity.model_content)
        val replyModelHyperlinkListEntities = replyListEntity.csmReplyModelHyperlinkList
        if (!replyModelHyperlinkListEntities.isNullOrEmpty()) {
            // index tracks how much earlier replacements lengthened the text, so later offsets
            // still land right; this relies on entities in ascending order. Only the tag length is
            // added, which assumes the link name is as long as the range it replaces. Example:
            // "here" at 4..8 with url "u" becomes <a href="u">here</a>, 16 characters longer, so
            // the next link's offsets shift by 16.
            var index = 0
            for (i in 0..replyModelHyperlinkListEntities.size - 1) {
                try {
                    sb.replace(
                        replyModelHyperlinkListEntities[i].startIndex.toInt() + index,
                        replyModelHyperlinkListEntities[i].endIndex.toInt() + index,
                        "<a href=\"" + replyModelHyperlinkListEntities[i].hyperlinkUrl + "\">" + replyModelHyperlinkListEntities[i].hyperlinkName + "</a>"
                    )
                    index += ("<a href=\"" + replyModelHyperlinkListEntities[i].hyperlinkUrl + "\"></a>").length
                } catch (_: Exception) {
                }
            }
        }
        // Newlines become <br> before parsing because HTML ignores plain line breaks.
        // Html.fromHtml then turns the anchors into URLSpans shown in the input.
        viewModel.content.set(Html.fromHtml(sb.toString().replace(Regex("\\n"), "<br>")))
        etContent.clearFocus()
    }

    /**
     * 短信模板创建 输入标题的对话框
     */
    private fun showAddTitleDialog() {
        InputDialogView(
            this,
            getString(R.string.create_template),
            getString(R.string.hint_create_template),
            { name: String ->
                TemplateParams().apply {
                    // The content is stored as plain text, and the links travel separately as
                    // offsets taken from the current spans.
                    modelName = name
                    modelContent = viewModel.content.get().toString()
                    replyModelHyperlinkList = getHyperlinkList()
                    doctorId = local.doctorId
                }.also {
                    viewModel.saveTemplate(it)
                }
            }
        ).toDialog().show()
    }

    /**
     * 获取输入框中所有的超链接属性
     */
    private fun getHyperlinkList(): List<ReplyModelHyperlinkListEntity> {
        // Casts the EditText's editable text to SpannableStringBuilder; any other Editable type
        // would throw here.
        val text = binding.etContent.text as SpannableStringBuilder
        val spans =
            text.getSpans(0, binding.etContent.text.length, URLSpan::class.java)
        val hyperlinkList = mutableListOf<ReplyModelHyperlinkListEntity>()
        // Each URLSpan yields its start and end in the visible text, its url and the covered text,
        // which reverses what setContent builds.
        for (span in spans) {
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            val url = span.url
            val hyperlinkName =
                binding.etContent.text.subSequence(spanStart, spanEnd).toString()
            hyperlinkList.add(
                ReplyModelHyperlinkListEntity(spanStart, spanEnd, url, hyperlinkName)
            )
        }
        // Sorted with the entity's own comparison so the list goes out in a fixed order.
        hyperlinkList.sort()
        return hyperlinkList
    }

    /**
     * 更新短信模板  或者新建短信模板
     */
    private fun showAddOrUpdateDialog() {
        if (templateDialog == null) {
            templateDialog = TemplateBottomDialog().apply {
                setOnTextClickListener { view ->
                    when (view.id) {
                        R.id.tv_create -> {
                            showAddTitleDialog()
                        }
                        R.id.tv_update -> {
                            updateTemplate()
                        }
                    }
                }
            }
        }
        // The same dialog instance is shown again on each call through the support fragment
        // manager.
        templateDialog!!.show(supportFragmentManager)
    }

    /**
     * 更新短信模版
     */
    private fun updateTemplate() {
        // An update keeps the chosen template's id and name and replaces its content and links
        // with what the input holds now.
        val content = binding.etContent.text.toString()
        TemplateParams().apply {
            id = viewModel.currentTemplateId
            modelName = viewModel.currentTemplateName
            modelContent = content
            replyModelHyperlinkList = getHyperlinkList()
            doctorId = local.doctorId
        }.also {
            viewModel.updateTemplate(it)
        }
    }
}
