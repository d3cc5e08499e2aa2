/*
 * A GridView that reports the full height of all its rows, so a scrolling parent can hold it
 * without the grid scrolling on its own.
 */
package com.brivanex.abp.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//固定的GridView 不能下拉
public class ScrollGridView extends GridView {
	public ScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollGridView(Context context) {
		super(context);
	}

	public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size lets every row be measured. The shift by 2 keeps the size
		// within the bits a MeasureSpec reserves for size.
		int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, height);
	}
}
