/*
 * Reads image entries from the device MediaStore and groups them into folders for the local image
 * picker. getLocalImage queries the external images table and returns a map from parent directory
 * name to the images in that directory. getVideosImages turns the map into the folder list the
 * adapters use, with an all-images entry at index 0. The only state kept is the ContentResolver
 * taken from the constructor's Context.
 */
package com.brivanex.util.imagelocal.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivanex.util.SortListUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.imagelocal.model.LocalFileImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooselocalimageStoreUtil {
    String tag = "ChooselocalimageStoreUtil";
    public ChooselocalimageStoreUtil(Context context) {
        this.contentResolver =context.getContentResolver();

    }

    ContentResolver contentResolver;

    /**
     * Index 0 always holds a nameless folder whose list gathers every image from all non-empty
     * folders. One named folder per map entry follows, in HashMap iteration order, which is
     * unspecified. When mediaType is 2, no images are added and only the empty index-0 folder is
     * returned.
     */
    public ArrayList<LocalFileImageBean> getVideosImages(int mediaType) {
        ArrayList<LocalFileImageBean> filelist=new ArrayList<>();
        HashMap<String, ArrayList<ImageModel>> allImageMap = getLocalImage();
        ArrayList<ImageModel> imAge=new ArrayList<>();
        LocalFileImageBean mLocalFolder = new LocalFileImageBean();
        mLocalFolder.setImageModels(imAge);
        filelist.add(mLocalFolder);

        if (allImageMap != null && allImageMap.size() > 0) {
            if (mediaType != 2) {// 加载图片
                for (Map.Entry<String, ArrayList<ImageModel>> entry : allImageMap.entrySet()) {
                    List<ImageModel> list = entry.getValue();
                    if (list != null && list.size() > 0) {
                        // addAll copies references into the combined list, so each named folder
                        // keeps its own list and order.
                        imAge.addAll(list);
                        LocalFileImageBean mImageFolder = new LocalFileImageBean();
                        mImageFolder.setFolderName(entry.getKey());
                        mImageFolder.setImageModels(entry.getValue());
                        filelist.add(mImageFolder);
                    }
                }
            }
        }
        // Only the combined list is passed to SortListUtil, by dateModified, descending, because
        // merging folders mixes their order. The per-folder lists keep the cursor's newest-first
        // order.
        SortListUtil.sortList(imAge, "dateModified", "DESC");
        return filelist;
    }

    public HashMap<String, ArrayList<ImageModel>> getLocalImage() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches three MIME types, newest modification first. A null cursor leaves the map empty.
        Cursor mCursor = contentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?" +" or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png","image/jpg"}, MediaStore.Images.Media.DATE_MODIFIED + " desc ");
        HashMap<String, ArrayList<ImageModel>> imageMap = new HashMap<>();
        try{
            if (mCursor != null && mCursor.getCount() > 0) {
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // A row is skipped when its path is empty, is not a regular file, or has zero
                    // length, so every kept image points at a non-empty file on disk.
                    if (StringUtils.isStringNull(path)){continue;}
                    File imageFile=new File(path);
                    if (!imageFile.isFile()){
                        continue;
                    }
                    long file_size = imageFile.length();
                    if (!imageFile.exists() || file_size <= 0){
                        continue;
                    }
                    String displayName = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    long size = mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    long dateModified = mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                    ImageModel imageBean = new ImageModel().ImageModelImage(path, displayName, size, dateModified);
                    // The grouping key is only the parent directory's name; for example,
                    // /sdcard/DCIM/Camera/a.jpg goes under Camera, so same-named directories in
                    // different places share one list.
                    File parentFile = new File(path).getParentFile();
                    String folder_name = parentFile.getName();
                    if (!imageMap.containsKey(folder_name)) {
                        ArrayList<ImageModel> imageList = new ArrayList<ImageModel>();
                        imageList.add(imageBean);
                        imageMap.put(folder_name, imageList);
                    } else {
                        imageMap.get(folder_name).add(imageBean);
                    }
                }
            }
        }finally {
            // The cursor is closed even when reading a row throws.
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return imageMap;
    }

}
