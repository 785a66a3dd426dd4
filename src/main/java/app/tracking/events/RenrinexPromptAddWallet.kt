package app.tracking.events

/**
 * No toString override, so it prints its own name, RenrinexPromptAddWallet.
 */
data object RenrinexPromptAddWallet : Tracker.Event(
    "btn_own_card_renrinex_prompt_add_wallet"
)
