package com.fenrivan.router

import android.app.Activity
import android.content.Context
import com.fenrivan.followup.entity.user.Login

/**
 * What the modules (account, messages, services) ask of the app module: its screens, the signed-in
 * session, the loading dialog and the chat state. The app's AppRouterImpl implements it;
 * [RouterManager] hands it out.
 */
interface AppRouter {

    /** Stores the session of the doctor who just signed in and opens the main screen. */
    fun onLoginSuccess(context: Context, data: Login)

    /** Clears the session and returns to the main screen signed out, to sign in again. */
    fun reLogin(context: Context)

    /** Signs out (telling the server) and clears the session. */
    fun exitApp(context: Context)

    fun toRegisterActivity(context: Context)

    /** Registration at [step] for [telephone] (e.g. step 2 to complete a refused registration). */
    fun toRegisterActivity(context: Context, telephone: String, step: Int)

    fun toFindPassActivity(context: Context)

    /** Reports an analytics event. */
    fun onEvent(context: Context, event: String)

    /** The doctor chose another team of type [depType] on the main screen. */
    fun onTeamChanged(context: Context, depType: String)

    fun dismissProgress()

    fun showProgress(context: Context)

    /** Whether a chat (call) screen is open. */
    fun isChatting(): Boolean

    /** Stops the ringing of an incoming call. */
    fun stopSound()

    /** Remembers the call invitations already shown. */
    fun putShownInvitationList(context: Context, list: MutableList<String>)

    fun getShownInvitationList(context: Context): MutableList<String>

    /** The tab shown on the main screen. */
    fun getSelectedTabPosition(activity: Activity): Int

    fun toCallActivityNew(
        context: Context, roomId: String, isVideo: Boolean, from: String?, name: String,
        groupId: String, doctorAvatar: String, targetId: String, category: String
    )

    fun toILiveActivityNew(
        context: Context, roomId: String, isVideo: Boolean, from: String?, name: String,
        groupId: String, doctorAvatar: String, targetId: String, category: String
    )

    fun toPhotoTextActivity(context: Context, orderNo: String, status: String, isPrescribe: Boolean)

    fun toPhoneConsultDetailActivity(context: Context, orderNo: String)

    fun toCriticalDetailActivity(context: Context, id: String)

    fun toExpertChatActivity(
        context: Context, msgCategory: String, doctorId: String, doctorName: String, groupId: String,
        groupName: String, groupCount: String, doctorAvatar: String
    )

    fun toReplyListActivity(context: Context, userId: String, doctorId: String)

    fun toMessageListActivity(context: Context, doctorId: String, doctorName: String)

    /** Shows [noReadNum] unread messages on the main screen's message tab. */
    fun updateMessageNoReadNum(context: Context, noReadNum: Int)
}
