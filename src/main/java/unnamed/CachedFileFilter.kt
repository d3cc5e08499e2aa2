package unnamed

import java.io.File
import java.io.FileFilter

/** The day folders of the request cache (filesDir/request/v1/<type>_<stamp>), as SplashActivity clears them. */
class CachedFileFilter : FileFilter {
    override fun accept(file: File) = file.isDirectory
}
