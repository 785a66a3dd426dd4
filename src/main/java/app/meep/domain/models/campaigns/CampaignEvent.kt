/*
 * Groups campaign event names as compile-time string constants.
 */
package app.meep.domain.models.campaigns

object CampaignEvent {
    const val HOME = "home"
}
