package tracking

import app.tracking.events.Tracker

/** A screen's view or action event (`app.payment.ui.CardRegistrationScreen`): tracked under [action], with the screen's name. */
class ScreenViewEvent(screenName: String, action: String) :
    Tracker.Event(name = action, parameters = arrayOf(Tracker.EventParameter("screen_name", screenName)))

/** The screens' tracked names. */
object Screen {
    object Setting {
        const val CARD_REGISTRATION = "card_registration"
    }
}

/** What a screen event tracks. */
object NavigationEvent {
    object Actions {
        const val SCREEN_VIEW = "screen_view"
        const val CLOSE_SCREEN = "close_screen"
        const val COPY_CARD_NUMBER = "copy_card_number"
        const val ADD_CARD = "add_card"
        const val CONTINUE = "continue"
    }
}
