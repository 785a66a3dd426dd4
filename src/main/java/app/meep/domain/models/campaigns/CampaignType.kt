/*
 * Lists the two campaign types, COMPANY and ZONE.
 */
package app.meep.domain.models.campaigns

enum class CampaignType {
    COMPANY, ZONE
}
