/*
 * Wraps a ResponseBody and hands out a source that counts bytes as the consumer reads them. On
 * each read it reports the running total, the declared length and whether the stream has ended.
 */
package com.brivanex.network.okhttpprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports to its listener as its bytes are read.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressResponseListener progressListener;
    /**
     * Built on the first source() call and reused, so repeated calls share one counter and one
     * underlying source.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // -1 marks end of stream and adds nothing, so reads of 1000, 500 and then -1
                    // report 1000, 1500 and 1500 with done true.
                    read += n != -1 ? n : 0;
                    if (progressListener != null) {
                        // Done comes from end of stream, not from reaching contentLength, so it is
                        // still reported when the length is -1; the listener runs on whatever
                        // thread reads the body.
                        progressListener.onResponseProgress(read, contentLength(), n == -1);
                    }
                    return n;
                }
            });
        }
        return bufferedSource;
    }
}
