package polyline

/**
 * Writes one value of the encoded polyline format: sign folded into the low bit, then 5-bit chunks offset by 63.
 */
object PolylineEncoder {
    fun encodeValue(value: Long, result: StringBuffer) {
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            result.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar())
            v = v shr 5
        }
        result.append((v + 63).toInt().toChar())
    }
}
