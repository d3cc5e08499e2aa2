/*
 * Binds a list of image folders to list rows, one row per folder, each with a cover thumbnail, a
 * title, an image count and a selection mark. Row 0 is the combined all-images entry. It gets a
 * fixed localized title and no count, while other rows show their folder name and list size. The
 * highlighted row index is held in selPos and changes only through setSel, which refreshes the
 * visible rows.
 */
package com.brivanex.util.imagelocal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.util.StringUtils;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.imagelocal.model.LocalFileImageBean;
import com.brivanex.util.imagesfresco.DisplayImage;

import java.util.List;

public class LocalFileAdapter extends BaseAdapter {
    private String tag = "LocalFileAdapter";

    protected LayoutInflater mInflater;
    List<LocalFileImageBean> fileList;
    Context context;
    /**
     * Index of the highlighted row. getView compares it with each position, so a value outside the
     * list highlights no row.
     */
    int selPos;

    public LocalFileAdapter(Context context, List<LocalFileImageBean> list,int pos) {
        mInflater = LayoutInflater.from(context);
        this.fileList= list;
        this.context=context;
        this.selPos =pos;
    }

    /**
     * Invalidates and then refreshes the data set so rows are rebuilt and the selection mark moves
     * to pos.
     */
    public void setSel(int pos){
        this.selPos=pos;
        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public Object getItem(int i) {
        return fileList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        LocalFileImageBean folder = fileList.get(i);
        ImageModel imageBean;
        // The cover is the folder's first image. A null or empty list falls back to a fresh
        // ImageModel so getPath can still be called.
        if (folder.getImageModels() != null && folder.getImageModels().size() > 0) {
            imageBean = folder.getImageModels().get(0);
        } else {
            imageBean = new ImageModel();
        }
        String imagePath = imageBean.getPath();

        // Rows are recycled: a view is inflated and its child views are cached in a ViewHolder tag
        // only when no old view is passed in.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.localimage_file_item, null);
            holder.mImageView = (SimpleDraweeView) view.findViewById(R.id.group_image);
            holder.sel= (ImageView) view.findViewById(R.id.sel);
            holder.mTextViewTitle = (TextView) view.findViewById(R.id.group_title);
            holder.mTextViewCounts = (TextView) view.findViewById(R.id.group_count);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (i == 0) {
            holder.mTextViewTitle.setText(StringUtils.getString(R.string.public_General_All));
        } else {
            holder.mTextViewTitle.setText(folder.getFolderName());
        }
        holder.mImageView.setTag(imagePath);
        DisplayImage.getInstance().displayLocFileImage(holder.mImageView, imagePath);
        // Row 0 hides the count. Other rows show the list size, or 0 when the list is null; for
        // example, a folder with 12 images shows 12.
        if (i == 0) {
            holder.mTextViewCounts.setVisibility(View.GONE);
        } else {
            holder.mTextViewCounts.setVisibility(View.VISIBLE);
            holder.mTextViewCounts.setText(String.valueOf(folder.getImageModels() != null ? folder.getImageModels().size() : 0));
        }
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift when
        // the selection moves.
        if (selPos==i){
            holder.sel.setVisibility(View.VISIBLE);
        }else {
            holder.sel.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public class ViewHolder {
        public SimpleDraweeView mImageView;
        public TextView mTextViewTitle;
        public TextView mTextViewCounts;
        public ImageView sel;
    }
}
