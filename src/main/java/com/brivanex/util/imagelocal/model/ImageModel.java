package com.brivanex.util.imagelocal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivanex.network.okhttpprogress.ProgressRequestListener;
import com.brivanex.service.UpLoadImage;

/**
 * An image on the device to show, pick or upload: its file, name, size and time, its MD5 and,
 * once uploaded, the name the server stored it under. The listeners follow its upload.
 */
public class ImageModel implements Parcelable {
    private String path;
    private String name;
    private long size;
    private long dateModified;
    private String md5;
    private String retimageUrl;
    private transient UpLoadImage.UploadImageListen uploadImageListen;
    private transient ProgressRequestListener progressRequestListener;

    public ImageModel() {
    }

    /** Fills this model with an image of the device's gallery and returns it. */
    public ImageModel ImageModelImage(String path, String name, long size, long dateModified) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
        return this;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /** True for an image on the device, false for one that is only on the server. */
    public boolean isLocal() {
        return path != null && !path.startsWith("http");
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getRetimageUrl() {
        return retimageUrl;
    }

    public void setRetimageUrl(String retimageUrl) {
        this.retimageUrl = retimageUrl;
    }

    public UpLoadImage.UploadImageListen getUploadImageListen() {
        return uploadImageListen;
    }

    public ProgressRequestListener getProgressRequestListener() {
        return progressRequestListener;
    }

    protected ImageModel(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        dateModified = in.readLong();
        md5 = in.readString();
        retimageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeLong(dateModified);
        dest.writeString(md5);
        dest.writeString(retimageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
