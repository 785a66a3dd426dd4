/*
 * Holds a font size span from min to max with an increment step, checked at construction and
 * compared by value.
 */
package app.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = DEFAULT_STEP // 1.sp
) {
    /**
     * Invalid bounds throw IllegalArgumentException with toString in the message: min 12.sp with
     * max 12.sp fails, and so does a zero step.
     */
    init {
        require(min < max) {
            "min should be less than max, $this"
        }
        require(step.value > 0f) {
            "step should be greater than 0, $this"
        }
    }

    companion object {
        val DEFAULT_STEP = 1.sp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSizeRange) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal ranges give equal hashes.
     */
    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }
}
