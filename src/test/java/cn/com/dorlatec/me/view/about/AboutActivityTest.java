package cn.com.dorlatec.me.view.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;

/** The about screen opens the user agreement and the privacy statement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {

    @Test
    public void theAgreementOpensWithItsTitle() {
        Intent opened = tap(R.id.ll_agreement);
        assertEquals(UserAgreementActivity.class.getName(), opened.getComponent().getClassName());
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, opened).setup().get();
        assertTrue(texts(agreement.findViewById(R.id.title_bar)).contains(agreement.getString(R.string.about_user_agreement)));
    }

    @Test
    public void thePrivacyStatementOpensWithItsTitle() {
        Intent opened = tap(R.id.ll_privacy);
        UserAgreementActivity privacy = Robolectric.buildActivity(UserAgreementActivity.class, opened).setup().get();
        assertTrue(texts(privacy.findViewById(R.id.title_bar)).contains(privacy.getString(R.string.about_privacy)));
    }

    private static Intent tap(int id) {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
