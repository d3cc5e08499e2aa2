package unnamed

import java.io.File

/*
 * The types that an R8-merged case (kind 0) of TideSuspendLambda names: the settings of an image
 * compressor library (its list of constraints, each marked resolved once applied, and the folder
 * separator of its cache path), which the library keeps internal. Nothing in this program creates
 * them; only the members that case uses are declared.
 */
class CompressionConfig {
    val constraints: MutableList<CompressionConstraint> = ArrayList()
}

class CompressionConstraint {
    var resolved: Boolean = false
}

object CompressorFiles {
    val separator: String = File.separator
}
