/*
 * Keeps patterns and line patterns in memory as sets, so an equal item saved twice is stored once.
 * Patterns are read back by route id and line patterns by pattern id; nothing is ever removed.
 */
package app.transit.cache

import app.meep.domain.models.stop.LinePattern
import app.meep.domain.models.stop.Pattern
import sources.LinePatternSource

class PatternStore: LinePatternSource {

    val patterns = mutableSetOf<Pattern>()
    val linePatterns = mutableSetOf<LinePattern>()

    override fun getPatterns(routeId: String): List<Pattern> {
        // Matches on routeId.value, the string form; no match gives an empty list.
        return patterns.filter { it.routeId.value == routeId }
    }

    override fun savePatterns(patterns: List<Pattern>) {
        this.patterns.addAll(patterns)
    }

    override fun saveLinePattern(linePattern: LinePattern) {
        linePatterns.add(linePattern)
    }

    override fun findPattern(patternId: String): LinePattern? {
        // Returns the first match in set order, or null when none is stored.
        return linePatterns.firstOrNull { it.patternId == patternId }
    }
}
