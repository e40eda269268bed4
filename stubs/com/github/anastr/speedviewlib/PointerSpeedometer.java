/*
 * Small working replacement for SpeedView's PointerSpeedometer (com.github.anastr.speedviewlib),
 * which no registry here serves: it keeps the value it is sent and draws it as a pointer on a
 * 0-100 dial.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {

    /**
     * The dial runs clockwise over 270 degrees, from the lower left (0) to the lower right (100).
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public PointerSpeedometer(Context context) {
        super(context);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the pointer at once; values outside 0-100 keep their number but the pointer stops at
     * the dial's end.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        float radius = size / 2 - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF dial = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = Math.max(0f, Math.min(speed, 100f)) / 100f * SWEEP_ANGLE;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(dial, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(Color.rgb(255, 193, 7));
        canvas.drawArc(dial, START_ANGLE, sweep, false, paint);

        double angle = Math.toRadians(START_ANGLE + sweep);
        paint.setStrokeWidth(stroke / 3);
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * radius), cy + (float) (Math.sin(angle) * radius), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 6);
        canvas.drawText(String.valueOf((int) speed), cx, cy + radius * 0.7f, paint);
    }
}
