/*
 * Implements a closed Double range whose bounds compare with `<=`, so a NaN bound or a start above
 * the end makes it empty. All empty ranges are equal and hash to -1.
 */
package app.ranges

import kotlin.ranges.ClosedFloatingPointRange

internal class ClosedDoubleRange(override val start: Double, override val endInclusive: Double) : ClosedFloatingPointRange<Double> {
    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b

    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun equals(other: Any?): Boolean {
        return other is ClosedDoubleRange &&
                (isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
