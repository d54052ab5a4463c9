/*
 * Implements the AppRouter interface with this app's screens, caches and services. On login
 * success it stores the doctor's profile and default team in MyApplication, LocalCache and
 * SharedPreferences, then replaces the current activity with MainActivity. reLogin and exitApp
 * clear that state and return to MainActivity flagged as an exit. Most navigation methods build an
 * Intent with string extras and start it from the given context. Several methods cast the context
 * or activity to Activity or MainActivity, so callers must pass one of those or a
 * ClassCastException is thrown.
 */
package com.fenrivan.followup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import cn.com.dorlatec.me.view.account.ForgetPasswordActivity
import cn.jpush.android.api.JPushInterface
import cn.org.bjca.sdk.core.kit.BJCASDK

import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.common.DataCache
import com.fenrivan.followup.entity.GroupDoctorAndExpert
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.util.DialogUtil
import com.fenrivan.followup.util.LogUtils
import com.fenrivan.followup.view.DangerousnessDetailActivity
import com.fenrivan.followup.view.MainActivity
import com.fenrivan.followup.view.MessageListActivity
import com.fenrivan.followup.view.PhoneConsultDetailActivity
import com.fenrivan.followup.view.ReplyListActivity
import com.fenrivan.followup.view.account.RegisterActivity
import com.fenrivan.followup.view.call.CallActivity
import com.fenrivan.followup.view.expert.ExpertChatActivity
import com.fenrivan.followup.view.office.PhotoTextActivity
import com.fenrivan.followup.widget.media.SoundUtil
import com.fenrivan.library.common.LocalCache
import com.fenrivan.library.common.MemoryCache
import com.fenrivan.library.common.local
import com.fenrivan.followup.entity.user.Login
import com.fenrivan.library.utils.PrefManager
import com.fenrivan.library.utils.SPUtils
import com.fenrivan.router.AppRouter
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent

class AppRouterImpl : AppRouter {

    override fun onLoginSuccess(context: Context, data: Login) {

        // Clears any certificate held by the BJCA SDK before the new doctor's state is stored.
        BJCASDK.getInstance().clearCert(context)
        MyApplication.getInstance().setDoctorICareAndHosUser(data.doctor)
        // The default department id seeds the current team in MyApplication and LocalCache, and is
        // then matched against the team list to find its display name.
        val teamId = data.doctor.default_dep_id
        MyApplication.getInstance().currentTeamId = data.doctor.default_dep_id
        LocalCache.getInstance().teamId = teamId
        LocalCache.getInstance().doctorId = data.doctor.doctor_id
        if (data.doctor != null && data.doctor.teams != null) {
            // Scans every team without breaking, so if several teams share the id, the last
            // match's dep_name wins. If none match, currentTeamName keeps its previous value.
            for (i in data.doctor.teams.indices) {
                if (teamId == data.doctor.teams[i].online_dep_id) {
                    MyApplication.getInstance().currentTeamName = data.doctor.teams[i].dep_name
                }
            }
        }
        // Persists the whole doctor object as JSON under the "doctor" key.
        SPUtils.put(context, "doctor", Gson().toJson(data.doctor))
        // Stores true only when returnFlag equals exactly "youCanNotDoThis". Any other value, null
        // included, stores false.
        SPUtils.put(context, "pFlag", "youCanNotDoThis" == data.returnFlag)


        val intent = Intent(context, MainActivity::class.java)
        // The context must be an Activity, because it is finished once MainActivity has been
        // started.
        val activity = context as Activity
        // Extras from the intent that launched the login screen are copied onto the MainActivity
        // intent, so data from that launch is carried forward.
        val extras = activity.intent.extras
        if (extras != null) {
            intent.putExtras(extras)
        }
        context.startActivity(intent)
        activity.finish()
    }

    override fun reLogin(context: Context) {
        // Removes the push alias using sequence number 6, the same sequence exitApp uses.
        JPushInterface.deleteAlias(context, 6)//解绑推送
        MyApplication.getInstance().setDoctorICareAndHosUser(null)
        // Clears both preference stores, which removes the "doctor" JSON and "pFlag" written in
        // onLoginSuccess.
        PrefManager.clear(context)
        SPUtils.clear(context)
        LocalCache.getInstance().clearData(false)
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("exit", true)//标记为退出账号
        context.startActivity(intent)
        (context as Activity).finish()
    }

    override fun exitApp(context: Context) {
        // changeStatus reads local.doctorId as an argument at call time, so it runs before
        // LocalCache.clearData.
        changeStatus("0")
        // Uses the application context here, whereas reLogin passes the given context as is.
        JPushInterface.deleteAlias(context.applicationContext, 6)//解绑推送
        MyApplication.getInstance().setDoctorICareAndHosUser(null)
        PrefManager.clear(context)
        SPUtils.clear(context)
        LocalCache.getInstance().clearData(false)
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("exit", true)//标记为退出账号
        context.startActivity(intent)
        (context as Activity).finish()
    }

    /**
     * 跳转到注册界面
     */
    override fun toRegisterActivity(context: Context) {
        // Requires an Activity context; the cast fails otherwise.
        val intent = Intent(context, RegisterActivity::class.java)
        (context as Activity).startActivity(intent)
    }

    /**
     * 跳转到注册界面
     */
    override fun toRegisterActivity(context: Context, telephone: String, step: Int) {
        // This overload also passes the phone number and a step value as extras to
        // RegisterActivity.
        val intent = Intent(context, RegisterActivity::class.java)
        intent.putExtra("telephone", telephone)
        intent.putExtra("step", step)
        (context as Activity).startActivity(intent)
    }

    /**
     * 跳转到找回密码界面
     */
    override fun toFindPassActivity(context: Context) {
        val intent = Intent(context, ForgetPasswordActivity::class.java)
        (context as Activity).startActivity(intent)
    }

    /**
     * 更改登录状态
     */
    @SuppressLint("CheckResult")
    private fun changeStatus(status: String) {
        // The request is not awaited and the subscription is not kept. Success and failure are
        // only logged, and a result that is not successful logs nothing, so exitApp carries on
        // whatever the outcome.
        Rx1Service.instance
                .changeLoginStatus(local.doctorId, status)
                .subscribe({ result ->
                    if (result.isSuccess()) {
                        LogUtils.i("success")
                    }
                }) { throwable -> LogUtils.i("failed") }
    }

    override fun onEvent(context: Context, event: String) {
        // Forwards the event id to Umeng analytics unchanged.
        MobclickAgent.onEvent(context, event)
    }

    override fun onTeamChanged(context: Context, depType: String) {
        // The context must be MainActivity. depType "1" sets isTeamTypeLeague and hides the
        // add-dossier button. Any other value, such as "0", clears the flag and shows the button
        // again.
        val activity = context as MainActivity
        activity.loadMsgConfig()
        if ("1" == depType) {
            //隐藏添加档案按钮
            MemoryCache.instance.isTeamTypeLeague = true
            activity.setAddDossierBtnVisibility(View.INVISIBLE)
        } else {
            //恢复添加档案按钮
            activity.setAddDossierBtnVisibility(View.VISIBLE)
            MemoryCache.instance.isTeamTypeLeague = false
        }
        // Resets showUserTypeOrNot to an empty string on every team change, whichever branch ran.
        MyApplication.getInstance().showUserTypeOrNot = ""
    }

    override fun dismissProgress() {
        DialogUtil.dismissProgress()
    }

    override fun showProgress(context: Context) {
        DialogUtil.showProgress(context)
    }


    override fun isChatting(): Boolean {
        // Reads the chatting flag from DataCache at call time, so the result is never cached here.
        return DataCache.getInstance().isChatting
    }

    override fun stopSound() {
        SoundUtil.getInstance().stop()
    }

    override fun putShownInvitationList(context: Context, list: MutableList<String>) {
        // Writes and reads under the same "chat_list" key, so the list saved by this method is the
        // one getShownInvitationList returns.
        SPUtils.putList(context, list, "chat_list")
    }

    override fun getShownInvitationList(context: Context): MutableList<String> {
        return SPUtils.getList(context, "chat_list")
    }

    override fun getSelectedTabPosition(activity: Activity): Int {
        // Throws if the activity is not MainActivity or if its mViewPager is null.
        return (activity as MainActivity).mViewPager!!.currentItem
    }

    override fun toCallActivityNew(context: Context, roomId: String, isVideo: Boolean,
                                   from: String?, name: String, groupId: String,
                                   doctorAvatar: String, targetId: String, category: String) {
        // Packs the call target into an Expert, with groupId stored as doctor_id. The boolean
        // argument is true only for category "G", so "G" gives true and "P" gives false.
        val expert = GroupDoctorAndExpert.Friend.Expert()
        expert.name = name
        expert.doctor_id = groupId
        expert.doctor_head_url = doctorAvatar
        CallActivity.startNew(context, roomId, isVideo, "G" == category, from, expert, targetId, category)

    }

    override fun toILiveActivityNew(context: Context, roomId: String, isVideo: Boolean,
                                    from: String?, name: String, groupId: String,
                                    doctorAvatar: String, targetId: String, category: String) {
        // Builds the same Expert and calls CallActivity.startNew with the same arguments as
        // toCallActivityNew, so both methods open CallActivity the same way.
        val expert = GroupDoctorAndExpert.Friend.Expert()
        expert.name = name
        expert.doctor_id = groupId
        expert.doctor_head_url = doctorAvatar
        CallActivity.startNew(context, roomId, isVideo, "G" == category, from, expert, targetId, category)
    }


    override fun toPhotoTextActivity(context: Context, orderNo: String, status: String, isPrescribe: Boolean) {
        // PhotoTextActivity reads orderNo, status and isPrescribe from these extra keys.
        val intent = Intent(context, PhotoTextActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("status", status)
        intent.putExtra("isPrescribe", isPrescribe)
        context.startActivity(intent)
    }


    override fun toPhoneConsultDetailActivity(context: Context, orderNo: String) {
        val intent = Intent(context, PhoneConsultDetailActivity::class.java)
        intent.putExtra("orderNo", orderNo)
        context.startActivity(intent)
    }

    override fun toCriticalDetailActivity(context: Context, id: String) {
        // The id travels under the plain "id" extra key.
        val intent = Intent(context, DangerousnessDetailActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    override fun toExpertChatActivity(context: Context, msgCategory: String, doctorId: String, doctorName: String, groupId: String, groupName: String,
                                      groupCount: String, doctorAvatar: String) {
        //使用专家详情封装
        val expert = GroupDoctorAndExpert.Friend.Expert()
        // Category "G" fills the Expert from the group's name and id. Any other category uses the
        // doctor's name and id. The avatar is the same in both branches, groupCount is passed
        // unchanged and the last argument is always null.
        if ("G" == msgCategory) {
            expert.name = groupName
            expert.doctor_id = groupId
            expert.doctor_head_url = doctorAvatar
        } else {
            expert.name = doctorName
            expert.doctor_id = doctorId
            expert.doctor_head_url = doctorAvatar
        }
        ExpertChatActivity.start(context, expert, groupCount, null)
    }

    override fun toReplyListActivity(context: Context, userId: String, doctorId: String) {
        // Both ids are passed as string extras under "userId" and "doctorId".
        val intent = Intent(context, ReplyListActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("doctorId", doctorId)
        context.startActivity(intent)
    }

    override fun toMessageListActivity(context: Context, doctorId: String, doctorName: String) {
        // Opens MessageListActivity for one doctor, identified by id and name extras.
        val intent = Intent(context, MessageListActivity::class.java)
        intent.putExtra("doctorId", doctorId)
        intent.putExtra("doctorName", doctorName)
        context.startActivity(intent)
    }

    /**
     * Forwards the unread count to MainActivity; the context must be that activity.
     */
    override fun updateMessageNoReadNum(context: Context, noReadNum: Int) {
        (context as MainActivity).updateMessageNoReadNum(noReadNum)
    }


}
