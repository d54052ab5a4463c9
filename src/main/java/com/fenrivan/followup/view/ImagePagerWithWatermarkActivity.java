package com.fenrivan.followup.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenrivan.followup.R;

/**
 * Pages through a record's images full screen, starting at the one tapped ("n / total" above
 * them); a tap on an image closes the pager. The application lays the doctor's watermark over it,
 * as over every screen, and the window is kept out of screenshots.
 */
public class ImagePagerWithWatermarkActivity extends AppCompatActivity {

    public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
    public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";

    private String[] imageUrls;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_image_pager_watermark);
        imageUrls = getIntent().getStringArrayExtra(IMAGES);
        if (imageUrls == null) {
            imageUrls = new String[0];
        }
        int position = getIntent().getIntExtra(IMAGE_POSITION, 0);
        tvIndicator = findViewById(R.id.tvIndicator);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndicator(page);
            }
        });
        pager.setCurrentItem(position);
        showIndicator(position);
    }

    private void showIndicator(int page) {
        tvIndicator.setText(imageUrls.length == 0 ? "" : (page + 1) + " / " + imageUrls.length);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> finish());
            Glide.with(container.getContext()).load(imageUrls[position])
                    .error(R.drawable.ic_emr_failed).into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
