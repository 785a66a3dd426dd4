package app.analytics

import app.tracking.events.CardEntryStore

/**
 * Logs each step of the add-card flows as a fixed event name with no extra parameters.
 */
class CardAddTracker(private val logger: EventLogger) : CardEntryStore {

    override fun logAddCardClick() {
        // Event names are analytics keys, so renaming one starts a separate event series.
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_dialog_click")
    }

    override fun logAddCardButton() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_dialog_button")
    }

    override fun logAddCardSuccess() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_success")
    }

    override fun logAddCardError() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_error")
    }

    override fun logAddZaldevexFlexDialogButtonClick() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_flex_dialog_button_click")
    }

    override fun logAddFlexDialogButton() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_flex_dialog_button")
    }

    override fun logAddFlexQrClick() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_flex_qr_click")
    }

    override fun logAddFlexQrSuccess() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_flex_qr_success")
    }

    override fun logAddZaldevexFlexSuccess() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_flex_success")
    }

    override fun logAddZaldevexFlexError() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_flex_error")
    }

    override fun logAddTorbeRaSuccess() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_card_success")
    }

    override fun logAddTorbeRaError() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_card_error")
    }
}
