/*
 * Lists the gender values a Driver carries, including an option not to disclose it.
 */
package app.meep.domain.models.tripplan

import java.io.Serializable

enum class Gender : Serializable {
    Male,
    Female,
    NotToDisclose,
}
