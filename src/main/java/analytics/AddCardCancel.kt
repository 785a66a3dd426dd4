package analytics

import app.tracking.events.Tracker

/** Written from the sign-up's finished step: its second button (the card left for later), beside `SignUpAddCard`. */
data object AddCardCancel : Tracker.Event("sign_up_completed_add_card_cancel")
