package com.brivanex.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams quietly.
 */
public class IOUtil {

    /** Closes each one that is there; a failure to close is ignored. */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    // Nothing left to do with a stream that won't close.
                }
            }
        }
    }
}
