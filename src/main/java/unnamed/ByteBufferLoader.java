/*
 * Fetches data for a ResourceFetcher caller in one of two modes chosen by kind. Kind 0 treats
 * source as a File and reads it into a ByteBuffer through FileBuffers. Any other kind hands source
 * back unchanged. getDataClass and loadData split on kind the same way, so the class each one
 * reports matches what reaches the callback.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferLoader implements ResourceFetcher {
    public final int kind;
    public final Object source;

    public ByteBufferLoader(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    private final void idle() {
    }

    private final void skip() {
    }

    @Override // unnamed.ResourceFetcher
    public final Class getDataClass() {
        // Kind 0 always reports ByteBuffer. Every other kind reports the runtime class of source,
        // so source must be non-null here.
        int kind = this.kind;
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            default:
                Object source = this.source;
                return source.getClass();
        }
    }

    @Override // unnamed.ResourceFetcher
    public final void cleanup() {
        switch (this.kind) {
        }
    }

    @Override // unnamed.ResourceFetcher
    public final void cancel() {
        switch (this.kind) {
        }
    }

    @Override // unnamed.ResourceFetcher
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        Object value;
        switch (this.kind) {
            case 0:
                try {
                    callback.onDataReady(FileBuffers.fromFile((File) this.source));
                    return;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                value = this.source;
                callback.onDataReady(value);
                return;
        }
    }

    @Override // unnamed.ResourceFetcher
    public final int getDataSource() {
        // Both branches return 1, whatever the kind.
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
