/*
 * Lists the four ways a campaign can be displayed.
 */
package app.meep.domain.models.campaigns

enum class CampaignViewType {
    BANNER, MODAL, POPUP, SNACKBAR
}
