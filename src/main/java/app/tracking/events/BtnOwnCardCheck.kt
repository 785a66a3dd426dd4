package app.tracking.events

/** The bank card form's terms checkbox toggled (`app.payment.ui.ToggleStateLambda`). */
data object BtnOwnCardCheck : Tracker.Event(name = "btn_own_card_check")
