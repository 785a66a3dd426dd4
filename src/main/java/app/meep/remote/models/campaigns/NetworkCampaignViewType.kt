/*
 * Lists the four campaign view types known to the network layer.
 */
package app.meep.remote.models.campaigns

enum class NetworkCampaignViewType {
    BANNER, MODAL, POPUP, SNACKBAR
}
