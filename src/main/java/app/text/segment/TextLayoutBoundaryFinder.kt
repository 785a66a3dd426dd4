/*
 * Feeds BoundaryFinderBase with positions from NextCursor and PreviousCursor, computed with the
 * given paint over the whole text and passing its full length on every call.
 */
package app.text.segment

import android.text.TextPaint

/**
 * Boundary finder backed by the given text paint.
 */
class TextLayoutBoundaryFinder(
    private val text: CharSequence,
    private val paint: TextPaint
) : BoundaryFinderBase() {

    override fun nextBoundary(offset: Int): Int =
        NextCursor.find(this.paint, this.text, this.text.length, offset)

    override fun previousBoundary(offset: Int): Int =
        PreviousCursor.find(this.paint, this.text, this.text.length, offset)
}
