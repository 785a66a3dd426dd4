package app.tracking.util

import G0.v_2
import N.Z1_2
import R.K0_2
import R.b0_2
import R.w_2
import R.z_2
import a0.c1_2
import androidx.compose.ui.Modifier

class DragGestureNode(
  val startOffset: Long,
  val gestureHandler: K0_2, // Reference to the handler
  val durationMs: Long,
) : c1_2 {

  // A reference to the handle we need to release later
  var pendingHandle: z_2? = null

  /**
   * Lambdas read state lazily, so replacing it updates what the handler sees.
   */
  var state: TextState = TextState.EMPTY

  private val tryGetLayout = StateOwnerGetter(this)

  val dragGestureNode = v_2.a(
    b0_2.e(
      Modifier,
      TouchCallbacks(tryGetLayout, gestureHandler, startOffset),
      DragCallbacks(tryGetLayout, gestureHandler, startOffset),
    ),
    Z1_2.a,
  )

  // Registers with the handler and keeps the returned handle
  override fun d() {
    // Replaces any held handle without releasing it, so c or b should run first.
    pendingHandle = gestureHandler.c(w_2(startOffset, { state.layoutResult }, { state.textStyle }))
  }

  // Releases the handle, if one is held
  override fun c() {
    pendingHandle?.let {
      gestureHandler.g(it)
      pendingHandle = null
    }
  }

  /**
   * Same release as c; both null the handle so a second release is a no-op.
   */
  override fun b() {
    pendingHandle?.let {
      gestureHandler.g(it)
      pendingHandle = null
    }
  }
}
