package app.text.segment

/**
 * Builds segment queries from two raw primitives; subclasses must return -1 from them when no
 * boundary exists in that direction.
 */
abstract class BoundaryFinderBase : BoundaryFinder {

    override fun nextStartBoundary(offset: Int): Int {
        val boundary = this.nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }

        // a boundary only starts a segment when another boundary follows it
        val nextStart = this.nextBoundary(boundary)
        if (nextStart == -1) {
            return -1
        }

        return boundary
    }

    override fun previousEndBoundary(offset: Int): Int {
        val boundary = this.previousBoundary(offset)
        if (boundary == -1) {
            return -1
        }

        // a boundary only ends a segment when another boundary precedes it
        val prevStart = this.previousBoundary(boundary)
        if (prevStart == -1) {
            return -1
        }

        return boundary
    }

    /**
     * Lookups in these two directions pass raw boundaries through without the pairing check.
     */
    override fun previousStartBoundary(offset: Int): Int = this.previousBoundary(offset)

    override fun nextEndBoundary(offset: Int): Int = this.nextBoundary(offset)

    abstract fun nextBoundary(offset: Int): Int

    abstract fun previousBoundary(offset: Int): Int
}
