package unnamed

import java.io.File

/** Folders of the app's own files. */
object StorageDirs {
    /** The root of the app's own files (AppStaticInvoker joins "images", "download", ... to it). */
    @JvmField
    val rootDirLazy: Lazy<String> = lazy {
        val context = AppContext.getAppContext()
        (context.getExternalFilesDir(null) ?: context.filesDir).path
    }


    /** The cache folder "share" of the app, where images handed to other apps are written. */
    @JvmField
    val shareDir: Lazy<String> = lazy { File(AppContext.getAppContext().cacheDir, "share").path }
}
