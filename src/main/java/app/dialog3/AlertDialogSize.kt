package app.dialog3

/** Size a caller asks of an alert dialog. */
enum class AlertDialogSize { SMALL, LARGE }
