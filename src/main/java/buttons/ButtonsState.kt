package buttons

/** The buttons a screen shows at its foot: always a primary one, and a secondary one when given. */
data class ButtonsState(
    val primary: ButtonAction,
    val secondary: ButtonAction?,
)
