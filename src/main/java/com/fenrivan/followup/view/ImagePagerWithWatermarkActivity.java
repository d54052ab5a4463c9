package com.fenrivan.followup.view;

/**
 * The image viewer ({@link ImagePagerActivity}, same extras) for a record's images: no head,
 * "n/total" above the pictures, and the window kept out of screenshots. The application lays the
 * doctor's watermark over it, as over every screen.
 */
public class ImagePagerWithWatermarkActivity extends ImagePagerActivity {

    @Override
    protected boolean isSecure() {
        return true;
    }

    @Override
    protected boolean hasHead() {
        return false;
    }
}
