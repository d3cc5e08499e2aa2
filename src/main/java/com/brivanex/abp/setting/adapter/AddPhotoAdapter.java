/*
 * Backs a photo grid whose cells are the images in a list, followed by one trailing "add" cell
 * while there is room. getCount decides from the list size and maxCount whether the add cell
 * exists. getView draws the add drawable for that cell and passes every other position to
 * showImage, which loads a remote or local image and wires its delete button. A delete removes the
 * entry from the same list object the caller passed in, then reports the index through
 * PhotoAdapterEvent.
 */
package com.brivanex.abp.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.util.Loger;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.imagesfresco.DisPlayImageOption;
import com.brivanex.util.imagesfresco.DisplayImage;
import com.brivanex.util.system.DensityUtils;

import java.util.List;

/**
 * 选择图片适配器
 */

public class AddPhotoAdapter extends BaseAdapter {
    /**
     * Cached child views of one recycled cell, stored in the view's tag.
     */
    class ViewHolder {
        SimpleDraweeView image;
        ImageView del;
    }

    private int screenW;
    private Context context;
    private List<ImageModel> list;
    /**
     * Image limit for the grid; it stays 0 until setMaxCount is called.
     */
    private int maxCount;
    private String tag = this.getClass().getName();
    PhotoAdapterEvent event;
    private int w;

    /**
     * Callback for a delete tap; del receives the index the image had before it was removed.
     */
    public interface PhotoAdapterEvent {
        void del(int pos);
    }

    public void setPhotoAdapterEvent(PhotoAdapterEvent event) {
        this.event = event;
    }


    public AddPhotoAdapter(Context context, List<ImageModel> list) {
        this.context = context;
        this.list = list;
        screenW = DensityUtils.getScreenW(context);
        w = (screenW - DensityUtils.dip2px(context, 40)) / 4;
    }

    public AddPhotoAdapter(Context context, List<ImageModel> list, int x) {
        this.context = context;
        this.list = list;
        screenW = DensityUtils.getScreenW(context);
        w = (screenW - DensityUtils.dip2px(context, 40)) / x;
    }

    /**
     * Counts the add cell unless the list is full. With maxCount 4, three images give 4 cells, the
     * last being the add cell, and four images give 4 cells with no add cell. A null list shows
     * only the add cell. Because maxCount starts at 0, an empty list gives 0 cells until
     * setMaxCount is called.
     */
    @Override
    public int getCount() {
        if (list == null) {
            return 1;
        }
        if (list.size() == maxCount) {
            return list.size();
        }
        return list.size() + 1;
    }

    /**
     * Same effect as setPhotoAdapterEvent.
     */
    public void setEvent(PhotoAdapterEvent event) {
        this.event = event;
    }

    /**
     * Keeps the caller's list reference, so later changes by either side are shared. The
     * invalidate call also makes the AdapterView treat the old data as gone.
     */
    public void setValue(List<ImageModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        this.notifyDataSetChanged();
    }

    /**
     * Valid only for positions below list.size(); asking for the add cell's position throws.
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.rate_image_item, null);
            holder.image = (SimpleDraweeView) view.findViewById(R.id.imageSdv);
            holder.del = (ImageView) view.findViewById(R.id.imageDelIv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Mirrors getCount: the add cell sits at index list.size() and exists only when that index
        // differs from maxCount.
        if (list == null || (position == list.size() && position != getMaxCount())) {
            Loger.i(tag,"-------pos:"+position+"-显示添加图片"+"  position != getMaxCount()");
            DisplayImage.getInstance().displayResImage(holder.image, R.drawable.rate_pic);
            holder.del.setVisibility(View.GONE);
        } else {
            showImage(position, holder);
        }

        return view;
    }

    /**
     * Remote images get their URI through DisPlayImageOption before loading, while local ones load
     * straight from their file path.
     */
    private void showImage(final int pos, ViewHolder holder) {
        // Positions past the end of the list fall to the add drawable instead.
        if (list.size() > 0 && list.size() > pos) {
            ImageModel mImageModel = list.get(pos);
            Loger.i(tag,"-------pos:" + pos+"-----------显示图片:" + mImageModel.toString());
            if (!mImageModel.isLocal()) {
                String screenURI = DisPlayImageOption.getInstance().getImageWH(mImageModel.getPath(), 0, 0);
                DisplayImage.getInstance().displayNetworkImage(holder.image, screenURI);
            } else {
                DisplayImage.getInstance().displayLocFileImage2(holder.image, list.get(pos).getPath());
            }
            holder.del.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled view's button refers to the
            // position it currently shows.
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed before the callback, so event.del sees the shortened
                    // list. notifyDataSetChanged then rebuilds the grid, which may bring back the
                    // add cell.
                    list.remove(pos);
                    if (event != null) {
                        event.del(pos);
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            DisplayImage.getInstance().displayResImage(holder.image, R.drawable.rate_pic);
        }
    }
}
