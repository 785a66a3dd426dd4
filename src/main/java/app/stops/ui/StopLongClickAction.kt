package app.stops.ui

/** A stop card's long click (written from its caller, CallbackLambda). */
typealias StopLongClickAction = () -> Unit
