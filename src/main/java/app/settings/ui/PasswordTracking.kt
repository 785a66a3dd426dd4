package app.settings.ui

import app.tracking.events.ActualPassToggle
import app.tracking.events.ChangePasswordEvent
import app.tracking.events.Tracker

// The change-password screen's events. Written from their caller (ChangePasswordScreen).
fun Tracker.trackPasswordChanged() = trackEvent(ChangePasswordEvent)

fun Tracker.trackShowPassword() = trackEvent(ActualPassToggle("true"))

fun Tracker.trackHidePassword() = trackEvent(ActualPassToggle("false"))
