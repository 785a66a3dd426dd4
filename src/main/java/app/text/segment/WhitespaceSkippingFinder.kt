/*
 * Moves through a BreakIterator's boundaries, which must already be set to this same text,
 * skipping any boundary where a segment would start or end on whitespace; each query returns -1
 * when none qualifies.
 */
package app.text.segment

import java.text.BreakIterator as TextSegmentIterator

class WhitespaceSkippingFinder(
    private val text: CharSequence,
    private val iterator: TextSegmentIterator
) : BoundaryFinder {

    override fun nextStartBoundary(offset: Int): Int {
        var boundary = offset
        while (true) {
            boundary = this.iterator.following(boundary)
            if (boundary == -1) {
                return -1
            }
            // The text end cannot start a segment, and reading text[length] would throw.
            if (boundary == this.text.length) {
                return -1
            }
            if (!this.text[boundary].isWhitespace()) {
                break
            }
        }

        return boundary
    }

    override fun previousEndBoundary(offset: Int): Int {
        var boundary = offset
        while (true) {
            boundary = this.iterator.preceding(boundary)
            if (boundary == -1) {
                return -1
            }
            // Offset 0 has no preceding character, so it cannot end a segment.
            if (boundary == 0) {
                return -1
            }
            if (!this.text[boundary - 1].isWhitespace()) {
                break
            }
        }

        return boundary
    }

    override fun previousStartBoundary(offset: Int): Int {
        var boundary = offset
        while (true) {
            boundary = this.iterator.preceding(boundary)
            if (boundary == -1) {
                return -1
            }
            if (!this.text[boundary].isWhitespace()) {
                break
            }
        }

        return boundary
    }

    override fun nextEndBoundary(offset: Int): Int {
        var boundary = offset
        while (true) {
            boundary = this.iterator.following(boundary)
            if (boundary == -1) {
                break
            }
            // The character before the boundary decides whether it ends a segment; e.g. in "ab  c"
            // from 0 with word boundaries 0, 2, 4, 5, boundary 2 follows 'b' and is returned.
            if (!this.text[boundary - 1].isWhitespace()) {
                break
            }
        }
        return boundary
    }
}
