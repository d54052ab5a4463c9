package com.fenrivan.followup.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.ActivityImagePagerBinding;
import com.fenrivan.followup.databinding.ItemPagerImageBinding;
import com.fenrivan.library.common.ImageLoader;

/**
 * Full-screen pictures, one page each (pinch to zoom), opened on a given one: the urls come as a
 * String[] under {@link Extra#IMAGES}, the first page shown under {@link Extra#IMAGE_POSITION}.
 * The title counts the page ("2/5"); back closes the screen.
 */
public class ImagePagerActivity extends AppCompatActivity {

    private static final String STATE_POSITION = "STATE_POSITION";

    /** The extras' keys, as the screens that open this one write them. */
    public static class Extra {
        public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
        public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
    }

    private ActivityImagePagerBinding binding;
    private String[] imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String[] urls = getIntent().getStringArrayExtra(Extra.IMAGES);
        imageUrls = urls == null ? new String[0] : urls;
        int position = getIntent().getIntExtra(Extra.IMAGE_POSITION, 0);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(STATE_POSITION, position);
        }

        binding.pager.setAdapter(new ImagePagerAdapter());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                showTitle(pos);
            }
        });
        binding.pager.setCurrentItem(position, false);
        showTitle(binding.pager.getCurrentItem());

        View.OnClickListener back = v -> finish();
        binding.ivBack.setOnClickListener(back);
        binding.tvBack.setOnClickListener(back);
    }

    private void showTitle(int pos) {
        binding.tvTitle.setText(imageUrls.length == 0 ? "" : (pos + 1) + "/" + imageUrls.length);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, binding.pager.getCurrentItem());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemPagerImageBinding item = ItemPagerImageBinding.inflate(getLayoutInflater(), container, false);
            ImageLoader.loadImage(item.scaleImageViewImage, imageUrls[position], null, R.drawable.empty_photo, R.drawable.empty_photo);
            container.addView(item.getRoot());
            return item.getRoot();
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
