/*
 * Holds the picked TimeRange; every value, null included, passes validation with no error.
 */
package app.picker

import app.meep.domain.models.time.TimeRange
import ui.formfields.InputFieldState

class TimeRangeState(
    range: TimeRange? = null,
) : InputFieldState<TimeRange?>(
    initialValue = range,
    validator = { true },
    errorFor = { null },
)
