/*
 * Chooses a byte prefix from a table according to the running Android API level and keeps it with
 * an asset path, a cache file and an executor for later work. openAssetStream opens the asset
 * through its file descriptor and tells the listener when the asset is stored compressed. postTask
 * wraps a task type and payload, together with this loader, in an AssetTask and hands it to the
 * executor, so that work runs wherever the executor puts it.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final AssetListener listener;
    public final String assetPath;
    public final File cacheFile;
    public final byte[] sdkPrefix;
    public final Executor executor;
    public byte[] bufferData;
    public boolean loaded = false;
    public ProfileSegment[] segments;

    public AssetFileLoader(AssetManager assetManager, Executor executor, AssetListener assetListener, String fileUrl, File cacheFile) {
        this.executor = executor;
        this.listener = assetListener;
        this.assetPath = fileUrl;
        this.cacheFile = cacheFile;
        // API 31 and above share one prefix; below that, paired levels share entries (24 and 25,
        // then 28 to 30). For example, API 29 gets forApi28, while any level under 24 leaves
        // sdkPrefix null, and callers must handle that.
        if (Build.VERSION.SDK_INT >= 31) {
            this.sdkPrefix = ProfileVersions.forApi31;
        } else {
            switch (Build.VERSION.SDK_INT) {
                case 24:
                case 25:
                    this.sdkPrefix = ProfileVersions.forApi24;
                    break;
                case 26:
                    this.sdkPrefix = ProfileVersions.forApi26;
                    break;
                case 27:
                    this.sdkPrefix = ProfileVersions.forApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    this.sdkPrefix = ProfileVersions.forApi28;
                    break;
                default:
                    this.sdkPrefix = null;
                    break;
            }
        }
    }

    /**
     * Returns null rather than throwing when the asset cannot be opened as a descriptor; other
     * IOExceptions still propagate. openFd fails on assets stored compressed, and only then, when
     * the message says so, is the listener told.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String fileUrl) throws IOException {
        try {
            AssetFileDescriptor openFd = assetManager.openFd(fileUrl);
            FileInputStream inputStream = openFd.createInputStream();
            return inputStream;
        } catch (FileNotFoundException exception) {
            String message = exception.getMessage();
            if (message != null && message.contains("compressed")) {
                this.listener.reportCompressed();
            }
        }

        return null;
    }

    public final void postTask(int taskType, Serializable data) {
        // The constant 2 is passed for every task posted from here; only the task type and payload
        // vary.
        AssetTask task = new AssetTask(taskType, 2, this, data);
        this.executor.execute(task);
    }
}
