package app.tracking.events

/**
 * No toString override, so it prints its own name, RenrinexPromptAddClose.
 */
data object RenrinexPromptAddClose : Tracker.Event(
    "btn_own_card_renrinex_prompt_add_close"
)
