package app.math

object FloatBits {

  // Packs two floats into one Long, x in the high 32 bits and y in the low 32 bits
  inline fun packFloats(x: Float, y: Float): Long {
    // The mask keeps a negative y's sign extension from overwriting x's bits.
    return x.toBits().toLong() shl Int.SIZE_BITS or
      (y.toBits().toLong() and 0xffff_ffff)
  }

  inline fun halveFloats(floats: Long): Long {
    val x = Float.fromBits((floats shr Int.SIZE_BITS).toInt()) / 2
    val y = Float.fromBits((floats and 0xffff_ffff).toInt()) / 2
    return packFloats(x, y)
  }
}
