/*
 * Passenger category record; isPerson is computed once at construction by an exact, case-sensitive
 * match of passengerType against "PERSON".
 */
package app.meep.domain.models

data class Passenger(
    val description: String,
    val code: String,
    val localCitizen: Boolean,
    val passengerType: String
) {
    val isPerson = passengerType == "PERSON"
}
