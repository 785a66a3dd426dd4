package app.input

/**
 * Immutable representation of a rotary scroll event.
 *
 * @property verticalScrollPixels Scroll delta along the vertical axis, in pixels.
 * @property horizontalScrollPixels Scroll delta along the horizontal axis, in pixels.
 * @property deviceId The id of the input device that generated the event.
 * @property uptimeMillis Event time in milliseconds.
 *
 * @see RotaryScrollHandler
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val deviceId: Int,
    val uptimeMillis: Long
) {
    /**
     * Equal only when both pixel deltas, the timestamp and the device id all match; null or any
     * other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis &&
                other.deviceId == deviceId
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Combines the same four fields that equals compares, in the same order, with the multiplier
     * 31.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * Field order differs from the constructor, e.g.
     * RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=100,deviceId=2).
     */
    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels +
            ",uptimeMillis=" + uptimeMillis +
            ",deviceId=" + deviceId + ')'
}
