package cn.com.dorlatec.me.view.account;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * The image code of the login screen: {@link #createBitmap()} picks a new random code and draws it,
 * with noise lines, on a bitmap; {@link #getCode()} is the code last drawn, which the user must type.
 */
public class Code {

    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };

    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 3;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 48;
    private static final int BASE_PADDING_LEFT = 20;
    private static final int RANGE_PADDING_LEFT = 20;
    private static final int BASE_PADDING_TOP = 55;
    private static final int RANGE_PADDING_TOP = 15;

    private static Code instance;

    private final Random random = new Random();
    private String code = "";

    public static synchronized Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    private Code() {
    }

    /** Picks a new code and returns its picture. */
    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(FONT_SIZE);

        int left = 0;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // A slight skew makes each character look different.
            paint.setTextSkewX((random.nextInt(11) - 5) / 10f);
            left += BASE_PADDING_LEFT + random.nextInt(RANGE_PADDING_LEFT);
            int top = BASE_PADDING_TOP + random.nextInt(RANGE_PADDING_TOP);
            canvas.drawText(String.valueOf(code.charAt(i)), left, top, paint);
        }
        for (int i = 0; i < LINE_NUMBER; i++) {
            drawLine(canvas, paint);
        }
        return bitmap;
    }

    /** The code last drawn; empty before the first picture. */
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private void drawLine(Canvas canvas, Paint paint) {
        paint.setColor(randomColor());
        paint.setStrokeWidth(2);
        canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
    }

    private int randomColor() {
        // Darker colours stay readable on the light background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
