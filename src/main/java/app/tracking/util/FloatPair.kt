package app.tracking.util

object FloatPair {
  @JvmField
  val ZeroInt = 0

  @JvmField
  val UnspecifiedPacked = pack(Float.NaN, Float.NaN)

  // Raw bits of the first value go to the high half, those of the second to the low half
  @JvmStatic
  fun pack(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // Masking stops the sign extension of a negative low half from overwriting the high bits.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
  }
}
