/*
 * Takes photos with the system camera and shrinks images into timestamped JPEG files in the app's
 * external files directory. openCamera stores the target file in a static field that
 * getTookPhotoPath reads later. getCompressedImagePath downsamples while decoding, then
 * compressImage lowers JPEG quality until the output fits a size limit and writes it to a path
 * from getCompressPath.
 */
package com.fenrivan.followup.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ImageUtils {

    /**
     * 相机
     */
    private static final String mPhoto_camera_path = Utils.getApp().getExternalFilesDir(null).getAbsolutePath();
    private static final String mPhoto_name_temp = "photo_temp.png";
    /**
     * Set by openCamera and read by getTookPhotoPath. It is null until a capture has been started,
     * and every capture reuses the same temp file name.
     */
    private static File mCurrentPhotoFile;
    public static final int REQUEST_CODE_IMAGE = 1001;
    public static final int REQUEST_CODE_CAMERA = 1002;

    /**
     * The file name is the current time in milliseconds plus ".jpg". The directory is created if
     * it is absent, but the file itself is written by the caller.
     */
    public static String getCompressPath() {
        String filePath = mPhoto_camera_path + "/" + new Date().getTime() + ".jpg";
        setMkdir(mPhoto_camera_path);
        return filePath;
    }

    public static void openCamera(Activity activity){
        openCamera(activity,REQUEST_CODE_CAMERA);
    }

    public static void openCamera(Activity activity, int REQUEST_CODE_CAMERA) {
        mCurrentPhotoFile = new File(FileUtils.getPublicPictureFolder(), mPhoto_name_temp);
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size image to this content URI instead of returning a
        // thumbnail, so the result is read back from mCurrentPhotoFile.
        i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, mCurrentPhotoFile));
        activity.startActivityForResult(i, REQUEST_CODE_CAMERA);
    }

    public static String getTookPhotoPath(){
       return mCurrentPhotoFile.getAbsolutePath();
    }


    public static String compressImage(Activity activity,String path,boolean needCompress){
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        // 获取设备信息，包含分辨率
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        // The screen size becomes the maximum bounds, and 500 reaches compressImage as its size
        // limit in kilobytes.
        return  getCompressedImagePath(path, displaysMetrics.heightPixels + "",
                displaysMetrics.widthPixels + "", true, 500);
    }

    public static String getCompressedImagePath(String imagePath, String maxHeightString,
                                                String maxWidthString, boolean needCompress, int quality) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and loads no
        // pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;

        float maxHeight = TextUtils.isEmpty(maxHeightString) ? 1280f : Float.parseFloat(maxHeightString);
        float maxWidth = TextUtils.isEmpty(maxWidthString) ? 720f : Float.parseFloat(maxWidthString);
        // Takes the average of the two shrink ratios, truncated. A 3000x4000 image against
        // 720x1280 gives (4.17 + 3.13) / 2 = 3.65, so 3, and the decoder rounds that down to a
        // power of two, 2. Ratios below 1 give 0, which becomes 1.
        int size = (int) (((imgWidth / maxWidth) + (imgHeight / maxHeight)) / 2);
        opts.inSampleSize = size > 0 ? size : 1;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imagePath, opts);
        return compressImage(bitmap, needCompress, quality);
    }

    public static String compressImage(Bitmap image, boolean needCompress, int size) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (needCompress) {
            int quality = 80;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 质量压缩方法，把压缩后的数据存放到baos中
            // Size is counted in kilobytes, truncated. Quality steps 80, 70, … 0, so there are at
            // most eight re-encodes, and at 0 the loop stops even if the limit is still exceeded.
            while (baos.toByteArray().length / 1024 > size) { // 循环判断如果压缩后图片是否大于size kb,大于继续压缩
                baos.reset();// 重置baos即清空baos
                quality = quality - 10;// 每次都减少10
                if (quality < 0) {
                    quality = 0;
                }
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
                if (quality == 0) {
                    break;
                }
            }
        } else {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        }
        String compressPath = getCompressPath();
        try (FileOutputStream fos = new FileOutputStream(compressPath)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compressPath;
    }


    public static void setMkdir(String mPhoto_camera_path) {
        File file = new File(mPhoto_camera_path);
        if (!file.exists()) {
            file.mkdirs();
            Log.e("file", "目录不存在  创建目录    ");
        } else {
            Log.e("file", "目录存在");
        }
    }


}
