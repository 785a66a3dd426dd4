/*
 * Turns each step of the add-card and add-flex flows into one analytics event with a fixed name,
 * sent through EventLogger with only its base parameters. Some steps are public methods that the
 * UI calls directly. The rest override CardEntryStore callbacks, so whoever holds that interface
 * triggers them. Each call returns once the send is scheduled, because EventLogger does the work
 * on a background coroutine.
 */
package app.analytics

import app.tracking.events.CardEntryStore

/**
 * Holds no state of its own, so every method is a single call to the shared logger and can be made
 * in any order.
 */
class CardAddTracker(private val logger: EventLogger) : CardEntryStore {

    fun logAddCardClick() {
        // NoOpBundleAction adds no keys, so the event holds only the device, user and app fields
        // that EventLogger always puts.
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_dialog_click")
    }

    override fun onCardAction() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_dialog_button")
    }

    fun logAddCardSuccess() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_success")
    }

    fun logAddCardError() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_card_error")
    }

    override fun onDialogConfirmed() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_flex_dialog_button_click")
    }

    override fun onFlexButtonClicked() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_flex_dialog_button")
    }

    fun logAddFlexQrClick() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_flex_qr_click")
    }

    override fun onCodeScanned() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_flex_qr_success")
    }

    override fun onFlexAdded() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_flex_success")
    }

    override fun onFlexAddFailed() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_flex_error")
    }

    override fun onCardAdded() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_card_success")
    }

    override fun onCardAddFailed() {
        logger.logEvent(NoOpBundleAction.instance, "zaldevex_card_add_zaldevex_card_error")
    }
}
