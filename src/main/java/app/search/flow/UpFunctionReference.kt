package app.search.flow

/**
 * The travel card graph's way back out of its host (written from its callers, app/navigation's
 * NavGraphBuilderAction, TravelCardListDestination and ComposableSwitchContent, which pass and invoke it).
 */
typealias UpFunctionReference = () -> Unit
