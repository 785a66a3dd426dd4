/*
 * Converts font sizes between two matched lookup tables by piecewise-linear interpolation. toDp
 * looks the value up in toDpValues and returns the matching fromSpValues point. toSp does the
 * reverse. Both go through the shared Interpolator, whose binary search needs each lookup table
 * sorted in ascending order. The value's magnitude is looked up and its sign applied afterwards.
 * Equality and hashing compare array contents, not array identity.
 */
package app.fontscale

import java.util.Arrays

class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) : ScaleConverter {

    init {
        // Empty tables are rejected because interpolate indexes the first and last entries with no
        // bounds check.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) { "Array lengths must match and be nonzero" }
    }

    override fun toDp(value: Float) = Interpolator.interpolate(value, toDpValues, fromSpValues)

    override fun toSp(value: Float) = Interpolator.interpolate(value, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        return fromSpValues contentEquals other.fromSpValues && toDpValues contentEquals other.toDpValues
    }

    /**
     * Hashes the contents, to match the contentEquals checks in equals.
     */
    override fun hashCode() = Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)

    override fun toString() = "FontScaleConverter{" +
            "fromSpValues=" + Arrays.toString(fromSpValues) +
            ", toDpValues=" + Arrays.toString(toDpValues) +
            "}"

    object Interpolator {

        // Piecewise-linear lookup of |value| in xs; past the last point the last ratio is applied to value.
        fun interpolate(value: Float, xs: FloatArray, ys: FloatArray): Float {
            // Only the magnitude is searched. Its signum is applied to each result, so -x maps to
            // minus the result for x, and 0 maps to 0.
            val copySign = Math.abs(value)
            val rawOffset = Math.signum(value)
            // A negative result encodes the insertion point as -(insertionPoint + 1).
            val index = Arrays.binarySearch(xs, copySign)
            return if (index >= 0) {
                rawOffset * ys[index]
            } else {
                val insertionPoint = -(index + 1)
                when {
                    // Past the last entry, value is scaled by the last y/x ratio. For example,
                    // last point (2, 4) and value 3 give 6. A last x of 0 gives 0, which avoids
                    // dividing by zero.
                    insertionPoint - 1 >= xs.size - 1 -> if (xs[xs.size - 1] != 0f) {
                        (ys[xs.size - 1] / xs[xs.size - 1]) * value
                    } else {
                        0f
                    }
                    // Below the first entry, the line runs from the origin (0, 0) to the first
                    // point. For example, first point (1, 2) and value 0.5 give a fraction of 0.5
                    // and a result of 1.
                    insertionPoint - 1 == -1 -> {
                        val start_x = 0f
                        val start_y = 0f
                        val end_x = xs[0]
                        val end_y = ys[0]
                        val slope = if (start_x == end_x) {
                            0f
                        } else {
                            (copySign - start_x) / (end_x - start_x)
                        }
                        val finalSlope = Math.max(0f, Math.min(1f, slope))
                        rawOffset * (start_y + finalSlope * (end_y - start_y))
                    }
                    else -> {
                        // Between two entries, the surrounding points are used. For example, (1,
                        // 2) and (3, 6) with value 2 give a fraction of 0.5 and a result of 4.
                        val start_x = xs[insertionPoint - 1]
                        val start_y = ys[insertionPoint - 1]
                        val end_x = xs[insertionPoint]
                        val end_y = ys[insertionPoint]
                        // Two equal x values next to each other would mean dividing by zero, so
                        // the fraction becomes 0 and start_y is returned.
                        val slope = if (start_x == end_x) {
                            0f
                        } else {
                            (copySign - start_x) / (end_x - start_x)
                        }
                        // Clamping keeps the fraction within [0, 1], so the result never goes past
                        // either neighbouring y value.
                        val finalSlope = Math.max(0f, Math.min(1f, slope))
                        rawOffset * (start_y + finalSlope * (end_y - start_y))
                    }
                }
            }
        }
    }

}
