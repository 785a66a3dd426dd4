/*
 * Implements s_2 as touch callbacks for one pointerId, keeping lastOffset between calls. b passes
 * the offset to gestureState.h, stores it as lastOffset and returns the O0_2.a guard. a hands
 * offset and lastOffset to gestureState.d and advances lastOffset only on a true result.
 */
package app.tracking.util

import K0.x_2
import R.G_2
import R.K0_2
import R.O0_2
import R.s_2

class TouchCallbacks(
  val stateProvider: () -> x_2?,
  val gestureState: K0_2,
  val pointerId: Long,
) : s_2 {
  var lastOffset = 0L

  override fun a(offset: Long, mode: G_2): Boolean {
    val layoutResult = stateProvider()
    if (layoutResult != null) {
      if (!layoutResult.H()) return false
      if (!O0_2.a(gestureState, pointerId)) return false
      val result = gestureState.d(
        layoutResult,
        offset,
        lastOffset,
        mode,
        false,
      )

      if (result) {
        lastOffset = offset
      }
    }
    // A null layout still reports true.
    return true
  }

  override fun b(offset: Long, mode: G_2): Boolean {
    val state = stateProvider() ?: return false
    if (!state.H()) return false

    gestureState.h(
      state,
      offset,
      mode,
      false,
    )
    lastOffset = offset

    return O0_2.a(gestureState, pointerId)
  }

  override fun c() {
    gestureState.e()
  }
}
