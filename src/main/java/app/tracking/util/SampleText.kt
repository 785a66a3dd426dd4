package app.tracking.util

import ol.l_2

object SampleText {
  @JvmField
  val SampleLine = l_2.k(10, "H")

  @JvmField
  val SampleTwoLines = "$SampleLine\n$SampleLine"
}
