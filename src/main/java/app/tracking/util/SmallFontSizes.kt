package app.tracking.util

import j1.w_2

object SmallFontSizes {
  @JvmField
  val SmallFontSize = w_2.d(14)
}
