/*
 * Declares non-suspending storage of patterns per route id, and of single line patterns that are
 * looked up by pattern id.
 */
package sources

import app.meep.domain.models.stop.LinePattern
import app.meep.domain.models.stop.Pattern

interface LinePatternSource {

    fun getPatterns(routeId: String): List<Pattern>?

    fun savePatterns(patterns: List<Pattern>)

    fun saveLinePattern(linePattern: LinePattern)

    fun findPattern(patternId: String): LinePattern?
}
