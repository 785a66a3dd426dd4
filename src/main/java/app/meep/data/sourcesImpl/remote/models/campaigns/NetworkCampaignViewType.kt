/*
 * Enumerates the four network-side campaign view types.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

enum class NetworkCampaignViewType {
    BANNER, MODAL, POPUP, SNACKBAR
}
