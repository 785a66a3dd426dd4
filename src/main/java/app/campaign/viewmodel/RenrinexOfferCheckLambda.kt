/*
 * Requests the Renrinex info modal only when the item's company zone has the offer and the payment
 * source is eligible, then marks the modal as shown. A null item returns at once.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class RenrinexOfferCheckLambda(
    private val viewModel: ResourceViewModel,
    private val item: MeepResource.Item?
) {
    suspend operator fun invoke() {
        item ?: return

        // A single item checks its own zone, while a group qualifies if any member's zone has the
        // offer, so an empty group gives false.
        val hasRenrinexOffer = when (item) {
            is MeepResource.Item.Single -> item.companyZone.id.hasRenrinexOffer
            is MeepResource.Item.Group -> item.resources.any { res ->
                res.companyZone.id.hasRenrinexOffer
            }
        }
        if (hasRenrinexOffer.not()) return

        // The command is emitted before markShown, so the flag is recorded only after the modal
        // request has gone out.
        if (viewModel.paymentSource.isEligible()) {
            viewModel.emitCommand(ZonesAction.ShowRenrinexInfoModal)
            viewModel.paymentSource.markShown()
        }
    }
}
