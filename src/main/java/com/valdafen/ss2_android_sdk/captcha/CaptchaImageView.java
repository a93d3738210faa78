package com.valdafen.ss2_android_sdk.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * Shows a captcha text drawn over a few crossing lines.
 */
public class CaptchaImageView extends ImageView {
    private final Random random = new Random();

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCode(String code) {
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(3);
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(random.nextInt(300), random.nextInt(100), random.nextInt(300), random.nextInt(100), paint);
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        paint.setFakeBoldText(true);
        canvas.drawText(code, 40, 70, paint);
        setImageBitmap(bitmap);
    }
}
