/*
 * Wraps another RequestBody and passes its type and length straight through. While OkHttp writes
 * it, the bytes go through a counting sink that reports each chunk's running total to the
 * listener.
 */
package com.brivanex.network.okhttpprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A request body that reports to its listener as its bytes are written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressRequestListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counter is made on every writeTo, so a retried request counts from zero instead of
        // adding to the earlier attempt.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;
            long total = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched once, on the first chunk; if it is -1 (unknown), written
                // never equals total and done is never true.
                if (total < 0) {
                    total = contentLength();
                }
                written += byteCount;
                if (progressListener != null) {
                    // With a 10000-byte body, a 4096-byte chunk reports (4096, 10000, false), and
                    // the chunk that reaches 10000 reports done true.
                    progressListener.onRequestProgress(written, total, written == total);
                }
            }
        });
        requestBody.writeTo(counting);
        // Flushing pushes the last buffered bytes into the counting sink; without it the final
        // chunk and its done report could stay in the buffer.
        counting.flush();
    }
}
