/*
 * Pairs each zone type with its wire string; COMPANY carries "COMPANY_ZONE", not its own name.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

enum class NetworkCampaignZoneType(val value: String) {
    COMPANY("COMPANY_ZONE"),
    ZONE("ZONE")
}
