package unnamed

import java.io.File
import java.io.FileFilter

/** The request cache's folders, one per "<type>_<day stamp>". */
class CachedFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isDirectory
}
