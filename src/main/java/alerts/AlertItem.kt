package alerts

/** One alert's line in the stop sheet's alerts list (written from its caller, selvoro.AlertsList): its text. */
data class AlertItem(val text: String)
