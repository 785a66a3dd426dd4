package app.tracking.util

import j1.w_2

object LabelFontSizes {
  /**
   * Same size as SmallFontSize, but kept as a separate constant.
   */
  @JvmField
  val LabelFontSize = w_2.d(14)
}
