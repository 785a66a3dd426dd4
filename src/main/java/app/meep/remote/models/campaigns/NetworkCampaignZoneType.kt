/*
 * Campaign zone types, each carrying its own string value, COMPANY_ZONE or ZONE.
 */
package app.meep.remote.models.campaigns

enum class NetworkCampaignZoneType(val value: String) {
    COMPANY("COMPANY_ZONE"),
    ZONE("ZONE")
}
