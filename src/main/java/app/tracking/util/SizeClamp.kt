package app.tracking.util

import N.f1_2
import h1.p_2
import j1.b_2

object SizeClamp {
  @JvmStatic
  fun clampedSize(constraints: Long, hasStrings: Boolean, sizeType: Int, density: Float): Long {
    // Types 2, 4 and 5, or any strings, cap the width at the bounded maximum; otherwise there is
    // no cap.
    val finalMaxPx = if (hasStrings || p_2.a(sizeType, 2) || p_2.a(sizeType, 4) || p_2.a(sizeType, 5)) {
      if (b_2.d(constraints)) b_2.h(constraints) else Int.MAX_VALUE
    } else {
      Int.MAX_VALUE
    }
    val finalMin = b_2.j(constraints)
    val clampedMin = when {
      // When min already equals the cap, coerceIn would have nothing to clamp, so the cap is used
      // directly.
      finalMin == finalMaxPx -> finalMaxPx
      else -> f1_2.a(density).coerceIn(b_2.j(constraints), finalMaxPx)
    }
    return b_2.a_2.b(0, clampedMin, 0, b_2.g(constraints))
  }
}
