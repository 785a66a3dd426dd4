/*
 * Builds width-capped constraints whose max width comes from ceil(density). That width is kept
 * between the incoming minWidth and a cap, which is maxWidth or Int.MAX_VALUE.
 */
package app.tracking.util

import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil
import kotlin.math.roundToInt

object SizeClamp {
  @JvmStatic
  fun clampedSize(constraints: Constraints, hasStrings: Boolean, sizeType: Int, density: Float): Constraints {
    val finalMaxPx = if (hasStrings || sizeType == 2 || sizeType == 4 || sizeType == 5) {
      if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MAX_VALUE
    } else {
      Int.MAX_VALUE
    }
    val finalMin = constraints.minWidth
    // Example: minWidth 0, bounded maxWidth 300, hasStrings true, density 2.5 gives ceil 3, inside
    // 0..300, so max width 3.
    val clampedMin = when {
      finalMin == finalMaxPx -> finalMaxPx
      else -> ceil(density).roundToInt().coerceIn(constraints.minWidth, finalMaxPx)
    }
    return Constraints.fitPrioritizingWidth(0, clampedMin, 0, constraints.maxHeight)
  }
}
