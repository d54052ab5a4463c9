package com.fenrivan.followup.widget.photo.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.R;
import com.fenrivan.followup.util.DownloadUtil;

/**
 * Shows pictures full screen, one a page, swiping between them. Extras: "image_urls" (String[])
 * and "image_index", the page shown first. A tap on a picture closes the screen.
 */
public class ImagePagerSlideActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        final String[] images = urls == null ? new String[0] : urls;
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        ViewPager pager = new ViewPager(this);
        pager.setId(R.id.image_pager);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerSlideActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                DownloadUtil.loadImage(image, images[position], R.drawable.img_pic, R.drawable.img_pic, R.drawable.img_pic);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        if (index >= 0 && index < images.length) {
            pager.setCurrentItem(index, false);
        }
    }
}
