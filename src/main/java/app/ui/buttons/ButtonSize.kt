package app.ui.buttons

/** Size of a labelled button: LARGE shows the button text style, SMALL the secondary one. */
enum class ButtonSize { LARGE, SMALL }
