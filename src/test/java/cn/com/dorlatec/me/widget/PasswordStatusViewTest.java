/*
 * Checks the password rule of PasswordStatusView. Each case passes a password to onPasswordChange,
 * and isMatch then reports whether it met the rule. resetStatus clears that state, so a password
 * that passed before no longer matches.
 */
package cn.com.dorlatec.me.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The password rule the change-password and forget-password screens check before saving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordStatusViewTest {

    @Test
    public void passwordNeedsLengthDigitBothCasesAndSymbol() {
        PasswordStatusView view = new PasswordStatusView(RuntimeEnvironment.getApplication());

        // Eight characters with an upper case letter, lower case letters, a digit and a symbol
        // pass.
        view.onPasswordChange("Abcdef1!");
        assertTrue(view.isMatch("Abcdef1!"));

        view.onPasswordChange("Abcdefg1");
        assertFalse("no symbol", view.isMatch("Abcdefg1"));
        view.onPasswordChange("Ab1!xyz");
        // Seven characters fail even with every kind of character present, so eight is the
        // shortest length that passes.
        assertFalse("seven characters", view.isMatch("Ab1!xyz"));
        view.onPasswordChange("abcdef1!");
        assertFalse("no upper case", view.isMatch("abcdef1!"));

        view.onPasswordChange("Abcdef1!");
        // Reset follows a passing password, so the failure that follows can only come from the
        // reset.
        view.resetStatus();
        assertFalse("reset clears the matches", view.isMatch("Abcdef1!"));
    }
}
