package torbera

import app.meep.R
import app.tracking.events.AddTorbeRaOrFlex
import app.tracking.events.AddZaldevexFlex
import app.tracking.events.TorbeRaAddTorbeRa
import app.tracking.events.TorbeRaAddZaldevexFlexQr
import app.tracking.events.Tracker

/**
 * The steps of adding an external transport card: its route in the sheet's NavHost, its title and the screen it tracks.
 * The number entry starts; the QR scan is its alternative; the Flex and Card forms take the entered number.
 */
sealed class PaymentMethodOption(val id: String, val titleResId: Int, val trackingName: Tracker.ExtendedEvent) {
    data object FlexPaymentOption : PaymentMethodOption("zaldevexCardNumber", R.string.add_zaldevex_card, AddTorbeRaOrFlex())
    data object CardPaymentOption :
        PaymentMethodOption("zaldevexCardScan", R.string.scans_zaldevex_card_qr_code, TorbeRaAddZaldevexFlexQr.ZALDEVEX_CARD_ADD_ZALDEVEX_FLEX_QR)

    sealed class ZaldevexTypeOption(id: String, titleResId: Int, trackingName: Tracker.ExtendedEvent) :
        PaymentMethodOption(id, titleResId, trackingName) {
        data object Flex : ZaldevexTypeOption("zaldevexFlex/{cardNumber}", R.string.zone_card_zaldevex_card_explore_flex_title, AddZaldevexFlex.instance)
        data object Card : ZaldevexTypeOption("zaldevexCard/{cardNumber}", R.string.zone_card_zaldevex_card_title, TorbeRaAddTorbeRa.ZALDEVEX_CARD_ADD_ZALDEVEX_CARD)
    }
}
