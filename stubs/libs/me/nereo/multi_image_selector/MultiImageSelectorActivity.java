// Stand-in for MultiImageSelector (me.nereo.multi_image_selector), not served by any registry: a grid of
// the device's images (MediaStore). In single mode a tap returns that image; in multi mode taps toggle up
// to the allowed count and the done button returns them. The result Intent carries the file paths in
// "select_result"; with no permission to read images, or none picked, the list comes back empty or the
// result is RESULT_CANCELED.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int mode;
    private int maxCount;
    private Button submit;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show_camera extra is never read, so no camera cell appears. The library's picker
        // puts a camera cell at the start of the grid when that extra is true, and also offers
        // image folders.
        mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF21282C);
        Button back = new Button(this);
        back.setText(R.string.mis_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText(R.string.mis_title);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        submit = new Button(this);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });
        submit.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setText(R.string.mis_no_image);
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        loadImages();
        updateSubmit();
    }

    /** Newest first; nothing when reading the media store is not allowed. */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    images.add(path);
                }
            }
        } catch (SecurityException e) {
            images.clear();
        }
        adapter.notifyDataSetChanged();
    }

    private void onImageClick(String path) {
        if (mode == MODE_SINGLE) {
            selected.clear();
            selected.add(path);
            returnSelected();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, getString(R.string.mis_msg_amount_limit, maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateSubmit();
        adapter.notifyDataSetChanged();
    }

    private void updateSubmit() {
        submit.setText(getString(R.string.mis_action_done, selected.size(), maxCount));
        submit.setEnabled(!selected.isEmpty());
    }

    private void returnSelected() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            ImageView image;
            View mark;
            int size = parent.getWidth() / 3;
            if (cell == null) {
                cell = new FrameLayout(MultiImageSelectorActivity.this);
                image = new ImageView(MultiImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mark = new View(MultiImageSelectorActivity.this);
                mark.setBackgroundColor(0x803573BB);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 240));
            } else {
                image = (ImageView) cell.getChildAt(0);
                mark = cell.getChildAt(1);
            }
            String path = images.get(position);
            image.setImageBitmap(thumbnail(path, size > 0 ? size : 240));
            mark.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }

    /**
     * Decodes each thumbnail on the main thread inside getView, where the library loads grid
     * images with Picasso. The sample size doubles while both sides, halved again, would stay at
     * least size. A 4000x3000 image with size 360 gets 8 and decodes to 500x375, since at 16 the
     * sides would be 250 and 187, under 360.
     */
    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
