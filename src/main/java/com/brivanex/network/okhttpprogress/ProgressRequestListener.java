package com.brivanex.network.okhttpprogress;

/**
 * Told how much of a request body has gone out.
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
