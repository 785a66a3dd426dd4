/*
 * Implements g1_2 as drag callbacks for one pointerId, and stateProvider supplies the current
 * layout. b stores its offset as accumulatedOffset. Each e folds its delta into pendingOffset via
 * d_2.g and passes the combined offset to gestureState.d. Only a true result moves
 * accumulatedOffset there and clears pendingOffset, so refused deltas carry into later calls. a
 * and onCancel call gestureState.e() only when O0_2.a holds.
 */
package app.tracking.util

import K0.x_2
import N.g1_2
import R.G_2
import R.K0_2
import R.O0_2
import t0.d_2

class DragCallbacks(
  val stateProvider: () -> x_2?,
  val gestureState: K0_2,
  val pointerId: Long,
) : g1_2 {
  var accumulatedOffset = 0L

  var pendingOffset = 0L

  override fun a() {
    if (O0_2.a(gestureState, pointerId)) {
      gestureState.e()
    }
  }

  override fun b(offset: Long) {
    val layoutResult = stateProvider()
    if (layoutResult != null) {
      if (!layoutResult.H()) return
      gestureState.h(layoutResult, offset, G_2.a_2.b, true)
      accumulatedOffset = offset
    }

    if (!O0_2.a(gestureState, pointerId)) return
    // A null layout skips straight here, and pendingOffset is cleared only if the O0_2.a check
    // passes.
    pendingOffset = 0L
  }

  override fun c() {
  }

  override fun d() {
  }

  override fun e(delta: Long) {
    val layoutResult = stateProvider() ?: return
    if (!layoutResult.H()) return
    if (!O0_2.a(gestureState, pointerId)) return

    pendingOffset = d_2.g(pendingOffset, delta)
    val newAccumulatedOffset = d_2.g(accumulatedOffset, pendingOffset)
    val result = gestureState.d(
      layoutResult,
      newAccumulatedOffset,
      accumulatedOffset,
      G_2.a_2.b,
      true,
    )
    if (result) {
      accumulatedOffset = newAccumulatedOffset
      pendingOffset = 0L
    }
  }

  override fun onCancel() {
    if (O0_2.a(gestureState, pointerId)) {
      gestureState.e()
    }
  }
}
