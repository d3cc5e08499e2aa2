/*
 * Feeds a grid of thumbnails for the folder at index selPos and lets the user tick images up to
 * maxNum. When selPos is 0, the grid gets an extra camera cell at position 0, so counts and image
 * lookups shift by one. Ticked images live in the static list ChooselocalimageAct.allSelectList
 * and are matched by path, so a tick is shared with that activity and shows again in any folder
 * holding the same image. Each tap on a check box reports the current selection count, and a
 * camera tap reports clickItem(0), through the listener set by setUpSelectListener.
 */
package com.brivanex.util.imagelocal.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.imagelocal.act.ChooselocalimageAct;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.imagelocal.model.LocalFileImageBean;
import com.brivanex.util.imagesfresco.DisplayImage;

import java.util.List;

public class LocalImageAdapter extends BaseAdapter {
    private String tag = "LocalImageAdapter";

    private Activity context;
    private List<LocalFileImageBean> fileList;
    private int selPos;
    private int maxNum;
    /**
     * Cell height in pixels, a third of Global.screenWidth; for example, a width of 1080 gives
     * 360.
     */
    private int height;
    protected LayoutInflater mInflater;
    Long vedioMinDuration;
    Long vedioMaxDuration;

    public LocalImageAdapter(Activity context, List<LocalFileImageBean> list, int maxNum,int pos,Long vedioMinDuration,Long vedioMaxDuration) {
        this.fileList = list;
        this.context = context;
        this.selPos=pos;
        this.vedioMinDuration=vedioMinDuration;
        this.vedioMaxDuration=vedioMaxDuration;
        mInflater = LayoutInflater.from(context);
        this.maxNum = maxNum;
        height = Global.screenWidth / 3;
    }

    @Override
    public int getCount() {
        // Folder 0 gets one cell more than its image count for the camera, so 20 images give 21
        // cells; other folders give exactly their image count.
        if (selPos==0){
            return fileList.get(0).getImageModels().size() + 1;
        }else {
            return fileList.get(selPos).getImageModels().size();
        }
    }
    /**
     * Refreshes and then invalidates the grid so tick states are reread from the shared selection
     * list.
     */
    public void setDataSetChanged(){
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }
    @Override
    public Object getItem(int position) {
        if (selPos==0){
            // Position 0 is the camera cell, which has no image.
            return position <= 0 ? null : fileList.get(selPos).getImageModels().get(position - 1);
        }
        return fileList.get(selPos).getImageModels().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.localimage_item, null);
            holder = new ViewHolder();
            holder.rlRoot = (RelativeLayout) convertView.findViewById(R.id.rlRoot);
            holder.ivImage = (SimpleDraweeView) convertView.findViewById(R.id.ivImage);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);
            holder.ivCamera = (ImageView) convertView.findViewById(R.id.ivCamera);
            holder.ivCover = (ImageView) convertView.findViewById(R.id.ivCover);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every cell, new or recycled, is forced to the computed height. A view with no layout
        // params yet gets full width and that height.
        ViewGroup.LayoutParams params = holder.rlRoot.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        holder.rlRoot.setLayoutParams(params);
        // Only cell 0 of folder 0 is the camera cell, with the check box and cover hidden and the
        // camera icon shown.
        if (position <= 0 && selPos==0) {
            holder.ivCheck.setVisibility(View.GONE);
            holder.ivCamera.setVisibility(View.VISIBLE);
            holder.ivCover.setVisibility(View.GONE);
        } else {
            holder.ivCamera.setVisibility(View.GONE);
            holder.ivCheck.setVisibility(View.VISIBLE);
            final ImageModel imageBean;
            // Undoes the camera offset: in folder 0, cell 3 shows image 2.
            if (selPos==0){
                imageBean = fileList.get(selPos).getImageModels().get(position - 1);
            }else {
                imageBean = fileList.get(selPos).getImageModels().get(position);
            }

            String path = imageBean.getPath();
            Loger.i(tag,position+"position path:"+path);
            DisplayImage.getInstance().showThumbnail(holder.ivImage, path);

            // isChecked is a field written by checkForIsChecked, so it must be read right after
            // each call, before another cell overwrites it.
            checkForIsChecked(path);
            if (isChecked) {
                holder.ivCheck.setImageResource(R.drawable.checkbox_sel);
                holder.ivCover.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setImageResource(R.drawable.checkbox);
                holder.ivCover.setVisibility(View.GONE);
            }
            holder.ivCheck.setOnClickListener(v -> {
                // At the limit a tap can only untick. A ticked image is removed and an unticked
                // one is left alone; for example, with maxNum 9 and 9 ticked, tapping a new image
                // changes nothing.
                if (ChooselocalimageAct.allSelectList.size() >= maxNum) {
                    checkForIsChecked(path);
                    if (isChecked) {
                        holder.ivCover.setVisibility(View.GONE);
                        holder.ivCheck.setImageResource(R.drawable.checkbox);
                        // Removes only the first entry whose path equals this one.
                        for (int j = 0; j < ChooselocalimageAct.allSelectList.size(); j++) {
                            if (ChooselocalimageAct.allSelectList.get(j).getPath().equals(path)) {
                                ChooselocalimageAct.allSelectList.remove(j);
                                break;
                            }
                        }
                    }
                } else {
                    // Below the limit the tap toggles. A ticked image is removed, while an
                    // unticked one gets the cover and a check-box bounce and is appended to the
                    // shared list.
                    checkForIsChecked(path);
                    if (isChecked) {
                        holder.ivCover.setVisibility(View.GONE);
                        holder.ivCheck.setImageResource(R.drawable.checkbox);
                        for (int j = 0; j < ChooselocalimageAct.allSelectList.size(); j++) {
                            if (ChooselocalimageAct.allSelectList.get(j).getPath().equals(path)) {
                                ChooselocalimageAct.allSelectList.remove(j);
                                break;
                            }
                        }
                    } else {
                        holder.ivCover.setVisibility(View.VISIBLE);
                        addAnimation(holder.ivCheck);
                        holder.ivCheck.setImageResource(R.drawable.checkbox_sel);
                        ChooselocalimageAct.allSelectList.add(imageBean);
                    }
                }
                // The count is reported after every tap, including taps at the limit that change
                // nothing.
                getCheckedNum();
            });

        }
        // The listener is set on every cell but can only be tapped where the camera icon is
        // visible, and it reports 0 through clickItem.
        holder.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if (position <= 0 ) {
                if (mListener != null) { mListener.clickItem(0);}
            }
            }
        });


        return convertView;
    }

    public class ViewHolder {
        private RelativeLayout rlRoot;
        private SimpleDraweeView ivImage;
        private ImageView ivCover;
        private ImageView ivCheck;
        private ImageView ivCamera;
        private ImageView voideIcon;
    }

    /**
     * 记录当前界面图片是否被选中
     */
    private boolean isChecked;

    /**
     * 添加动画效果
     */
    private void addAnimation(View view) {
        // Keyframes scale the view on both axes from half size up to 1.3 and settle back to 1.0
        // within 150 ms.
        float[] vaules = new float[]{0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.25f, 1.2f, 1.15f, 1.1f, 1.0f};
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", vaules), ObjectAnimator.ofFloat(view, "scaleY", vaules));
        set.setDuration(150);
        set.start();
    }

    /**
     * 将当前选择的图片数量，回传
     */
    private void getCheckedNum() {
        // The count is the size of the shared list, so it includes ticks made in every folder.
        int num = ChooselocalimageAct.allSelectList.size();
        if (mListener != null) {
            mListener.getSelectNum(num);
        }
    }

    /**
     * Receives count changes and camera taps; while it is null, both are dropped.
     */
    onUpSelect mListener;

    public interface onUpSelect {
        /**
         * 获取选中的数量
         */
        void getSelectNum(int selectNum);

        /**
         * Receives 0 when the camera cell is tapped.
         */
        void clickItem(int i);
    }

    /**
     * Scans the shared list linearly, comparing paths, and stores the result in isChecked instead
     * of returning it.
     */
    private void checkForIsChecked(String path) {
        isChecked = false;
        for (int j = 0; j < ChooselocalimageAct.allSelectList.size(); j++) {
            if (path.equals(ChooselocalimageAct.allSelectList.get(j).getPath())) {
                isChecked = true;
                break;
            }
        }
    }

    public void setUpSelectListener(onUpSelect mListener) {
        this.mListener = mListener;
    }
}
