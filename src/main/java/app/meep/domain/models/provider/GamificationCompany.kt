/*
 * Data class pairing a String id with a name, compared by both values.
 */
package app.meep.domain.models.provider

data class GamificationCompany(
    val id: String,
    val name: String,
)
