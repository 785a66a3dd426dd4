/*
 * Immutable holder of a nullable text layout result and style. copy replaces either one, and EMPTY
 * has both null.
 */
package app.tracking.util

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

open class TextState(
  val layoutResult: TextLayoutResult?,
  val textStyle: TextStyle?,
) {
  fun copy(layoutResult: TextLayoutResult? = this.layoutResult, textStyle: TextStyle? = this.textStyle): TextState =
    TextState(layoutResult, textStyle)

  companion object {
    @JvmField
    val EMPTY = TextState(null, null)
  }
}
