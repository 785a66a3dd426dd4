package sources

/**
 * In-memory store of lines, keyed by stop for the per-stop lookups.
 */
interface LineCache {
    fun mapLines(zones: List<Any?>): ArrayList<Any?>
    fun getLines(): List<Any?>
    fun getLine(lineId: String): Any?
    fun getLinesByStop(stopId: String): List<Any?>
    fun putLines(stopId: String, lines: List<Any?>)
    fun clearLines()
    fun removeLines(lines: List<Any?>)
}
