/*
 * Draws download progress as a custom view. setProgress clamps and stores a percentage, and
 * finishLoad pins it at 100; both then call invalidate so the view is redrawn. onDraw paints a
 * grey rounded track, a blue rounded fill as wide as that share of the view, and the rounded
 * percent in white over the centre.
 */
package com.brivanex.main.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download's progress bar: a rounded bar filled up to the progress (0 to 100) with the percent
 * written on it; full once the download has finished.
 */
public class DownProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private boolean finished;

    public DownProgressBar(Context context) {
        this(context, null);
    }

    public DownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped, so -5 becomes 0 and 130 becomes 100, and the fill never
        // runs past the track.
        this.progress = Math.max(0, Math.min(100, progress));
        finished = false;
        invalidate();
    }

    public void finishLoad() {
        progress = 100;
        finished = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as corner radius gives both ends full semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#DDE3EC"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The same rect is reused with only its right edge moved; at width 400 and progress 25 the
        // fill ends at x = 100.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#3984F0"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.6f);
        // Ascent is negative and descent positive, so subtracting their average centres the
        // glyphs: with ascent -30 and descent 8 the baseline sits 11 px below the middle; 49.6 is
        // shown as 50%.
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f,
                getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
