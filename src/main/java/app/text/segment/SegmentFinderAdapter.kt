/*
 * Exposes a WhitespaceSkippingFinder as an Android SegmentFinder by forwarding each of the four
 * boundary queries unchanged, so its -1 results reach the framework as SegmentFinder.DONE.
 */
package app.text.segment

import android.text.SegmentFinder

class SegmentFinderAdapter(
    private val boundaries: WhitespaceSkippingFinder
) : SegmentFinder() {

    override fun nextEndBoundary(offset: Int): Int =
        this.boundaries.nextEndBoundary(offset)

    override fun nextStartBoundary(offset: Int): Int =
        this.boundaries.nextStartBoundary(offset)

    override fun previousEndBoundary(offset: Int): Int =
        this.boundaries.previousEndBoundary(offset)

    override fun previousStartBoundary(offset: Int): Int =
        this.boundaries.previousStartBoundary(offset)
}
