/*
 * Formats gender codes and patient names for display.
 */
package com.fenrivan.followup.util

import android.content.Context
import android.text.TextUtils
import com.fenrivan.followup.R

object ConvertUtils {

    /**
     * 将性别数字转换为字符串
     */
    @JvmStatic
    fun convertGender(context: Context, genderCode: String): String {
        // Both numeric codes and Chinese characters map to the same resources; anything else,
        // including an empty code, gives an empty string.
        return when (genderCode) {
            "1" -> context.getString(R.string.male)
            "2" -> context.getString(R.string.female)
            "男" -> context.getString(R.string.male)
            "女" -> context.getString(R.string.female)
            else -> ""
        }
    }

    /**
     * 将患者姓名末尾部分字符用省略号表示
     */
    @JvmStatic
    fun convertPatientName(name: String): String {
        if (!TextUtils.isEmpty(name)) {
            val nameLength = 4
            // Names become four display characters: a five-character name keeps its first three
            // plus an ellipsis, three characters get one ideographic space, two get two, and a
            // single character is returned unchanged.
            return if (name.length > nameLength) name.substring(0, nameLength - 1) + "…" else {
                when (nameLength - name.length) {
                    0 -> name
                    1 -> "$name　"
                    2 -> "$name　　"
                    else -> name
                }
            }
        }
        return name
    }
}
