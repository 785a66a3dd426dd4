/*
 * Predicates and geometry helpers over a PointerChangeState, reading its hover and press flags and
 * its packed position values.
 */
package app.pointer

import app.math.OffsetMath

fun isHoverExit(change: PointerChangeState): Boolean {
    return !change.hovered && change.pressed
}

fun isHoverEnter(change: PointerChangeState): Boolean {
    return !change.isDown && change.hovered && !change.pressed
}

fun isHoveredNotDown(change: PointerChangeState): Boolean {
    return change.hovered && !change.pressed
}

fun isOutsideBounds(
    change: PointerChangeState,
    bounds: Long,
    touchPadding: Long
): Boolean {
    // Only touch pointers (type 1) get the extra padding
    val isTouch = if (change.type == 1) 1 else 0
    val currentPosition = change.position
    // Packed values: the high 32 bits hold x or width, the low 32 bits hold y or height
    val x = Float.fromBits((currentPosition shr 32).toInt())
    val y = Float.fromBits((currentPosition and 0xFFFFFFFFL).toInt())
    val paddingX = Float.fromBits((touchPadding shr 32).toInt()) * isTouch
    val paddingY = Float.fromBits((touchPadding and 0xFFFFFFFFL).toInt()) * isTouch
    // Example: bounds 100 by 50, padding 10 each way, x 105 with y inside. A touch pointer is
    // inside, since 105 is not above 110, while any other type is outside.
    return x > (bounds shr 32).toInt() + paddingX ||
        x < -paddingX ||
        y < -paddingY ||
        y > (bounds and 0xFFFFFFFFL).toInt() + paddingY
}

fun getCentroidOffset(
    change: PointerChangeState,
    includeHistory: Boolean
): Long {
    val positionDelta = OffsetMath.subtract(
        change.position,
        change.previousPosition
    )
    // Without history, a pointer that is down contributes no movement; otherwise the result is the
    // position minus the previous position, as computed by OffsetMath.subtract.
    return if (!includeHistory && change.isDown) 0L else positionDelta
}
