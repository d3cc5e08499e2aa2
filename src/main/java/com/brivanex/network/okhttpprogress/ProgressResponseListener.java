package com.brivanex.network.okhttpprogress;

/**
 * Told how much of a response body has come in.
 */
public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
