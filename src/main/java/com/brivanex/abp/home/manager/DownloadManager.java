/*
 * Downloads a URL through the app's Retrofit download service and saves the body to a given file,
 * reporting the result through DownloadCallback. The request is queued asynchronously. When a
 * response arrives, a new thread creates any missing parent folders, streams the body to disk, and
 * then calls onSuccess with the file or onFail. Network failures call onFail directly from
 * Retrofit's callback, so the callback can run on different threads depending on the outcome.
 */
package com.brivanex.abp.home.manager;

import com.brivanex.network.HttpUtil;
import com.brivanex.util.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadManager {
    private static String tag = "DownloadManager";
    /**
     * Exactly one of the two methods runs per download; onSuccess receives the same File that was
     * passed as the destination.
     */
    interface DownloadCallback{
        void onSuccess(File file);
        void onFail();
    }
    public static void download(String url, File destinationPath, DownloadCallback callback){
        Loger.i(tag, "download");
        Call<ResponseBody> responseBodyCall = HttpUtil.getInstance().apiDownload().downloadFileWithDynamicUrl(url);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Disk writing is moved off the Retrofit callback thread, which on Android is the
                // main thread by default.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Retrofit leaves body() null for unsuccessful HTTP responses, so error
                        // statuses end here as a failure without touching the disk.
                        if (response.body() == null){
                            Loger.e(tag, "ResponseBody is null...");
                            callback.onFail();
                            return;
                        }
                        File file = destinationPath;
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists())parentFile.mkdirs();
                        boolean writtenToDisk = writeResponseBodyToDisk(response.body(), file);
                        Loger.i(tag, "writtenToDisk : " + writtenToDisk);
                        if (writtenToDisk){
                            callback.onSuccess(file);
                        }else {
                            callback.onFail();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFail();
            }
        });

    }
    /**
     * Copies the body stream into the file in 4 KB chunks and returns true once all bytes are
     * written and flushed; any IOException while opening, reading or writing returns false. For a
     * 10,000-byte body the loop may read 4096, 4096 and 1808 bytes before read returns -1.
     * contentLength can be -1 when the size is unknown, and it is used only in the log line.
     */
    private static boolean writeResponseBodyToDisk(ResponseBody body, File destinationPath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            File destinationFile = destinationPath;
            outputStream = new FileOutputStream(destinationFile);
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                Loger.i(tag, "file download: " + fileSizeDownloaded + " of " + fileSize);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // A failure while closing returns false from finally, which replaces an earlier true
            // result.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
