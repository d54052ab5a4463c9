/*
 * Reads picture addresses and a start page from the intent, picks the headed or the bare layout
 * according to hasHead(), and runs a ViewPager whose adapter loads each page's picture through
 * DownloadUtil. A page-change listener keeps the counter text in step with the selected page.
 * Subclasses change behaviour only by overriding isSecure() and hasHead(), both of which onCreate
 * reads before it sets the content.
 */
package com.fenrivan.followup.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.ActivityImagePagerBinding;
import com.fenrivan.followup.databinding.ImageDetailPagerBinding;
import com.fenrivan.followup.databinding.ItemPagerImageNewBinding;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.library.base.BaseActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows pictures full screen, one a page, starting at the one tapped; "n/total" says which is
 * shown, and a tap on a picture closes the screen. The caller gives the addresses ({@link #IMAGES}
 * or {@link #EXTRA_IMAGE_URLS}, a String[]) and the first page ({@link #IMAGE_POSITION} or
 * {@link #EXTRA_IMAGE_INDEX}). This screen has a head with a back button
 * (activity_image_pager); {@link ImagePagerWithWatermarkActivity} and
 * {@link com.fenrivan.followup.widget.photo.image.ImagePagerSlideActivity} are this viewer
 * without it (image_detail_pager), the first one also kept out of screenshots.
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * IMAGES and IMAGE_POSITION are read first, and EXTRA_IMAGE_URLS and EXTRA_IMAGE_INDEX are the
     * fallback, so either pair of keys works.
     */
    public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
    public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private String[] images;
    private TextView counter;

    /** Whether the window is kept out of screenshots and screen recordings. */
    protected boolean isSecure() {
        return false;
    }

    /** Whether the head with the back button is shown above the pictures. */
    protected boolean hasHead() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSecure()) {
            // The flag is added before any content is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        images = getIntent().getStringArrayExtra(IMAGES);
        if (images == null) {
            images = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        }
        // When neither extra is present, an empty array keeps getCount() and showCounter() free of
        // null checks: the pager has no pages and the counter stays blank.
        if (images == null) {
            images = new String[0];
        }
        // IMAGE_POSITION wins, then EXTRA_IMAGE_INDEX, then 0. For example, an intent with only
        // image_index = 2 opens on the third picture.
        int position = getIntent().getIntExtra(IMAGE_POSITION, getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0));

        ViewPager pager;
        if (hasHead()) {
            ActivityImagePagerBinding binding = ActivityImagePagerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.tvBack.setOnClickListener(v -> finish());
            binding.ivBack.setOnClickListener(v -> finish());
            // counter is the title text in the headed layout or the indicator in the bare one, and
            // showCounter writes to whichever it is.
            pager = binding.pager;
            counter = binding.tvTitle;
        } else {
            ImageDetailPagerBinding binding = ImageDetailPagerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            pager = binding.pager;
            counter = binding.indicator;
        }
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showCounter(page);
            }
        });
        // The jump is made without animation. ViewPager clamps a position outside the pages, so
        // the next line reads back the page actually chosen rather than using position.
        pager.setCurrentItem(position, false);
        // The listener fires only when the page really changes, so without this call a start at
        // page 0 would leave the counter empty.
        showCounter(pager.getCurrentItem());
    }

    private void showCounter(int page) {
        // For example, page 0 of 3 pictures shows "1/3".
        counter.setText(images.length == 0 ? "" : (page + 1) + "/" + images.length);
    }

    /**
     * Builds each page's view when the pager asks for it and removes it when the pager drops it.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemPagerImageNewBinding page = ItemPagerImageNewBinding.inflate(getLayoutInflater(), container, false);
            page.image.setOnViewTapListener((view, x, y) -> finish());
            // The loading spinner stays until one of the three outcomes hides it. On failure a
            // fixed drawable takes the picture's place.
            DownloadUtil.loadImage(page.image, images[position], new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    page.loading.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    page.loading.setVisibility(View.GONE);
                    page.image.setImageResource(R.drawable.ic_emr_failed);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    page.loading.setVisibility(View.GONE);
                }
            });
            container.addView(page.getRoot());
            // The page's root view is the key object: isViewFromObject compares by identity, and
            // destroyItem removes that same view.
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
