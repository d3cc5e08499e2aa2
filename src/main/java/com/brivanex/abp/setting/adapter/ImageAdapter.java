/*
 * Backs a grid of local image files in which the last list entry is always drawn as an "add" tile
 * rather than as an image. Each cell is a square sized to about a quarter of the screen width.
 * Every other entry loads from its path and gets a delete button that removes the path from the
 * caller's list and refreshes the grid.
 */
package com.brivanex.abp.setting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.util.imagesfresco.DisplayImage;
import com.brivanex.util.system.DensityUtils;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

    private Activity mContext;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Side of each square tile: screen width divided by 4, minus 7dp. For example, 1080px at 3x
     * density gives 270 - 21 = 249px.
     */
    int w;

    public ImageAdapter(Activity mContext, ArrayList<String> list) {
        this.mContext = mContext;
        this.list = list;
        w = DensityUtils.getScreenW(mContext) / 4 - DensityUtils.dip2px(mContext, 7);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the path stored there.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Recycled views are reused, but their children are looked up again on every call because
        // no holder is kept.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.feedback_image_item, null);
        }
        SimpleDraweeView detailIv = (SimpleDraweeView) view.findViewById(R.id.detailFishIv);
        final ImageView delIv = (ImageView) view.findViewById(R.id.delImg);
        detailIv.setVisibility(View.GONE);
        final SimpleDraweeView ruleSdv = (SimpleDraweeView) view.findViewById(R.id.ruleSdv);
        ruleSdv.setVisibility(View.VISIBLE);
        ruleSdv.getLayoutParams().width = w;
        ruleSdv.getLayoutParams().height = w;
        // The final entry is the add slot, so its stored value is never shown. A list of three
        // paths shows two images and the add tile, and an empty list shows nothing.
        if (position == list.size() - 1) {
            // Clears any image left over from a recycled view before the add background is
            // applied.
            ruleSdv.setImageBitmap(null);
            ruleSdv.setBackgroundResource(R.drawable.add_img);
            delIv.setVisibility(View.GONE);
        } else {
            delIv.setVisibility(View.VISIBLE);
            delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Click callbacks already run on the UI thread, where runOnUiThread runs the
                    // task at once. position is the one captured when this view was last bound.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            list.remove(position);
                            notifyDataSetChanged();
                        }
                    });

                }
            });
            DisplayImage.getInstance().displayLocFileImage(ruleSdv, list.get(position));
        }
       
        return view;
    }
}
