package app.search.flow

/** The home stop sheet's share and tap-and-go actions (SelreNoContent's navigateToRoute and navigateToAction). */
typealias ShareStopLambda = () -> Unit

typealias TapAndGoAction = () -> Unit
