package routing

/** The navigation to the main screen that a promotion's detail is given (written from its caller, app.laas.ui.PromotionEntry). */
typealias AppNavigator = () -> Unit
