/*
 * Formats the constructor's day as its full weekday name, in the locale returned by
 * getCurrentLocale.
 */
package veldador

import app.meep.common.models.locale.getCurrentLocale

import java.time.DayOfWeek
import java.time.format.TextStyle

private class DayNameFormatter(
    private val day: DayOfWeek
) : (DayOfWeek) -> String {
    override fun invoke(it: DayOfWeek): String {
        return day.getDisplayName(TextStyle.FULL, getCurrentLocale())
    }
}
