package com.fenrivan.followup.widget.photo.image;

import com.fenrivan.followup.view.ImagePagerActivity;

/**
 * The image viewer ({@link ImagePagerActivity}) without a head, swiping between pictures. Extras:
 * "image_urls" (String[]) and "image_index", the page shown first.
 */
public class ImagePagerSlideActivity extends ImagePagerActivity {

    @Override
    protected boolean hasHead() {
        return false;
    }
}
