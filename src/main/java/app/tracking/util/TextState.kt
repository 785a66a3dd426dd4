package app.tracking.util

import K0.x_2
import W0.L_2

open class TextState(
  val layoutResult: x_2?,
  val textStyle: L_2?,
) {
  /**
   * Returns a new instance; EMPTY is shared, so it must never be mutated.
   */
  fun copy(layoutResult: x_2? = this.layoutResult, textStyle: L_2? = this.textStyle): TextState =
    TextState(layoutResult, textStyle)

  companion object {
    @JvmField
    val EMPTY = TextState(null, null)
  }
}
