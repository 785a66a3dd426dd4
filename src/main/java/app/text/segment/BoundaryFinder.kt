/*
 * Contract for finding segment start and end boundaries before or after a text offset.
 */
package app.text.segment

interface BoundaryFinder {

    fun nextStartBoundary(offset: Int): Int

    fun previousEndBoundary(offset: Int): Int

    fun previousStartBoundary(offset: Int): Int

    fun nextEndBoundary(offset: Int): Int
}
