package app.tracking.events

/** The bank card form left by its back action (`app.payment.ui.AddCardScreen`). */
data object AddCardBackEvent : Tracker.Event(name = "btn_add_card_back")
