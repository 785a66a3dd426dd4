/*
 * Holds either a route together with its chosen patterns, or no selection at all.
 */
package veldador

import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.Route

sealed interface PatternSelection {
    data class PatternSelector(val route: Route, val patterns: List<Pattern>) : PatternSelection
    data object None : PatternSelection
}
