package app.tracking.events

/**
 * No toString override, so it prints its own name, RenrinexResendCvv.
 */
data object RenrinexResendCvv : Tracker.Event(
    "btn_own_card_renrinex_resent_cvv"
)
