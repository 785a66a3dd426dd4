package app.search.flow

/**
 * The travel card onboarding's exit to the map (written from its callers, onboarding's FavouritesScreen and
 * NavigationEventHandler, which only invoke it).
 */
typealias TravelCardToMainFunctionReference = () -> Unit
