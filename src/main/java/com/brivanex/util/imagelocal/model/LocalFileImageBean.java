/*
 * Parcelable holder for one folder of images, holding its name and its list of ImageModel entries
 * so it can be passed as a Parcel.
 */
package com.brivanex.util.imagelocal.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 文件夹对象
 */
public class LocalFileImageBean implements Parcelable {
    /**
     * 文件夹名字
     */
    private String folderName;

    /**
     * 图片集合
     */
    private ArrayList<ImageModel> imageModels;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList<ImageModel> getImageModels() {
        return imageModels;
    }

    public void setImageModels(ArrayList<ImageModel> imageModels) {
        this.imageModels = imageModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name and then the list. The Parcel constructor reads them back in this same
        // order, and any change here must be mirrored there.
        dest.writeString(this.folderName);
        dest.writeTypedList(this.imageModels);
    }

    public LocalFileImageBean() {
    }

    protected LocalFileImageBean(Parcel in) {
        this.folderName = in.readString();
        // Each element is rebuilt through ImageModel.CREATOR into a new ArrayList.
        this.imageModels = in.createTypedArrayList(ImageModel.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create arrays of them.
     */
    public static final Parcelable.Creator<LocalFileImageBean> CREATOR = new Parcelable.Creator<LocalFileImageBean>() {
        @Override
        public LocalFileImageBean createFromParcel(Parcel source) {
            return new LocalFileImageBean(source);
        }

        @Override
        public LocalFileImageBean[] newArray(int size) {
            return new LocalFileImageBean[size];
        }
    };
}
