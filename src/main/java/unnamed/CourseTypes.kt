/*
 * Compile-time constants for course queries. Both AppConfig and AppConstants name the same office
 * category, and the collection objects name the home and default collection types. CACHE_VERSION
 * is a plain number.
 */
package unnamed

// Values the course endpoints select by.

object AppConfig {
    // office type of the videos this app shows
    const val officeType = "EXCEL"
}

object AppConstants {
    // category for related-video recommendations
    const val VIDEO_CATEGORY = "EXCEL"

    const val CACHE_VERSION = 1
}

object CollectionType {
    // the collections of the home page's course buttons
    const val HOME = "HOME"
}

object CollectionConfig {
    // the collections of the video course tab
    const val DEFAULT_TYPE = "DEFAULT"
}
