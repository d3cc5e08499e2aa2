/*
 * Supplies the view that the guideview library places next to a highlighted target. The view is an
 * inflated layout whose click goes to the CallBack given at construction. Anchor, fit position and
 * offsets are fixed, with a vertical offset of 5.
 */
package com.brivanex.abp.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blog.www.guideview.Component;
import com.brivanex.R;

public class SimpleComponent implements Component {
    CallBack mCallBack;
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.loading_two, null);


        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback a click does nothing.
                if (mCallBack != null) {
                    mCallBack.callBack();
                }
            }
        });
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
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
        return 5;
    }
    public interface CallBack {
        void callBack();
    }
    public SimpleComponent(CallBack callBack) {
        this.mCallBack = callBack;
    }
}
