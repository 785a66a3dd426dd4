package app.search.flow

/**
 * A booked sharing vehicle's leg reserve token handler (the home sheets' `reserveTokenHandler`): it opens the leg's ride, as
 * the trip history's sharing legs do ([navgraph.CompanyZoneLegTokenNavigation]).
 */
typealias ReserveTokenHandler = navgraph.CompanyZoneLegTokenNavigation
