/*
 * Shortens counts using one decimal and the units 万 (ten thousand) and 亿 (hundred million).
 */
package unnamed

object CountFormatter {
    /**
     * A count as people read it: 9999, 1.2万, 3.4亿.
     */
    @JvmStatic
    fun format(count: Long): String = when {
        count < 10_000 -> count.toString()
        // For example, 123456 / 10000.0 = 12.3456, which prints as "12.3万".
        count < 100_000_000 -> String.format("%.1f万", count / 10_000.0)
        else -> String.format("%.1f亿", count / 100_000_000.0)
    }
}
