/*
 * Field state for an optional date, valid only once a date is set.
 */
package app.picker

import app.meep.R
import ui.formfields.InputFieldState
import java.time.LocalDate

class DateState(
    date: LocalDate? = null
) : InputFieldState<LocalDate?>(
    initialValue = date,
    validator = {
        it != null
    },
    errorFor = { date ->
        when {
            // Empty dates get the required-field message.
            date == null -> R.string.required_field
            else -> null
        }
    }
)
