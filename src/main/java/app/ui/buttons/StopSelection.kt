package app.ui.buttons

/** Which of the three material button styles a button variant draws: filled, outlined or text. */
enum class StopSelection { FILLED, OUTLINED, TEXT }
