package app.tracking.util

import androidx.compose.ui.unit.sp

object SmallFontSizes {
  @JvmField
  val SmallFontSize = 14.sp
}
