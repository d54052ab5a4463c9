/*
 * Opens the About screen, clicks the agreement row, and reads the intent it started. The intent
 * must target UserAgreementActivity with "userAgreement" under "from". The test also checks that
 * user_agreement.html is among the app's root assets.
 */
package cn.com.dorlatec.me.view.about;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;

/** About: the user agreement row opens the agreement, whose page ships with the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {

    @Test
    public void theUserAgreementOpensFromItsRow() throws Exception {
        loggedInAs("D1000001");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about.findViewById(R.id.ll_agreement));
        // Returns the intent the click started, as recorded by Robolectric, without starting that
        // activity.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("userAgreement", next.getStringExtra("from"));
        // the page it loads, file:///android_asset/user_agreement.html
        String[] assets = RuntimeEnvironment.getApplication().getAssets().list("");
        assertTrue(java.util.Arrays.asList(assets).contains("user_agreement.html"));
    }
}
