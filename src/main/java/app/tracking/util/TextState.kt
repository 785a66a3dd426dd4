package app.tracking.util

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

open class TextState(
  val layoutResult: LayoutCoordinates?,
  val textStyle: TextLayoutResult?,
) {
  /**
   * Returns a new instance; EMPTY is shared, so it must never be mutated.
   */
  fun copy(layoutResult: LayoutCoordinates? = this.layoutResult, textStyle: TextLayoutResult? = this.textStyle): TextState =
    TextState(layoutResult, textStyle)

  companion object {
    @JvmField
    val EMPTY = TextState(null, null)
  }
}
