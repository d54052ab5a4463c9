/*
 * Calls the two static validators used by the bank-account dialog directly, with no screen. A card
 * number must be all digits, long enough, and pass the Luhn check. An ID number returns an empty
 * string when it is valid and a non-empty message for each kind of failure.
 */
package cn.com.dorlatec.me.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The checks the bank-account dialog applies before it saves a card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidateUtilsTest {

    @Test
    public void bankCardNeedsDigitsAndLuhnCheckDigit() {
        // Luhn sum: from the right, doubling every second digit gives 4+4+4 from the three doubled
        // 2s, plus 6 and 2 undoubled, for 20. That is divisible by 10, so the number passes;
        // ending in 1 makes the sum 21 and it fails.
        assertTrue(ValidateUtils.checkBankCard("6222020000000000000"));
        assertFalse(ValidateUtils.checkBankCard("6222020000000000001"));
        assertFalse(ValidateUtils.checkBankCard("62220200000000a0000"));
        // Eight digits fail on length even though they are all digits.
        assertFalse(ValidateUtils.checkBankCard("62220200"));
    }

    @Test
    public void idCardChecksLengthDateRegionAndCheckCharacter() {
        // An empty string means valid; the lowercase x is accepted as the check character.
        assertEquals("", ValidateUtils.IDCardValidate("11010519491231002x"));
        assertNotEquals("wrong check character", "", ValidateUtils.IDCardValidate("110105194912310021"));
        // Only the date part differs from the valid number, and the 31st of February does not
        // exist.
        assertNotEquals("no 31 February", "", ValidateUtils.IDCardValidate("11010519490231002x"));
        assertNotEquals("unknown region", "", ValidateUtils.IDCardValidate("99010519491231002x"));
        assertNotEquals("length", "", ValidateUtils.IDCardValidate("1101051949"));
    }
}
