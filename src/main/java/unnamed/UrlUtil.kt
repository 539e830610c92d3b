/*
 * Percent-encodes text as UTF-8 for URLs; URLEncoder turns a space into '+'.
 */
package unnamed

import java.net.URLEncoder

object UrlUtil {
    @JvmStatic
    fun encode(text: String): String = URLEncoder.encode(text, "utf-8")
}
