/*
 * Holds one hyperlink's URL, name and start and end positions, stored as strings; sorting orders
 * links by start position parsed back to an integer.
 */
package cn.com.dorlatec.dossier.entity

class ReplyModelHyperlinkListEntity(start: Int, end: Int, @JvmField var hyperlinkUrl: String, @JvmField var hyperlinkName: String) : Comparable<ReplyModelHyperlinkListEntity> {
    var id: String? = null
    var csmReplyModelId: String? = null
    @JvmField var startIndex: String = ""+start
    @JvmField var endIndex: String = ""+end
    override fun compareTo(other: ReplyModelHyperlinkListEntity): Int {
        // toInt() throws NumberFormatException if either startIndex is not numeric text.
        var startInt = startIndex.toInt()
        return startInt.minus(other.startIndex.toInt())
    }
}
