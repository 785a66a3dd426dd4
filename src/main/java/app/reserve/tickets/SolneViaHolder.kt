/*
 * Holds an ApiService instance, exposed as cache, for passing to other classes.
 */
package app.reserve.tickets

import remote.api2.ApiService

class SolneViaHolder(
    val cache: ApiService,
)
