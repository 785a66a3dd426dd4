/*
 * Each call reads the owner's current state and returns its layoutResult or null.
 */
package app.tracking.util

import K0.x_2

internal class StateOwnerGetter(val owner: DragGestureNode) : () -> x_2? {
  override fun invoke(): x_2? = owner.state.layoutResult
}
