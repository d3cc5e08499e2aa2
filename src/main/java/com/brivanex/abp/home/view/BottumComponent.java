/*
 * Describes one step of a guide overlay built with the guideview library. It supplies the prompt
 * view, anchor, fit position and offsets, and reports taps on the prompt through an optional
 * CallBack.
 */
package com.brivanex.abp.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blog.www.guideview.Component;
import com.brivanex.R;

/**
 * 新手引导
 */

public class BottumComponent implements Component {

    CallBack mCallBack;

    public BottumComponent(CallBack call) {
        mCallBack = call;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // 自定义提示框
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.loading_four, null);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 指定的view消失回调
                if (mCallBack != null) {
                    // A tap anywhere on the inflated prompt fires the callback; with a null
                    // callback the tap does nothing.
                    mCallBack.callBack();
                }
            }
        });

        return ll;
    }

    @Override
    public int getAnchor() {
        // Fixed values handed to the guide library, alongside a vertical offset of 5 and no
        // horizontal offset.
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        int yOffset = 5;
        return yOffset;
    }

    public interface CallBack {
        void callBack();
    }
}
