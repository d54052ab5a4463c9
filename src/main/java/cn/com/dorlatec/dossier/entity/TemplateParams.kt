package cn.com.dorlatec.dossier.entity

/**
 * What is sent to save a new SMS template or update one (id set only for an update).
 */
class TemplateParams {
    var id: String? = null
    var modelName: String? = null
    var modelContent: String? = null
    var doctorId: String? = null
    var replyModelHyperlinkList: List<ReplyModelHyperlinkListEntity>? = null
}
