package polyline

/**
 * Writes one value of an encoded polyline (5-bit chunks, offset by 63), as the path encoder calls it per coordinate delta.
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
