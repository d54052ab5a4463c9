package cn.com.dorlatec.dossier.entity

/**
 * One text message the doctor sends: msgType2 names the channel ("2" is SMS) and idStr2 the
 * receivers (telephone numbers).
 */
class MessageInfo {
    var doctorId: String? = null
    var msg: String? = null
    var msgType2: String? = null
    var idStr2: String? = null
}
