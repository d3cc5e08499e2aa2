/*
 * Draws outlined text by pairing this view with a hidden TextView built from the same arguments.
 * That twin paints a white 5 px stroke and is kept in step with this view's text, layout params,
 * measure specs and bounds. It is drawn first, so the normal fill lands on top of the stroke.
 */
package com.brivanex.abp.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {

    private TextView outlineTextView = null;

    public StrokeTextView(Context context) {
        super(context);
        this.outlineTextView = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.outlineTextView = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.outlineTextView = new TextView(context, attrs, defStyle);
        init();
    }

    public void init() {
        TextPaint tp1 = outlineTextView.getPaint();
        tp1.setStrokeWidth(5);//描边宽度
        tp1.setStyle(Paint.Style.STROKE);//对文字只描边
        outlineTextView.setTextColor(Color.parseColor("#ffffff"));//描边颜色
        // Gravity is copied once at construction; later setGravity calls on this view do not reach
        // the twin.
        outlineTextView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence tt = outlineTextView.getText();
        // The twin's text is refreshed only when it differs, and a redraw is then queued so the
        // new outline appears.
        if (tt == null || !tt.equals(this.getText())) {
            outlineTextView.setText(getText());
            this.postInvalidate();
        }
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The twin is laid out with the same bounds so its glyphs line up under the fill.
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outline first, so the fill covers the inner half of the stroke and only the outer edge
        // shows.
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

}
