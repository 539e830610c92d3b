/*
 * Joins by plain concatenation; it adds no separator and checks nothing.
 */
package unnamed

object FilePaths {
    /** A path under a folder: the folder (ending in "/") followed by the name. */
    @JvmStatic
    fun join(folder: String, name: String): String = folder + name
}
