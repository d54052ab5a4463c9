package com.fenrivan.followup.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the app keeps its pictures, recordings and scans, and the file chores around them.
 */
public class FileUtils {
    private static final String APP_FOLDER = "followup";
    /** Longest side of a compressed picture, in pixels. */
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final int COMPRESS_QUALITY = 80;

    /**
     * The app's folder under the public Pictures directory, created when missing.
     */
    public static File getPublicPictureFolder() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new recording path without extension: the recorder adds ".wav" and ".mp3" to it.
     */
    public static String getAudioName() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), APP_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "audio_" + System.currentTimeMillis()).getAbsolutePath();
    }

    /**
     * The file a scanned card or document is written to; each scan overwrites the last.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * Deletes the file at path if there is one.
     */
    public static boolean delFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Scales the picture at path down to at most {@value #COMPRESS_MAX_SIDE} pixels a side and
     * writes it as JPEG beside the original ("*_c.jpg"). Returns the new path, or the original
     * path when the picture cannot be read or written.
     */
    public static String getCompressedImagePath(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int dot = path.lastIndexOf('.');
        String out = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + "_c.jpg";
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, os);
            return out;
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * The file path of a picked picture. A file uri (or a bare path) gives its path; a content uri
     * gives the media store's path, or else its content copied into the app's cache. Null when it
     * cannot be read.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (!TextUtils.isEmpty(data) && new File(data).isFile()) {
                    return data;
                }
            }
        } catch (Exception ignored) {
            // falls through to copying the content
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
