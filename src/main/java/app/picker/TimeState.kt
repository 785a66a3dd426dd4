/*
 * Holds the picked LocalTime; only null fails validation and maps to the missing-time message.
 */
package app.picker

import app.meep.R
import java.time.LocalTime
import ui.formfields.InputFieldState

class TimeState(
    time: LocalTime? = null,
) : InputFieldState<LocalTime?>(
    initialValue = time,
    validator = { it != null },
    errorFor = { errorTime -> if (errorTime == null) R.string.form_validation_time_missing else null },
)
