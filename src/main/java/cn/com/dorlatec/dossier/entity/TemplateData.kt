/*
 * Holds a list of reply templates, each with its name, content, creation time, doctor id and an
 * optional list of hyperlink entries.
 */
package cn.com.dorlatec.dossier.entity

/**
 * 模板数据
 */
class TemplateData {

    var replyList: List<Template>? = null

    class Template {

        var id: String = ""
        var model_name: String = ""
        var model_content: String = ""
        var create_time: String = ""
        var doctor_id: String = ""
        var csmReplyModelHyperlinkList: List<ReplyModelHyperlinkListEntity>? = null

    }

}
