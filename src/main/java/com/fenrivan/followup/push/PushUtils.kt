/*
 * Routes a tapped push notification to the screen it names. jump first compares the stored last
 * login date with today. On a mismatch it clears data and restarts at SplashActivity. Video call
 * messages are handled next, and they only bring up MainActivity when the call screen is not on
 * top. Other messages pick a target activity by type, then by codeId, and copy the fields that
 * screen reads into extras. The activity then starts with clear-top and new-task flags.
 */
package com.fenrivan.followup.push

import android.content.Context
import android.content.Intent
import cn.com.dorlatec.me.common.Local
import com.blankj.utilcode.util.TimeUtils
import com.fenrivan.followup.entity.NotifyMessage
import com.fenrivan.followup.util.TaskUtil
import com.fenrivan.followup.view.AuditContractDetailActivity
import com.fenrivan.followup.view.BloodSugarMonitorActivity
import com.fenrivan.followup.view.DangerousnessDetailActivity
import com.fenrivan.followup.view.FeedbackActivity
import com.fenrivan.followup.view.MainActivity
import com.fenrivan.followup.view.PlanInfoWebViewActivity
import com.fenrivan.followup.view.ReplyListActivity
import com.fenrivan.followup.view.SplashActivity
import com.fenrivan.followup.view.SurgicalDetailActivity
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity
import com.fenrivan.followup.view.office.PhotoTextActivity
import com.fenrivan.followup.view.weight.AddWeightActivity
import com.fenrivan.followup.view.workbench.ConsultationNoticeDetailActivity
import com.fenrivan.followup.view.workbench.SystemReminderActivity
import com.fenrivan.followup.view.workbench.video.VideoConsultationListActivity
import com.fenrivan.library.utils.SPUtils
import java.text.SimpleDateFormat
import java.util.Locale

object PushUtils {

    /**
     * 跳转
     *
     * @param context 上下文
     * @param mi      消息
     */
    @JvmStatic
    fun jump(context: Context, mi: NotifyMessage) {
        // The empty default means a missing date never matches today, so a device with no stored
        // login date is sent to the splash screen.
        val last = SPUtils.getString(context, "last_login_date", "")
        // Both sides are yyyy-MM-dd strings in the default locale, so the check passes only for a
        // login on the same calendar day; any earlier day fails.
        val today = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        if (last != today) {
            //需要跳转到登录页面
            Local.clearData(false)
            SPUtils.clear(context)
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return
        }
        // AC and VC are checked before type and codeId, so these messages never reach the routing
        // chain below, whatever else they carry.
        if ("AC" == mi.messageType || "VC" == mi.messageType) {
            // 视频点推事件
            val runningActivity = TaskUtil.getTopActivity(context)
            // The top activity is matched by its full class name string; when it is the call
            // screen nothing is started, so nothing is launched over it.
            if (runningActivity == null || "com.fenrivan.followup.view.call.CallActivity" != runningActivity) {
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            return
        }
        // Every branch below assigns intent, the last one falling back to MainActivity, so it is
        // always set before the flags are applied.
        var intent: Intent
        // type is tested before codeId, so a message with type a or b goes to its screen even if
        // it also has a codeId listed below.
        if ("a" == mi.type) {
            intent = Intent(context, PlanInfoWebViewActivity::class.java)
            intent.putExtra("planId", mi.id)
            intent.putExtra("link", mi.link)
            intent.putExtra("writer", mi.writer)
            intent.putExtra("type_flag", mi.flag)
        } else if ("b" == mi.type) {
            intent = Intent(context, ReplyListActivity::class.java)
            intent.putExtra("userId", mi.from_user_id)
            intent.putExtra("name", mi.from_user_name)
        } else if (mi.codeId == "E") {
            intent = Intent(context, MainActivity::class.java)
            intent.putExtra("message", 2)
        } else if (mi.codeId == "CFSH") {
            intent = Intent(context, PhotoTextActivity::class.java)
            intent.putExtra("isPrescribe", true)
            intent.putExtra("orderNo", mi.orderNo)
            intent.putExtra("status", mi.status)
        } else if (mi.codeId == "SPSH") {
            intent = Intent(context, PhotoTextActivity::class.java)
            intent.putExtra("isVideo", true)
            intent.putExtra("orderNo", mi.orderNo)
            intent.putExtra("status", mi.status)
        } else if (mi.codeId == "SPWZ") {
            intent = Intent(context, VideoConsultationListActivity::class.java)
        } else if (mi.codeId == "HZTZ") {
            intent = Intent(context, ConsultationNoticeDetailActivity::class.java)
            intent.putExtra("id", mi.id)
        } else if (mi.codeId == "W") {
            intent = Intent(context, DangerousnessDetailActivity::class.java)
            intent.putExtra("id", mi.id)
        } else if (mi.codeId == "KF") {
            intent = Intent(context, FeedbackActivity::class.java)
        } else if (mi.codeId == "SIGN") {
            intent = Intent(context, AuditContractDetailActivity::class.java)
            intent.putExtra("signRelId", mi.id)
        } else if (mi.codeId == "SURG") {
            intent = Intent(context, SurgicalDetailActivity::class.java)
            intent.putExtra("sugId", mi.id)
        } else if (mi.codeId == "WNTS") {
            intent = Intent(context, SystemReminderActivity::class.java)
        } else if (mi.codeId == "ME") {
            intent = Intent(context, BloodSugarMonitorActivity::class.java)
            intent.putExtra("title", mi.title)
            intent.putExtra("userId", mi.userId)
            intent.putExtra("writer", mi.writer)
            intent.putExtra("planId", mi.id)
            intent.putExtra("planExecDate", mi.planExecDate)
        } else if (mi.codeId == "MF") {
            // MF and MG pass the same plan extras under the same keys, but only MF adds dossierId.
            intent = Intent(context, AddBloodPressureActivity::class.java)
            intent.putExtra("userId", mi.userId)
            intent.putExtra("planId", mi.id)
            intent.putExtra("hasUserWriterOrNot", mi.writer)
            intent.putExtra("planExecDate", mi.planExecDate)
            intent.putExtra("name", mi.dossierName)
            intent.putExtra("dossierId", mi.dossierId)
        } else if (mi.codeId == "MG") {
            intent = Intent(context, AddWeightActivity::class.java)
            intent.putExtra("userId", mi.userId)
            intent.putExtra("planId", mi.id)
            intent.putExtra("hasUserWriterOrNot", mi.writer)
            intent.putExtra("planExecDate", mi.planExecDate)
            intent.putExtra("name", mi.dossierName)
        } else {
            intent = Intent(context, MainActivity::class.java)
        }
        // The flags are applied once for all branches. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // work from a context that is not an Activity. CLEAR_TOP removes activities above an
        // existing instance of the target in its task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
