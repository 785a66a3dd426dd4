package app.tracking.events

import app.state.MapState2

/**
 * Reported through ErrorEvent even though its name marks a successful save.
 */
data object SaveSuccess : MapState2.ErrorEvent("profile_pass_save_ok")
