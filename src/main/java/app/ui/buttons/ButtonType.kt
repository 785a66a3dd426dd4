package app.ui.buttons

/** Whether a button is drawn filled (NORMAL) or outlined (OUTLINE). */
enum class ButtonType { NORMAL, OUTLINE }
