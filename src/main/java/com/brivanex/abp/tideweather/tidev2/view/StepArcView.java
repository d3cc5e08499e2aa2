/*
 * In onDraw, fits a square centred in the view and insets it by a 4 dp stroke. It draws the full
 * arc first, then the filled part, whose sweep is 270° times current over total, then the picture
 * inset by a quarter of the square's side. Both setters store their value and invalidate, so the
 * next draw uses it.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A gauge: a grey 270-degree arc, the part of it that the current count fills of the total in
 * white, and a picture in its middle.
 */
public class StepArcView extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Drawable bg;
    private int totalCount;
    private int currentCount;

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The picture in the middle, a drawable resource. */
    public void setBg(int resId) {
        bg = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setCurrentCount(int totalCount, int currentCount) {
        this.totalCount = totalCount;
        // Clamped to 0..totalCount; a negative total makes it 0.
        this.currentCount = Math.max(0, Math.min(currentCount, totalCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density * 4;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        // Example: a 200 x 300 view at density 2 has an 8 px stroke and rect (8, 58, 192, 242).
        // This leaves half the stroke as margin, since the stroke is centred on the rect's edge.
        rect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x55FFFFFF);
        canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, paint);
        if (totalCount > 0) {
            paint.setColor(Color.WHITE);
            // The sweep is a float, so 3 of 4 gives 202.5°. The totalCount check avoids dividing
            // by zero.
            canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE * currentCount / totalCount, false, paint);
        }
        if (bg != null) {
            int inset = (int) (size / 4);
            bg.setBounds((int) rect.left + inset, (int) rect.top + inset, (int) rect.right - inset, (int) rect.bottom - inset);
            bg.draw(canvas);
        }
    }
}
