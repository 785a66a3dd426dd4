package app.campaign.viewmodel

/** Commands the home view model receives about the signed-in user. */
sealed interface UserLoginCommands {
    /** Asks for the user's movements (the home campaigns) to be fetched again. */
    data object FetchMovement : UserLoginCommands
}
