/*
 * The seven weekdays in Monday-first order, plus a Holidays entry.
 */
package app.meep.domain.models

enum class DayOfTheWeek {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
    Holidays
}
