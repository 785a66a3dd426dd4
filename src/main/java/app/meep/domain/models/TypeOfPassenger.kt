/*
 * Wraps a passenger-type code string in a serializable value type and predefines three known
 * codes.
 */
package app.meep.domain.models

import java.io.Serializable

/**
 * Equality compares value, so an instance built from "PERSON" equals Person.
 */
data class TypeOfPassenger(val value: String) : Serializable {
    companion object {
        val Person = TypeOfPassenger("PERSON")
        val BabyCard = TypeOfPassenger("PERSON_FD_BABYCAR")
        val WheelChair = TypeOfPassenger("PERSON_FD_WHEELCHAIR")

    }
}
