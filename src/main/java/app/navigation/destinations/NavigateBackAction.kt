package app.navigation.destinations

/** The back action of a promotion's detail (written from its caller, app.laas.ui.PromotionEntry). */
typealias NavigateBackAction = () -> Unit
