/*
 * Builds one circular group avatar from a list of head entries for Glide's stream loader API.
 * Factory creates the loader, and getResourceFetcher wraps the list and the requested size in a
 * Fetcher. Glide then calls loadData, cleanup afterwards, and cancel when it drops the request.
 * loadData downloads each head over HttpURLConnection, paints each head into a circle on a square
 * bitmap, and returns the PNG bytes. urlOf turns each entry into an address, used both for
 * downloading and for getId, the cache key.
 */
package com.fenrivan.message.widget.groupavatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads a list of head image addresses as one QQ-style group avatar: one head fills the circle,
 * two or more sit as small circles on a ring inside it. A head that cannot be fetched is drawn as
 * a grey circle. The result is handed to Glide as a PNG stream.
 */
public class QqGroupIconLoader implements StreamModelLoader<List> {

    /**
     * DEFAULT_SIZE is used when the smaller requested side is zero or negative. TIMEOUT_MS is both
     * the connect timeout and the read timeout of each head's download. A timeout draws that head
     * as a grey circle.
     */
    private static final int DEFAULT_SIZE = 200;
    private static final int TIMEOUT_MS = 10000;

    @Override
    public DataFetcher<InputStream> getResourceFetcher(List model, int width, int height) {
        return new Fetcher(model, width, height);
    }

    public static class Factory implements ModelLoaderFactory<List, InputStream> {
        @Override
        public ModelLoader<List, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new QqGroupIconLoader();
        }

        @Override
        public void teardown() {
        }
    }

    /** The address of one entry: a string, or the first string value of an object that looks like an address. */
    static String urlOf(Object head) {
        if (head instanceof String) {
            return (String) head;
        }
        if (head instanceof Map) {
            for (Object value : ((Map<?, ?>) head).values()) {
                // Map values are walked in the map's own order, so when a map holds several http
                // strings the first one met wins. A map without one yields null, which draws a
                // grey circle.
                if (value instanceof String && ((String) value).startsWith("http")) {
                    return (String) value;
                }
            }
        }
        return null;
    }

    private static class Fetcher implements DataFetcher<InputStream> {
        private final List<?> heads;
        private final int size;
        private volatile boolean cancelled;
        private InputStream stream;

        Fetcher(List<?> heads, int width, int height) {
            // The copy keeps later changes to the caller's list out of both the drawing and the
            // cache key.
            this.heads = new ArrayList<>(heads);
            int s = Math.min(width, height);
            this.size = s > 0 ? s : DEFAULT_SIZE;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Bitmap avatar = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(avatar);
            int n = heads.size();
            float center = size / 2f;
            // An empty list draws one grey circle over the whole bitmap, because download is
            // skipped and drawHead gets null.
            if (n <= 1) {
                drawHead(canvas, n == 1 ? download(urlOf(heads.get(0))) : null, center, center, center);
            } else {
                // n circles of radius r touching each other on a ring, all inside the big circle.
                double sin = Math.sin(Math.PI / n);
                // Centres on a ring of radius center - r sit 2(center - r)·sin(pi/n) apart.
                // Setting that gap to 2r gives this r. For n = 2 and size 200: sin = 1, r = 50 and
                // ring = 50, so two heads of radius 50 touch, one above the other.
                float r = (float) (center * sin / (1 + sin));
                float ring = center - r;
                // A cancel stops further heads, but what was drawn so far is still encoded and
                // returned.
                for (int i = 0; i < n && !cancelled; i++) {
                    // Starts at the top (-pi/2) and goes clockwise on screen, because y grows
                    // downward.
                    double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
                    drawHead(canvas, download(urlOf(heads.get(i))),
                            center + (float) (ring * Math.cos(angle)), center + (float) (ring * Math.sin(angle)), r);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG keeps the transparent corners around the circles; the quality value 100 has no
            // effect for PNG.
            avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
            avatar.recycle();
            stream = new ByteArrayInputStream(out.toByteArray());
            return stream;
        }

        private Bitmap download(String url) {
            // A null or empty address, or a cancelled fetch, skips the network and returns null,
            // which drawHead turns into the grey circle.
            if (url == null || url.isEmpty() || cancelled) {
                return null;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                // Any failure returns null. This covers a malformed address and an HTTP error
                // status thrown by getInputStream. decodeStream can also return null for bytes it
                // cannot decode.
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void drawHead(Canvas canvas, Bitmap head, float cx, float cy, float radius) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (head == null) {
                paint.setColor(Color.LTGRAY);
            } else {
                BitmapShader shader = new BitmapShader(head, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Scales the head's shorter side to the circle's diameter and centres it. Example:
                // a 100x200 head in a radius-25 circle gets scale 0.5. It becomes 50x100, and 25
                // px above and below fall outside the circle.
                float scale = 2 * radius / Math.min(head.getWidth(), head.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(cx - head.getWidth() * scale / 2, cy - head.getHeight() * scale / 2);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
            }
            canvas.drawCircle(cx, cy, radius, paint);
        }

        @Override
        public void cleanup() {
            // The stream wraps an in-memory array, so dropping the reference is all the cleanup
            // needed.
            stream = null;
        }

        @Override
        public String getId() {
            // The key joins the size and every entry's address in list order. The same heads at
            // another size or in another order are therefore cached separately. A null address
            // appears as the text null.
            StringBuilder id = new StringBuilder("qq-group-icon:").append(size);
            for (Object head : heads) {
                id.append('|').append(urlOf(head));
            }
            return id.toString();
        }

        @Override
        public void cancel() {
            // The flag is volatile because cancel can come from another thread than loadData. It
            // is checked before each head and each download, not during one.
            cancelled = true;
        }
    }
}
