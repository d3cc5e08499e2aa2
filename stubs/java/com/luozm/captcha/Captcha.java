// Stand-in for the slider captcha library's view: it draws the puzzle a CaptchaBean describes as
// plain shapes (the picture area, its gap at x, y and the block that follows the slider) and
// reports where the user lets go, in the puzzle's own pixels. The library's images are not drawn.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.luozm.captcha.entitys.CaptchaBean;

public class Captcha extends View {

    /** Told the block's left edge when the user releases the slider. */
    public interface CaptchaListener {
        void onRelease(int offsetLeft);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CaptchaBean puzzle;
    private CaptchaListener listener;
    private float offset;

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPuzzle(CaptchaBean bean) {
        puzzle = bean;
        requestLayout();
        reset();
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        listener = captchaListener;
    }

    /** Puts the slider back to the start. */
    public void reset() {
        offset = 0;
        invalidate();
    }

    private float scale() {
        return puzzle == null || puzzle.width <= 0 ? 1f : getWidth() / (float) puzzle.width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = puzzle == null || puzzle.width <= 0 ? 0
                : Math.round(width * (puzzle.height + 2f * puzzle.blockSize) / puzzle.width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzle == null) return;
        float s = scale(), block = puzzle.blockSize * s, picture = puzzle.height * s;
        paint.setColor(Color.rgb(176, 206, 232));
        canvas.drawRect(0, 0, getWidth(), picture, paint);
        paint.setColor(Color.rgb(70, 80, 90));
        canvas.drawRect(puzzle.x * s, puzzle.y * s, puzzle.x * s + block, puzzle.y * s + block, paint);
        paint.setColor(Color.rgb(245, 140, 30));
        canvas.drawRect(offset * s, puzzle.y * s, offset * s + block, puzzle.y * s + block, paint);
        paint.setColor(Color.rgb(220, 220, 220));
        canvas.drawRect(0, picture + block / 2, getWidth(), picture + block * 1.5f, paint);
        paint.setColor(Color.rgb(245, 140, 30));
        canvas.drawRect(offset * s, picture + block / 2, offset * s + block, picture + block * 1.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (puzzle == null) return false;
        float s = scale();
        offset = Math.max(0, Math.min(puzzle.width - puzzle.blockSize, event.getX() / s - puzzle.blockSize / 2f));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onRelease(Math.round(offset));
        return true;
    }
}
