/*
 * Starts three viewer activities the way their callers do, under a plain Application and with no
 * backend. start points the intent at the given class and runs it through setup. Each test checks
 * the page the pager opens on, the one-based "n/total" text, and whether FLAG_SECURE is set on the
 * window. ImagePagerActivity and ImagePagerWithWatermarkActivity read the same extras, and
 * ImagePagerSlideActivity reads "image_urls" and "image_index". Each result is typed as
 * ImagePagerActivity.
 */
package com.fenrivan.followup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.photo.image.ImagePagerSlideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The one picture viewer under its three names, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePagerActivityTest {

    /**
     * Three pictures, so every indicator checked here reads n/3.
     */
    private static final String[] PICTURES = {"http://pictures.test/a.png", "http://pictures.test/b.png", "http://pictures.test/c.png"};

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent is built without a target, so the class is set here before it is built into
        // the activity.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void picturesOpenAtTheTappedOneAndTheTitleFollowsTheSwipe() {
        ImagePagerActivity activity = start(ImagePagerActivity.class, new Intent()
                .putExtra("com.nostra13.example.universalimageloader.IMAGES", PICTURES)
                .putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", 1));
        ViewPager pager = activity.findViewById(R.id.pager);
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals(1, pager.getCurrentItem());
        // The text is one-based: page 1 of three reads "2/3".
        assertEquals("2/3", title.getText().toString());
        // After the swipe to page 2 the title reads "3/3" at once, with no looper run in between.
        pager.setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordPicturesAreKeptOutOfScreenshots() {
        ImagePagerActivity activity = start(ImagePagerWithWatermarkActivity.class, new Intent()
                .putExtra("com.nostra13.example.universalimageloader.IMAGES", PICTURES)
                .putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0));
        // The FLAG_SECURE bit of the window's flags has to be set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // This layout has no head bar, and the position is shown in R.id.indicator.
        assertNull(activity.findViewById(R.id.headLayout));
        assertEquals("1/3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void chatPicturesOpenAtTheirIndex() {
        ImagePagerActivity activity = start(ImagePagerSlideActivity.class, new Intent()
                .putExtra("image_urls", PICTURES)
                .putExtra("image_index", 2));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
        // The FLAG_SECURE bit must be clear for chat pictures.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
