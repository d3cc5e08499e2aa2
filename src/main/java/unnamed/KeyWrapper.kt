/*
 * Wraps a RoundedBounds as a key whose equality and hash use only the bounds; for bounds
 * JsonParser.isPlain rejects, it also builds a path from them once at construction.
 */
package unnamed

class KeyWrapper(val key: RoundedBounds) : AbstractKey() {
    val holder: PathShape? = if (!JsonParser.isPlain(key)) { val path = Exceptions.newPath(); RoundRectShape.updatePath(path, key); path } else null
    override fun equals(other: Any?): Boolean = this === other || (other is KeyWrapper && key == other.key)
    override fun hashCode(): Int = key.hashCode()
}
