/*
 * Holds the small font size, also 14 sp, as a constant.
 */
package app.tracking.util

import androidx.compose.ui.unit.sp

object SmallFontSizes {
  val SmallFontSize = 14.sp
}
