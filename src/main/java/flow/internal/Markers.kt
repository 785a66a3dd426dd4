/*
 * Holds two shared StopIcon instances labelled NULL and UNINITIALIZED, exposed as static fields
 * for Java callers.
 */
package flow.internal

import ul.StopIcon

object Markers {
    @JvmField
    val NULL_SYMBOL = StopIcon("NULL")

    @JvmField
    val UNINITIALIZED_SYMBOL = StopIcon("UNINITIALIZED")
}
