/*
 * Builds a ten-character line of H and a two-line version.
 */
package app.tracking.util

object SampleText {
  @JvmField
  val SampleLine = "H".repeat(10)

  @JvmField
  val SampleTwoLines = "$SampleLine\n$SampleLine"
}
