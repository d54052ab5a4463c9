package cn.com.dorlatec.me.util

import java.util.Calendar

/**
 * Checks of what the doctor types for a bank account: the card number (Luhn check digit) and the
 * resident identity card number (region, birth date and, for 18 digits, the check character).
 */
object ValidateUtils {

    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CHECK_CODES = "10x98765432"
    private val PROVINCES = setOf(
        11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43, 44, 45, 46,
        50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91
    )

    /** True when the card number is 15 to 19 digits and its last digit is its Luhn check digit. */
    @JvmStatic
    fun checkBankCard(cardId: String?): Boolean {
        if (cardId == null || cardId.length !in 15..19 || !cardId.all { it.isDigit() }) {
            return false
        }
        var sum = 0
        // From the rightmost digit, every second digit is doubled (9 subtracted when over 9).
        for ((i, c) in cardId.reversed().withIndex()) {
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    /**
     * "" when the (lower-case) identity card number is valid, otherwise what is wrong with it.
     * A 15-digit number is read with its year in the 1900s and has no check character.
     */
    @JvmStatic
    fun IDCardValidate(idCard: String): String {
        val body = when (idCard.length) {
            15 -> idCard
            18 -> idCard.substring(0, 17)
            else -> return "身份证号码长度应该为15位或18位"
        }
        if (!body.all { it.isDigit() }) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字"
        }
        val birth = if (idCard.length == 15) "19" + idCard.substring(6, 12) else idCard.substring(6, 14)
        val year = birth.substring(0, 4).toInt()
        val month = birth.substring(4, 6).toInt()
        val day = birth.substring(6, 8).toInt()
        val calendar = Calendar.getInstance()
        val thisYear = calendar.get(Calendar.YEAR)
        if (year < 1900 || year > thisYear) {
            return "身份证生日不在有效范围"
        }
        if (month !in 1..12) {
            return "身份证月份无效"
        }
        calendar.clear()
        calendar.set(year, month - 1, 1)
        if (day !in 1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效"
        }
        if (body.substring(0, 2).toInt() !in PROVINCES) {
            return "身份证地区编码错误"
        }
        if (idCard.length == 18) {
            var sum = 0
            for (i in 0 until 17) {
                sum += (body[i] - '0') * ID_WEIGHTS[i]
            }
            if (idCard[17] != ID_CHECK_CODES[sum % 11]) {
                return "身份证无效，不是合法的身份证号码"
            }
        }
        return ""
    }
}
