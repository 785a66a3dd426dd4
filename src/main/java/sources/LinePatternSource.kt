package sources

import app.meep.domain.models.stop.LinePattern

/**
 * Contract for storing and looking up line patterns; implementations decide where they persist.
 */
interface LinePatternSource {

    fun getPatterns(lineId: String): ArrayList<LinePattern>

    fun savePatterns(stops: List<LinePattern>)

    fun removePattern(pattern: LinePattern)

    fun findPattern(id: String): Any?
}
