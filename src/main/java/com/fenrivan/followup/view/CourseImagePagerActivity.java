/*
 * Shows a swipeable full-screen gallery of the ImageInfo items passed in the launch Intent. A
 * horizontal thumbnail strip, a "n/total" title and name and upload-time labels follow the current
 * page. onCreate reads the list and the start index, with a saved STATE_POSITION taking priority
 * over the Intent value. It then builds the pager and the strip, and registers a page listener
 * that updates the title, the labels and the strip on every swipe. Tapping a photo hides or shows
 * the header, the info bar and the strip together. The right header button downloads the current
 * page's image and saves it to the album.
 */
package com.fenrivan.followup.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.DownloadApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.ImageInfo;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.widget.photo.photoview.PhotoView;
import com.fenrivan.followup.widget.photo.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class CourseImagePagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores the current page; onCreate reads it back
     * after the activity is recreated.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    DisplayImageOptions options;
    /**
     * Index of the thumbnail scrolled to the strip's left edge. It is recomputed in onCreate and
     * on each page change so the selected thumbnail sits no further right than the fourth slot.
     */
    int fPosition;
    ViewPager pager; // 主页面
    RecyclerView recyclerView; // 底部展示的条目
    private TextView tvTitle;
    /**
     * Thumbnail strip adapter. onCreate shadows this name with a local pager adapter of another
     * type, so the listener code reaches this one through CourseImagePagerActivity.this.adapter.
     */
    CourseImageAdapter adapter;
    View ll_image_info;
    View headLayout;
    String name;
    TextView tv_name;
    String time;
    TextView tv_time;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Intent extra keys read in onCreate; callers must put a Serializable List of ImageInfo under
     * IMAGES.
     */
    public static class Extra {
        public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
        public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
        public static final String NAME = "com.nostra13.example.universalimageloader.NAME";
        public static final String TIME = "com.nostra13.example.universalimageloader.TIME";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_course_image_pager);

        Bundle bundle = getIntent().getExtras();
        // Unchecked cast: getExtras() must be non-null and IMAGES must hold a List of ImageInfo,
        // or onCreate fails here.
        final List<ImageInfo> imageUrls = (List<ImageInfo>) bundle.getSerializable(Extra.IMAGES);
        int pagerPosition = bundle.getInt(Extra.IMAGE_POSITION, 0);
        name = bundle.getString(Extra.NAME);
        time = bundle.getString(Extra.TIME);
        // After a rotation or process recreation, the page the user was on overrides the start
        // index from the Intent.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // Shared by every pager page. Empty URIs and failed loads show placeholder drawables, and
        // the view is cleared before reuse. Files are cached on disk, and RGB_565 uses half the
        // bitmap memory of ARGB_8888 but drops alpha.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_empty)
                .showImageOnFail(R.drawable.icon_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        pager = findViewById(R.id.pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(imageUrls);
        pager.setAdapter(adapter);
        // Jumps to the start page without animation. The page listener is added after this call,
        // so this jump fires no onPageSelected. That order matters because the callback reads
        // tvTitle, tv_name and the strip adapter, which are assigned further down.
        pager.setCurrentItem(pagerPosition, false);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                CourseImagePagerActivity.this.adapter.setImageChecked(pos);
                // The title is 1-based: page index 2 of 5 items shows "3/5".
                tvTitle.setText((pos + 1) + "/" + imageUrls.size());
                tv_name.setText(imageUrls.get(pos).dossierName);
                tv_time.setText(getString(R.string.upload_at) + imageUrls.get(pos).uploadTime);
                // 滚动recycleview 到相应的位置
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(CourseImagePagerActivity.this);
                gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Equivalent to pos >= 3, giving fPosition = pos - 3. Selecting pos 5 scrolls
                // thumbnail 2 to the left edge, so the selected one is the fourth visible.
                // Positions 0 to 2 keep the strip at 0.
                if ((pos + 1) > 4 || (pos + 1) == 4) {
                    fPosition = pos + 1 - 4;
                } else if (pos + 1 >= 0 && pos + 1 < 4) {
                    fPosition = 0;
                }
                gridLayoutManager.scrollToPositionWithOffset(fPosition, 0);
                // A fresh layout manager is installed each time so its pending scroll position
                // applies on its first layout. notifyDataSetChanged then redraws the thumbnails
                // with the new checked index.
                recyclerView.setLayoutManager(gridLayoutManager);
                CourseImagePagerActivity.this.adapter.notifyDataSetChanged();
            }
        });
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(name);
        tv_time = findViewById(R.id.tv_time);
        tv_time.setText(time);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(CourseImagePagerActivity.this);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Same rule as in the page listener, applied to the start index so the strip opens already
        // scrolled.
        if (pagerPosition > 3 || pagerPosition == 3) {
            fPosition = pagerPosition - 3;
        } else if (pagerPosition >= 0) {
            fPosition = 0;
        }
        gridLayoutManager.scrollToPositionWithOffset(fPosition, 0);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Create an adapter for the RecyclerView
        this.adapter = new CourseImageAdapter(imageUrls);
        recyclerView.setAdapter(this.adapter);
        // Marks the start page in the strip; later changes arrive through onPageSelected.
        this.adapter.setImageChecked(pagerPosition);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText((pagerPosition + 1) + "/" + imageUrls.size());
        ll_image_info = findViewById(R.id.ll_image_info);
        headLayout = findViewById(R.id.headLayout);
        View tv_right = findViewById(R.id.tv_right);
        // NoDoubleClickListener filters rapid repeat taps, so one press starts one download.
        tv_right.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                saveImage(imageUrls);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void saveImage(List<ImageInfo> imageUrls) {
        ToastUtils.showToast(this, getString(R.string.saving), 0);
        // Saves whichever page is showing now, not the page the activity started on.
        String url = imageUrls.get(pager.getCurrentItem()).imageUrl;
        // The download emits an InputStream, which is decoded to a Bitmap and written to the
        // system album as PNG. Any error in the chain shows the save-failed toast instead.
        DownloadApi.getIns().downloadFile(url)
                .subscribe(inputStream -> {
                    ImageUtils.save2Album(BitmapFactory.decodeStream(inputStream), Bitmap.CompressFormat.PNG, true);
                    showToast(getString(R.string.toast_save_success_path));
                }, throwable -> {
                    showToast(R.string.save_failed);
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back label registers this listener, so any click that reaches here closes the
        // screen.
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore step in onCreate.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    /**
     * Builds one zoomable PhotoView page per ImageInfo. ViewPager creates and removes pages as the
     * user swipes, so only pages near the current one hold views.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<ImageInfo> images;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<ImageInfo> images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image_new, view, false);
            PhotoView imageView = imageLayout.findViewById(R.id.image);
            // Both tap listeners toggle the chrome, so a tap on the photo and a tap on the empty
            // area around it behave the same.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    changeViewsVisibility();
                }
            });

            imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    changeViewsVisibility();
                }
            });

            // Each page layout has its own spinner. The loading callbacks below show it while the
            // image loads and hide it on success or failure.
            final ProgressBar spinner = imageLayout.findViewById(R.id.loading);

            imageLoader.displayImage(images.get(position).imageUrl, imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = null;
                    // Maps the loader's failure type to a toast message; a type not listed here
                    // leaves message null.
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(CourseImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();

                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });

            // Inserts the page at index 0 of the container. The returned view is the key object
            // that isViewFromObject and destroyItem receive back.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This holds because instantiateItem returns the page view itself as the key.
            return view.equals(object);
        }

    }

    private void changeViewsVisibility() {
        // The strip's visibility decides the direction. Header, info bar and strip are switched
        // together here, so they stay in the same state.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            ll_image_info.setVisibility(View.GONE);
            headLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_image_info.setVisibility(View.VISIBLE);
            headLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the screen is gone; the VM may ignore the request.
        System.gc();
    }
}
