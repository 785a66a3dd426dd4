/*
 * Holds an ApiService instance, exposed as store, for passing to other classes.
 */
package app.reserve.tickets

import remote.api2.ApiService

class ReserveStoreHolder(
    val store: ApiService,
)
