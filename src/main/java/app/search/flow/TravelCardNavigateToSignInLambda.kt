package app.search.flow

/**
 * The travel card list's way to sign-in (written from its callers, app/navigation's ComposableSwitchContent, which
 * builds it from the NavigationHandler, and ticketpurchase2's TicketCancelScreen, which invokes it as onOpenLogin):
 * the same sign-in opener as [NavigateToSignInLambda].
 */
typealias TravelCardNavigateToSignInLambda = NavigateToSignInLambda
