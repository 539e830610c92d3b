/*
 * One mutable flag for the whole process, on by default.
 */
package unnamed

/**
 * The global ad switch: off, no splash ad is requested.
 */
object AdSwitch {
    var enabled = true
}
