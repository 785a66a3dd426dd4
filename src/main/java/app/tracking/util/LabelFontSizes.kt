/*
 * Holds the 14 sp label font size as a shared constant.
 */
package app.tracking.util

import androidx.compose.ui.unit.sp

object LabelFontSizes {
  val LabelFontSize = 14.sp
}
