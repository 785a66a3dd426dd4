/*
 * Count of passengers of one type, with an optional description that defaults to blank.
 */
package app.meep.domain.models

data class PassengerOptions(
    val count: Int,
    val typeOfPassenger: TypeOfPassenger,
    val description: String = ""
)
