/*
 * Loads images into Fresco SimpleDraweeView widgets from web URLs, local files, app resources and
 * asset folders, and adjusts each view's drawee hierarchy (rounding, placeholder, failure,
 * progress and retry images). A lazily created singleton keeps the application context from Global
 * and caches the drawables its hierarchy setters load. Most display methods build a URI string and
 * pass it to displayNetworkImage, which sends blank input to the bundled placeholder instead.
 * Every hierarchy change goes through getHierarchy first. The last methods read Fresco's main disk
 * cache to get a decoded bitmap or its file path, and can re-save that bitmap as a JPEG on
 * external storage.
 */
package com.brivanex.util.imagesfresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brivanex.R;
import com.brivanex.util.FileOperateUtil;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import com.brivanex.util.bitmap.BitmaptoCard;
import com.brivanex.util.bitmap.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DisplayImage {
    /**
     * Assigned only when getInstance first creates the singleton, so an instance built directly
     * with new would leave it null for the methods that load drawables.
     */
    static Context context;
    static DisplayImage instance;
    static String tag = "DisplayImage";
    /**
     * These four drawables are loaded on the first call of their setter and then shared by every
     * view that setter touches.
     */
    Drawable failDrawable;
    Drawable PlaceholderDrawable;
    Drawable progressBarDrawable;
    Drawable retrydrawable;

    /**
     * Creates the instance and captures Global.CONTEXT on the first call only; later calls return
     * that same object without reading the context again.
     */
    public static DisplayImage getInstance() {
        if (instance == null) {
            context = Global.CONTEXT;
            instance = new DisplayImage();
        }
        return instance;
    }

    public void displayImageFromNet(SimpleDraweeView iv, String url) {
        // A new drawable is fetched on each call and used as both failure and placeholder image
        // before the load starts.
        Drawable failDrawable = Utility.getDrawable(context, R.drawable.place_holder);
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        hierarchy.setFailureImage(failDrawable);
        hierarchy.setPlaceholderImage(failDrawable);
        iv.setHierarchy(hierarchy);
        displayNetworkImage(iv, url);
    }

    public void displayNetworkImage(SimpleDraweeView iv, String url) {
        if (StringUtils.isStringNull(url)) {
            displayResImage(iv, R.drawable.place_holder);
        } else {
            Uri uri = Uri.parse(url);
            // Passing the old controller lets Fresco reuse the view's existing controller.
            // Tap-to-retry and animation autoplay are both turned on.
            iv.setController(Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true).setAutoPlayAnimations(true).setOldController(iv.getController()).setUri(uri).build());
        }
    }

    public void displayLocFileImage(SimpleDraweeView iv, String url) {
        iv.setController(Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true).setAutoPlayAnimations(false).setUri(Uri.parse("file://" + url)).build());
        Drawable failDrawable = Utility.getDrawable(context, R.drawable.camera_friends_sends_pictures_no);
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        hierarchy.setFailureImage(failDrawable);
        hierarchy.setPlaceholderImage(failDrawable);
        iv.setHierarchy(hierarchy);
    }

    public void showThumbnail(SimpleDraweeView iv, String url) {
        // Both sides are a third of the screen width, so the decode target is square: a width of
        // 1080 gives 360 by 360.
        int width = Global.screenWidth / 3;
        int height = Global.screenWidth / 3;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + url)).setResizeOptions(new ResizeOptions(width, height)).build();
        iv.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(iv.getController()).setControllerListener(new BaseControllerListener()).build());
    }

    public void showMoonAge(SimpleDraweeView iv, String moonAge) {
        displayNetworkImage(iv, "asset:///moonage/" + moonAge + ".png");
    }

    public void displayLocFileImage2(SimpleDraweeView iv, String url) {
        // Unlike displayLocFileImage, this keeps the old controller, plays animations and leaves
        // the hierarchy unchanged.
        displayNetworkImage(iv, "file://" + url);
    }

    public void dislayImg(SimpleDraweeView iv, String url) {
        // Checks for the scheme anywhere in the string, not only at its start. Anything else is
        // treated as a local path. A null url throws NullPointerException here.
        if (url.contains("http://") || url.contains("https://")) {
            displayNetworkImage(iv, url);
        } else {
            displayLocFileImage(iv, url);
        }
    }

    public void displayResImage(SimpleDraweeView iv, int resId) {
        displayNetworkImage(iv, "res://com.brivanex/" + resId);
    }

    public void displayAssetImage(SimpleDraweeView iv, String path) {
        displayNetworkImage(iv, "asset:///" + path);
    }

    public void showMoonAgeMini(SimpleDraweeView iv, String moonAgeMini) {
        displayNetworkImage(iv, "asset:///moonage_mini/" + moonAgeMini + ".png");
    }

    public void showCountryFlag(SimpleDraweeView iv, String picName) {
        displayNetworkImage(iv, "asset:///countryFlag/" + picName + ".png");
    }

    public void showWeatherTide(SimpleDraweeView iv, String name) {
        String url = "asset:///weather_image_tide/" + name + ".png";
        // Logs the built asset URI before loading so a wrong name can be traced.
        Loger.i(tag, "--url:" + url);
        displayNetworkImage(iv, url);
    }

    public void showWeatherNewsLeftTide(SimpleDraweeView iv, String name) {
        String url = "asset:///weather_image_news_left/" + name + ".png";
        Loger.i(tag, "--url:" + url);
        displayNetworkImage(iv, url);
    }

    public void showWeatherNewsRightTide(SimpleDraweeView iv, String name) {
        String url = "asset:///weather_image_news_right/" + name + ".png";
        Loger.i(tag, "--url:" + url);
        displayNetworkImage(iv, url);
    }

    public void showWeatherCatches(SimpleDraweeView iv, String name) {
        String url = "asset:///weather_image_catches/" + name + ".png";
        Loger.i(tag, "--url:" + url);
        displayNetworkImage(iv, url);
    }

    public void showFishImg(SimpleDraweeView iv, String url) {
        displayNetworkImage(iv, url);
    }

    public void displayNetworkImageChat(SimpleDraweeView iv, String url, String sessionid, final String chatSessionId) {
        // The postprocessor gets the decoded bitmap. After the default processing it writes a
        // quality-100 JPEG into a per-chat-session folder, named from the hex hash of the url,
        // such as "1a2b3c.jpg".
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                super.process(bitmap);
                Loger.i(DisplayImage.tag, "缓存图片成功");
                BitmaptoCard.saveBmpToSd(FileUtils.CHAT_SESSION_CACHE + "/" + chatSessionId + "/", bitmap, Integer.toHexString(url.hashCode()) + ".jpg", 100);
            }
        }).setLocalThumbnailPreviewsEnabled(true).build();
        // Same controller flags as displayNetworkImage, but it skips the blank-url fallback
        // because the request is built directly.
        iv.setController(Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true).setAutoPlayAnimations(true).setOldController(iv.getController()).setImageRequest(request).build());
    }

    public void displayBlackAndWhiteImage(SimpleDraweeView iv, String url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                // Draws the gray copy back onto the bitmap Fresco passed in, so the displayed
                // image itself turns gray. The copy is only a drawing source, so it is recycled
                // right after.
                Bitmap gray = DisplayImage.toGrayscale(bitmap);
                new Canvas(bitmap).drawBitmap(gray, 0.0f, 0.0f, null);
                gray.recycle();
            }
        }).setLocalThumbnailPreviewsEnabled(true).build();
        iv.setController(Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true).setAutoPlayAnimations(true).setOldController(iv.getController()).setImageRequest(request).build());
    }

    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();
        // RGB_565 has no alpha channel. The result has the same size as the input.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every pixel into a gray level.
        cm.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmpOriginal, 0.0f, 0.0f, paint);
        return bmpGrayscale;
    }

    public void setOverlayImage(SimpleDraweeView iv) {
        // Applies only getHierarchy's defaults: rounding params are present and fade duration is
        // 0.
        iv.setHierarchy(getHierarchy(iv));
    }

    public void setCircle(SimpleDraweeView iv) {
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        // getHierarchy makes sure rounding params exist, so this call cannot hit null.
        hierarchy.getRoundingParams().setRoundAsCircle(true);
        iv.setHierarchy(hierarchy);
    }

    public void setRound(SimpleDraweeView iv, int cornerRadius) {
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        hierarchy.getRoundingParams().setCornersRadius((float) cornerRadius);
        iv.setHierarchy(hierarchy);
    }

    public void setRound(SimpleDraweeView iv) {
        // Uses a fixed default radius of 15.
        setRound(iv, 15);
    }

    public void setRatio(SimpleDraweeView iv, float ration) {
        // Sets the width-to-height ratio; 2.0 makes the view half as tall as it is wide.
        iv.setAspectRatio(ration);
    }

    public void setFadeDuration(SimpleDraweeView iv, int durationMs) {
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        // Must run after getHierarchy, because getHierarchy resets fade to 0.
        hierarchy.setFadeDuration(durationMs);
        iv.setHierarchy(hierarchy);
    }

    public void setFailureImage(SimpleDraweeView iv) {
        if (this.failDrawable == null) {
            this.failDrawable = Utility.getDrawable(context, R.drawable.camera_friends_sends_pictures_no);
        }
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        hierarchy.setFailureImage(this.failDrawable);
        iv.setHierarchy(hierarchy);
    }

    public void setPlaceholderImage(SimpleDraweeView iv) {
        if (this.PlaceholderDrawable == null) {
            this.PlaceholderDrawable = Utility.getDrawable(context, R.drawable.community_release_icon_fail);
        }
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        hierarchy.setPlaceholderImage(this.PlaceholderDrawable);
        iv.setHierarchy(hierarchy);
    }

    public void setProgressBarImage(SimpleDraweeView iv) {
        if (this.progressBarDrawable == null) {
            this.progressBarDrawable = Utility.getDrawable(context, R.drawable.loading);
        }
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        // CENTER_INSIDE shrinks the loading drawable to fit the view but never enlarges it.
        hierarchy.setProgressBarImage(this.progressBarDrawable, ScalingUtils.ScaleType.CENTER_INSIDE);
        iv.setHierarchy(hierarchy);
    }

    public void setRetryImage(SimpleDraweeView iv) {
        if (this.retrydrawable == null) {
            this.retrydrawable = Utility.getDrawable(context, R.drawable.test_refresh);
        }
        GenericDraweeHierarchy hierarchy = getHierarchy(iv);
        hierarchy.setRetryImage(this.retrydrawable);
        iv.setHierarchy(hierarchy);
    }

    /**
     * Reuses the view's hierarchy when there is one, and otherwise builds one from the context's
     * resources. In both cases rounding params exist afterwards. Fade is forced to 0, so each
     * setter that calls this also turns fading off.
     */
    private GenericDraweeHierarchy getHierarchy(SimpleDraweeView iv) {
        GenericDraweeHierarchy hierarchy = iv.getHierarchy();
        if (hierarchy == null) {
            hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).setRoundingParams(new RoundingParams()).build();
        }
        if (hierarchy.getRoundingParams() == null) {
            hierarchy.setRoundingParams(new RoundingParams());
        }
        hierarchy.setFadeDuration(0);
        return hierarchy;
    }

    public Bitmap returnBitmap(String url) {
        Bitmap bitmap = null;
        try {
            Uri uri = Uri.parse(url);
            // Looks up the main disk cache using the URI string as key. A missing entry or a
            // non-file resource throws, and the catch turns that into a null return.
            bitmap = BitmapFactory.decodeFile(((FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()))).getFile().getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public String getCacheBitmapPath(String url) {
        // First tries to decode the cached image and save a fresh copy. If that works, the new
        // file's path is returned.
        String str = saveBitmap2(returnBitmap(url));
        Loger.i(tag, "_______________________str:" + str);
        if (!StringUtils.isStringNull(str)) {
            return str;
        }
        Uri uri = Uri.parse(url);
        // Fallback: returns the cache file's own path, or null when the URL is not cached.
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(uri.toString()));
        if (resource == null) {
            return null;
        }
        return resource.getFile().getPath();
    }

    private String saveBitmap2(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The name is the current time in milliseconds, so a time of 123456 gives "123456.jpg".
        String saveFileName = System.currentTimeMillis() + ".jpg";
        String saveFileDir = Environment.getExternalStorageDirectory() + File.separator + "namecard";
        File file = FileOperateUtil.creatFile(saveFileDir, saveFileName);
        // Removes whatever creatFile left at that path; FileOutputStream then recreates it empty.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // The finally block closes the stream even if compress or flush throws.
                out.close();
            }
            // Recycles the caller's bitmap only after a successful write; on an IOException it
            // stays usable and null is returned.
            bitmap.recycle();
            Log.i(tag, "已经保存");
            return saveFileDir + File.separator + saveFileName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
