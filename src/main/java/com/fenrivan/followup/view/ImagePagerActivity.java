package com.fenrivan.followup.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.databinding.ActivityImagePagerBinding;
import com.fenrivan.followup.databinding.ItemPagerImageNewBinding;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.library.base.BaseActivity;

/**
 * Shows pictures full screen, one a page, starting at the one tapped. The caller gives the
 * addresses ({@link #IMAGES}, a String[]) and the first page ({@link #IMAGE_POSITION}); the title
 * says which picture of how many is shown.
 */
public class ImagePagerActivity extends BaseActivity {

    public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
    public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";

    private ActivityImagePagerBinding binding;
    private String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        images = getIntent().getStringArrayExtra(IMAGES);
        if (images == null) {
            images = new String[0];
        }
        int position = getIntent().getIntExtra(IMAGE_POSITION, 0);

        binding.tvBack.setOnClickListener(v -> finish());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.pager.setAdapter(new ImageAdapter());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showTitle(page);
            }
        });
        binding.pager.setCurrentItem(position, false);
        showTitle(binding.pager.getCurrentItem());
    }

    private void showTitle(int page) {
        binding.tvTitle.setText(images.length == 0 ? "" : (page + 1) + "/" + images.length);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemPagerImageNewBinding page = ItemPagerImageNewBinding.inflate(getLayoutInflater(), container, false);
            page.loading.setVisibility(View.GONE);
            page.image.setOnViewTapListener((view, x, y) -> finish());
            DownloadUtil.loadImage(page.image, images[position], null);
            container.addView(page.getRoot());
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
