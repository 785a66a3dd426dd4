/*
 * Maps network gamification companies to domain gamification companies.
 */
package app.meep.remote.models.gamification

import app.meep.domain.models.provider.GamificationCompany

fun NetworkGamificationCompanies.toGamificationCompanies(): List<GamificationCompany> {
    // A null company list gives an empty result; integer ids become strings, so 7 becomes "7".
    return (companies ?: emptyList()).map { network ->
        GamificationCompany(
            id = network.id.toString(),
            name = network.name
        )
    }
}
