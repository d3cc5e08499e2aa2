/*
 * Uploads local image files as multipart requests and reports the outcome through
 * UploadImageListen callbacks. Before uploading, it sends each image's MD5 to a check endpoint. An
 * image whose MD5 comes back with a non-empty value takes that value as its result URL and is not
 * sent again. The batch path runs on one new thread: one combined check, then one synchronous
 * upload per remaining image, then a single retUpLoadMoreImages call with the counts. The
 * single-image path runs uploadOnePictures2 on a new thread, picks the endpoint from userNo and
 * isChat, and reports to the image's own listener when it has one, else to the listener given to
 * the constructor.
 */
package com.brivanex.service;

import com.brivanex.network.HttpUtil;
import com.brivanex.service.model.PublicRetCode;
import com.brivanex.util.ErrorUtil;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.bitmap.FileUtils;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.system.SystemTool;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public class UpLoadImage {
    /**
     * Log tag passed to Loger by every method here.
     */
    String tag = "UpLoadImage";
    /**
     * May be null; every callback site checks it before calling.
     */
    UploadImageListen uploadImageListen;
    /**
     * These three fields are not written by the upload methods; each run keeps its own outcome in
     * local variables of the same names.
     */
    boolean isSuccess;
    int success;
    int fail;

    public UpLoadImage(UploadImageListen uploadImageListen) {
        this.uploadImageListen = uploadImageListen;
    }

    /**
     * path is not used for the upload; it is only passed back as the action argument of the
     * callback. success counts images that end with a result URL, whether from the check or from
     * an upload. fail counts non-200 replies, replies with a bad body and IOExceptions. Example:
     * three images where one is already stored, one uploads and one throws IOException give
     * success 2, fail 1.
     */
    public void uploadMorePictures(final List<ImageModel> imageModelList, final String path) {
        Loger.i(tag, "-----------uploadMorePictures:" + imageModelList.size());
        // Offline, every image is reported as failed (0, size) and no thread is started, so this
        // callback runs on the caller's thread.
        if (!SystemTool.isNetWorkConnected(Global.CONTEXT)) {
            if (uploadImageListen != null) {
                uploadImageListen.retUpLoadMoreImages(imageModelList, path, 0, imageModelList.size());
            }
            return;
        }

        Thread thread = new Thread(() -> {
            Loger.i(tag, "-----------uploadMorePictures:Thread");
            // Sets retimageUrl on images the server already holds, so the loop below skips them.
            // If the check throws IOException, the error is only printed and every image is
            // uploaded.
            checkImagesMore(imageModelList);
            int success = 0;
            int fail = 0;
            for (int i = 0; i < imageModelList.size(); i++) {
                Loger.i(tag, "i=" + i + imageModelList.get(i).toString());
                // An empty result URL means the image still needs uploading.
                if (StringUtils.isStringNull(imageModelList.get(i).getRetimageUrl())) {

                    // Each image's own progress listener goes to apiImage. execute() blocks, so
                    // images are sent one after another in list order.
                    Call<PublicRetCode> call = HttpUtil.getInstance().apiImage(imageModelList.get(i).getProgressRequestListener()).uploadImages(getRequestBody(imageModelList.get(i)));
                    try {
                        Response<PublicRetCode> response = call.execute();
                        Loger.i(tag, "上传code:" + response.code());
                        // A 200 whose body has a non-zero code or an empty filename is passed to
                        // ErrorUtil and counts as a failure.
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0 && !StringUtils.isStringNull(response.body().getFilename())) {
                                Loger.i(tag, "上传成功");
                                // Storing the filename means a later call with the same list
                                // counts this image as a success without sending it again.
                                imageModelList.get(i).setRetimageUrl(response.body().getFilename());
                                String body = response.body().toString();
                                Loger.i(tag, i + "body=" + body);
                                success = success + 1;
                            } else {
                                ErrorUtil.getCode(response.body().getCode());
                                fail = fail + 1;
                            }
                        } else {
                            Loger.i(tag, "上传失败");
                            fail = fail + 1;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        fail = fail + 1;
                        Loger.i(tag, "上传：IOException");

                    }
                } else {
                    success = success + 1;
                    Loger.i(tag, "已经上传：" + i);
                }

            }
            // Runs on the worker thread, after every image has been tried.
            if (uploadImageListen != null) {
                uploadImageListen.retUpLoadMoreImages(imageModelList, path, success, fail);
            }

        });
        thread.start();
    }

    /**
     * Sends to the general upload endpoint, because userNo is null.
     */
    public void uploadOnePictures(final ImageModel imageModel, final String path) {
        uploadOnePictures(imageModel, path, null, false);
    }

    /**
     * A non-empty userNo selects the avatar endpoint and is sent as the userno query parameter.
     */
    public void uploadUserAvatar(final ImageModel imageModel, final String path, final String userNo) {
        uploadOnePictures(imageModel, path, userNo, false);
    }

    /**
     * uploading only acts as the userNo switch. With isChat true, any non-empty value selects the
     * chat endpoint, and its text is not sent.
     */
    public void uploadChatPictures(final ImageModel imageModel, final String path, final String uploading, final boolean isChat) {
        uploadOnePictures(imageModel, path, uploading, isChat);
    }

    /**
     * Each call starts its own thread, so concurrent calls finish in no fixed order.
     */
    public void uploadOnePictures(final ImageModel imageModel, final String path, final String userNo, final boolean isChat) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadOnePictures2(imageModel, path, userNo, isChat);
            }
        });
        thread.start();
    }

    /**
     * Blocks until done, so it can be called directly from a background thread. It reports false
     * when offline, when the path is empty or when the upload fails. It reports true when the
     * image was already stored or the reply has code 0 and a filename.
     */
    public void uploadOnePictures2(final ImageModel imageModel, final String path, final String userNo, final boolean isChat) {
        boolean isSuccess = false;

        if (!SystemTool.isNetWorkConnected(Global.CONTEXT)) {
            isSuccess = false;

            if (imageModel.getUploadImageListen() != null) {
                imageModel.getUploadImageListen().retUpLoadOneImage(imageModel, path, isSuccess);

            } else {
                if (uploadImageListen != null) {
                    uploadImageListen.retUpLoadOneImage(imageModel, path, isSuccess);

                }
            }

            return;
        }
        // An empty path is reported as a failure before any MD5 is computed, because computing one
        // needs the file.
        if (StringUtils.isStringNull(imageModel.getPath())) {
            if (imageModel.getUploadImageListen() != null) {
                imageModel.getUploadImageListen().retUpLoadOneImage(imageModel, path, isSuccess);

            } else {
                if (uploadImageListen != null) {
                    uploadImageListen.retUpLoadOneImage(imageModel, path, isSuccess);

                }
            }
            return;
        }
        File file = new File(imageModel.getPath());
        Call<PublicRetCode> call = null;
        // Can fill retimageUrl, which sends control to the already-uploaded branch below.
        checkImages(imageModel);
        if (StringUtils.isStringNull(imageModel.getRetimageUrl())) {
            // Choice of endpoint: non-empty userNo with isChat goes to chat, non-empty userNo
            // without isChat goes to avatar, and empty userNo goes to the general upload. isChat
            // has no effect when userNo is empty.
            if (!StringUtils.isStringNull(userNo)) {
                if (isChat) {
                    Loger.i(tag, "聊天发送图片");
                    call = HttpUtil.getInstance().apiImage(imageModel.getProgressRequestListener()).uploadImagesChat(getRequestBody(imageModel));
                } else {
                    Loger.i(tag, "上传用户头像:" + userNo);
                    call = HttpUtil.getInstance().apiImage(imageModel.getProgressRequestListener()).uploadImagesUserAvatar(getRequestBody(imageModel), userNo);
                }
            } else {
                Loger.i(tag, "其他图片:");
                call = HttpUtil.getInstance().apiImage(imageModel.getProgressRequestListener()).uploadImages(getRequestBody(imageModel));
            }

            try {
                Response<PublicRetCode> response = call.execute();
                Loger.i(tag, "上传图片--code:" + response.code());
                if (response.code() == 200) {
                    // Success needs both code 0 in the body and a non-empty filename.
                    if (response.body().getCode() == 0 && !StringUtils.isStringNull(response.body().getFilename())) {
                        Loger.i(tag, "上传成功--code:" + response.body().getFilename());

                        imageModel.setRetimageUrl(response.body().getFilename());
                        isSuccess = true;
                    } else {
                        Loger.i(tag, "上传失败--code:");
                        isSuccess = false;
                    }
                } else {
                    Loger.i(tag, "上传失败--code:");
                    isSuccess = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
            if (imageModel.getUploadImageListen() != null) {
                imageModel.getUploadImageListen().retUpLoadOneImage(imageModel, path, isSuccess);

            } else {
                if (uploadImageListen != null) {
                    uploadImageListen.retUpLoadOneImage(imageModel, path, isSuccess);

                }
            }

        } else {
            // Reported as success without any upload request.
            isSuccess = true;
            if (imageModel.getUploadImageListen() != null) {
                imageModel.getUploadImageListen().retUpLoadOneImage(imageModel, path, isSuccess);

            } else {
                if (uploadImageListen != null) {
                    uploadImageListen.retUpLoadOneImage(imageModel, path, isSuccess);

                }
            }

            Loger.i(tag, "---已经上传--");

        }

    }

    /**
     * retUpLoadOneImage fires once per single upload and retUpLoadMoreImages once per batch. Both
     * can arrive on a background thread.
     */
    public interface UploadImageListen {


        public void retUpLoadOneImage(ImageModel imageModel, String path, boolean isSuccess);

        public void retUpLoadMoreImages(List<ImageModel> list, String action, int sucessCount, int failCount);

    }


    /**
     * Computes and stores any missing MD5 from the file, then joins all MD5s with commas into one
     * check request. Example: MD5s a and b are sent as "a,b". Unlike checkImages, short MD5s are
     * not padded here. It returns the same list it was given.
     */
    public List<ImageModel> checkImagesMore(List<ImageModel> imageModel) {

        String stringMd5 = "";
        Loger.i(tag, "----checkImagesMore:" + imageModel.size());
        for (int i = 0; i < imageModel.size(); i++) {
            String md5 = "";
            if (!StringUtils.isStringNull(imageModel.get(i).getMd5())) {
                md5 = imageModel.get(i).getMd5();
            } else {
                md5 = FileUtils.getInstance().getFileMD5(new File(imageModel.get(i).getPath()));
                imageModel.get(i).setMd5(md5);
            }
            if (i == 0) {
                stringMd5 = md5;
            } else {
                stringMd5 = stringMd5 + "," + md5;
            }
        }
        Loger.i(tag, stringMd5.length() + "--allmd5:" + stringMd5);
        // null means no progress listener for the check request.
        Call<checkBean> call = HttpUtil.getInstance().apiImage(null).checkImages(stringMd5);
        int num = 0;
        try {
            Response<checkBean> response = call.execute();
            // A non-200 reply leaves every image unchanged.
            if (response.code() == 200) {
                Map<String, String> stringMap = response.body().getData();

                if (stringMap != null && stringMap.size() > 0) {
                    for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                        Loger.i(tag, "all Key = " + entry.getKey() + ", Value = " + entry.getValue());
                        if (!StringUtils.isStringNull(entry.getValue())) {
                            // Each reply entry is matched by its MD5 key to every image with that
                            // MD5. A non-empty value marks that image as already stored.
                            for (ImageModel model : imageModel) {
                                if (entry.getKey().equals(model.getMd5())) {
                                    model.setRetimageUrl(entry.getValue());
                                }
                            }
                            Loger.i(tag, "已上传  set " + num + ", Value = " + entry.getValue());
                        }
                        // num counts every entry, empty or not, and is only used in the log line.
                        num = num + 1;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageModel;
    }

    /**
     * MD5 check for one image. The MD5 is padded with trailing '0' to 32 characters only for the
     * request; the stored MD5 stays unpadded. Example: a 30-character MD5 is sent with two zeros
     * appended. Any non-empty value in the reply sets retimageUrl whatever its key, so when there
     * are several, the last one iterated wins.
     */
    public ImageModel checkImages(ImageModel imageModel) {
        String md5 = "";
        if (!StringUtils.isStringNull(imageModel.getMd5())) {
            md5 = imageModel.getMd5();
        } else {
            md5 = FileUtils.getInstance().getFileMD5(new File(imageModel.getPath()));
            imageModel.setMd5(md5);
        }
        if (md5.length() < 32) {

            int num = 32 - md5.length();
            for (int i = 0; i < num; i++) {
                md5 = md5 + "0";
            }

        }
        Call<checkBean> call = HttpUtil.getInstance().apiImage(null).checkImages(md5);
        try {
            Response<checkBean> response = call.execute();
            if (response.body() != null && response.code() == 200) {

                Loger.i(tag, "code:" + response.body().getCode());
                Map<String, String> stringMap = response.body().getData();
                // A reply without data leaves retimageUrl unchanged.
                if (stringMap == null) {
                    return imageModel;
                }
                Loger.i(tag, "stringMap:" + stringMap.size());
                for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                    Loger.i(tag, "Key = " + entry.getKey() + ", Value = " + entry.getValue());
                    if (!StringUtils.isStringNull(entry.getValue())) {
                        imageModel.setRetimageUrl(entry.getValue());
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageModel;
    }


    /**
     * Retrofit wraps each PartMap key as form-data; name="<key>", so this key yields a part named
     * image whose filename is the image's name.
     */
    private Map<String, RequestBody> getRequestBody(ImageModel imageModel) {


        Map<String, RequestBody> requestMap = new HashMap<>();

        File file = new File(imageModel.getPath());

        Loger.i(tag, "file:" + file.getAbsolutePath());

        // The whole file is the part body, sent with media type multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        requestMap.put("image\"; filename=\"" + imageModel.getName(), requestBody);

        return requestMap;
    }


    /**
     * Reply of the check endpoint. Both check methods read data as MD5 to stored filename and
     * ignore entries with empty values.
     */
    public class checkBean {
        int code;
        Map<String, String> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public Map<String, String> getData() {
            return data;
        }

        public void setData(Map<String, String> data) {
            this.data = data;
        }
    }

    /**
     * Retrofit declarations reached through HttpUtil.apiImage. The avatar path starts with "/", so
     * Retrofit resolves it against the host root, while the other paths are relative to the base
     * URL.
     */
    public interface ApiImage {

        @Multipart
        @POST("v1/storage/upload")
        Call<PublicRetCode> uploadImages(@PartMap() Map<String, RequestBody> map);

        @Multipart
        @POST("/v1/storage/upload/a")
        Call<PublicRetCode> uploadImagesUserAvatar(@PartMap Map<String, RequestBody> map, @Query("userno") String userno);

        @Multipart
        @POST("v1/storage/upload/t")
        Call<PublicRetCode> uploadImagesChat(@PartMap() Map<String, RequestBody> map);

        /**
         * The batch check puts several comma-joined MD5s into this single md5 query value.
         */
        @GET("v1/storage/check")
        Call<checkBean> checkImages(@Query("md5") String md5);

    }
}
