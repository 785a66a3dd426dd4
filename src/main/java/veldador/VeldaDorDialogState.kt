package veldador

import app.meep.domain.models.timetable.PatternTimetable
import app.meep.domain.models.transit.RouteId

/** What the timetable shows over its list: nothing, or the pattern picker of one route. */
sealed interface VeldaDorDialogState {
    data object Hidden : VeldaDorDialogState
    data class PatternPicker(val routeId: RouteId, val patterns: Set<PatternTimetable>) : VeldaDorDialogState
}
