package app.search.flow

/**
 * The promotions host's way back to the main screen: the home destination, clearing the flow above it
 * (the reference to NavigationHandler's toMain that another version passes; here [ToMainReference]).
 */
typealias ToMainFunctionReference = ToMainReference
